/*
 * Holds the one JJButton found by id, from an activity window, a view or a list holder, together
 * with the root view it came from.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.JJButton;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemjjbuttonlay {
    public View rootView;
    public JJButton button;


    public MyLayout_itemjjbuttonlay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemjjbuttonlay(View v) {
        this.rootView = v;
        initView(v);
    }

    public MyLayout_itemjjbuttonlay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * The found view is cast to JJButton, so the widget at that id has to be that class or a
     * subclass, or a ClassCastException is thrown.
     */
    public void initView(View v) {
        button = v.findViewById(R.id.button);
    }

    public void initView(RecyclerViewHolder holder) {
        button = holder.getItemView(R.id.button);
    }

}
