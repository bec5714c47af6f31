/*
 * Holds the views of a selector dialog layout that adds an action bar to the list. It has the same
 * title, list, progress and load-failed views as the plain selector layout, plus left and right
 * buttons, two divider views and their container. Each constructor picks a root from an activity,
 * a view or a RecyclerViewHolder and fills all twelve fields by id.
 */
package com.evvetra.dianjian.dialog.dj.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

/**
 * Auto generate code base on xml file.
 */
public class MyLayout_dialogjjselectormultlay {
    public View rootView;
    // view
    public TextView titleTV;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView loadFailTV;
    public Button loadB;
    public LinearLayout loadFailLL;
    public View line5;
    public Button leftB;
    public View line4;
    public Button rightB;
    public LinearLayout actionButtonLL;
    public LinearLayout rootLL;


    /**
     * Uses the window's decor view as root, so the ids are found anywhere in the activity window.
     */
    public MyLayout_dialogjjselectormultlay(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        this.initView(rootView);
    }

    public MyLayout_dialogjjselectormultlay(View rootView) {
        this.rootView = rootView;
        this.initView(rootView);
    }

    /**
     * Takes the root from the holder's convert view, but resolves each view through the holder.
     */
    public MyLayout_dialogjjselectormultlay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        this.initView(holder);
    }

    /**
     * A field is left null when its id is not under rootView, because that is what findViewById
     * returns.
     */
    public void initView(View rootView) {
        titleTV = rootView.findViewById(R.id.titleTV);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        progressBar = rootView.findViewById(R.id.progressBar);
        loadFailTV = rootView.findViewById(R.id.loadFailTV);
        loadB = rootView.findViewById(R.id.loadB);
        loadFailLL = rootView.findViewById(R.id.loadFailLL);
        line5 = rootView.findViewById(R.id.line5);
        leftB = rootView.findViewById(R.id.leftB);
        line4 = rootView.findViewById(R.id.line4);
        rightB = rootView.findViewById(R.id.rightB);
        actionButtonLL = rootView.findViewById(R.id.actionButtonLL);
        rootLL = rootView.findViewById(R.id.rootLL);
    }

    /**
     * Resolves the same twelve ids as the View overload, but through the holder's getItemView.
     */
    public void initView(RecyclerViewHolder holder) {
        titleTV = holder.getItemView(R.id.titleTV);
        recyclerView = holder.getItemView(R.id.recyclerView);
        progressBar = holder.getItemView(R.id.progressBar);
        loadFailTV = holder.getItemView(R.id.loadFailTV);
        loadB = holder.getItemView(R.id.loadB);
        loadFailLL = holder.getItemView(R.id.loadFailLL);
        line5 = holder.getItemView(R.id.line5);
        leftB = holder.getItemView(R.id.leftB);
        line4 = holder.getItemView(R.id.line4);
        rightB = holder.getItemView(R.id.rightB);
        actionButtonLL = holder.getItemView(R.id.actionButtonLL);
        rootLL = holder.getItemView(R.id.rootLL);
    }

}
