/*
 * Binds the widgets of one screen layout to public fields, so callers can reach each one by name
 * instead of looking it up again. Each constructor picks a root and then runs one of the two
 * initView overloads, and both overloads fill every widget field in the same order. An Activity or
 * a plain View is searched with findViewById, while a RecyclerViewHolder is queried through its
 * getItemView. If an id is absent from the inflated tree, its field stays null.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_activityrepairinfolay {

    /**
     * The root the lookups were started from. For the holder constructor this is the holder's
     * convert view, even though that path does the lookups through the holder itself. Neither
     * initView overload changes this field.
     */
    public View rootView;

    public ImageView backIV;
    public TextView titleTV;
    public ImageView helpIV;
    public RecyclerView infoRV;
    public RecyclerView libContentRV;
    public TextView remarkHintTV;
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
     * Searches the window's decor view, so setContentView must already have run; called earlier,
     * the lookups find nothing and every field is left null.
     */
    public MyLayout_activityrepairinfolay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }


    /**
     * Use this for a view inflated by hand, such as a fragment or dialog root; the view must
     * already contain the layout's ids.
     */
    public MyLayout_activityrepairinfolay(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }


    /**
     * rootView keeps the convert view, but the fields are filled through the holder's getItemView
     * rather than from that view.
     */
    public MyLayout_activityrepairinfolay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }


    /**
     * findViewById is generic, so each result is cast to the field's declared type when it is
     * assigned; an id bound to a different widget class throws ClassCastException at that line.
     * The parameter shadows the rootView field, which stays as it was.
     */
    public void initView(View rootView) {
        backIV = rootView.findViewById(R.id.backIV);
        titleTV = rootView.findViewById(R.id.titleTV);
        helpIV = rootView.findViewById(R.id.helpIV);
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
     * Matches initView(View) id for id. A field added to one overload must also be added to the
     * other, or that construction path leaves it null.
     */
    public void initView(RecyclerViewHolder holder) {
        backIV = holder.getItemView(R.id.backIV);
        titleTV = holder.getItemView(R.id.titleTV);
        helpIV = holder.getItemView(R.id.helpIV);
        infoRV = holder.getItemView(R.id.infoRV);
        libContentRV = holder.getItemView(R.id.libContentRV);
        remarkHintTV = holder.getItemView(R.id.remarkHintTV);
        remarkET = holder.getItemView(R.id.remarkET);
        pictureHintTV = holder.getItemView(R.id.pictureHintTV);
        imageRV = holder.getItemView(R.id.imageRV);
        demandHintTV = holder.getItemView(R.id.demandHintTV);
        demandRV = holder.getItemView(R.id.demandRV);
        measureHintTV = holder.getItemView(R.id.measureHintTV);
        measureRV = holder.getItemView(R.id.measureRV);
        handleDescTV = holder.getItemView(R.id.handleDescTV);
        handleDescET = holder.getItemView(R.id.handleDescET);
        handlePicHintTV = holder.getItemView(R.id.handlePicHintTV);
        handleImageRV = holder.getItemView(R.id.handleImageRV);
        handleLL = holder.getItemView(R.id.handleLL);
    }


}
