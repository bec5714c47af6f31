/*
 * ViewHolder that caches child views by id: getItemView looks a child up with findViewById once,
 * then returns the cached view on later calls, cast to whatever view type the caller expects.
 */
package com.ixmero.wskbase.list;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private View convertView;
    private SparseArray<View> mViews;

    public RecyclerViewHolder( View convertView) {
        super(convertView);
        this.convertView = convertView;
        mViews = new SparseArray<View>();
    }

    public View getConvertView() {
        return convertView;
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T getItemView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A missing id stores null, which reads back as absent, so that id is searched again
            // on each call.
            mViews.append(viewId, view);
        }
        // The cast is unchecked, so a wrong type argument fails with ClassCastException where the
        // caller uses the result.
        return (T) view;
    }
}
