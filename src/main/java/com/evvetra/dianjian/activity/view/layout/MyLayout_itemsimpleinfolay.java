/*
 * Holds the two text views of a simple info list item, found by id from a window, a view or a list
 * holder. Each constructor stores the root and then calls the matching initView.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemsimpleinfolay {

    public View rootView;

    public TextView hintTV;
    public TextView textTV;

    public MyLayout_itemsimpleinfolay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemsimpleinfolay(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }

    public MyLayout_itemsimpleinfolay(RecyclerViewHolder viewHolder) {
        this.rootView = viewHolder.getConvertView();
        initView(viewHolder);
    }

    /**
     * When parent has no view with one of these ids, findViewById returns null and that field
     * stays null.
     */
    public void initView(View parent) {
        hintTV = parent.findViewById(R.id.hintTV);
        
        textTV = parent.findViewById(R.id.textTV);
        
    }

    public void initView(RecyclerViewHolder viewHolder) {
        hintTV = viewHolder.getItemView(R.id.hintTV);
        
        textTV = viewHolder.getItemView(R.id.textTV);
        
    }

}
