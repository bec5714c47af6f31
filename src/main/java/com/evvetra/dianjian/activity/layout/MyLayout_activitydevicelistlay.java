/*
 * Keeps four views of one layout in public fields: a back ImageView, a title TextView, a
 * right-hand LinearLayout and a SwipeLoadMoreLayout. The three constructors differ only in where
 * the views come from: an activity's window, a given root view, or a RecyclerViewHolder.
 */
package com.evvetra.dianjian.activity.layout;

import android.app.Activity;
import android.view.View;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_activitydevicelistlay {
public android.widget.ImageView backIV;
public android.widget.TextView  titleTV;
public android.widget.LinearLayout  rightLL;
public com.ixmero.wskbase.views.SwipeLoadMoreLayout  swipeL;

	public View rootView;
	public MyLayout_activitydevicelistlay(Activity ac){
		this.rootView = ac.getWindow().getDecorView();
		initView(rootView);
	}
	public MyLayout_activitydevicelistlay(View rootView){
		this.rootView = rootView;
		initView(rootView);
	}
	public MyLayout_activitydevicelistlay(RecyclerViewHolder holder){
		this.rootView = holder.getConvertView();
		initView(holder);
	}
	//局部解析
	public void initView(View rootView) {
		backIV=(android.widget.ImageView) rootView.findViewById(R.id.backIV);
		titleTV=(android.widget.TextView) rootView.findViewById(R.id.titleTV);
		rightLL=(android.widget.LinearLayout) rootView.findViewById(R.id.rightLL);
		swipeL=(com.ixmero.wskbase.views.SwipeLoadMoreLayout) rootView.findViewById(R.id.swipeL);
	}
	//holder解析
	public void initView(RecyclerViewHolder holder) {
		backIV=(android.widget.ImageView) holder.getItemView(R.id.backIV);
		titleTV=(android.widget.TextView) holder.getItemView(R.id.titleTV);
		rightLL=(android.widget.LinearLayout) holder.getItemView(R.id.rightLL);
		swipeL=(com.ixmero.wskbase.views.SwipeLoadMoreLayout) holder.getItemView(R.id.swipeL);
	}

}
