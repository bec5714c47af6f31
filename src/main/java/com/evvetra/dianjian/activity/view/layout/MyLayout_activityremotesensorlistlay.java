/*
 * Binds the widgets of a remote sensor list screen to public fields. These are the title bar, a
 * search row, a ring chart, four summary cards each with a hint, count and percent text, and a
 * swipe-to-load-more container. A constructor chooses the root: an activity's decor view, a
 * supplied view, or a list holder. It then calls the initView overload for that root type, and
 * both overloads fill the same set of fields. An ID not present under the root leaves its field
 * null, while a widget of a different class than the declared field fails with ClassCastException
 * when it is bound.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.AnnularChartView2;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public class MyLayout_activityremotesensorlistlay {
	public View rootView;
	public ImageView backIV;
	public TextView titleTV;
	public ImageView moreIB;
	public LinearLayout rightLL;
	public ImageView searchIV;
	public EditText searchET;
	public TextView searchB;
	/**
	 * Typed as the app's own AnnularChartView2, so the layout must use that class under this ID
	 * for the cast to succeed.
	 */
	public AnnularChartView2 annularChartView;
	/**
	 * nAlarmIV, cAlarmIV, dAlarmIV and offAlarmIV are declared as CardView, whatever their names
	 * suggest. Each layout element under these IDs must be a CardView.
	 */
	public CardView nAlarmIV;
	/**
	 * Each card group pairs a hint, a count and a percent TextView. All twelve texts are bound
	 * separately, so code filling them sets each one itself.
	 */
	public TextView nAlarmHintTV, nAlarmNumTV, nPercentTV;
	public CardView cAlarmIV;
	public TextView cAlarmHintTV, cAlarmNumTV, cPercentTV;
	public CardView dAlarmIV;
	public TextView dAlarmHintTV, dAlarmNumTV, dPercentTV;
	public CardView offAlarmIV;
	public TextView offAlarmHintTV, offAlarmNumTV, offPercentTV;
	/**
	 * Typed as SwipeLoadMoreLayout from the base library, so the container under swipeL must be
	 * that class.
	 */
	public SwipeLoadMoreLayout swipeL;
	
	/**
	 * Roots the search at the decor view. The content view has to be in place before construction,
	 * or every field comes back null.
	 */
	public MyLayout_activityremotesensorlistlay(Activity activity) {
		this.rootView = activity.getWindow().getDecorView();
		initView(rootView);
	}

	public MyLayout_activityremotesensorlistlay(View activity) {
		this.rootView = activity;
		initView(rootView);
	}
	
	/**
	 * rootView is set from the convert view for callers, while the fields come from the holder's
	 * lookup.
	 */
	public MyLayout_activityremotesensorlistlay(RecyclerViewHolder holder) {
		this.rootView = holder.getConvertView();
		initView(holder);
	}
	
	/**
	 * Looks up each ID under the given root and casts it to the field's type. moreIB and searchB
	 * are bound as ImageView and TextView respectively, so any subclass of those works.
	 */
	public void initView(View activity){
		backIV = (ImageView)activity.findViewById(R.id.backIV);
		titleTV = (TextView)activity.findViewById(R.id.titleTV);
		moreIB = (ImageView)activity.findViewById(R.id.moreIB);
		rightLL = (LinearLayout)activity.findViewById(R.id.rightLL);
		searchIV = (ImageView)activity.findViewById(R.id.searchIV);
		searchET = (EditText)activity.findViewById(R.id.searchET);
		searchB = (TextView)activity.findViewById(R.id.searchB);
		annularChartView = (AnnularChartView2)activity.findViewById(R.id.annularChartView);
		// The four card groups are bound in the same order, with card, hint, count and percent.
		// The holder overload below repeats this order.
		nAlarmIV = (CardView)activity.findViewById(R.id.nAlarmIV);
		nAlarmHintTV = (TextView)activity.findViewById(R.id.nAlarmHintTV);
		nAlarmNumTV = (TextView)activity.findViewById(R.id.nAlarmNumTV);
		nPercentTV = (TextView)activity.findViewById(R.id.nPercentTV);
		cAlarmIV = (CardView)activity.findViewById(R.id.cAlarmIV);
		cAlarmHintTV = (TextView)activity.findViewById(R.id.cAlarmHintTV);
		cAlarmNumTV = (TextView)activity.findViewById(R.id.cAlarmNumTV);
		cPercentTV = (TextView)activity.findViewById(R.id.cPercentTV);
		dAlarmIV = (CardView)activity.findViewById(R.id.dAlarmIV);
		dAlarmHintTV = (TextView) activity.findViewById(R.id.dAlarmHintTV);
		dAlarmNumTV = (TextView) activity.findViewById(R.id.dAlarmNumTV);
		dPercentTV = (TextView) activity.findViewById(R.id.dPercentTV);
		offAlarmIV = (CardView)activity.findViewById(R.id.offAlarmIV);
		offAlarmHintTV = (TextView) activity.findViewById(R.id.offAlarmHintTV);
		offAlarmNumTV = (TextView) activity.findViewById(R.id.offAlarmNumTV);
		offPercentTV = (TextView) activity.findViewById(R.id.offPercentTV);
		swipeL = (SwipeLoadMoreLayout)activity.findViewById(R.id.swipeL);
	}
	
	/**
	 * Mirrors the View overload field for field. The two lists must be kept in step when IDs
	 * change, since a field left out here stays null for holder-based use.
	 */
	public void initView(RecyclerViewHolder holder){
		backIV = (ImageView)holder.getItemView(R.id.backIV);
		titleTV = (TextView) holder.getItemView(R.id.titleTV);
		moreIB = (ImageView) holder.getItemView(R.id.moreIB);
		rightLL = (LinearLayout) holder.getItemView(R.id.rightLL);
		searchIV = (ImageView) holder.getItemView(R.id.searchIV);
		searchET = (EditText) holder.getItemView(R.id.searchET);
		searchB = (TextView) holder.getItemView(R.id.searchB);
		annularChartView = (AnnularChartView2) holder.getItemView(R.id.annularChartView);
		nAlarmIV = (CardView) holder.getItemView(R.id.nAlarmIV);
		nAlarmHintTV = (TextView) holder.getItemView(R.id.nAlarmHintTV);
		nAlarmNumTV = (TextView) holder.getItemView(R.id.nAlarmNumTV);
		nPercentTV = (TextView) holder.getItemView(R.id.nPercentTV);
		cAlarmIV = (CardView) holder.getItemView(R.id.cAlarmIV);
		cAlarmHintTV = (TextView) holder.getItemView(R.id.cAlarmHintTV);
		cAlarmNumTV = (TextView) holder.getItemView(R.id.cAlarmNumTV);
		cPercentTV = (TextView) holder.getItemView(R.id.cPercentTV);
		dAlarmIV = (CardView) holder.getItemView(R.id.dAlarmIV);
		dAlarmHintTV = (TextView) holder.getItemView(R.id.dAlarmHintTV);
		dAlarmNumTV = (TextView) holder.getItemView(R.id.dAlarmNumTV);
		dPercentTV = (TextView) holder.getItemView(R.id.dPercentTV);
		offAlarmIV = (CardView) holder.getItemView(R.id.offAlarmIV);
		offAlarmHintTV = (TextView) holder.getItemView(R.id.offAlarmHintTV);
		offAlarmNumTV = (TextView) holder.getItemView(R.id.offAlarmNumTV);
		offPercentTV = (TextView) holder.getItemView(R.id.offPercentTV);
		swipeL = (SwipeLoadMoreLayout) holder.getItemView(R.id.swipeL);
	}
}
