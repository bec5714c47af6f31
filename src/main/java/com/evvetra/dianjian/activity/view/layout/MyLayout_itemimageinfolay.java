/*
 * Finds an image, a delete image, an upload label and the upload container by id in an activity
 * window, a view or a list holder. It keeps them in public fields for the caller to fill.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemimageinfolay {
    public View rootView;
    public ImageView imageIV;
    public ImageView deleteIV;
    public TextView uploadTV;
    public LinearLayout uploadLL;


    public MyLayout_itemimageinfolay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemimageinfolay(View v) {
        this.rootView = v;
        initView(v);
    }

    /**
     * rootView is the holder's convert view, while the four widgets come from getItemView; the two
     * are not looked up from the same call.
     */
    public MyLayout_itemimageinfolay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }

    public void initView(View v) {
        imageIV = v.findViewById(R.id.imageIV);
        deleteIV = v.findViewById(R.id.deleteIV);
        uploadTV = v.findViewById(R.id.uploadTV);
        uploadLL = v.findViewById(R.id.uploadLL);
    }

    public void initView(RecyclerViewHolder holder) {
        imageIV = holder.getItemView(R.id.imageIV);
        deleteIV = holder.getItemView(R.id.deleteIV);
        uploadTV = holder.getItemView(R.id.uploadTV);
        uploadLL = holder.getItemView(R.id.uploadLL);
    }

}
