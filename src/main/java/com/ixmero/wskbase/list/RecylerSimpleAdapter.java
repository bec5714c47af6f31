/*
 * Binds one list to a RecyclerView with a single row layout. Each row is inflated from lay and
 * handed, with its item, to the subclass's updateUI. It works like RecyclerSimpleAdapter but has
 * no field holding the adapter itself.
 */
package com.ixmero.wskbase.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmero.wskbase.BaseActivity;

import java.util.List;

/**
 * 普通的recylerview
 */
public abstract class RecylerSimpleAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private BaseActivity activity;
    private LayoutInflater mInflater;
    private List<T> mData;
    private int lay;

    public RecylerSimpleAdapter(BaseActivity activity, List<T> mData, int lay) {
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        this.mData = mData;
        this.lay = lay;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so the viewType argument is ignored.
        return new RecyclerViewHolder(mInflater.inflate(lay,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The position is both the adapter position and the list index, since no header or footer
        // rows exist.
        updateUI(holder, position, mData.get(position));
    }

    public abstract void updateUI(RecyclerViewHolder holder, int position,
                                  T item);


}
