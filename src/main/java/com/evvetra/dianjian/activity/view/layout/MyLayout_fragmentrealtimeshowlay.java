/*
 * Binds the widgets of a real-time chart screen: a zoom label with X and Y check boxes and their
 * captions, three text and LinearLayout pairs for x, y and z, the app's MyLineChart, and the
 * enclosing chartLin. Construction sets rootView and then fills all 13 fields from an activity's
 * decor view, a given view, or a RecyclerViewHolder, depending on the constructor used.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.MyLineChart;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_fragmentrealtimeshowlay {
    public TextView zoomTV;                     // zoom 
    /**
     * Check boxes and their caption TextViews are separate fields, so changing a caption does not
     * touch the check box and the reverse.
     */
    public CheckBox zoomXCB;                    // 缩放-x 
    public TextView zoomXTV;                    // 缩放-文字x 
    public CheckBox zoomYCB;                    // 缩放-y 
    public TextView zoomYTV;                    // 缩放-文字y 
    /**
     * Each axis has a TextView and a LinearLayout, bound independently.
     */
    public TextView xTV;                        // x 
    public LinearLayout xLin;                    // x 
    public TextView yTV;                        // y 
    public LinearLayout yLin;                    // y 
    public TextView zTV;                        // z 
    public LinearLayout zLin;                    // z 
    /**
     * Cast to the app's own MyLineChart, so the layout must use that class under linechartV1; a
     * stock chart view with the same id would fail the cast.
     */
    public MyLineChart linechartV1;              // 曲线 
    public LinearLayout chartLin;                // 顶层布局 

    /**
     * Set once by the constructor and never updated by initView.
     */
    public View rootView;

    /**
     * The decor view holds the content set with setContentView, so construct this only after the
     * activity's layout is in place.
     */
    public MyLayout_fragmentrealtimeshowlay(Activity activity){
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_fragmentrealtimeshowlay(View view){
        rootView = view;
        initView(rootView);
    }

    /**
     * rootView comes from the holder's convert view, but the widgets are fetched through the
     * holder itself.
     */
    public MyLayout_fragmentrealtimeshowlay(RecyclerViewHolder holder){
        rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * findViewById returns null for an id absent from this hierarchy, and each cast throws
     * ClassCastException if the layout uses another widget type for that id.
     */
    public void initView(View view){
              zoomTV = (TextView) view.findViewById(R.id.zoomTV);                     // zoom 
              zoomXCB = (CheckBox) view.findViewById(R.id.zoomXCB);                    // 缩放-x 
              zoomXTV = (TextView) view.findViewById(R.id.zoomXTV);                    // 缩放-文字x 
              zoomYCB = (CheckBox) view.findViewById(R.id.zoomYCB);                    // 缩放-y 
              zoomYTV = (TextView) view.findViewById(R.id.zoomYTV);                    // 缩放-文字y 
              xTV = (TextView) view.findViewById(R.id.xTV);                        // x 
              xLin = (LinearLayout) view.findViewById(R.id.xLin);                    // x 
              yTV = (TextView) view.findViewById(R.id.yTV);                        // y 
              yLin = (LinearLayout) view.findViewById(R.id.yLin);                    // y 
              zTV = (TextView) view.findViewById(R.id.zTV);                        // z 
              zLin = (LinearLayout) view.findViewById(R.id.zLin);                    // z 
              linechartV1 = (MyLineChart) view.findViewById(R.id.linechartV1);              // 曲线 
              chartLin = (LinearLayout) view.findViewById(R.id.chartLin);                // 顶层布局 
    }

    /**
     * Must list the same ids, casts and fields as the View overload so both construction paths
     * leave the object in the same shape.
     */
    public void initView(RecyclerViewHolder holder){
              zoomTV = (TextView) holder.getItemView(R.id.zoomTV);                     // zoom 
              zoomXCB = (CheckBox) holder.getItemView(R.id.zoomXCB);                    // 缩放-x 
              zoomXTV = (TextView) holder.getItemView(R.id.zoomXTV);                    // 缩放-文字x 
              zoomYCB = (CheckBox) holder.getItemView(R.id.zoomYCB);                    // 缩放-y 
              zoomYTV = (TextView) holder.getItemView(R.id.zoomYTV);                    // 缩放-文字y 
              xTV = (TextView) holder.getItemView(R.id.xTV);                        // x 
              xLin = (LinearLayout) holder.getItemView(R.id.xLin);                    // x 
              yTV = (TextView) holder.getItemView(R.id.yTV);                        // y 
              yLin = (LinearLayout) holder.getItemView(R.id.yLin);                    // y 
              zTV = (TextView) holder.getItemView(R.id.zTV);                        // z 
              zLin = (LinearLayout) holder.getItemView(R.id.zLin);                    // z 
              linechartV1 = (MyLineChart) holder.getItemView(R.id.linechartV1);              // 曲线 
              chartLin = (LinearLayout) holder.getItemView(R.id.chartLin);                // 顶层布局 
    }

}
