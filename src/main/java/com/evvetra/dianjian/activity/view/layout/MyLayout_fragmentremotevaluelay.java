/*
 * Looks up the widgets of one inflated layout by resource id and keeps each in a public field, so
 * that code driving a screen or list item can use the views without repeating lookups. Each
 * constructor first fixes a root and then fills every field in a single pass through one of the
 * two initView overloads. The Activity and View constructors search a view tree with findViewById,
 * while the holder constructor asks the holder for each id. The class only finds views; callers
 * read and configure the fields after construction. Both overloads assign the same twenty-eight
 * fields, so an id added to one must be added to the other.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.JJButton;
import com.evvetra.dianjian.view.MyLineChart;
import com.evvetra.dianjian.view.RectChartView;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_fragmentremotevaluelay {

    /**
     * Every field is null until an initView overload runs, and stays null if the searched tree
     * holds no view with the matching id; because the fields are public and each initView call
     * overwrites them, a second call rebinds all of them to the new tree.
     */
    public JJButton t1B;
    public JJButton t2B;
    public JJButton t3B;
    public JJButton t4B;
    public TextView zoomTV;
    public CheckBox zoomXCB;
    public TextView zoomXTV;
    public CheckBox zoomYCB;
    public TextView zoomYTV;
    public TextView xTV;
    public LinearLayout xLin;
    public TextView yTV;
    public LinearLayout yLin;
    public TextView zTV;
    public LinearLayout zLin;
    public ImageView fullIV;
    public MyLineChart linechartV1;
    public LinearLayout chartLin;
    public CardView chartCV;
    public TextView nowVHintTV;
    public RadioButton newVRB;
    public RadioButton maxVRB;
    public RadioButton minVRB;
    public RadioGroup valueRG;
    public TextView unitTV;
    public TextView timeHintTV;
    public RectChartView rectChartView;
    public RecyclerView topRV;

    /**
     * Root the fields were resolved from: the window's decor view, the view passed in, or the
     * holder's convert view, depending on which constructor ran.
     */
    public View rootView;

    /**
     * The search starts at the decor view, which spans the whole window, so it only finds these
     * widgets after the Activity's content view has been set; called earlier, each lookup returns
     * null.
     */
    public MyLayout_fragmentremotevaluelay(Activity rootView) {
        this.rootView = rootView.getWindow().getDecorView();
        initView(this.rootView);
    }

    public MyLayout_fragmentremotevaluelay(View rootView) {
        this.rootView = rootView;
        initView(this.rootView);
    }

    /**
     * rootView is taken from the holder, but the fields are resolved through the holder's own
     * getItemView lookup rather than by findViewById on that view.
     */
    public MyLayout_fragmentremotevaluelay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * findViewById infers its return type from the field, so a view of a different class
     * registered under the same id fails with ClassCastException at the assignment, not inside the
     * lookup.
     */
    public void initView(View rootView) {
        t1B = rootView.findViewById(R.id.t1B);
        t2B = rootView.findViewById(R.id.t2B);
        t3B = rootView.findViewById(R.id.t3B);
        t4B = rootView.findViewById(R.id.t4B);
        zoomTV = rootView.findViewById(R.id.zoomTV);
        zoomXCB = rootView.findViewById(R.id.zoomXCB);
        zoomXTV = rootView.findViewById(R.id.zoomXTV);
        zoomYCB = rootView.findViewById(R.id.zoomYCB);
        zoomYTV = rootView.findViewById(R.id.zoomYTV);
        xTV = rootView.findViewById(R.id.xTV);
        xLin = rootView.findViewById(R.id.xLin);
        yTV = rootView.findViewById(R.id.yTV);
        yLin = rootView.findViewById(R.id.yLin);
        zTV = rootView.findViewById(R.id.zTV);
        zLin = rootView.findViewById(R.id.zLin);
        fullIV = rootView.findViewById(R.id.fullIV);
        linechartV1 = rootView.findViewById(R.id.linechartV1);
        chartLin = rootView.findViewById(R.id.chartLin);
        chartCV = rootView.findViewById(R.id.chartCV);
        nowVHintTV = rootView.findViewById(R.id.nowVHintTV);
        newVRB = rootView.findViewById(R.id.newVRB);
        maxVRB = rootView.findViewById(R.id.maxVRB);
        minVRB = rootView.findViewById(R.id.minVRB);
        valueRG = rootView.findViewById(R.id.valueRG);
        unitTV = rootView.findViewById(R.id.unitTV);
        timeHintTV = rootView.findViewById(R.id.timeHintTV);
        rectChartView = rootView.findViewById(R.id.rectChartView);
        topRV = rootView.findViewById(R.id.topRV);
    }

    /**
     * Each getItemView result is cast to the field's declared class, so a widget of another type
     * under that id throws ClassCastException on this path too.
     */
    public void initView(RecyclerViewHolder holder) {
        t1B = (JJButton) holder.getItemView(R.id.t1B);
        t2B = (JJButton) holder.getItemView(R.id.t2B);
        t3B = (JJButton) holder.getItemView(R.id.t3B);
        t4B = (JJButton) holder.getItemView(R.id.t4B);
        zoomTV = (TextView) holder.getItemView(R.id.zoomTV);
        zoomXCB = (CheckBox) holder.getItemView(R.id.zoomXCB);
        zoomXTV = (TextView) holder.getItemView(R.id.zoomXTV);
        zoomYCB = (CheckBox) holder.getItemView(R.id.zoomYCB);
        zoomYTV = (TextView) holder.getItemView(R.id.zoomYTV);
        xTV = (TextView) holder.getItemView(R.id.xTV);
        xLin = (LinearLayout) holder.getItemView(R.id.xLin);
        yTV = (TextView) holder.getItemView(R.id.yTV);
        yLin = (LinearLayout) holder.getItemView(R.id.yLin);
        zTV = (TextView) holder.getItemView(R.id.zTV);
        zLin = (LinearLayout) holder.getItemView(R.id.zLin);
        fullIV = (ImageView) holder.getItemView(R.id.fullIV);
        linechartV1 = (MyLineChart) holder.getItemView(R.id.linechartV1);
        chartLin = (LinearLayout) holder.getItemView(R.id.chartLin);
        chartCV = (CardView) holder.getItemView(R.id.chartCV);
        nowVHintTV = (TextView) holder.getItemView(R.id.nowVHintTV);
        newVRB = (RadioButton) holder.getItemView(R.id.newVRB);
        maxVRB = (RadioButton) holder.getItemView(R.id.maxVRB);
        minVRB = (RadioButton) holder.getItemView(R.id.minVRB);
        valueRG = (RadioGroup) holder.getItemView(R.id.valueRG);
        unitTV = (TextView) holder.getItemView(R.id.unitTV);
        timeHintTV = (TextView) holder.getItemView(R.id.timeHintTV);
        rectChartView = (RectChartView) holder.getItemView(R.id.rectChartView);
        topRV = (RecyclerView) holder.getItemView(R.id.topRV);
    }
}
