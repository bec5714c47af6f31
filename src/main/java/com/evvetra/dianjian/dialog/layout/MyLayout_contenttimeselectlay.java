/*
 * Collects a time-selection layout's title, three WheelView pickers and three TextView labels into
 * public fields, paired as hour, minute and second. Each constructor runs initView straight away,
 * so no further call is needed.
 */
package com.evvetra.dianjian.dialog.layout;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.WheelView;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_contenttimeselectlay {

	public View rootView;
	/* 控件 */
	public TextView titleTV;
	public WheelView hourWV;
	public TextView hourTV;
	public WheelView minWV;
	public TextView minTV;
	public WheelView secWV;
	public TextView secTV;

	/**
	 * The decor view is the root here, so each id is searched across the whole activity window.
	 */
	public MyLayout_contenttimeselectlay(Activity activity) {
		this.rootView = activity.getWindow().getDecorView();
		initView(rootView);
	}

	public MyLayout_contenttimeselectlay(View rootView) {
		this.rootView = rootView;
		initView(rootView);
	}

	public MyLayout_contenttimeselectlay(RecyclerViewHolder rvholder) {
		this.rootView = rvholder.getConvertView();
		initView(rvholder);
	}

	/**
	 * Reassigns every field but not rootView, so calling it again with another root leaves
	 * rootView on the old one. A view of the wrong class under an id throws ClassCastException.
	 */
	public void initView(View rootView) {
		titleTV = (TextView) rootView.findViewById(R.id.titleTV);
		hourWV = (WheelView) rootView.findViewById(R.id.hourWV);
		hourTV = (TextView) rootView.findViewById(R.id.hourTV);
		minWV = (WheelView) rootView.findViewById(R.id.minWV);
		minTV = (TextView) rootView.findViewById(R.id.minTV);
		secWV = (WheelView) rootView.findViewById(R.id.secWV);
		secTV = (TextView) rootView.findViewById(R.id.secTV);
	}

	public void initView(RecyclerViewHolder rvholder) {
		titleTV = (TextView) rvholder.getItemView(R.id.titleTV);
		hourWV = (WheelView) rvholder.getItemView(R.id.hourWV);
		hourTV = (TextView) rvholder.getItemView(R.id.hourTV);
		minWV = (WheelView) rvholder.getItemView(R.id.minWV);
		minTV = (TextView) rvholder.getItemView(R.id.minTV);
		secWV = (WheelView) rvholder.getItemView(R.id.secWV);
		secTV = (TextView) rvholder.getItemView(R.id.secTV);
	}
}
