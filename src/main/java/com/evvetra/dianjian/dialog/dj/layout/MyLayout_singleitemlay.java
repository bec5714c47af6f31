/*
 * Holds the two views of a single list row, a text view and a check-mark image, looked up by id
 * from an activity window, a view or a RecyclerViewHolder.
 */
package com.evvetra.dianjian.dialog.dj.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

/**
 * Auto generate code base on xml file.
 */
public class MyLayout_singleitemlay {
    public View rootView;
    // view
    public TextView textView;
    public ImageView imageViewCheckMark;


    /**
     * Uses the window's decor view as root, so the ids are found anywhere in the activity window.
     */
    public MyLayout_singleitemlay(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        this.initView(rootView);
    }

    public MyLayout_singleitemlay(View rootView) {
        this.rootView = rootView;
        this.initView(rootView);
    }

    public MyLayout_singleitemlay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        this.initView(holder);
    }

    /**
     * A field is left null when its id is not under rootView, as findViewById returns null in that
     * case.
     */
    public void initView(View rootView) {
        textView = rootView.findViewById(R.id.textView);
        imageViewCheckMark = rootView.findViewById(R.id.imageViewCheckMark);
    }

    /**
     * Same two ids as the View overload, resolved through the holder instead of a root view.
     */
    public void initView(RecyclerViewHolder holder) {
        textView = holder.getItemView(R.id.textView);
        imageViewCheckMark = holder.getItemView(R.id.imageViewCheckMark);
    }
}
