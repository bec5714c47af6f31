/*
 * BaseAdapter that shows two lists in one list view, the first list's rows followed by the
 * second's, each with its own layout. getItemViewType splits rows by position into types 0 and 1,
 * and getViewTypeCount declares both, so the list view only hands back a recycled row of the same
 * type. getView inflates or reuses a row, keeps its SimpleViewHolder in the tag, and calls
 * updateUI1 or updateUI2 with an index into the matching list.
 */
package com.ixmero.wskbase.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixmero.wskbase.BaseActivity;

import java.util.List;

public abstract class SimpleDoubleAdapter<T, V> extends BaseAdapter {

    private BaseActivity activity;
    private LayoutInflater mInflater;
    private List<T> mData1;
    private List<V> mData2;
    private int lay1;
    private int lay2;

    public SimpleDoubleAdapter(BaseActivity activity, List<T> mData1, int lay1, List<V> mData2, int lay2) {
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        this.mData1 = mData1;
        this.mData2 = mData2;
        this.lay1 = lay1;
        this.lay2 = lay2;
    }

    @Override
    public int getCount() {

        // Both lists must be non-null.
        return mData1.size() + mData2.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; rows reach their data only through getView.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 and 4 items, positions 0 to 2 are type 0 and positions 3 to 6 are type 1.
        if (position < mData1.size()) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // This must match the number of values getItemViewType can return, here 0 and 1.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            SimpleViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(lay1, null);
                holder = new SimpleViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                // Reusing the tag this way works because the declared view types mean a recycled
                // row always came from this same layout.
                holder = (SimpleViewHolder) convertView.getTag();
            }
            updateUI1(holder, position, mData1.get(position));
        } else {
            // Turns the adapter position into an index into mData2; with 3 items in the first
            // list, position 5 becomes 2.
            position = position - mData1.size();
            SimpleViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(lay2, null);
                holder = new SimpleViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SimpleViewHolder) convertView.getTag();
            }
            updateUI2(holder, position, mData2.get(position));
        }

        return convertView;
    }


    public abstract void updateUI1(SimpleViewHolder holder, int position,
                                   T item);

    public abstract void updateUI2(SimpleViewHolder holder, int position,
                                   V item);

}
