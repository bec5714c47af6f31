/*
 * Collects twenty-one widgets from one view tree into public fields that callers fill and attach
 * listeners to: four images, thirteen labels, three linear containers and a button. Each
 * constructor chooses the lookup source and calls the matching initView, which assigns every
 * widget field by id. rootView is set only by the constructors, so a later initView call changes
 * the widgets but not the root.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemblesensorlay2 {
    public View rootView;
    public ImageView iconIV;
    public TextView nameTV;
    public ImageView configIV;
    public TextView batteryTV;
    public ImageView batteryIV;
    public TextView temTV;
    public ImageView temIV;
    public TextView idTV;
    public TextView macTV;
    public TextView macHintTV;
    public LinearLayout linearLayout;
    public TextView zFHintTV;
    public TextView vZTV;
    public TextView fZTV;
    public TextView sZTV;
    public TextView aZTV;
    public LinearLayout valueLL;
    public TextView timeTV;
    public TextView timeHintTV;
    public Button connB;
    public LinearLayout itemLL;


    /**
     * Walks the whole window decor, so call it after the content view is set, or every lookup
     * finds nothing and the fields stay null.
     */
    public MyLayout_itemblesensorlay2(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemblesensorlay2(View v) {
        this.rootView = v;
        initView(v);
    }

    /**
     * Takes rootView from the convert view but resolves the widgets through the holder's
     * getItemView.
     */
    public MyLayout_itemblesensorlay2(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * Lookups are independent, so a missing id nulls only its own field while the rest still bind.
     * A type mismatch throws ClassCastException and stops the remaining assignments; for example,
     * connB's id on a plain TextView fails, because Button extends TextView and not the other way
     * round.
     */
    public void initView(View v) {
        iconIV = v.findViewById(R.id.iconIV);
        nameTV = v.findViewById(R.id.nameTV);
        configIV = v.findViewById(R.id.configIV);
        batteryTV = v.findViewById(R.id.batteryTV);
        batteryIV = v.findViewById(R.id.batteryIV);
        temTV = v.findViewById(R.id.temTV);
        temIV = v.findViewById(R.id.temIV);
        idTV = v.findViewById(R.id.idTV);
        macTV = v.findViewById(R.id.macTV);
        macHintTV = v.findViewById(R.id.macHintTV);
        linearLayout = v.findViewById(R.id.linearLayout);
        zFHintTV = v.findViewById(R.id.zFHintTV);
        vZTV = v.findViewById(R.id.vZTV);
        fZTV = v.findViewById(R.id.fZTV);
        sZTV = v.findViewById(R.id.sZTV);
        aZTV = v.findViewById(R.id.aZTV);
        valueLL = v.findViewById(R.id.valueLL);
        timeTV = v.findViewById(R.id.timeTV);
        timeHintTV = v.findViewById(R.id.timeHintTV);
        connB = v.findViewById(R.id.connB);
        itemLL = v.findViewById(R.id.itemLL);
    }

    /**
     * Mirrors the View variant id for id; any widget added or removed has to change here too, or
     * holder-built instances keep a null field.
     */
    public void initView(RecyclerViewHolder holder) {
        iconIV = holder.getItemView(R.id.iconIV);
        nameTV = holder.getItemView(R.id.nameTV);
        configIV = holder.getItemView(R.id.configIV);
        batteryTV = holder.getItemView(R.id.batteryTV);
        batteryIV = holder.getItemView(R.id.batteryIV);
        temTV = holder.getItemView(R.id.temTV);
        temIV = holder.getItemView(R.id.temIV);
        idTV = holder.getItemView(R.id.idTV);
        macTV = holder.getItemView(R.id.macTV);
        macHintTV = holder.getItemView(R.id.macHintTV);
        linearLayout = holder.getItemView(R.id.linearLayout);
        zFHintTV = holder.getItemView(R.id.zFHintTV);
        vZTV = holder.getItemView(R.id.vZTV);
        fZTV = holder.getItemView(R.id.fZTV);
        sZTV = holder.getItemView(R.id.sZTV);
        aZTV = holder.getItemView(R.id.aZTV);
        valueLL = holder.getItemView(R.id.valueLL);
        timeTV = holder.getItemView(R.id.timeTV);
        timeHintTV = holder.getItemView(R.id.timeHintTV);
        connB = holder.getItemView(R.id.connB);
        itemLL = holder.getItemView(R.id.itemLL);
    }

}
