/*
 * Binds the widgets of one inflated layout into public fields: five RecyclerViews, two EditText
 * boxes, four TextViews and a LinearLayout. It follows the same shape as the repair handle info
 * binder above, minus the demand and measure fields. Each constructor fixes a root, then one
 * initView overload fills all eleven fields in one pass, and callers configure them afterwards.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_fragmentservicehandleinfolay {

    /**
     * Null before initView and for any id the tree lacks; a repeat initView call replaces every
     * field.
     */
    public RecyclerView infoRV;
    public RecyclerView libContentRV;
    public TextView remarkHintTV;
    public EditText remarkET;
    public TextView pictureHintTV;
    public RecyclerView imageRV;
    public TextView handleDescTV;
    public EditText handleDescET;
    public TextView handlePicHintTV;
    public RecyclerView handleImageRV;
    public LinearLayout handleLL;

    public View rootView;

    /**
     * Only finds widgets once the Activity's content view is set, since the search starts at the
     * decor view.
     */
    public MyLayout_fragmentservicehandleinfolay(Activity rootView) {
        this.rootView = rootView.getWindow().getDecorView();
        initView(this.rootView);
    }

    public MyLayout_fragmentservicehandleinfolay(View rootView) {
        this.rootView = rootView;
        initView(this.rootView);
    }

    /**
     * rootView comes from the holder, while lookups use the holder's getItemView.
     */
    public MyLayout_fragmentservicehandleinfolay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * Generic findViewById casts implicitly, so a wrong widget class throws ClassCastException at
     * the assignment.
     */
    public void initView(View rootView) {
        infoRV = rootView.findViewById(R.id.infoRV);
        libContentRV = rootView.findViewById(R.id.libContentRV);
        remarkHintTV = rootView.findViewById(R.id.remarkHintTV);
        remarkET = rootView.findViewById(R.id.remarkET);
        pictureHintTV = rootView.findViewById(R.id.pictureHintTV);
        imageRV = rootView.findViewById(R.id.imageRV);
        handleDescTV = rootView.findViewById(R.id.handleDescTV);
        handleDescET = rootView.findViewById(R.id.handleDescET);
        handlePicHintTV = rootView.findViewById(R.id.handlePicHintTV);
        handleImageRV = rootView.findViewById(R.id.handleImageRV);
        handleLL = rootView.findViewById(R.id.handleLL);
    }

    /**
     * Explicit casts to each field's class; a mismatched view throws here.
     */
    public void initView(RecyclerViewHolder holder) {
        infoRV = (RecyclerView) holder.getItemView(R.id.infoRV);
        libContentRV = (RecyclerView) holder.getItemView(R.id.libContentRV);
        remarkHintTV = (TextView) holder.getItemView(R.id.remarkHintTV);
        remarkET = (EditText) holder.getItemView(R.id.remarkET);
        pictureHintTV = (TextView) holder.getItemView(R.id.pictureHintTV);
        imageRV = (RecyclerView) holder.getItemView(R.id.imageRV);
        handleDescTV = (TextView) holder.getItemView(R.id.handleDescTV);
        handleDescET = (EditText) holder.getItemView(R.id.handleDescET);
        handlePicHintTV = (TextView) holder.getItemView(R.id.handlePicHintTV);
        handleImageRV = (RecyclerView) holder.getItemView(R.id.handleImageRV);
        handleLL = (LinearLayout) holder.getItemView(R.id.handleLL);
    }
}
