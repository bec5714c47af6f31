/*
 * Binds a tabbed screen's widgets to public fields: a header, a material TabLayout, an androidx
 * ViewPager and a bottom bar of three TextViews in a LinearLayout. Each constructor picks a root
 * and runs one of two initView overloads. They look ids up with findViewById for an Activity or
 * View, or with getItemView for a RecyclerViewHolder. An id missing from the tree leaves its field
 * null.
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

public class MyLayout_activitytaskcollectlay {

    public View rootView;

    public ImageView backIV;
    public TextView titleTV;
    public LinearLayout rightLL;
    /**
     * Must be the material TabLayout from the layout; a widget of another class under this id
     * throws ClassCastException when assigned.
     */
    public TabLayout tabLayout;
    /**
     * Typed as the androidx ViewPager, not ViewPager2, so the layout widget must be that class or
     * a subclass.
     */
    public ViewPager viewPager;
    public TextView remarkTV;
    public TextView historyTV;
    public TextView startTV;
    public LinearLayout bottomLL;


    /**
     * Searches the decor view, so setContentView must come first or every field ends up null.
     */
    public MyLayout_activitytaskcollectlay(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }


    public MyLayout_activitytaskcollectlay(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }


    /**
     * rootView is the holder's convert view, while the fields come from the holder's getItemView.
     */
    public MyLayout_activitytaskcollectlay(RecyclerViewHolder holder) {
        rootView = holder.getConvertView();
        initView(holder);
    }


    /**
     * Each lookup is cast to its field's type on assignment. The parameter shadows the rootView
     * field, which stays unchanged.
     */
    public void initView(View rootView) {
        backIV = rootView.findViewById(R.id.backIV);
        titleTV = rootView.findViewById(R.id.titleTV);
        rightLL = rootView.findViewById(R.id.rightLL);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        remarkTV = rootView.findViewById(R.id.remarkTV);
        historyTV = rootView.findViewById(R.id.historyTV);
        startTV = rootView.findViewById(R.id.startTV);
        bottomLL = rootView.findViewById(R.id.bottomLL);
    }


    /**
     * Lists the same nine ids as initView(View); keep the two overloads in step.
     */
    public void initView(RecyclerViewHolder holder) {
        backIV = holder.getItemView(R.id.backIV);
        titleTV = holder.getItemView(R.id.titleTV);
        rightLL = holder.getItemView(R.id.rightLL);
        tabLayout = holder.getItemView(R.id.tabLayout);
        viewPager = holder.getItemView(R.id.viewPager);
        remarkTV = holder.getItemView(R.id.remarkTV);
        historyTV = holder.getItemView(R.id.historyTV);
        startTV = holder.getItemView(R.id.startTV);
        bottomLL = holder.getItemView(R.id.bottomLL);
    }


}
