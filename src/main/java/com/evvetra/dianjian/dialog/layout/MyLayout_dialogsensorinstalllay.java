/*
 * Looks up a sensor-install dialog's controls: two Spinners, a content container, two Buttons with
 * two divider views, the button row, a CardView and a ConstraintLayout. Each constructor sets
 * rootView and then fills all ten fields through one initView overload.
 */
package com.evvetra.dianjian.dialog.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_dialogsensorinstalllay {

	public View rootView;
	/* 控件 */
	public Spinner sensorTypeS;
	public Spinner installTypeS;
	public LinearLayout contentSV;
	public View line5;
	public Button leftB;
	public View line3;
	public Button rightB;
	public LinearLayout actionButtonLL;
	public CardView itemCV;
	public ConstraintLayout rootLL;

	/**
	 * The decor view spans the whole window, so ids are resolved against everything the activity
	 * shows, not just this layout.
	 */
	public MyLayout_dialogsensorinstalllay(Activity activity) {
		this.rootView = activity.getWindow().getDecorView();
		initView(rootView);
	}

	public MyLayout_dialogsensorinstalllay(View rootView) {
		this.rootView = rootView;
		initView(rootView);
	}

	public MyLayout_dialogsensorinstalllay(RecyclerViewHolder rvholder) {
		this.rootView = rvholder.getConvertView();
		initView(rvholder);
	}

	public void initView(View rootView) {
		sensorTypeS = (Spinner) rootView.findViewById(R.id.sensorTypeS);
		installTypeS = (Spinner) rootView.findViewById(R.id.installTypeS);
		contentSV = (LinearLayout) rootView.findViewById(R.id.contentSV);
		// The divider views are kept as plain View, so no cast is needed and any view class under
		// these ids is accepted.
		line5 =rootView.findViewById(R.id.line5);
		leftB = (Button) rootView.findViewById(R.id.leftB);
		line3 =rootView.findViewById(R.id.line3);
		rightB = (Button) rootView.findViewById(R.id.rightB);
		actionButtonLL = (LinearLayout) rootView.findViewById(R.id.actionButtonLL);
		itemCV = (CardView) rootView.findViewById(R.id.itemCV);
		rootLL = (ConstraintLayout) rootView.findViewById(R.id.rootLL);
	}

	/**
	 * Mirrors the View overload field for field. A field added to only one overload is never
	 * assigned on the other path and stays null.
	 */
	public void initView(RecyclerViewHolder rvholder) {
		sensorTypeS = (Spinner) rvholder.getItemView(R.id.sensorTypeS);
		installTypeS = (Spinner) rvholder.getItemView(R.id.installTypeS);
		contentSV = (LinearLayout) rvholder.getItemView(R.id.contentSV);
		line5 = rvholder.getItemView(R.id.line5);
		leftB = (Button) rvholder.getItemView(R.id.leftB);
		line3 = rvholder.getItemView(R.id.line3);
		rightB = (Button) rvholder.getItemView(R.id.rightB);
		actionButtonLL = (LinearLayout) rvholder.getItemView(R.id.actionButtonLL);
		itemCV = (CardView) rvholder.getItemView(R.id.itemCV);
		rootLL = (ConstraintLayout) rvholder.getItemView(R.id.rootLL);
	}
}
