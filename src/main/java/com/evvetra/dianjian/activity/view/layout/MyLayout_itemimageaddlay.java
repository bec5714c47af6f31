/*
 * Keeps the one add image found by id, from an activity window, a view or a list holder, in a
 * public field beside its root view.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemimageaddlay {
    public View rootView;
    public ImageView addIV;


    public MyLayout_itemimageaddlay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_itemimageaddlay(View v) {
        this.rootView = v;
        initView(v);
    }

    public MyLayout_itemimageaddlay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * An absent id leaves addIV null; a non-ImageView at that id fails the cast.
     */
    public void initView(View v) {
        addIV = v.findViewById(R.id.addIV);
    }

    public void initView(RecyclerViewHolder holder) {
        addIV = holder.getItemView(R.id.addIV);
    }

}
