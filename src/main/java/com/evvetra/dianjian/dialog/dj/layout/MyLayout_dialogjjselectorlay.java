/*
 * Holds the views of the selector dialog layout: the title, the list, the progress bar, and the
 * load-failed text, button and container. Each constructor records a root and fills every field by
 * id lookup, either with findViewById or through a RecyclerViewHolder.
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
public class MyLayout_dialogjjselectorlay {
    public View rootView;
    // view
    public TextView titleTV;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView loadFailTV;
    public Button loadB;
    public LinearLayout loadFailLL;
    public LinearLayout rootLL;


    /**
     * Uses the window's decor view as root, so the ids are looked up across the whole activity
     * window.
     */
    public MyLayout_dialogjjselectorlay(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        this.initView(rootView);
    }

    public MyLayout_dialogjjselectorlay(View rootView) {
        this.rootView = rootView;
        this.initView(rootView);
    }

    /**
     * Takes the root from the holder's convert view, but looks each view up through the holder
     * itself.
     */
    public MyLayout_dialogjjselectorlay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        this.initView(holder);
    }

    /**
     * findViewById returns null for an id that is not under rootView, so a field stays null if the
     * inflated layout lacks that id.
     */
    public void initView(View rootView) {
        titleTV = rootView.findViewById(R.id.titleTV);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        progressBar = rootView.findViewById(R.id.progressBar);
        loadFailTV = rootView.findViewById(R.id.loadFailTV);
        loadB = rootView.findViewById(R.id.loadB);
        loadFailLL = rootView.findViewById(R.id.loadFailLL);
        rootLL = rootView.findViewById(R.id.rootLL);
    }

    public void initView(RecyclerViewHolder holder) {
        titleTV = holder.getItemView(R.id.titleTV);
        recyclerView = holder.getItemView(R.id.recyclerView);
        progressBar = holder.getItemView(R.id.progressBar);
        loadFailTV = holder.getItemView(R.id.loadFailTV);
        loadB = holder.getItemView(R.id.loadB);
        loadFailLL = holder.getItemView(R.id.loadFailLL);
        rootLL = holder.getItemView(R.id.rootLL);
    }

}
