/*
 * Binds the eight widgets of a screen with a header, two lists and three buttons to public fields.
 * Each constructor picks a root and then runs one of two initView overloads. An Activity or View
 * root is searched with findViewById, and a RecyclerViewHolder is queried through its getItemView.
 * Any id absent from the tree leaves its field null.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_activitysensorconfiglay {

    public View rootView;

    public ImageView backIV;
    public TextView titleTV;
    public LinearLayout rightLL;
    public RecyclerView infoRV;
    public RecyclerView configRV;
    public Button uploadB;
    public Button actionB;
    public Button cancelB;


    /**
     * Reads the decor view, so call this only after setContentView; otherwise all lookups come
     * back null.
     */
    public MyLayout_activitysensorconfiglay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }


    public MyLayout_activitysensorconfiglay(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }


    /**
     * Stores the holder's convert view as rootView, but fills the fields through the holder.
     */
    public MyLayout_activitysensorconfiglay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }


    /**
     * Each assignment casts the generic findViewById result to the field's type, so a layout
     * widget of another class throws ClassCastException here. rootView is not updated.
     */
    public void initView(View rootView) {
        backIV = rootView.findViewById(R.id.backIV);
        titleTV = rootView.findViewById(R.id.titleTV);
        rightLL = rootView.findViewById(R.id.rightLL);
        infoRV = rootView.findViewById(R.id.infoRV);
        configRV = rootView.findViewById(R.id.configRV);
        uploadB = rootView.findViewById(R.id.uploadB);
        actionB = rootView.findViewById(R.id.actionB);
        cancelB = rootView.findViewById(R.id.cancelB);
    }


    /**
     * Must list the same ids as initView(View), or holder-built instances miss the fields left
     * out.
     */
    public void initView(RecyclerViewHolder holder) {
        backIV = holder.getItemView(R.id.backIV);
        titleTV = holder.getItemView(R.id.titleTV);
        rightLL = holder.getItemView(R.id.rightLL);
        infoRV = holder.getItemView(R.id.infoRV);
        configRV = holder.getItemView(R.id.configRV);
        uploadB = holder.getItemView(R.id.uploadB);
        actionB = holder.getItemView(R.id.actionB);
        cancelB = holder.getItemView(R.id.cancelB);
    }


}
