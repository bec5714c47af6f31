/*
 * Binds the widgets of one inflated layout to public fields, among them three editable text boxes,
 * a line chart, zoom check boxes, two buttons and a SwipeLoadMoreLayout. A constructor picks the
 * root: an Activity's decor view, a given view, or a list holder. It then calls the matching
 * initView overload, which resolves all thirty-five fields in one pass. Callers attach listeners
 * and data to the fields afterwards; the class itself holds no other state. The findViewById
 * overload and the holder overload list the same ids and must be edited together.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.MyLineChart;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public class MyLayout_fragmentremotewavelay {

    /**
     * Fields are null until initView runs and stay null for any id the searched tree lacks;
     * reading them before construction finishes is not possible from outside, but a later initView
     * call replaces every one of them.
     */
    public RecyclerView topRV;
    public TextView LowPassFilter;
    /**
     * LowPassText, HighPassText and OrderPassText are the only EditText fields here; this class
     * never reads or writes their text, so whatever the user types is read from these fields by
     * the caller.
     */
    public EditText LowPassText;
    public TextView LowPassHz;
    public ConstraintLayout LowInPut;
    public TextView HighPassFilter;
    public EditText HighPassText;
    public TextView HighPassHz;
    public ConstraintLayout HighInPut;
    public TextView OrderPassFilter;
    public EditText OrderPassText;
    public TextView OrderPassHz;
    public ConstraintLayout OrderInPut;
    /**
     * ButtonSelect and showB are typed as the platform Button, so the layout may declare Button or
     * any subclass of it under those ids without breaking the cast.
     */
    public Button ButtonSelect;
    public ConstraintLayout ButtonS;
    public TextView aFHint;
    public TextView zoomTV;
    public CheckBox zoomXCB;
    public TextView zoomXTV;
    public CheckBox zoomYCB;
    public TextView zoomYTV;
    public TextView xTV;
    public LinearLayout xLin;
    public TextView yTV;
    public LinearLayout yLin;
    public TextView zTV;
    public LinearLayout zLin;
    public ImageView fullIV;
    public MyLineChart linechartV1;
    public LinearLayout chartLin;
    public CardView chartCV;
    public TextView unitTV;
    public Button showB;
    public TextView hintTV;
    /**
     * swipeL is typed as the base library's SwipeLoadMoreLayout, so the layout must place that
     * class, or a subclass, under the swipeL id or the assignment throws ClassCastException.
     */
    public SwipeLoadMoreLayout swipeL;

    /**
     * Set once per constructor to the decor view, the passed view, or the holder's convert view.
     */
    public View rootView;

    /**
     * Uses the whole window's decor view as the search root, so construction must come after the
     * Activity's content view is set; before that, every field resolves to null.
     */
    public MyLayout_fragmentremotewavelay(Activity rootView) {
        this.rootView = rootView.getWindow().getDecorView();
        initView(this.rootView);
    }

    public MyLayout_fragmentremotewavelay(View rootView) {
        this.rootView = rootView;
        initView(this.rootView);
    }

    /**
     * The convert view becomes rootView, yet lookups go through getItemView on the holder, not
     * through findViewById on that view.
     */
    public MyLayout_fragmentremotewavelay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * Because findViewById is generic, the cast to each field's type is implicit and a mismatched
     * widget class surfaces as ClassCastException on the assignment line.
     */
    public void initView(View rootView) {
        topRV = rootView.findViewById(R.id.topRV);
        LowPassFilter = rootView.findViewById(R.id.LowPassFilter);
        LowPassText = rootView.findViewById(R.id.LowPassText);
        LowPassHz = rootView.findViewById(R.id.LowPassHz);
        LowInPut = rootView.findViewById(R.id.LowInPut);
        HighPassFilter = rootView.findViewById(R.id.HighPassFilter);
        HighPassText = rootView.findViewById(R.id.HighPassText);
        HighPassHz = rootView.findViewById(R.id.HighPassHz);
        HighInPut = rootView.findViewById(R.id.HighInPut);
        OrderPassFilter = rootView.findViewById(R.id.OrderPassFilter);
        OrderPassText = rootView.findViewById(R.id.OrderPassText);
        OrderPassHz = rootView.findViewById(R.id.OrderPassHz);
        OrderInPut = rootView.findViewById(R.id.OrderInPut);
        ButtonSelect = rootView.findViewById(R.id.ButtonSelect);
        ButtonS = rootView.findViewById(R.id.ButtonS);
        aFHint = rootView.findViewById(R.id.aFHint);
        zoomTV = rootView.findViewById(R.id.zoomTV);
        zoomXCB = rootView.findViewById(R.id.zoomXCB);
        zoomXTV = rootView.findViewById(R.id.zoomXTV);
        zoomYCB = rootView.findViewById(R.id.zoomYCB);
        zoomYTV = rootView.findViewById(R.id.zoomYTV);
        xTV = rootView.findViewById(R.id.xTV);
        xLin = rootView.findViewById(R.id.xLin);
        yTV = rootView.findViewById(R.id.yTV);
        yLin = rootView.findViewById(R.id.yLin);
        zTV = rootView.findViewById(R.id.zTV);
        zLin = rootView.findViewById(R.id.zLin);
        fullIV = rootView.findViewById(R.id.fullIV);
        linechartV1 = rootView.findViewById(R.id.linechartV1);
        chartLin = rootView.findViewById(R.id.chartLin);
        chartCV = rootView.findViewById(R.id.chartCV);
        unitTV = rootView.findViewById(R.id.unitTV);
        showB = rootView.findViewById(R.id.showB);
        hintTV = rootView.findViewById(R.id.hintTV);
        swipeL = rootView.findViewById(R.id.swipeL);
    }

    /**
     * Explicit casts turn each getItemView result into the field's type; a view of another class
     * under the id throws here.
     */
    public void initView(RecyclerViewHolder holder) {
        topRV = (RecyclerView) holder.getItemView(R.id.topRV);
        LowPassFilter = (TextView) holder.getItemView(R.id.LowPassFilter);
        LowPassText = (EditText) holder.getItemView(R.id.LowPassText);
        LowPassHz = (TextView) holder.getItemView(R.id.LowPassHz);
        LowInPut = (ConstraintLayout) holder.getItemView(R.id.LowInPut);
        HighPassFilter = (TextView) holder.getItemView(R.id.HighPassFilter);
        HighPassText = (EditText) holder.getItemView(R.id.HighPassText);
        HighPassHz = (TextView) holder.getItemView(R.id.HighPassHz);
        HighInPut = (ConstraintLayout) holder.getItemView(R.id.HighInPut);
        OrderPassFilter = (TextView) holder.getItemView(R.id.OrderPassFilter);
        OrderPassText = (EditText) holder.getItemView(R.id.OrderPassText);
        OrderPassHz = (TextView) holder.getItemView(R.id.OrderPassHz);
        OrderInPut = (ConstraintLayout) holder.getItemView(R.id.OrderInPut);
        ButtonSelect = (Button) holder.getItemView(R.id.ButtonSelect);
        ButtonS = (ConstraintLayout) holder.getItemView(R.id.ButtonS);
        aFHint = (TextView) holder.getItemView(R.id.aFHint);
        zoomTV = (TextView) holder.getItemView(R.id.zoomTV);
        zoomXCB = (CheckBox) holder.getItemView(R.id.zoomXCB);
        zoomXTV = (TextView) holder.getItemView(R.id.zoomXTV);
        zoomYCB = (CheckBox) holder.getItemView(R.id.zoomYCB);
        zoomYTV = (TextView) holder.getItemView(R.id.zoomYTV);
        xTV = (TextView) holder.getItemView(R.id.xTV);
        xLin = (LinearLayout) holder.getItemView(R.id.xLin);
        yTV = (TextView) holder.getItemView(R.id.yTV);
        yLin = (LinearLayout) holder.getItemView(R.id.yLin);
        zTV = (TextView) holder.getItemView(R.id.zTV);
        zLin = (LinearLayout) holder.getItemView(R.id.zLin);
        fullIV = (ImageView) holder.getItemView(R.id.fullIV);
        linechartV1 = (MyLineChart) holder.getItemView(R.id.linechartV1);
        chartLin = (LinearLayout) holder.getItemView(R.id.chartLin);
        chartCV = (CardView) holder.getItemView(R.id.chartCV);
        unitTV = (TextView) holder.getItemView(R.id.unitTV);
        showB = (Button) holder.getItemView(R.id.showB);
        hintTV = (TextView) holder.getItemView(R.id.hintTV);
        swipeL = (SwipeLoadMoreLayout) holder.getItemView(R.id.swipeL);
    }
}
