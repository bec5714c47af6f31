/*
 * Binds the widgets of a screen with a back image, title, right-side container and a RecyclerView
 * to public fields, so callers look each one up only once. Each constructor takes a source (an
 * activity window, any root view or a list view holder), stores it in rootView and calls the
 * matching initView overload, which sets all four widget fields.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_activitytaskhistorylay {

    public ImageView backIV;
    public TextView titleTV;
    public LinearLayout rightLL;
    public RecyclerView mp3RV;

    public View rootView;

    /**
     * The decor view covers the whole window, so the lookups find only views that are already
     * inflated. Construct this after the activity's content view is set; findViewById returns null
     * for an ID that is not present yet.
     */
    public MyLayout_activitytaskhistorylay(Activity mActivity) {
        this.rootView = mActivity.getWindow().getDecorView();
        initView(this.rootView);
    }

    public MyLayout_activitytaskhistorylay(View rootView) {
        this.rootView = rootView;
        initView(this.rootView);
    }

    public MyLayout_activitytaskhistorylay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * 实例化数据显示控件
     *
     * @param rootView 源view
     */
    public void initView(View rootView) {
        this.backIV = rootView.findViewById(R.id.backIV);
        this.titleTV = rootView.findViewById(R.id.titleTV);
        this.rightLL = rootView.findViewById(R.id.rightLL);
        this.mp3RV = rootView.findViewById(R.id.mp3RV);
    }

    /**
     * Sets the same four fields as the View overload, but fetches them through the holder's
     * getItemView rather than through findViewById on a root.
     */
    public void initView(RecyclerViewHolder holder) {
        this.backIV = holder.getItemView(R.id.backIV);
        this.titleTV = holder.getItemView(R.id.titleTV);
        this.rightLL = holder.getItemView(R.id.rightLL);
        this.mp3RV = holder.getItemView(R.id.mp3RV);
    }

}
