/*
 * Finds the widgets of a real-time display screen once and keeps them in public fields: a title
 * bar, a top panel with previous and next controls and a title, value and unit readout, and a tab
 * strip over a pager. The root comes from an activity window, a given view or a list holder. Each
 * case ends in one of the two initView overloads, which fill the same eleven fields by the same
 * IDs. Fields are set only at construction or when initView is called again. A later layout change
 * is not picked up on its own.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_activityrealtimeshowlay {
    public View rootView;
    public ImageView backIV;
    public TextView titleTV;
    public LinearLayout rightLL;
    /**
     * preB and nextB are typed as ImageView, so the views under these IDs must be ImageView or a
     * subclass, or the casts in initView throw.
     */
    public ImageView topIV, preB, nextB;
    public TextView topTitleTV, topValueTV, topUnitTV;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Searching from the decor view reaches every view in the window. It only finds these IDs if
     * the content layout was attached before this constructor runs.
     */
    public MyLayout_activityrealtimeshowlay(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_activityrealtimeshowlay(View activity) {
        this.rootView = activity;
        initView(rootView);
    }

    /**
     * Keeps the convert view as rootView for callers, while the fields come from the holder's
     * getItemView.
     */
    public MyLayout_activityrealtimeshowlay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        initView(holder);
    }

    public void initView(View activity) {
        backIV = (ImageView) activity.findViewById(R.id.backIV);
        titleTV = (TextView) activity.findViewById(R.id.titleTV);
        rightLL = (LinearLayout) activity.findViewById(R.id.rightLL);
        topIV = (ImageView) activity.findViewById(R.id.topIV);
        preB = (ImageView) activity.findViewById(R.id.preB);
        nextB = (ImageView) activity.findViewById(R.id.nextB);
        topTitleTV = (TextView) activity.findViewById(R.id.topTitleTV);
        topValueTV = (TextView) activity.findViewById(R.id.topValueTV);
        topUnitTV = (TextView) activity.findViewById(R.id.topUnitTV);
        tabLayout = (TabLayout) activity.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
    }

    /**
     * Assigns the same fields in the same order as the View overload. An ID added to one method
     * has to be added to the other, or that field stays null on this path.
     */
    public void initView(RecyclerViewHolder holder) {
        backIV = (ImageView) holder.getItemView(R.id.backIV);
        titleTV = (TextView) holder.getItemView(R.id.titleTV);
        rightLL = (LinearLayout) holder.getItemView(R.id.rightLL);
        topIV = (ImageView) holder.getItemView(R.id.topIV);
        preB = (ImageView) holder.getItemView(R.id.preB);
        nextB = (ImageView) holder.getItemView(R.id.nextB);
        topTitleTV = (TextView) holder.getItemView(R.id.topTitleTV);
        topValueTV = (TextView) holder.getItemView(R.id.topValueTV);
        topUnitTV = (TextView) holder.getItemView(R.id.topUnitTV);
        tabLayout = (TabLayout) holder.getItemView(R.id.tabLayout);
        viewPager = (ViewPager) holder.getItemView(R.id.viewPager);
    }

}
