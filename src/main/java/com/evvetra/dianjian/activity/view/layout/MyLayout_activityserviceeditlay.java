/*
 * Binds the widgets of an edit form to public fields. The form has six rows, name, area, type,
 * level, troubtype and user, and each row repeats the same set of a hint TextView, a value view,
 * an ImageView and a ConstraintLayout container. After the rows come a list, a remark input, an
 * image list and two buttons. Each constructor picks a root and runs one of two initView overloads
 * that assign all fields in declaration order, by findViewById for an Activity or View, or by
 * getItemView for a RecyclerViewHolder.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_activityserviceeditlay {

    /**
     * The view the lookups started from. For the holder constructor it is the convert view;
     * initView never reassigns it.
     */
    public View rootView;

    public ImageView backIV;
    public TextView titleTV;
    public ImageView helpIV;
    public TextView rightTV;
    /**
     * Row pattern: HintTV is the label, TV the value, IV the icon and CL the ConstraintLayout
     * wrapping the row. Changing one row's ids means changing all four names in both initView
     * overloads.
     */
    public TextView nameHintTV;
    /**
     * Declared as an editable EditText although the other rows' value views are plain TextViews.
     * The layout widget with this id must be an EditText or a subclass, or the cast on assignment
     * fails.
     */
    public EditText nameTV;
    public ImageView nameIV;
    /**
     * The layout widget for each CL id must be a ConstraintLayout or a subclass, because the
     * generic lookup is cast to this type.
     */
    public ConstraintLayout nameCL;
    public TextView areaHintTV;
    public TextView areaTV;
    public ImageView areaIV;
    public ConstraintLayout areaCL;
    public TextView typeHintTV;
    public TextView typeTV;
    public ImageView typeIV;
    public ConstraintLayout typeCL;
    public TextView levelHintTV;
    public TextView levelTV;
    public ImageView levelIV;
    public ConstraintLayout levelCL;
    public TextView troubtypeHintTV;
    public TextView troubtypeTV;
    public ImageView troubtypeIV;
    public ConstraintLayout troubtypeCL;
    public TextView userHintTV;
    public TextView userTV;
    public ImageView userIV;
    public ConstraintLayout userCL;
    /**
     * The fields from here on sit outside the six-row pattern and are looked up one by one.
     */
    public RecyclerView libContentRV;
    public TextView remarkHintTV;
    public EditText remarkET;
    public TextView pictureHintTV;
    public RecyclerView imageRV;
    public Button unbindB;
    public Button cancelB;


    /**
     * Searches the window's decor view, so setContentView must have run first; if it has not,
     * every field is null.
     */
    public MyLayout_activityserviceeditlay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }


    public MyLayout_activityserviceeditlay(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }


    /**
     * rootView holds the convert view while the fields are resolved through the holder's
     * getItemView.
     */
    public MyLayout_activityserviceeditlay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }


    /**
     * The parameter shadows the rootView field, and this method leaves that field as it was. Any
     * widget whose class differs from its field's type throws ClassCastException on assignment.
     */
    public void initView(View rootView) {
        backIV = rootView.findViewById(R.id.backIV);
        titleTV = rootView.findViewById(R.id.titleTV);
        helpIV = rootView.findViewById(R.id.helpIV);
        rightTV = rootView.findViewById(R.id.rightTV);
        nameHintTV = rootView.findViewById(R.id.nameHintTV);
        nameTV = rootView.findViewById(R.id.nameTV);
        nameIV = rootView.findViewById(R.id.nameIV);
        nameCL = rootView.findViewById(R.id.nameCL);
        areaHintTV = rootView.findViewById(R.id.areaHintTV);
        areaTV = rootView.findViewById(R.id.areaTV);
        areaIV = rootView.findViewById(R.id.areaIV);
        areaCL = rootView.findViewById(R.id.areaCL);
        typeHintTV = rootView.findViewById(R.id.typeHintTV);
        typeTV = rootView.findViewById(R.id.typeTV);
        typeIV = rootView.findViewById(R.id.typeIV);
        typeCL = rootView.findViewById(R.id.typeCL);
        levelHintTV = rootView.findViewById(R.id.levelHintTV);
        levelTV = rootView.findViewById(R.id.levelTV);
        levelIV = rootView.findViewById(R.id.levelIV);
        levelCL = rootView.findViewById(R.id.levelCL);
        troubtypeHintTV = rootView.findViewById(R.id.troubtypeHintTV);
        troubtypeTV = rootView.findViewById(R.id.troubtypeTV);
        troubtypeIV = rootView.findViewById(R.id.troubtypeIV);
        troubtypeCL = rootView.findViewById(R.id.troubtypeCL);
        userHintTV = rootView.findViewById(R.id.userHintTV);
        userTV = rootView.findViewById(R.id.userTV);
        userIV = rootView.findViewById(R.id.userIV);
        userCL = rootView.findViewById(R.id.userCL);
        libContentRV = rootView.findViewById(R.id.libContentRV);
        remarkHintTV = rootView.findViewById(R.id.remarkHintTV);
        remarkET = rootView.findViewById(R.id.remarkET);
        pictureHintTV = rootView.findViewById(R.id.pictureHintTV);
        imageRV = rootView.findViewById(R.id.imageRV);
        unbindB = rootView.findViewById(R.id.unbindB);
        cancelB = rootView.findViewById(R.id.cancelB);
    }


    /**
     * Mirrors initView(View) exactly. When a row is added or removed, edit both overloads so that
     * holder-built and view-built instances expose the same fields.
     */
    public void initView(RecyclerViewHolder holder) {
        backIV = holder.getItemView(R.id.backIV);
        titleTV = holder.getItemView(R.id.titleTV);
        helpIV = holder.getItemView(R.id.helpIV);
        rightTV = holder.getItemView(R.id.rightTV);
        nameHintTV = holder.getItemView(R.id.nameHintTV);
        nameTV = holder.getItemView(R.id.nameTV);
        nameIV = holder.getItemView(R.id.nameIV);
        nameCL = holder.getItemView(R.id.nameCL);
        areaHintTV = holder.getItemView(R.id.areaHintTV);
        areaTV = holder.getItemView(R.id.areaTV);
        areaIV = holder.getItemView(R.id.areaIV);
        areaCL = holder.getItemView(R.id.areaCL);
        typeHintTV = holder.getItemView(R.id.typeHintTV);
        typeTV = holder.getItemView(R.id.typeTV);
        typeIV = holder.getItemView(R.id.typeIV);
        typeCL = holder.getItemView(R.id.typeCL);
        levelHintTV = holder.getItemView(R.id.levelHintTV);
        levelTV = holder.getItemView(R.id.levelTV);
        levelIV = holder.getItemView(R.id.levelIV);
        levelCL = holder.getItemView(R.id.levelCL);
        troubtypeHintTV = holder.getItemView(R.id.troubtypeHintTV);
        troubtypeTV = holder.getItemView(R.id.troubtypeTV);
        troubtypeIV = holder.getItemView(R.id.troubtypeIV);
        troubtypeCL = holder.getItemView(R.id.troubtypeCL);
        userHintTV = holder.getItemView(R.id.userHintTV);
        userTV = holder.getItemView(R.id.userTV);
        userIV = holder.getItemView(R.id.userIV);
        userCL = holder.getItemView(R.id.userCL);
        libContentRV = holder.getItemView(R.id.libContentRV);
        remarkHintTV = holder.getItemView(R.id.remarkHintTV);
        remarkET = holder.getItemView(R.id.remarkET);
        pictureHintTV = holder.getItemView(R.id.pictureHintTV);
        imageRV = holder.getItemView(R.id.imageRV);
        unbindB = holder.getItemView(R.id.unbindB);
        cancelB = holder.getItemView(R.id.cancelB);
    }


}
