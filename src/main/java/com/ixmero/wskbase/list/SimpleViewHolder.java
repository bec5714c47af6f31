/*
 * Holder that the BaseAdapter subclasses keep in each row's tag. getItemView finds a child by id
 * once, caches it in a SparseArray, and returns it cast to the view type the caller expects.
 */
package com.ixmero.wskbase.list;

import android.util.SparseArray;
import android.view.View;

public class SimpleViewHolder {
    public View convertView;
    private SparseArray<View> mViews;

    public SimpleViewHolder(View convertView) {
        this.convertView = convertView;
        mViews = new SparseArray<View>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getItemView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            mViews.append(viewId, view);
        }
        return (T) view;
    }
}
