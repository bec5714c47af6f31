/*
 * Shows one list with several row layouts, chosen per item. The subclass's getLayIndex returns an
 * index into layArr, and RecyclerView uses that index as the view type. onCreateViewHolder
 * inflates the layout at that index, and onBindViewHolder passes the holder's type back to
 * updateUI so the subclass knows which layout it is filling.
 */
package com.ixmero.wskbase.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmero.wskbase.BaseActivity;

import java.util.List;

public abstract class RecyclerMultipleAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private BaseActivity activity;
    private List<T> mData;
    private int[] layArr;

    public RecyclerMultipleAdapter(BaseActivity activity, List<T> mData, int[] layArr) {
        this.activity = activity;
        this.mData = mData;
        this.layArr = layArr;
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The returned index must lie within layArr, since onCreateViewHolder uses it directly as
        // an array index.
        return getLayIndex(position, mData.get(position));
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new RecyclerViewHolder(inflater.inflate(layArr[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The holder's own view type is passed, so updateUI sees the same layout index that was
        // used to inflate this row.
        updateUI(holder, holder.getItemViewType(), position, mData.get(position));
    }

    public abstract int getLayIndex(int position, T item);

    public abstract void updateUI(RecyclerViewHolder holder, int viewType, int position, T item);

}
