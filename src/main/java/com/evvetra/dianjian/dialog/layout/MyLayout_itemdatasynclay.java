/*
 * Holds a data-sync item layout's title text, state text and progress bar, looked up by id either
 * from a plain root view or through a RecyclerViewHolder.
 */
package com.evvetra.dianjian.dialog.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_itemdatasynclay {

	public View rootView;
	/* 控件 */
	public TextView titleTV;
	public TextView stateTV;
	public ProgressBar loadPB;

	public MyLayout_itemdatasynclay(Activity activity) {
		this.rootView = activity.getWindow().getDecorView();
		initView(rootView);
	}

	public MyLayout_itemdatasynclay(View rootView) {
		this.rootView = rootView;
		initView(rootView);
	}

	/**
	 * rootView becomes the holder's convert view, while the three fields come from the holder's
	 * getItemView lookups, not from a search of that root.
	 */
	public MyLayout_itemdatasynclay(RecyclerViewHolder rvholder) {
		this.rootView = rvholder.getConvertView();
		initView(rvholder);
	}

	public void initView(View rootView) {
		titleTV = (TextView) rootView.findViewById(R.id.titleTV);
		stateTV = (TextView) rootView.findViewById(R.id.stateTV);
		loadPB = (ProgressBar) rootView.findViewById(R.id.loadPB);
	}

	public void initView(RecyclerViewHolder rvholder) {
		titleTV = (TextView) rvholder.getItemView(R.id.titleTV);
		stateTV = (TextView) rvholder.getItemView(R.id.stateTV);
		loadPB = (ProgressBar) rvholder.getItemView(R.id.loadPB);
	}
}
