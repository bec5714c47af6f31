/*
 * Shows one list with several row layouts, plus an optional footer row after the data. The footer
 * appears only when a footer layout was given and the list holds fewer than maxCount items.
 * getItemCount adds the extra row, and getItemViewType reports it as TYPE_FOOTER or otherwise asks
 * getLayIndex. onBindViewHolder sends footer rows to updateFootUI and data rows to updateUI.
 */
package com.ixmero.wskbase.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmero.wskbase.BaseActivity;

import java.util.List;

public abstract class RecyclerMultipleLoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Negative, so it cannot match a layout index from getLayIndex, which indexes layArr from
     * zero.
     */
    private static final int TYPE_FOOTER = -1;  //说明是带有Footer的
    private BaseActivity activity;
    private LayoutInflater mInflater;
    private List<T> mData;
    private int[] layArr;
    /**
     * -1 means no footer, which is what the first constructor leaves.
     */
    private int foot_lay = -1;
    /**
     * Once the list reaches this many items the footer is dropped; with maxCount 20, a list of 19
     * items gives 20 rows including the footer, and a list of 20 gives 20 rows with no footer.
     */
    private int maxCount = 99999;

    public RecyclerMultipleLoadMoreAdapter(BaseActivity activity, List<T> mData, int[] layArr) {
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        this.mData = mData;
        this.layArr = layArr;
    }

    public RecyclerMultipleLoadMoreAdapter(BaseActivity activity, List<T> mData, int[] layArr, int foot_lay) {
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        this.mData = mData;
        this.layArr = layArr;
        this.foot_lay = foot_lay;
    }

    public RecyclerMultipleLoadMoreAdapter(BaseActivity activity, List<T> mData, int[] layArr, int foot_lay, int maxCount) {
        this(activity, mData, layArr, foot_lay);
        this.maxCount = maxCount;
    }

    public abstract int getLayIndex(int position, T item);

    @Override
    public int getItemCount() {
        int count = 0;
        if (mData != null) {
            count += mData.size();
        }
        return (foot_lay == -1 || count >= maxCount) ? count : count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int count = getItemCount();
        // This is the same condition getItemCount uses, so the last position is the footer exactly
        // when a row was added for it; a null list with a footer layout gives a single footer row
        // at position 0.
        if (foot_lay != -1 && (mData == null || mData.size() < maxCount)) {
            if (position == count - 1) {
                return TYPE_FOOTER;
            }
        }
        return getLayIndex(position, mData.get(position));
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new RecyclerViewHolder(mInflater.inflate(foot_lay,
                    parent, false));
        }
        return new RecyclerViewHolder(mInflater.inflate(layArr[viewType],
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        int tp = holder.getItemViewType();
        if (tp == TYPE_FOOTER) {
            updateFootUI(holder);
        } else {
            updateUI(holder, position, tp, mData.get(position));
        }
    }

    /**
     * Does nothing by default; subclasses override it to fill the footer row.
     */
    public void updateFootUI(RecyclerViewHolder holder) {

    }

    public abstract void updateUI(RecyclerViewHolder holder, int position, int layIdx,
                                  T item);

}
