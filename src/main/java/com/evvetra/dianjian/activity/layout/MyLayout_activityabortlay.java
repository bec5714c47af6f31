/*
 * Looks up five views by id once and keeps them in public fields, so screen code can use them
 * directly. Each constructor records the root view, then runs an initView overload that assigns
 * every field.
 */
package com.evvetra.dianjian.activity.layout;

import android.app.Activity;
import android.view.View;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_activityabortlay {
public android.widget.ImageView backIV;
public android.widget.TextView  titleTV;
public android.widget.ImageButton  moreIB;
public android.webkit.WebView  newsweb;
public android.widget.TextView  askET;

	public View rootView;
	/**
	 * Uses the window's decor view, so call it after setContentView; before that each lookup finds
	 * nothing and the fields stay null.
	 */
	public MyLayout_activityabortlay(Activity ac){
		this.rootView = ac.getWindow().getDecorView();
		initView(rootView);
	}
	public MyLayout_activityabortlay(View rootView){
		this.rootView = rootView;
		initView(rootView);
	}
	public MyLayout_activityabortlay(RecyclerViewHolder holder){
		this.rootView = holder.getConvertView();
		initView(holder);
	}
	//局部解析
	public void initView(View rootView) {
		backIV=(android.widget.ImageView) rootView.findViewById(R.id.backIV);
		titleTV=(android.widget.TextView) rootView.findViewById(R.id.titleTV);
		moreIB=(android.widget.ImageButton) rootView.findViewById(R.id.moreIB);
		newsweb=(android.webkit.WebView) rootView.findViewById(R.id.newsweb);
		askET=(android.widget.TextView) rootView.findViewById(R.id.askET);
	}
	//holder解析
	public void initView(RecyclerViewHolder holder) {
		backIV=(android.widget.ImageView) holder.getItemView(R.id.backIV);
		titleTV=(android.widget.TextView) holder.getItemView(R.id.titleTV);
		moreIB=(android.widget.ImageButton) holder.getItemView(R.id.moreIB);
		newsweb=(android.webkit.WebView) holder.getItemView(R.id.newsweb);
		askET=(android.widget.TextView) holder.getItemView(R.id.askET);
	}

}
