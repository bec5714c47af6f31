/*
 * Resolves the widgets of one inflated layout, mostly RecyclerViews for lists and images plus two
 * EditText boxes and a LinearLayout, into public fields. Each constructor stores a root and
 * immediately runs one initView overload, either searching a view tree with findViewById or asking
 * a list holder for each id. The fields are filled together in one pass and then configured by the
 * caller. Both overloads cover the same fifteen ids and must change together.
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

public class MyLayout_fragmentrepairhandleinfolay {

    /**
     * Null until initView runs, and null afterwards for any id absent from the searched tree; each
     * initView call overwrites all fields.
     */
    public RecyclerView infoRV;
    public RecyclerView libContentRV;
    public TextView remarkHintTV;
    /**
     * remarkET and handleDescET are the two editable boxes; this class neither reads nor sets
     * their text.
     */
    public EditText remarkET;
    public TextView pictureHintTV;
    public RecyclerView imageRV;
    public TextView demandHintTV;
    public RecyclerView demandRV;
    public TextView measureHintTV;
    public RecyclerView measureRV;
    public TextView handleDescTV;
    public EditText handleDescET;
    public TextView handlePicHintTV;
    public RecyclerView handleImageRV;
    public LinearLayout handleLL;

    /**
     * Root chosen by the constructor: the decor view, the given view, or the holder's convert
     * view.
     */
    public View rootView;

    /**
     * Searching from the decor view finds nothing until the Activity's content view has been set,
     * leaving every field null.
     */
    public MyLayout_fragmentrepairhandleinfolay(Activity rootView) {
        this.rootView = rootView.getWindow().getDecorView();
        initView(this.rootView);
    }

    public MyLayout_fragmentrepairhandleinfolay(View rootView) {
        this.rootView = rootView;
        initView(this.rootView);
    }

    /**
     * Keeps the convert view as rootView but resolves fields through getItemView on the holder.
     */
    public MyLayout_fragmentrepairhandleinfolay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * Types are inferred by generic findViewById, so a wrong widget class under an id throws
     * ClassCastException at the assignment.
     */
    public void initView(View rootView) {
        infoRV = rootView.findViewById(R.id.infoRV);
        libContentRV = rootView.findViewById(R.id.libContentRV);
        remarkHintTV = rootView.findViewById(R.id.remarkHintTV);
        remarkET = rootView.findViewById(R.id.remarkET);
        pictureHintTV = rootView.findViewById(R.id.pictureHintTV);
        imageRV = rootView.findViewById(R.id.imageRV);
        demandHintTV = rootView.findViewById(R.id.demandHintTV);
        demandRV = rootView.findViewById(R.id.demandRV);
        measureHintTV = rootView.findViewById(R.id.measureHintTV);
        measureRV = rootView.findViewById(R.id.measureRV);
        handleDescTV = rootView.findViewById(R.id.handleDescTV);
        handleDescET = rootView.findViewById(R.id.handleDescET);
        handlePicHintTV = rootView.findViewById(R.id.handlePicHintTV);
        handleImageRV = rootView.findViewById(R.id.handleImageRV);
        handleLL = rootView.findViewById(R.id.handleLL);
    }

    /**
     * Each result is cast to the field's class; a mismatch throws ClassCastException.
     */
    public void initView(RecyclerViewHolder holder) {
        infoRV = (RecyclerView) holder.getItemView(R.id.infoRV);
        libContentRV = (RecyclerView) holder.getItemView(R.id.libContentRV);
        remarkHintTV = (TextView) holder.getItemView(R.id.remarkHintTV);
        remarkET = (EditText) holder.getItemView(R.id.remarkET);
        pictureHintTV = (TextView) holder.getItemView(R.id.pictureHintTV);
        imageRV = (RecyclerView) holder.getItemView(R.id.imageRV);
        demandHintTV = (TextView) holder.getItemView(R.id.demandHintTV);
        demandRV = (RecyclerView) holder.getItemView(R.id.demandRV);
        measureHintTV = (TextView) holder.getItemView(R.id.measureHintTV);
        measureRV = (RecyclerView) holder.getItemView(R.id.measureRV);
        handleDescTV = (TextView) holder.getItemView(R.id.handleDescTV);
        handleDescET = (EditText) holder.getItemView(R.id.handleDescET);
        handlePicHintTV = (TextView) holder.getItemView(R.id.handlePicHintTV);
        handleImageRV = (RecyclerView) holder.getItemView(R.id.handleImageRV);
        handleLL = (LinearLayout) holder.getItemView(R.id.handleLL);
    }
}
