/*
 * Gathers a recording dialog's views into public fields: a WXVoiceButton, a state text, two
 * ImageViews and a record label. A constructor picks the root source and fills every field at once
 * through the matching initView.
 */
package com.evvetra.dianjian.dialog.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.WXVoiceButton;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_dialogrecord {

	public View rootView;
	/* 控件 */
	public WXVoiceButton btn_wx_voice;
	public TextView rc_audio_state_text;
	public ImageView iv_bg;
	public ImageView recordIV;
	public TextView recordTV;

	public MyLayout_dialogrecord(Activity activity) {
		this.rootView = activity.getWindow().getDecorView();
		initView(rootView);
	}

	public MyLayout_dialogrecord(View rootView) {
		this.rootView = rootView;
		initView(rootView);
	}

	/**
	 * rootView becomes the holder's convert view, yet initView then asks the holder for each child
	 * by id rather than searching that root.
	 */
	public MyLayout_dialogrecord(RecyclerViewHolder rvholder) {
		this.rootView = rvholder.getConvertView();
		initView(rvholder);
	}

	/**
	 * findViewById yields null for an id absent from the root, and the cast keeps that null, so
	 * such a field stays null.
	 */
	public void initView(View rootView) {
		btn_wx_voice = (WXVoiceButton) rootView.findViewById(R.id.btn_wx_voice);
		rc_audio_state_text = (TextView) rootView.findViewById(R.id.rc_audio_state_text);
		iv_bg = (ImageView) rootView.findViewById(R.id.iv_bg);
		recordIV = (ImageView) rootView.findViewById(R.id.recordIV);
		recordTV = (TextView) rootView.findViewById(R.id.recordTV);
	}

	public void initView(RecyclerViewHolder rvholder) {
		btn_wx_voice = (WXVoiceButton) rvholder.getItemView(R.id.btn_wx_voice);
		rc_audio_state_text = (TextView) rvholder.getItemView(R.id.rc_audio_state_text);
		iv_bg = (ImageView) rvholder.getItemView(R.id.iv_bg);
		recordIV = (ImageView) rvholder.getItemView(R.id.recordIV);
		recordTV = (TextView) rvholder.getItemView(R.id.recordTV);
	}
}
