/*
 * Binds two labels, a selection image, a constraint container and a plain View by id, so callers
 * can fill and react to one row without repeated lookups.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemconifglay {
    public View rootView;
    public TextView titleTV;
    public TextView contentTV;
    public ImageView selectIV;
    public ConstraintLayout itemCL;
    /**
     * Typed as plain View, so any widget class at this id is accepted. Only View methods such as
     * setVisibility are reachable without a cast.
     */
    public View lineV;


    /**
     * Searches the whole decor, so it needs the content view already set. titleTV is the first
     * match when several views share that id.
     */
    public MyLayout_itemconifglay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemconifglay(View v) {
        this.rootView = v;
        initView(v);
    }

    public MyLayout_itemconifglay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }

    public void initView(View v) {
        titleTV = v.findViewById(R.id.titleTV);
        contentTV = v.findViewById(R.id.contentTV);
        selectIV = v.findViewById(R.id.selectIV);
        itemCL = v.findViewById(R.id.itemCL);
        lineV = v.findViewById(R.id.lineV);
    }

    public void initView(RecyclerViewHolder holder) {
        titleTV = holder.getItemView(R.id.titleTV);
        contentTV = holder.getItemView(R.id.contentTV);
        selectIV = holder.getItemView(R.id.selectIV);
        itemCL = holder.getItemView(R.id.itemCL);
        lineV = holder.getItemView(R.id.lineV);
    }

}
