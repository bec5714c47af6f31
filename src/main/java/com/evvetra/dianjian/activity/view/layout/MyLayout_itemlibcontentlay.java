/*
 * Binds one hint label and one text field by id, from an activity window, a view or a list holder,
 * into public fields.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemlibcontentlay {
    public View rootView;
    public TextView reasonHintTV;
    public EditText reasonET;


    public MyLayout_itemlibcontentlay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    /**
     * Stores the view as rootView first, then searches only that view and its descendants, so both
     * ids have to be within v.
     */
    public MyLayout_itemlibcontentlay(View v) {
        this.rootView = v;
        initView(v);
    }

    public MyLayout_itemlibcontentlay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }

    public void initView(View v) {
        reasonHintTV = v.findViewById(R.id.reasonHintTV);
        reasonET = v.findViewById(R.id.reasonET);
    }

    public void initView(RecyclerViewHolder holder) {
        reasonHintTV = holder.getItemView(R.id.reasonHintTV);
        reasonET = holder.getItemView(R.id.reasonET);
    }

}
