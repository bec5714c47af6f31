/*
 * Has the same three fields as the ask item binding, an icon ImageView and two TextViews, found
 * once and then read directly by calling code.
 */
package com.evvetra.dianjian.activity.layout;

import android.app.Activity;
import android.view.View;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemreplylay {
public android.widget.ImageView iconIV;
public android.widget.TextView  timeTV;
public android.widget.TextView  contentTV;

	public View rootView;
	public MyLayout_itemreplylay(Activity ac){
		this.rootView = ac.getWindow().getDecorView();
		initView(rootView);
	}
	/**
	 * For an inflated item or sub-view; the lookups search only below this root, so ids elsewhere
	 * in the window are not found.
	 */
	public MyLayout_itemreplylay(View rootView){
		this.rootView = rootView;
		initView(rootView);
	}
	public MyLayout_itemreplylay(RecyclerViewHolder holder){
		this.rootView = holder.getConvertView();
		initView(holder);
	}
	//局部解析
	public void initView(View rootView) {
		iconIV=(android.widget.ImageView) rootView.findViewById(R.id.iconIV);
		timeTV=(android.widget.TextView) rootView.findViewById(R.id.timeTV);
		contentTV=(android.widget.TextView) rootView.findViewById(R.id.contentTV);
	}
	//holder解析
	public void initView(RecyclerViewHolder holder) {
		iconIV=(android.widget.ImageView) holder.getItemView(R.id.iconIV);
		timeTV=(android.widget.TextView) holder.getItemView(R.id.timeTV);
		contentTV=(android.widget.TextView) holder.getItemView(R.id.contentTV);
	}

}
