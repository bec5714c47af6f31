/*
 * Collects twenty-two views of one layout into public fields. These are a header (back image,
 * title, right text, more button), an AnnularChartView2 chart, four parallel groups prefixed n, c,
 * d and off, and a SwipeLoadMoreLayout. A constructor chooses the root from an Activity, a View or
 * a RecyclerViewHolder and calls the matching initView once. Each field then points at the view
 * found at construction time. Both initView overloads fill the same fields from the same ids in
 * the same order, so the class behaves alike whichever constructor is used.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.AnnularChartView2;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

public class MyLayout_activitydeviceinfolay {
    public View rootView;
    public ImageView backIV;
    public TextView titleTV;
    public TextView rightTV;
    /**
     * Declared as ImageButton, so the view under moreIB must be an ImageButton or a subclass for
     * the cast in initView to succeed.
     */
    public ImageButton moreIB;
    /**
     * Typed as the app's own AnnularChartView2, so the layout must declare that class, or a
     * subclass, under this id.
     */
    public AnnularChartView2 annularChartView;
    /**
     * Start of four groups with one shape: a CardView followed by hint, number and percent
     * TextViews. The groups differ only by prefix (n, c, d, off), so code that fills one can be
     * repeated for the others by swapping the prefix.
     */
    public CardView nAlarmIV;
    public TextView nAlarmHintTV;
    public TextView nAlarmNumTV;
    public TextView nPercentTV;
    public CardView cAlarmIV;
    public TextView cAlarmHintTV;
    public TextView cAlarmNumTV;
    public TextView cPercentTV;
    public CardView dAlarmIV;
    public TextView dAlarmHintTV;
    public TextView dAlarmNumTV;
    public TextView dPercentTV;
    public CardView offAlarmIV;
    public TextView offAlarmHintTV;
    public TextView offAlarmNumTV;
    public TextView offPercentTV;
    /**
     * Refresh and load-more container; null if the layout has no swipeL id.
     */
    public SwipeLoadMoreLayout swipeL;
    /**
     * Lookups begin at the window's decor view, so the activity's content view must already be set
     * or every field ends up null.
     */
    public MyLayout_activitydeviceinfolay(Activity activity){
        this.rootView = activity.getWindow().getDecorView();
        initView(this.rootView);
    }
    public MyLayout_activitydeviceinfolay(View rootView){
        this.rootView= rootView;
        initView(this.rootView);
    }
    /**
     * Keeps the holder's convert view as rootView but resolves the fields through the holder, not
     * through findViewById on that view.
     */
    public MyLayout_activitydeviceinfolay(RecyclerViewHolder holder){
        this.rootView = holder.getConvertView();
        initView(holder);
    }
    /**
     * Every lookup is cast to its field's type. A view with the right id but a different class
     * throws ClassCastException, and an id absent from the tree leaves its field null without
     * error.
     */
    public void initView(View rootView){
        this.backIV = (ImageView)rootView.findViewById(R.id.backIV);
        this.titleTV = (TextView)rootView.findViewById(R.id.titleTV);
        this.rightTV = (TextView)rootView.findViewById(R.id.rightTV);
        this.moreIB = (ImageButton)rootView.findViewById(R.id.moreIB);
        this.annularChartView = (AnnularChartView2)rootView.findViewById(R.id.annularChartView);
        this.nAlarmIV = (CardView)rootView.findViewById(R.id.nAlarmIV);
        this.nAlarmHintTV = (TextView)rootView.findViewById(R.id.nAlarmHintTV);
        this.nAlarmNumTV = (TextView)rootView.findViewById(R.id.nAlarmNumTV);
        this.nPercentTV = (TextView)rootView.findViewById(R.id.nPercentTV);
        this.cAlarmIV = (CardView)rootView.findViewById(R.id.cAlarmIV);
        this.cAlarmHintTV = (TextView)rootView.findViewById(R.id.cAlarmHintTV);
        this.cAlarmNumTV = (TextView)rootView.findViewById(R.id.cAlarmNumTV);
        this.cPercentTV = (TextView)rootView.findViewById(R.id.cPercentTV);
        this.dAlarmIV = (CardView)rootView.findViewById(R.id.dAlarmIV);
        this.dAlarmHintTV = (TextView)rootView.findViewById(R.id.dAlarmHintTV);
        this.dAlarmNumTV = (TextView)rootView.findViewById(R.id.dAlarmNumTV);
        this.dPercentTV = (TextView)rootView.findViewById(R.id.dPercentTV);
        this.offAlarmIV = (CardView)rootView.findViewById(R.id.offAlarmIV);
        this.offAlarmHintTV = (TextView)rootView.findViewById(R.id.offAlarmHintTV);
        this.offAlarmNumTV = (TextView)rootView.findViewById(R.id.offAlarmNumTV);
        this.offPercentTV = (TextView)rootView.findViewById(R.id.offPercentTV);
        this.swipeL = (SwipeLoadMoreLayout)rootView.findViewById(R.id.swipeL);
    }
    /**
     * Holder-based counterpart of the View overload, covering all twenty-two ids in the same order
     * with no explicit casts. Keep both lists in step when views are added or removed.
     */
    public void initView(RecyclerViewHolder holder){
        this.backIV = holder.getItemView(R.id.backIV);
        this.titleTV = holder.getItemView(R.id.titleTV);
        this.rightTV = holder.getItemView(R.id.rightTV);
        this.moreIB = holder.getItemView(R.id.moreIB);
        this.annularChartView = holder.getItemView(R.id.annularChartView);
        this.nAlarmIV = holder.getItemView(R.id.nAlarmIV);
        this.nAlarmHintTV = holder.getItemView(R.id.nAlarmHintTV);
        this.nAlarmNumTV = holder.getItemView(R.id.nAlarmNumTV);
        this.nPercentTV = holder.getItemView(R.id.nPercentTV);
        this.cAlarmIV = holder.getItemView(R.id.cAlarmIV);
        this.cAlarmHintTV = holder.getItemView(R.id.cAlarmHintTV);
        this.cAlarmNumTV = holder.getItemView(R.id.cAlarmNumTV);
        this.cPercentTV = holder.getItemView(R.id.cPercentTV);
        this.dAlarmIV = holder.getItemView(R.id.dAlarmIV);
        this.dAlarmHintTV = holder.getItemView(R.id.dAlarmHintTV);
        this.dAlarmNumTV = holder.getItemView(R.id.dAlarmNumTV);
        this.dPercentTV = holder.getItemView(R.id.dPercentTV);
        this.offAlarmIV = holder.getItemView(R.id.offAlarmIV);
        this.offAlarmHintTV = holder.getItemView(R.id.offAlarmHintTV);
        this.offAlarmNumTV = holder.getItemView(R.id.offAlarmNumTV);
        this.offPercentTV = holder.getItemView(R.id.offPercentTV);
        this.swipeL = holder.getItemView(R.id.swipeL);
    }
}
