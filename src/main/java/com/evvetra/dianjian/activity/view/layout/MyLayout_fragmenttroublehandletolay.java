/*
 * Finds six widgets by id and stores them in public fields for callers to wire up: a hint label, a
 * text field, an image list and two buttons. They come from an activity window, a given view or a
 * list holder. rootView is set only in the constructors; initView assigns only the widget fields.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_fragmenttroublehandletolay {
    public View rootView;
    public TextView descHintTV;
    public EditText descET;
    public TextView pictureHintTV;
    public RecyclerView imageRV;
    public Button unbindB;
    public Button cancelB;


    /**
     * Looks through the whole decor, so it has to run after the content view is set. An id such as
     * descET that occurs more than once in the window resolves to the first match found.
     */
    public MyLayout_fragmenttroublehandletolay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_fragmenttroublehandletolay(View v) {
        this.rootView = v;
        initView(v);
    }

    public MyLayout_fragmenttroublehandletolay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }

    public void initView(View v) {
        descHintTV = v.findViewById(R.id.descHintTV);
        descET = v.findViewById(R.id.descET);
        pictureHintTV = v.findViewById(R.id.pictureHintTV);
        imageRV = v.findViewById(R.id.imageRV);
        unbindB = v.findViewById(R.id.unbindB);
        cancelB = v.findViewById(R.id.cancelB);
    }

    public void initView(RecyclerViewHolder holder) {
        descHintTV = holder.getItemView(R.id.descHintTV);
        descET = holder.getItemView(R.id.descET);
        pictureHintTV = holder.getItemView(R.id.pictureHintTV);
        imageRV = holder.getItemView(R.id.imageRV);
        unbindB = holder.getItemView(R.id.unbindB);
        cancelB = holder.getItemView(R.id.cancelB);
    }

}
