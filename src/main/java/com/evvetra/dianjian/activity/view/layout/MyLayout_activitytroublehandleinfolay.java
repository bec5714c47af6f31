/*
 * Binds a screen's back image, title, right container and info RecyclerView to public fields. Each
 * constructor takes an activity window, a root view or a list view holder. It stores that root in
 * rootView and calls the matching initView overload, which sets all four widget fields from the
 * layout IDs of the same names.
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

public class MyLayout_activitytroublehandleinfolay {

    public ImageView backIV;
    public TextView titleTV;
    public LinearLayout rightLL;
    public RecyclerView infoRV;

    public View rootView;

    /**
     * Lookups go through the window's decor view and so find only views already inflated. Call
     * this after the content view is set, or the fields stay null.
     */
    public MyLayout_activitytroublehandleinfolay(Activity mActivity) {
        this.rootView = mActivity.getWindow().getDecorView();
        initView(this.rootView);
    }

    public MyLayout_activitytroublehandleinfolay(View rootView) {
        this.rootView = rootView;
        initView(this.rootView);
    }

    public MyLayout_activitytroublehandleinfolay(RecyclerViewHolder holder) {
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
        this.infoRV = rootView.findViewById(R.id.infoRV);
    }

    /**
     * This path reads the same four IDs through the holder's getItemView instead of findViewById.
     */
    public void initView(RecyclerViewHolder holder) {
        this.backIV = holder.getItemView(R.id.backIV);
        this.titleTV = holder.getItemView(R.id.titleTV);
        this.rightLL = holder.getItemView(R.id.rightLL);
        this.infoRV = holder.getItemView(R.id.infoRV);
    }

}
