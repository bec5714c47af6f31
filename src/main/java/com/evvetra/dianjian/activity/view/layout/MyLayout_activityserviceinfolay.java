/*
 * Binds the widgets of a detail screen to public fields, the same set as the repair info binder
 * without its demand and measure lists. Each constructor picks a root and then runs one of two
 * initView overloads. They use findViewById for an Activity or View and getItemView for a
 * RecyclerViewHolder, assigning every widget field in the same order. Ids missing from the tree
 * leave their fields null.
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

public class MyLayout_activityserviceinfolay {

    /**
     * Root of the lookups; for the holder path this is the convert view, and initView does not
     * reassign it.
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
    /**
     * The handle fields, a label, an EditText, a picture hint and an image list, sit next to
     * handleLL, a LinearLayout that must match the layout's widget class.
     */
    public TextView handleDescTV;
    public EditText handleDescET;
    public TextView handlePicHintTV;
    public RecyclerView handleImageRV;
    public LinearLayout handleLL;


    /**
     * Depends on setContentView having run, because lookups start from the window's decor view.
     */
    public MyLayout_activityserviceinfolay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }


    public MyLayout_activityserviceinfolay(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }


    /**
     * Keeps the convert view as rootView but fills the fields through the holder.
     */
    public MyLayout_activityserviceinfolay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }


    /**
     * Generic findViewById results are cast on assignment, so a widget of the wrong class throws
     * ClassCastException. This method does not touch the rootView field.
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
        handleDescTV = rootView.findViewById(R.id.handleDescTV);
        handleDescET = rootView.findViewById(R.id.handleDescET);
        handlePicHintTV = rootView.findViewById(R.id.handlePicHintTV);
        handleImageRV = rootView.findViewById(R.id.handleImageRV);
        handleLL = rootView.findViewById(R.id.handleLL);
    }


    /**
     * Keep this id list in step with initView(View) so that both construction paths fill the same
     * fields.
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
        handleDescTV = holder.getItemView(R.id.handleDescTV);
        handleDescET = holder.getItemView(R.id.handleDescET);
        handlePicHintTV = holder.getItemView(R.id.handlePicHintTV);
        handleImageRV = holder.getItemView(R.id.handleImageRV);
        handleLL = holder.getItemView(R.id.handleLL);
    }


}
