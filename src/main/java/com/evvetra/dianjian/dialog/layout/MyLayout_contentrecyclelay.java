/*
 * Binds the single RecyclerView with id contentRV from a layout and keeps the root it came from.
 * Each constructor stores a root and then calls the matching initView once, so the public field is
 * ready as soon as construction returns.
 */
package com.evvetra.dianjian.dialog.layout;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_contentrecyclelay {

	public View rootView;
	/* 控件 */
	public RecyclerView contentRV;

	public MyLayout_contentrecyclelay(Activity activity) {
		this.rootView = activity.getWindow().getDecorView();
		initView(rootView);
	}

	public MyLayout_contentrecyclelay(View rootView) {
		this.rootView = rootView;
		initView(rootView);
	}

	public MyLayout_contentrecyclelay(RecyclerViewHolder rvholder) {
		this.rootView = rvholder.getConvertView();
		initView(rvholder);
	}

	public void initView(View rootView) {
		contentRV = (RecyclerView) rootView.findViewById(R.id.contentRV);
	}

	public void initView(RecyclerViewHolder rvholder) {
		contentRV = (RecyclerView) rvholder.getItemView(R.id.contentRV);
	}
}
