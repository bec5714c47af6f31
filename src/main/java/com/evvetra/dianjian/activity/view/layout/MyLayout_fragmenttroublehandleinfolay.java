/*
 * Looks up fifteen widgets by id in one view tree and keeps them in public fields, so callers can
 * read the text fields and fill the three lists without repeated lookups. Each constructor fixes
 * rootView from its argument and hands the lookup source to the matching initView, which assigns
 * every widget field. The fields are not final. Calling initView again rebinds every widget but
 * leaves rootView untouched, so the two can then refer to different trees.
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

public class MyLayout_fragmenttroublehandleinfolay {
    public View rootView;
    public RecyclerView infoRV;
    public TextView descHintTV;
    public EditText descET;
    public TextView reasonHintTV;
    public EditText reasonET;
    public EditText reason2ET;
    public TextView solutionHintTV;
    public EditText solutionET;
    public TextView pictureHintTV;
    public RecyclerView imageRV;
    public TextView handleDescTV;
    public EditText handleDescET;
    public TextView handlePicHintTV;
    public RecyclerView handleImageRV;
    public LinearLayout handleLL;


    /**
     * Searches the whole window decor, so it has to run after the activity's content view is set;
     * before that no id matches and the fields stay null.
     */
    public MyLayout_fragmenttroublehandleinfolay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_fragmenttroublehandleinfolay(View v) {
        this.rootView = v;
        initView(v);
    }

    /**
     * rootView comes from the holder's convert view, but the widgets are fetched through the
     * holder's getItemView rather than searched under rootView.
     */
    public MyLayout_fragmenttroublehandleinfolay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * Each findViewById result is cast to its field's type, so an id bound to a different widget
     * class throws ClassCastException here and leaves the later fields unassigned. An id absent
     * from the tree leaves only its own field null.
     */
    public void initView(View v) {
        infoRV = v.findViewById(R.id.infoRV);
        descHintTV = v.findViewById(R.id.descHintTV);
        descET = v.findViewById(R.id.descET);
        reasonHintTV = v.findViewById(R.id.reasonHintTV);
        reasonET = v.findViewById(R.id.reasonET);
        reason2ET = v.findViewById(R.id.reason2ET);
        solutionHintTV = v.findViewById(R.id.solutionHintTV);
        solutionET = v.findViewById(R.id.solutionET);
        pictureHintTV = v.findViewById(R.id.pictureHintTV);
        imageRV = v.findViewById(R.id.imageRV);
        handleDescTV = v.findViewById(R.id.handleDescTV);
        handleDescET = v.findViewById(R.id.handleDescET);
        handlePicHintTV = v.findViewById(R.id.handlePicHintTV);
        handleImageRV = v.findViewById(R.id.handleImageRV);
        handleLL = v.findViewById(R.id.handleLL);
    }

    /**
     * Uses the same fifteen ids as the View variant; a widget added or renamed has to be changed
     * in both methods.
     */
    public void initView(RecyclerViewHolder holder) {
        infoRV = holder.getItemView(R.id.infoRV);
        descHintTV = holder.getItemView(R.id.descHintTV);
        descET = holder.getItemView(R.id.descET);
        reasonHintTV = holder.getItemView(R.id.reasonHintTV);
        reasonET = holder.getItemView(R.id.reasonET);
        reason2ET = holder.getItemView(R.id.reason2ET);
        solutionHintTV = holder.getItemView(R.id.solutionHintTV);
        solutionET = holder.getItemView(R.id.solutionET);
        pictureHintTV = holder.getItemView(R.id.pictureHintTV);
        imageRV = holder.getItemView(R.id.imageRV);
        handleDescTV = holder.getItemView(R.id.handleDescTV);
        handleDescET = holder.getItemView(R.id.handleDescET);
        handlePicHintTV = holder.getItemView(R.id.handlePicHintTV);
        handleImageRV = holder.getItemView(R.id.handleImageRV);
        handleLL = holder.getItemView(R.id.handleLL);
    }

}
