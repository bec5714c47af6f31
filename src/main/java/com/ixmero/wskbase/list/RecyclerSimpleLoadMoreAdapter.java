/*
 * Shows one list with a single row layout, plus an optional footer row appended while a footer
 * layout was given and the list holds fewer than maxCount items. The only view types are content
 * (0) and footer (1). getItemCount and getItemViewType apply the same footer rule, and
 * onCreateViewHolder picks lay or foot_lay. onBindViewHolder sends footer rows to updateFootUI and
 * all other rows to updateUI.
 */
package com.ixmero.wskbase.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmero.wskbase.BaseActivity;

import java.util.List;

public abstract class RecyclerSimpleLoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    private static final int TYPE_CONTENT = 0;
    private BaseActivity activity;
    private LayoutInflater mInflater;
    private List<T> mData;
    private int lay;
    /**
     * -1 means no footer, which is what the three-argument constructor leaves.
     */
    private int foot_lay = -1;
    /**
     * With maxCount 10, a list of 9 items gives 10 rows including the footer, and a list of 10
     * items gives 10 rows with no footer.
     */
    private int maxCount = 99999;

    public RecyclerSimpleLoadMoreAdapter(BaseActivity activity, List<T> mData, int lay) {
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        this.mData = mData;
        this.lay = lay;
    }

    public RecyclerSimpleLoadMoreAdapter(BaseActivity activity, List<T> mData, int lay, int foot_lay) {
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        this.mData = mData;
        this.lay = lay;
        this.foot_lay = foot_lay;
    }

    public RecyclerSimpleLoadMoreAdapter(BaseActivity activity, List<T> mData, int lay, int foot_lay, int maxCount) {
        this(activity, mData, lay, foot_lay);
        this.maxCount = maxCount;
    }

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
        // A null list counts as zero items, so with a footer layout the only row is the footer at
        // position 0.
        if (foot_lay != -1 && (mData == null ? 0 : mData.size()) < maxCount) {
            if (position == count - 1) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_CONTENT;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new RecyclerViewHolder(mInflater.inflate(foot_lay,
                    parent, false));
        }
        return new RecyclerViewHolder(mInflater.inflate(lay,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The type is worked out again from the position instead of being read from the holder, so
        // both the footer test and the data index come from the current list.
        if (getItemViewType(position) == TYPE_CONTENT) {
            updateUI(holder, position, mData.get(position));
        } else {
            updateFootUI(holder);
        }
    }

    /**
     * Does nothing by default; subclasses override it to fill the footer row.
     */
    public void updateFootUI(RecyclerViewHolder holder) {

    }

    public abstract void updateUI(RecyclerViewHolder holder, int position,
                                  T item);
}
