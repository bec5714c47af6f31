/*
 * Finds an image, a title label and a switch by id in one view tree and exposes them as public
 * fields; the constructor used decides the lookup source.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemconfigheaderlay {
    public View rootView;
    public ImageView signIV2;
    public TextView titleTV;
    /**
     * Typed as android.widget.Switch, so the widget at controlS has to be that class or a
     * subclass; any other class makes the cast in initView throw.
     */
    public Switch controlS;


    public MyLayout_itemconfigheaderlay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemconfigheaderlay(View v) {
        this.rootView = v;
        initView(v);
    }

    public MyLayout_itemconfigheaderlay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }

    public void initView(View v) {
        signIV2 = v.findViewById(R.id.signIV2);
        titleTV = v.findViewById(R.id.titleTV);
        controlS = v.findViewById(R.id.controlS);
    }

    public void initView(RecyclerViewHolder holder) {
        signIV2 = holder.getItemView(R.id.signIV2);
        titleTV = holder.getItemView(R.id.titleTV);
        controlS = holder.getItemView(R.id.controlS);
    }

}
