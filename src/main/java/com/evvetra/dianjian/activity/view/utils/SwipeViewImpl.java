/*
 * Binds a SwipeLoadMoreLayout to a vertical staggered grid and a load-more adapter built over the
 * one dataList, and forwards row binding, layout choice, refresh and load-more events to a
 * Callback. Callers change the rows through refreshData, refreshDataAdd, or dataClear and addItem
 * followed by refreshData(). Each refresh method notifies the adapter and then calls
 * loadOrRefreshFinish with the list size. The layout, list and adapter are fixed in the
 * constructor, and every later method works on those same objects.
 */
package com.evvetra.dianjian.activity.view.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.list.RecyclerMultipleLoadMoreAdapter;
import com.ixmero.wskbase.list.RecyclerSimpleLoadMoreAdapter;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeViewImpl<T> {
    private SwipeLoadMoreLayout swipeLL;
    /**
     * Mutated in place and never reassigned, because this is the list handed to the adapter at
     * construction.
     */
    private List<T> dataList = new ArrayList<>();
    /**
     * Kept as a raw Adapter so either adapter subtype can be notified through the same field.
     */
    private RecyclerView.Adapter adapter;

    /**
     * Only updateUI and onRefresh must be implemented. getLayIndex is used only by the
     * multi-layout constructor, and onLoading defaults to false.
     */
    public interface Callback<T> {
        void updateUI(RecyclerViewHolder holder, int pos, T t);

        /**
         * The default of 0 gives every row the same layout index.
         */
        default int getLayIndex(int pos, T t) {
            return 0;
        }

        void onRefresh();

        /**
         * The return value is passed straight back to the layout's load listener.
         */
        default boolean onLoading() {
            return false;
        }
    }

    /**
     * Single-layout form: list_item is one row layout, spanCount sets the grid columns, and
     * pageEnable switches load-more on or off.
     */
    public SwipeViewImpl(BaseActivity ac, SwipeLoadMoreLayout swipeLL, boolean pageEnable, int spanCount, int list_item, Callback<T> callback) {
        this.swipeLL = swipeLL;
        swipeLL.setRecyclerViewLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));

        RecyclerSimpleLoadMoreAdapter<T> myAdapter = new RecyclerSimpleLoadMoreAdapter<T>(ac, dataList, list_item) {
            @Override
            public void updateUI(RecyclerViewHolder holder, int pos, T t) {
                callback.updateUI(holder, pos, t);
            }
        };
        adapter = myAdapter;

        swipeLL.setRecyclerViewAdapter(myAdapter);
        swipeLL.setLoadEnable(pageEnable);
        swipeLL.setEmptyString(StringUtils.getString(R.string.list_null_hint), "");
        swipeLL.setEmptyButtonVisibility(View.GONE);
        swipeLL.setEmptyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        swipeLL.setOnLoadListener(new SwipeLoadMoreLayout.OnLoadListener() {
            @Override
            public void onRefresh() {
                callback.onRefresh();
            }

            @Override
            public boolean onLoading() {
                return callback.onLoading();
            }
        });
    }

    /**
     * Multi-layout form: list_id lists the row layouts, and callback.getLayIndex picks one per
     * row.
     */
    public SwipeViewImpl(BaseActivity ac, SwipeLoadMoreLayout swipeLL, boolean pageEnable, int spanCount, int[] list_id, Callback<T> callback) {
        this.swipeLL = swipeLL;
        swipeLL.setRecyclerViewLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));

        RecyclerMultipleLoadMoreAdapter<T> myAdapter = new RecyclerMultipleLoadMoreAdapter<T>(ac, dataList, list_id) {
            @Override
            public void updateUI(RecyclerViewHolder holder, int layIndex, int position, T t) {
                // The adapter's layIndex is dropped here, so updateUI must work out the row type
                // again from pos and t if it needs it.
                callback.updateUI(holder, position, t);
            }

            @Override
            public int getLayIndex(int position, T t) {
                return callback.getLayIndex(position, t);
            }
        };
        adapter = myAdapter;

        swipeLL.setRecyclerViewAdapter(myAdapter);
        swipeLL.setLoadEnable(pageEnable);
        swipeLL.setEmptyString(StringUtils.getString(R.string.list_null_hint), "");
        swipeLL.setEmptyButtonVisibility(View.GONE);
        swipeLL.setEmptyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        swipeLL.setOnLoadListener(new SwipeLoadMoreLayout.OnLoadListener() {
            @Override
            public void onRefresh() {
                callback.onRefresh();
            }

            @Override
            public boolean onLoading() {
                return callback.onLoading();
            }
        });
    }

    /**
     * Convenience form with load-more turned off (pageEnable false).
     */
    public SwipeViewImpl(BaseActivity ac, SwipeLoadMoreLayout swipeLoadMoreLayout, int spanCount, int layout, Callback<T> callback) {
        this(ac, swipeLoadMoreLayout, false, spanCount, layout, callback);
    }

    public void toRefresh() {
        swipeLL.onRefresh();
    }

    /**
     * Neither dataClear nor addItem notifies the adapter, so call refreshData() afterwards to show
     * the change.
     */
    public void dataClear() {
        dataList.clear();
    }

    public void addItem(T item) {
        dataList.add(item);
    }

    /**
     * Replaces every row, and a null list counts as empty. With null, loadOrRefreshFinish is
     * called with 0.
     */
    public void refreshData(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        swipeLL.loadOrRefreshFinish(dataList.size());
    }

    /**
     * Appends a page and reports the running total. For example, 20 existing rows plus 15 new ones
     * report 35. A null list adds nothing, but still ends the loading state.
     */
    public void refreshDataAdd(List<T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        swipeLL.loadOrRefreshFinish(dataList.size());
    }

    public void refreshData() {
        adapter.notifyDataSetChanged();
        swipeLL.loadOrRefreshFinish(dataList.size());
    }

    /**
     * Ends the refresh or load state without notifying the adapter, so the shown rows stay as they
     * are.
     */
    public void refreshFinish() {
        swipeLL.loadOrRefreshFinish(dataList.size());
    }

    public void notifyItemChanged(int pos) {
        adapter.notifyItemChanged(pos);
    }

    /**
     * pos is an adapter position in dataList.
     */
    public void scroll(int pos) {
        RecyclerView recyclerView = swipeLL.getRecyclerView();
        recyclerView.scrollToPosition(pos);
    }
}
