/*
 * Finds the five widgets of a remote value screen: back icon, title, right-side container, tab
 * strip and pager. It keeps them in public fields. Each constructor sets rootView and then calls
 * the initView overload that matches its input, so the same fields are filled whether the root is
 * an activity, a view or a list holder.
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

public class MyLayout_activityremotevaluelay {
	public View rootView;
	public ImageView backIV;
	public TextView titleTV;
	public LinearLayout rightLL;
	public TabLayout tabLayout;
	public ViewPager viewPager;

	/**
	 * The decor view covers the whole window, so the content layout must be set before this runs,
	 * or every field is null.
	 */
	public MyLayout_activityremotevaluelay(Activity activity) {
		this.rootView = activity.getWindow().getDecorView();
		initView(rootView);
	}
	
	public MyLayout_activityremotevaluelay(View activity) {
		this.rootView = activity;
		initView(rootView);
	}
	
	/**
	 * Fields come from the holder's lookup, while rootView is still taken from its convert view.
	 */
	public MyLayout_activityremotevaluelay(RecyclerViewHolder holder) {
		this.rootView = holder.getConvertView();
		initView(holder);
	}

	public void initView(View activity){
		backIV = (ImageView) activity.findViewById(R.id.backIV);
		titleTV = (TextView) activity.findViewById(R.id.titleTV);
		rightLL = (LinearLayout) activity.findViewById(R.id.rightLL);
		tabLayout = (TabLayout) activity.findViewById(R.id.tabLayout);
		viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
	}

	public void initView(RecyclerViewHolder holder){
		backIV = (ImageView) holder.getItemView(R.id.backIV);
		titleTV = (TextView) holder.getItemView(R.id.titleTV);
		rightLL = (LinearLayout) holder.getItemView(R.id.rightLL);
		tabLayout = (TabLayout) holder.getItemView(R.id.tabLayout);
		viewPager = (ViewPager) holder.getItemView(R.id.viewPager);
	}
}
