/*
 * Holds typed references to a screen's back image, title, right container, info RecyclerView and
 * two buttons. The three constructors accept an activity, a root view or a list view holder. Each
 * one records the root in rootView and then calls the matching initView overload, after which all
 * six widget fields are set from the layout IDs of the same names.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_activitytaskinfolay {

    public ImageView backIV;
    public TextView titleTV;
    public LinearLayout rightLL;
    public RecyclerView infoRV;
    public Button unbindB;
    public Button cancelB;

    /**
     * The root the widgets belong to. For the holder constructor this is the holder's convert
     * view, although the lookups themselves go through the holder.
     */
    public View rootView;

    public MyLayout_activitytaskinfolay(Activity mActivity) {
        this.rootView = mActivity.getWindow().getDecorView();
        initView(this.rootView);
    }

    public MyLayout_activitytaskinfolay(View rootView) {
        this.rootView = rootView;
        initView(this.rootView);
    }

    public MyLayout_activitytaskinfolay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * 实例化数据显示控件
     *
     * @param rootView 源view
     */
    public void initView(View rootView) {
        // The generic findViewById result is cast to each field's type on assignment. A layout
        // whose unbindB or cancelB is not a Button (or subclass) therefore fails here with a
        // ClassCastException, while a missing ID only leaves the field null.
        this.backIV = rootView.findViewById(R.id.backIV);
        this.titleTV = rootView.findViewById(R.id.titleTV);
        this.rightLL = rootView.findViewById(R.id.rightLL);
        this.infoRV = rootView.findViewById(R.id.infoRV);
        this.unbindB = rootView.findViewById(R.id.unbindB);
        this.cancelB = rootView.findViewById(R.id.cancelB);
    }

    public void initView(RecyclerViewHolder holder) {
        this.backIV = holder.getItemView(R.id.backIV);
        this.titleTV = holder.getItemView(R.id.titleTV);
        this.rightLL = holder.getItemView(R.id.rightLL);
        this.infoRV = holder.getItemView(R.id.infoRV);
        this.unbindB = holder.getItemView(R.id.unbindB);
        this.cancelB = holder.getItemView(R.id.cancelB);
    }

}
