/*
 * Wraps a RecyclerView with a list it owns, a layout manager and an adapter from the base list
 * library, and sends row binding to a Callback. Each constructor creates dataList and hands that
 * same instance to the adapter. Edits made through getDataList, addItem or dataClear therefore
 * reach the screen only after a refreshData method notifies the adapter. refreshData also swaps an
 * optional empty view with the list, and rightDelete adds swipe gestures that report the swiped
 * item back through the Callback.
 */
package com.evvetra.dianjian.activity.view.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.list.RecyclerMultipleAdapter;
import com.ixmero.wskbase.list.RecyclerSimpleAdapter;
import com.ixmero.wskbase.list.RecyclerSimpleLoadMoreAdapter;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewImpl<T> {
    /**
     * Shown instead of the list when refreshData finds no items; while it is null, refreshData
     * leaves both views' visibility alone.
     */
    private View emptyView;
    /**
     * The adapter reads this same list; it is assigned only in the constructors, and after that it
     * is only cleared and refilled.
     */
    private List<T> dataList;
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private Callback<T> callback;


    /**
     * Load-more variant on a vertical staggered grid of spanCount columns; the layout ids go
     * straight to RecyclerSimpleLoadMoreAdapter, and footer binding is routed to
     * Callback.updateFootUI.
     */
    public RecyclerViewImpl(BaseActivity activity, RecyclerView recyclerView, int spanCount, int layout, int loadMoreLayout, int errorLayout, Callback<T> callback) {
        dataList = new ArrayList<>();
        this.recyclerView = recyclerView;
        this.callback = callback;
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        adapter = new RecyclerSimpleLoadMoreAdapter<T>(activity, dataList, layout, loadMoreLayout, errorLayout) {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, T t) {
                RecyclerViewImpl.this.callback.updateUI(holder, position, t);
            }

            @Override
            public void updateFootUI(RecyclerViewHolder holder) {
                RecyclerViewImpl.this.callback.updateFootUI(holder);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same as the previous constructor but without an error layout.
     */
    public RecyclerViewImpl(BaseActivity activity, RecyclerView recyclerView, int spanCount, int layout, int loadMoreLayout, Callback<T> callback) {
        dataList = new ArrayList<>();
        this.recyclerView = recyclerView;
        this.callback = callback;
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        adapter = new RecyclerSimpleLoadMoreAdapter<T>(activity, dataList, layout, loadMoreLayout) {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, T t) {
                RecyclerViewImpl.this.callback.updateUI(holder, position, t);
            }

            @Override
            public void updateFootUI(RecyclerViewHolder holder) {
                RecyclerViewImpl.this.callback.updateFootUI(holder);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Single-layout list on a GridLayoutManager with no footer, so Callback.updateFootUI is not
     * called for this variant.
     */
    public RecyclerViewImpl(BaseActivity activity, RecyclerView recyclerView, int spanCount, int layout, Callback<T> callback) {
        dataList = new ArrayList<>();
        this.recyclerView = recyclerView;
        this.callback = callback;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
        adapter = new RecyclerSimpleAdapter<T>(activity, dataList, layout) {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, T t) {
                RecyclerViewImpl.this.callback.updateUI(holder, position, t);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the same grid and adapter as the spanCount/layout constructor.
     */
    public RecyclerViewImpl(BaseActivity activity, RecyclerView recyclerView, int spanCount, boolean linearLayoutManager, int layout, Callback<T> callback) {
        dataList = new ArrayList<>();
        this.recyclerView = recyclerView;
        this.callback = callback;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
        adapter = new RecyclerSimpleAdapter<T>(activity, dataList, layout) {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, T t) {
                RecyclerViewImpl.this.callback.updateUI(holder, position, t);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Multiple layouts on a vertical staggered grid: Callback.getLayIndex picks a layout for each
     * position, and the layID the adapter passes to updateUI is not forwarded, so the callback
     * only sees position and item.
     */
    public RecyclerViewImpl(BaseActivity activity, RecyclerView recyclerView, int spanCount, int[] layouts, Callback<T> callback) {
        dataList = new ArrayList<>();
        this.recyclerView = recyclerView;
        this.callback = callback;
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        adapter = new RecyclerMultipleAdapter<T>(activity, dataList, layouts) {
            @Override
            public int getLayIndex(int position, T t) {
                return RecyclerViewImpl.this.callback.getLayIndex(position, t);
            }

            @Override
            public void updateUI(RecyclerViewHolder holder, int layID, int position, T t) {
                RecyclerViewImpl.this.callback.updateUI(holder, position, t);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the live list, not a copy; changes appear after refreshData().
     */
    public List<T> getDataList() {
        return dataList;
    }

    /**
     * 滑动删除
     */
    public void rightDelete() {
        // Each call attaches another ItemTouchHelper, so call this once per instance.
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Rows at or past the data size, such as a load-more footer, get no flags and
                // cannot be swiped; each data row can be swiped toward start or end.
                if (viewHolder.getAdapterPosition() >= dataList.size()) {
                    return makeMovementFlags(0, 0);
                }
                return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
            }

            @Override
            public void onMoved(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder,
                                int fromPos,
                                @NonNull RecyclerView.ViewHolder target,
                                int toPos,
                                int x,
                                int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Drag flags are zero above, so no row is ever reordered.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {//滑动删除
                // The item is not removed here; the callback gets the adapter position and its
                // item, and removing it from getDataList and refreshing is left to the callback.
                if (callback != null) {
                    callback.deleteItem(viewHolder.getAdapterPosition(), dataList.get(viewHolder.getAdapterPosition()));
                }
            }
        }).attachToRecyclerView(recyclerView);
    }

    /**
     * Only empties the list; call refreshData() to update the screen and the empty view.
     */
    public void dataClear() {
        dataList.clear();
    }

    /**
     * Appends without notifying the adapter; follow with refreshData().
     */
    public void addItem(T t) {
        dataList.add(t);
    }

    /**
     * Copies the given items into the owned list instead of keeping the reference, toggles the
     * empty view, then redraws every row. Passing the list from getDataList leaves it empty,
     * because it is cleared before the copy.
     */
    public void refreshData(List<T> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        if (emptyView != null) {
            emptyView.setVisibility(this.dataList.size() > 0 ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(this.dataList.size() > 0 ? View.VISIBLE : View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * For use after addItem or dataClear: applies the same empty-view toggle and full redraw
     * without replacing any items.
     */
    public void refreshData() {
        if (emptyView != null) {
            emptyView.setVisibility(this.dataList.size() > 0 ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(this.dataList.size() > 0 ? View.VISIBLE : View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws one row only; the empty view is not re-evaluated.
     */
    public void refreshData(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * Adds the view to the RecyclerView's root view group; its visibility is first set by the next
     * refreshData. A view that already has a parent makes addView throw IllegalStateException.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        ((ViewGroup) recyclerView.getRootView()).addView(emptyView);
    }


    /**
     * Binding hooks for the adapters; only updateUI must be implemented, and the others default to
     * doing nothing or returning 0.
     */
    public interface Callback<T> {
        void updateUI(RecyclerViewHolder holder, int position, T t);

        default void deleteItem(int position, T t) {

        }

        /**
         * Read only by the multiple-layout constructor; the default 0 gives every row the same
         * layout index.
         */
        default int getLayIndex(int position, T t) {
            return 0;
        }

        /**
         * Called only by the load-more constructors, to bind the footer row.
         */
        default void updateFootUI(RecyclerViewHolder holder) {

        }
    }
}
