/*
 * Binds the three views of a task history item, one image and two text views, to public fields.
 * Each constructor stores rootView and then calls the initView overload for its argument type, and
 * both overloads look up the same ids.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemtaskhistorylay {

    public View rootView;

    public ImageView playIV;
    public TextView timeTV;
    public TextView deleteTV;

    public MyLayout_itemtaskhistorylay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemtaskhistorylay(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }

    public MyLayout_itemtaskhistorylay(RecyclerViewHolder viewHolder) {
        this.rootView = viewHolder.getConvertView();
        initView(viewHolder);
    }

    /**
     * Each findViewById search covers parent and all of its descendants and returns null for an
     * absent id.
     */
    public void initView(View parent) {
        playIV = parent.findViewById(R.id.playIV);
        
        timeTV = parent.findViewById(R.id.timeTV);
        
        deleteTV = parent.findViewById(R.id.deleteTV);
        
    }

    public void initView(RecyclerViewHolder viewHolder) {
        playIV = viewHolder.getItemView(R.id.playIV);
        
        timeTV = viewHolder.getItemView(R.id.timeTV);
        
        deleteTV = viewHolder.getItemView(R.id.deleteTV);
        
    }

}
