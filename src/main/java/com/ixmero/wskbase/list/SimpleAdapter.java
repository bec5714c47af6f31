/*
 * BaseAdapter for a ListView-style widget with one list and one row layout. getView reuses a
 * recycled row when it is given one, taking that row's SimpleViewHolder from the view tag.
 * Otherwise it inflates lay and stores a new holder as the tag. Either way, updateUI then fills
 * the row for the current item.
 */
package com.ixmero.wskbase.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SimpleAdapter<T> extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private List<T> mData;
    private int lay;

    public SimpleAdapter(Context context, List<T> mData, int lay) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mData = mData;
        this.lay = lay;
    }

    @Override
    public int getCount() {

        // Unlike the RecyclerView adapters, this one needs a non-null list.
        return mData.size();
    }

    @Override
    public T getItem(int position) {

        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(lay, null);
            holder = new SimpleViewHolder(convertView);
            // The tag is how a recycled row gives back its holder in the else branch below.
            convertView.setTag(holder);
        } else {
            holder = (SimpleViewHolder) convertView.getTag();
        }
        // Called on every pass, new or recycled, so updateUI must set every part of the row that
        // varies between items.
        updateUI(holder, position, mData.get(position));
        return convertView;
    }


    public abstract void updateUI(SimpleViewHolder holder, int position,
                                  T item);

}
