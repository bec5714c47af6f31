/*
 * Binds one list to a RecyclerView with a single row layout: each row is inflated from lay and
 * filled by the subclass's updateUI with the item at its position, and a null list shows no rows.
 */
package com.ixmero.wskbase.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmero.wskbase.BaseActivity;

import java.util.List;

public abstract class RecyclerSimpleAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Points to this same adapter, set in the constructor, so code in subclasses can reach it as a
     * field.
     */
    protected RecyclerSimpleAdapter myAdapter;
    private BaseActivity activity;
    private LayoutInflater mInflater;
    private List<T> mData;
    private int lay;

    public RecyclerSimpleAdapter(BaseActivity activity, List<T> mData, int lay) {
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        this.mData = mData;
        this.lay = lay;
        this.myAdapter = this;
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to RecyclerView, while parent still
        // supplies the layout params.
        return new RecyclerViewHolder(mInflater.inflate(lay,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The position is both the adapter position and the list index, since this adapter adds no
        // extra rows.
        updateUI(holder, position, mData.get(position));
    }

    public abstract void updateUI(RecyclerViewHolder holder, int position,
                                  T item);
}
