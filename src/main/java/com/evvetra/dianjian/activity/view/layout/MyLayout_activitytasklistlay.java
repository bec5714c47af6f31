/*
 * Collects the widgets of a list screen: a header (back image, title, a second image, right
 * container), a search image with a text field, an ExpandableListView and a SwipeRefreshLayout.
 * Callers build it from an activity, a root view or a list view holder. Each constructor stores
 * the root and then calls one initView overload that fills all eight widget fields. The fields are
 * public and can be reassigned, so calling initView again rebinds them to another root.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_activitytasklistlay {

    public ImageView backIV;
    public TextView titleTV;
    public ImageView moreIB;
    public LinearLayout rightLL;
    public ImageView searchIV;
    public EditText searchET;
    public ExpandableListView taskELV;
    /**
     * Typed as the AndroidX SwipeRefreshLayout, so the layout must use that class for the cast on
     * assignment to succeed.
     */
    public SwipeRefreshLayout mySwipe;

    public View rootView;

    /**
     * The lookups search the entire window through the decor view, so they only succeed once the
     * activity has inflated its content. Before that, every field is left null.
     */
    public MyLayout_activitytasklistlay(Activity mActivity) {
        this.rootView = mActivity.getWindow().getDecorView();
        initView(this.rootView);
    }

    public MyLayout_activitytasklistlay(View rootView) {
        this.rootView = rootView;
        initView(this.rootView);
    }

    public MyLayout_activitytasklistlay(RecyclerViewHolder holder) {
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
        this.moreIB = rootView.findViewById(R.id.moreIB);
        this.rightLL = rootView.findViewById(R.id.rightLL);
        this.searchIV = rootView.findViewById(R.id.searchIV);
        this.searchET = rootView.findViewById(R.id.searchET);
        this.taskELV = rootView.findViewById(R.id.taskELV);
        this.mySwipe = rootView.findViewById(R.id.mySwipe);
    }

    /**
     * This overload mirrors the View overload line for line. Adding a widget means adding a field
     * and a lookup to both overloads, or the holder path will leave it null.
     */
    public void initView(RecyclerViewHolder holder) {
        this.backIV = holder.getItemView(R.id.backIV);
        this.titleTV = holder.getItemView(R.id.titleTV);
        this.moreIB = holder.getItemView(R.id.moreIB);
        this.rightLL = holder.getItemView(R.id.rightLL);
        this.searchIV = holder.getItemView(R.id.searchIV);
        this.searchET = holder.getItemView(R.id.searchET);
        this.taskELV = holder.getItemView(R.id.taskELV);
        this.mySwipe = holder.getItemView(R.id.mySwipe);
    }

}
