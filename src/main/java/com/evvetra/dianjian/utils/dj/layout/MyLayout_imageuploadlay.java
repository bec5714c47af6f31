/*
 * Exposes twelve views from one layout as public fields, in three numbered groups (cover1, cover2,
 * cover3) of four views each: a main ImageView plus a "Top" ImageView, TextView and LinearLayout.
 * Each constructor records a root and then fills every field through one of the two initView
 * overloads. A View or an Activity is searched with findViewById, and an Activity is searched
 * through its whole window decor view. A RecyclerViewHolder is resolved through its own
 * getItemView lookup instead. Callers read the fields after construction; nothing here changes the
 * views.
 */
package com.evvetra.dianjian.utils.dj.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_imageuploadlay {
	/**
	 * The view the fields were resolved from: the window decor view, the view passed in, or the
	 * holder's convert view.
	 */
	public View rootView;
	public ImageView cover1HandleIV;
	public ImageView cover1HandleTopIV;
	public TextView cover1HandleTopTV;
	public LinearLayout cover1HandleTopLL;
	public ImageView cover2HandleIV;
	public ImageView cover2HandleTopIV;
	public TextView cover2HandleTopTV;
	public LinearLayout cover2HandleTopLL;
	public ImageView cover3HandleIV;
	public ImageView cover3HandleTopIV;
	public TextView cover3HandleTopTV;
	public LinearLayout cover3HandleTopLL;

	/**
	 * Searches the entire window, so the ids must be unique across everything the activity shows
	 * for the right views to be bound.
	 */
	public MyLayout_imageuploadlay(Activity activity) {
		this.rootView = activity.getWindow().getDecorView();
		initView(rootView);
	}
	public MyLayout_imageuploadlay(View rootView) {
		this.rootView = rootView;
		initView(rootView);
	}
	/**
	 * Stores the convert view as the root but resolves the fields through the holder rather than
	 * through findViewById on that root.
	 */
	public MyLayout_imageuploadlay(RecyclerViewHolder holder) {
		this.rootView = holder.getConvertView();
		initView(holder);
	}
	/**
	 * Android's findViewById returns null for an id missing under the given view, so a layout
	 * without one of these ids leaves that field null rather than failing here.
	 */
	public void initView(View view) {
		this.cover1HandleIV = view.findViewById(R.id.cover1HandleIV);
		this.cover1HandleTopIV = view.findViewById(R.id.cover1HandleTopIV);
		this.cover1HandleTopTV = view.findViewById(R.id.cover1HandleTopTV);
		this.cover1HandleTopLL = view.findViewById(R.id.cover1HandleTopLL);
		this.cover2HandleIV = view.findViewById(R.id.cover2HandleIV);
		this.cover2HandleTopIV = view.findViewById(R.id.cover2HandleTopIV);
		this.cover2HandleTopTV = view.findViewById(R.id.cover2HandleTopTV);
		this.cover2HandleTopLL = view.findViewById(R.id.cover2HandleTopLL);
		this.cover3HandleIV = view.findViewById(R.id.cover3HandleIV);
		this.cover3HandleTopIV = view.findViewById(R.id.cover3HandleTopIV);
		this.cover3HandleTopTV = view.findViewById(R.id.cover3HandleTopTV);
		this.cover3HandleTopLL = view.findViewById(R.id.cover3HandleTopLL);
	}
	/**
	 * Same twelve ids as the View overload, looked up through the holder's getItemView so the
	 * field types are inferred from the assignment targets.
	 */
	public void initView(RecyclerViewHolder holder) {
		this.cover1HandleIV = holder.getItemView(R.id.cover1HandleIV);
		this.cover1HandleTopIV = holder.getItemView(R.id.cover1HandleTopIV);
		this.cover1HandleTopTV = holder.getItemView(R.id.cover1HandleTopTV);
		this.cover1HandleTopLL = holder.getItemView(R.id.cover1HandleTopLL);
		this.cover2HandleIV = holder.getItemView(R.id.cover2HandleIV);
		this.cover2HandleTopIV = holder.getItemView(R.id.cover2HandleTopIV);
		this.cover2HandleTopTV = holder.getItemView(R.id.cover2HandleTopTV);
		this.cover2HandleTopLL = holder.getItemView(R.id.cover2HandleTopLL);
		this.cover3HandleIV = holder.getItemView(R.id.cover3HandleIV);
		this.cover3HandleTopIV = holder.getItemView(R.id.cover3HandleTopIV);
		this.cover3HandleTopTV = holder.getItemView(R.id.cover3HandleTopTV);
		this.cover3HandleTopLL = holder.getItemView(R.id.cover3HandleTopLL);
	}
}
