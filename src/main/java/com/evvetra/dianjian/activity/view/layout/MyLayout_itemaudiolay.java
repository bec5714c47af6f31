/*
 * Binds a time label, a seek bar and a play image from one view tree into public fields; the
 * constructor argument decides whether lookups run on an activity window, a given view or a list
 * holder.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemaudiolay {
    public View rootView;
    public TextView timeTV;
    public SeekBar processSB;
    public ImageView playIV;


    public MyLayout_itemaudiolay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemaudiolay(View v) {
        this.rootView = v;
        initView(v);
    }

    public MyLayout_itemaudiolay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }

    public void initView(View v) {
        timeTV = v.findViewById(R.id.timeTV);
        processSB = v.findViewById(R.id.processSB);
        playIV = v.findViewById(R.id.playIV);
    }

    /**
     * The holder constructor uses this, so the three widgets come from getItemView while rootView
     * is taken from the convert view.
     */
    public void initView(RecyclerViewHolder holder) {
        timeTV = holder.getItemView(R.id.timeTV);
        processSB = holder.getItemView(R.id.processSB);
        playIV = holder.getItemView(R.id.playIV);
    }

}
