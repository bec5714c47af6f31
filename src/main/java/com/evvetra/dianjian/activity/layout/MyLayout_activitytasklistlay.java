/*
 * Holds five views of one layout, including an ExpandableListView and an androidx
 * SwipeRefreshLayout, in public fields filled right after construction. Lookups run once per
 * instance, so later code reads the fields without searching the view tree again.
 */
package com.evvetra.dianjian.activity.layout;

import android.app.Activity;
import android.view.View;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_activitytasklistlay {
public android.widget.ImageView backIV;
public android.widget.TextView  titleTV;
public android.widget.LinearLayout  rightLL;
public android.widget.ExpandableListView  taskELV;
public androidx.swiperefreshlayout.widget.SwipeRefreshLayout  mySwipe;

	public View rootView;
	/**
	 * Takes the decor view as root, which contains the content set with setContentView, so
	 * construct it only after the layout is inflated.
	 */
	public MyLayout_activitytasklistlay(Activity ac){
		this.rootView = ac.getWindow().getDecorView();
		initView(rootView);
	}
	public MyLayout_activitytasklistlay(View rootView){
		this.rootView = rootView;
		initView(rootView);
	}
	public MyLayout_activitytasklistlay(RecyclerViewHolder holder){
		this.rootView = holder.getConvertView();
		initView(holder);
	}
	//局部解析
	public void initView(View rootView) {
		backIV=(android.widget.ImageView) rootView.findViewById(R.id.backIV);
		titleTV=(android.widget.TextView) rootView.findViewById(R.id.titleTV);
		rightLL=(android.widget.LinearLayout) rootView.findViewById(R.id.rightLL);
		taskELV=(android.widget.ExpandableListView) rootView.findViewById(R.id.taskELV);
		mySwipe=(androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView.findViewById(R.id.mySwipe);
	}
	//holder解析
	public void initView(RecyclerViewHolder holder) {
		backIV=(android.widget.ImageView) holder.getItemView(R.id.backIV);
		titleTV=(android.widget.TextView) holder.getItemView(R.id.titleTV);
		rightLL=(android.widget.LinearLayout) holder.getItemView(R.id.rightLL);
		taskELV=(android.widget.ExpandableListView) holder.getItemView(R.id.taskELV);
		mySwipe=(androidx.swiperefreshlayout.widget.SwipeRefreshLayout) holder.getItemView(R.id.mySwipe);
	}

}
