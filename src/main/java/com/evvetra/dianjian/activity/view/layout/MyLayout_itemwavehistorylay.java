/*
 * Binds the three views of a wave history item, two text views and a ConstraintLayout, to public
 * fields. Each constructor stores rootView and then calls the initView overload for its argument,
 * and both overloads use the same ids.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemwavehistorylay {

    public View rootView;

    public TextView titleTV;
    public TextView fTV;
    public ConstraintLayout itemCL;

    public MyLayout_itemwavehistorylay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemwavehistorylay(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }

    public MyLayout_itemwavehistorylay(RecyclerViewHolder viewHolder) {
        this.rootView = viewHolder.getConvertView();
        initView(viewHolder);
    }

    public void initView(View parent) {
        titleTV = parent.findViewById(R.id.titleTV);
        
        fTV = parent.findViewById(R.id.fTV);
        
        // R.id.itemCL is also used by MyLayout_itemsensorstatlay, so the first view with that id
        // under parent is the one bound.
        itemCL = parent.findViewById(R.id.itemCL);
        
    }

    public void initView(RecyclerViewHolder viewHolder) {
        titleTV = viewHolder.getItemView(R.id.titleTV);
        
        fTV = viewHolder.getItemView(R.id.fTV);
        
        itemCL = viewHolder.getItemView(R.id.itemCL);
        
    }

}
