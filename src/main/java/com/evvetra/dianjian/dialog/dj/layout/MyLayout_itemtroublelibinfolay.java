/*
 * Holds the three views of one trouble-library list row: a main text, a hint text and a check-mark
 * image. TroubleLibDialogImpl builds one on each bind from the RecyclerViewHolder and sets the
 * name, the description and the check-mark visibility through these fields.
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
public class MyLayout_itemtroublelibinfolay {
    public View rootView;
    // view
    public TextView mainTV;
    public TextView hintTV;
    public ImageView imageViewCheckMark;


    public MyLayout_itemtroublelibinfolay(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        this.initView(rootView);
    }

    public MyLayout_itemtroublelibinfolay(View rootView) {
        this.rootView = rootView;
        this.initView(rootView);
    }

    /**
     * Used on each row bind. The convert view becomes rootView, which the dialog uses as the row's
     * click target.
     */
    public MyLayout_itemtroublelibinfolay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        this.initView(holder);
    }

    /**
     * A field stays null when its id is not under rootView.
     */
    public void initView(View rootView) {
        mainTV = rootView.findViewById(R.id.mainTV);
        hintTV = rootView.findViewById(R.id.hintTV);
        imageViewCheckMark = rootView.findViewById(R.id.imageViewCheckMark);
    }

    public void initView(RecyclerViewHolder holder) {
        mainTV = holder.getItemView(R.id.mainTV);
        hintTV = holder.getItemView(R.id.hintTV);
        imageViewCheckMark = holder.getItemView(R.id.imageViewCheckMark);
    }
}
