/*
 * Wraps a single checkbox found by id, from an activity window, a view or a list holder, in a
 * public field next to the root view it came from.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemchecklay {
    public View rootView;
    public CheckBox checkBox2;


    public MyLayout_itemchecklay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemchecklay(View v) {
        this.rootView = v;
        initView(v);
    }

    public MyLayout_itemchecklay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * A missing id leaves checkBox2 null, so callers need a null check before use.
     */
    public void initView(View v) {
        checkBox2 = v.findViewById(R.id.checkBox2);
    }

    public void initView(RecyclerViewHolder holder) {
        checkBox2 = holder.getItemView(R.id.checkBox2);
    }

}
