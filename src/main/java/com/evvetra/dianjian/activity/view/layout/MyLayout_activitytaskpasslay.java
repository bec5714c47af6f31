/*
 * Binds the widgets of a review form, namely a title, back image, signature-style image, a hint
 * label above a text input, and two buttons, to public fields. An activity, a root view or a list
 * view holder can supply the views. The constructor stores that root in rootView and runs the
 * matching initView overload, so all seven fields are set before the constructor returns.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

/**
 * 审核
 */
public class MyLayout_activitytaskpasslay {

    public TextView titleTV;
    public ImageView backIV;
    public ImageView signIV;
    public TextView reasonHintTV;
    public EditText reasonET;
    /**
     * These two buttons come from the IDs unbindB and cancelB. What they do is set by the caller,
     * not here.
     */
    public Button unbindB;
    public Button cancelB;

    public View rootView;

    /**
     * The lookups start from the window's decor view and so see the whole screen. Create this only
     * after the content view exists; otherwise findViewById yields null fields.
     */
    public MyLayout_activitytaskpasslay(Activity mActivity) {
        this.rootView = mActivity.getWindow().getDecorView();
        initView(this.rootView);
    }

    public MyLayout_activitytaskpasslay(View rootView) {
        this.rootView = rootView;
        initView(this.rootView);
    }

    public MyLayout_activitytaskpasslay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * 实例化数据显示控件
     *
     * @param rootView 源view
     */
    public void initView(View rootView) {
        this.titleTV = rootView.findViewById(R.id.titleTV);
        this.backIV = rootView.findViewById(R.id.backIV);
        this.signIV = rootView.findViewById(R.id.signIV);
        this.reasonHintTV = rootView.findViewById(R.id.reasonHintTV);
        this.reasonET = rootView.findViewById(R.id.reasonET);
        this.unbindB = rootView.findViewById(R.id.unbindB);
        this.cancelB = rootView.findViewById(R.id.cancelB);
    }

    /**
     * Resolves the same seven IDs through the holder's getItemView, not through findViewById, so
     * any lookup behaviour comes from that holder.
     */
    public void initView(RecyclerViewHolder holder) {
        this.titleTV = holder.getItemView(R.id.titleTV);
        this.backIV = holder.getItemView(R.id.backIV);
        this.signIV = holder.getItemView(R.id.signIV);
        this.reasonHintTV = holder.getItemView(R.id.reasonHintTV);
        this.reasonET = holder.getItemView(R.id.reasonET);
        this.unbindB = holder.getItemView(R.id.unbindB);
        this.cancelB = holder.getItemView(R.id.cancelB);
    }

}
