/*
 * Stores eleven widgets from one view tree in public fields for callers to fill: an icon, seven
 * labels, two linear containers and a connect-style button. The constructor argument picks the
 * lookup source, either an activity window, a given view or a list holder, and the matching
 * initView binds each field by id.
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

public class MyLayout_itemgatewaylay {
    public View rootView;
    public ImageView iconIV;
    public TextView nameTV;
    public TextView macTV;
    public TextView macHintTV;
    public TextView ipTV;
    public LinearLayout linearLayout;
    public TextView timeTV;
    public TextView timeHintTV;
    public Button connB;
    public LinearLayout itemLL;
    /**
     * Declared after itemLL but looked up right after ipTV in both initView methods. Field order
     * and lookup order are independent, so either can be rearranged.
     */
    public TextView ipHintTV;


    public MyLayout_itemgatewaylay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemgatewaylay(View v) {
        this.rootView = v;
        initView(v);
    }

    public MyLayout_itemgatewaylay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * A missing id nulls only its own field. A class mismatch throws ClassCastException and skips
     * every later assignment.
     */
    public void initView(View v) {
        iconIV = v.findViewById(R.id.iconIV);
        nameTV = v.findViewById(R.id.nameTV);
        macTV = v.findViewById(R.id.macTV);
        macHintTV = v.findViewById(R.id.macHintTV);
        ipTV = v.findViewById(R.id.ipTV);
        ipHintTV = v.findViewById(R.id.ipHintTV);
        linearLayout = v.findViewById(R.id.linearLayout);
        timeTV = v.findViewById(R.id.timeTV);
        timeHintTV = v.findViewById(R.id.timeHintTV);
        connB = v.findViewById(R.id.connB);
        itemLL = v.findViewById(R.id.itemLL);
    }

    /**
     * Uses the same eleven ids as the View variant; keep the two lists in step when the layout
     * changes.
     */
    public void initView(RecyclerViewHolder holder) {
        iconIV = holder.getItemView(R.id.iconIV);
        nameTV = holder.getItemView(R.id.nameTV);
        macTV = holder.getItemView(R.id.macTV);
        macHintTV = holder.getItemView(R.id.macHintTV);
        ipTV = holder.getItemView(R.id.ipTV);
        ipHintTV = holder.getItemView(R.id.ipHintTV);
        linearLayout = holder.getItemView(R.id.linearLayout);
        timeTV = holder.getItemView(R.id.timeTV);
        timeHintTV = holder.getItemView(R.id.timeHintTV);
        connB = holder.getItemView(R.id.connB);
        itemLL = holder.getItemView(R.id.itemLL);
    }

}
