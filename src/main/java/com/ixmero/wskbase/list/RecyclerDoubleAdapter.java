/*
 * Shows two lists in one RecyclerView, all items of the first list followed by all items of the
 * second, each list with its own row layout. getItemCount adds the two sizes, getItemViewType
 * tells the halves apart by position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the item, with a position local to its own list, to the subclass's
 * updateUI or updateUI2.
 */
package com.ixmero.wskbase.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmero.wskbase.BaseActivity;

import java.util.List;

public abstract class RecyclerDoubleAdapter<T, E> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private BaseActivity activity;
    private LayoutInflater mInflater;
    private List<T> mData;
    private List<E> mData2;
    private int lay;
    private int lay2;

    public RecyclerDoubleAdapter(BaseActivity activity, List<T> mData, int lay, List<E> mData2, int lay2) {
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        this.mData = mData;
        this.mData2 = mData2;
        this.lay = lay;
        this.lay2 = lay2;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so with a null first list every row belongs to the second
        // list.
        int count = 0;
        if (mData != null) {
            count += mData.size();
        }
        if (mData2 != null) {
            count += mData2.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks rows of the first list and type 2 covers everything after them, e.g. with 3
        // and 2 items, positions 0 to 2 give 1 and positions 3 to 4 give 2.
        if (mData != null && position < mData.size()) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecyclerViewHolder(mInflater.inflate(lay,
                    parent, false));
        }
        return new RecyclerViewHolder(mInflater.inflate(lay2,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            updateUI(holder, position, mData.get(position));
        } else {
            // The position is shifted back so updateUI2 gets an index into the second list; with 3
            // items in the first list, adapter position 4 becomes 1.
            if (mData != null) position -= mData.size();
            updateUI2(holder, position, mData2.get(position));
        }
    }

    public abstract void updateUI(RecyclerViewHolder holder, int position,
                                  T item);

    public abstract void updateUI2(RecyclerViewHolder holder, int position,
                                   E item);
}
