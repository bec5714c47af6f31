/*
 * Shows the value readings of a finished task as a row of measurement-type buttons, a line chart
 * driven through ChartImpl and a RectChartView gauge for one data point. It shares
 * TaskFinishCollectVM with its parent activity: a type button click calls refreshChartData with
 * typeSelected, a radio button calls changeChartType, and the view model's chartDataList and
 * chartData LiveData feed the line chart and the gauge. A full-screen button moves chartLin out of
 * chartCV into the parent activity and back, and onBack undoes that move before normal back
 * handling.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseFragment;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ChartDataM;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmentremotevaluelay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemjjbuttonlay;
import com.evvetra.dianjian.activity.view.utils.ChartImpl;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.viewmodel.TaskFinishCollectVM;
import com.evvetra.dianjian.view.RectChartView;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class TaskFinishCollectValueFragment extends JJBaseFragment {

    private MyLayout_fragmentremotevaluelay myLayout;

    private Long taskId;
    private Long equipId;

    private TaskFinishCollectVM taskCollectVM;

    private ChartImpl chartImpl;
    private RecyclerViewImpl<SimpleInfoM> topRCImpl;

    /**
     * True while chartLin is detached from chartCV and shown full screen; the fullIV click and
     * onBack both flip it.
     */
    private boolean isFull = false;
    /**
     * Id of the selected type button, starting at 5, the item labelled value_1_hint with unit
     * m/s²; it is the argument sent to refreshChartData.
     */
    private int typeSelected = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        taskId = (Long) AppManager.getValue("taskID");
        equipId = (Long) AppManager.getValue("equipId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remotevalue_lay, container, false);

        myLayout = new MyLayout_fragmentremotevaluelay(view);

        taskCollectVM = getParentViewMode(TaskFinishCollectVM.class);

        // Both helpers run before the observers below, since those observers use chartImpl and
        // myLayout.
        initButton();

        initChartView();

        // The fragment's view is the lifecycle owner, so these observers stay registered for the
        // view's lifetime, not the activity's.
        taskCollectVM.getChartDataListLD().observe(getViewLifecycleOwner(), new Observer<List<ChartDataM>>() {
            @Override
            public void onChanged(List<ChartDataM> chartDataMS) {
                chartImpl.reinitDataList(chartDataMS);
            }
        });

        taskCollectVM.getChartDataLD().observe(getViewLifecycleOwner(), new Observer<ChartDataM>() {
            @Override
            public void onChanged(ChartDataM chartDataM) {
                RectChartView.RectChartModel rectChartModel = null;

                if (chartDataM == null) {
                    myLayout.timeHintTV.setText("");
                    myLayout.rectChartView.initData(null);
                } else {
                    myLayout.timeHintTV.setText(chartDataM.getXLabel());
                    // One value is drawn on a -20..100 scale and three values as x, y, z on 0..30
                    // each. Any other length leaves rectChartModel null, so initData(null) clears
                    // the chart. A null entry is passed through as a null value.
                    if (chartDataM.getYArr().length == 1) {
                        rectChartModel = new RectChartView.RectChartModel();
                        rectChartModel.setyName(StringUtils.getString(R.string.value_hint));
                        // Example: a yArr of {42.5} gives a gauge value of 42.5f placed on the -20
                        // to 100 scale, and {null} gives a null value.
                        rectChartModel.setyV(chartDataM.getYArr()[0] != null ? chartDataM.getYArr()[0].floatValue() : null);
                        rectChartModel.setyMin(-20f);
                        rectChartModel.setyMax(100f);
                    } else if (chartDataM.getYArr().length == 3) {
                        rectChartModel = new RectChartView.RectChartModel();
                        Double xV = chartDataM.getYArr()[0];
                        Double yV = chartDataM.getYArr()[1];
                        Double zV = chartDataM.getYArr()[2];
                        rectChartModel.setxName(StringUtils.getString(R.string.x_hint));
                        rectChartModel.setxV(xV != null ? xV.floatValue() : null);
                        rectChartModel.setxMin(0f);
                        rectChartModel.setxMax(30f);
                        rectChartModel.setyName(StringUtils.getString(R.string.y_hint));
                        rectChartModel.setyV(yV != null ? yV.floatValue() : null);
                        rectChartModel.setyMin(0f);
                        rectChartModel.setyMax(30f);
                        rectChartModel.setzName(StringUtils.getString(R.string.z_hint));
                        rectChartModel.setzV(zV != null ? zV.floatValue() : null);
                        rectChartModel.setzMin(0f);
                        rectChartModel.setzMax(30f);
                    }
                    myLayout.rectChartView.initData(rectChartModel);
                }
            }
        });

        // Entering full screen removes chartLin from chartCV first, because an Android view can
        // have only one parent; leaving it calls fullViewReset before adding chartLin back.
        myLayout.fullIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFull) {
                    parentActivity.fullViewReset(myLayout.chartLin);
                    myLayout.chartCV.addView(myLayout.chartLin);
                } else {
                    myLayout.chartCV.removeView(myLayout.chartLin);
                    parentActivity.fullView(myLayout.chartLin, true);
                }
                isFull = !isFull;
            }
        });

        // newVRB, maxVRB and minVRB map to chart types 1, 2 and 3; any other checked id changes
        // nothing.
        myLayout.valueRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == myLayout.newVRB.getId()) {
                    taskCollectVM.changeChartType(1);
                } else if (checkedId == myLayout.maxVRB.getId()) {
                    taskCollectVM.changeChartType(2);
                } else if (checkedId == myLayout.minVRB.getId()) {
                    taskCollectVM.changeChartType(3);
                }
            }
        });

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again it reloads chart data for the type that was
            // selected before it was hidden.
            taskCollectVM.refreshChartData(typeSelected);
        }
    }

    private void initChartView() {
        chartImpl = new ChartImpl(parentActivity, myLayout.linechartV1, myLayout.zoomXCB, myLayout.zoomYCB);

        // Both checkbox listeners apply the state of both boxes and reset the zoom, so toggling
        // either one leaves the chart matching the two boxes together.
        myLayout.zoomXCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chartImpl.myLineChartView.setZoomX(myLayout.zoomXCB.isChecked());
                chartImpl.myLineChartView.setZoomY(myLayout.zoomYCB.isChecked());
                chartImpl.myLineChartView.resetZoom();
            }
        });
        myLayout.zoomYCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chartImpl.myLineChartView.setZoomX(myLayout.zoomXCB.isChecked());
                chartImpl.myLineChartView.setZoomY(myLayout.zoomYCB.isChecked());
                chartImpl.myLineChartView.resetZoom();
            }
        });
        myLayout.xLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeXShow returns the new visibility of the X series; the X control stays
                // fully opaque while shown and dims to 0.4 while hidden, and the Y and Z controls
                // below do the same.
                boolean xShow = chartImpl.changeXShow();
                myLayout.xLin.setAlpha(xShow ? 1f : 0.4f);
            }
        });
        myLayout.yLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean yShow = chartImpl.changeYShow();
                myLayout.yLin.setAlpha(yShow ? 1f : 0.4f);
            }
        });
        myLayout.zLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean zShow = chartImpl.changeZShow();
                myLayout.zLin.setAlpha(zShow ? 1f : 0.4f);
            }
        });
    }

    private void initButton() {
        topRCImpl = new RecyclerViewImpl<>(parentActivity, myLayout.topRV, 4, true, R.layout.item_jjbutton_lay, new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder viewHolder, int position, SimpleInfoM itemData) {
                MyLayout_itemjjbuttonlay itemLay = new MyLayout_itemjjbuttonlay(viewHolder);

                // the first item is only a placeholder and stays invisible
                if (position == 0) {
                    itemLay.button.setVisibility(View.INVISIBLE);
                } else {
                    itemLay.button.setVisibility(View.VISIBLE);
                }
                // The item id is stored on the button so the click handler can read it back, and
                // each bind passes the current typeSelected to buttonPress, so the refreshData
                // call after a change binds every button again against the new selection.
                itemLay.button.setWhat(itemData.getId().intValue());
                itemLay.button.setText(itemData.getHint());
                itemLay.button.buttonPress(typeSelected);
                itemLay.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is only bound again when the selection actually changes, but
                        // the unit text and the chart data are refreshed on every click, including
                        // a second click on the selected button.
                        if (typeSelected != itemLay.button.getWhat()) {
                            typeSelected = itemLay.button.getWhat();
                            topRCImpl.refreshData();
                        }
                        myLayout.unitTV.setText(itemData.getText());
                        taskCollectVM.refreshChartData(typeSelected);
                    }
                });
            }
        });
        // Item 0 is the invisible placeholder; ids 1 to 7 are the values typeSelected can take,
        // each with its own label and unit text.
        topRCImpl.addItem(new SimpleInfoM(0L, "0"));
        topRCImpl.addItem(new SimpleInfoM(1L, StringUtils.getString(R.string.value_10_hint), StringUtils.getString(R.string.unit_hint) + "：°"));
        topRCImpl.addItem(new SimpleInfoM(2L, StringUtils.getString(R.string.value_11_hint), StringUtils.getString(R.string.unit_hint) + "：V"));
        topRCImpl.addItem(new SimpleInfoM(3L, StringUtils.getString(R.string.value_4_hint), StringUtils.getString(R.string.unit_hint) + "：℃"));
        topRCImpl.addItem(new SimpleInfoM(4L, StringUtils.getString(R.string.value_12_hint), StringUtils.getString(R.string.unit_hint) + "：Hz"));
        topRCImpl.addItem(new SimpleInfoM(5L, StringUtils.getString(R.string.value_1_hint), StringUtils.getString(R.string.unit_hint) + "：m/s²"));
        topRCImpl.addItem(new SimpleInfoM(6L, StringUtils.getString(R.string.value_2_hint), StringUtils.getString(R.string.unit_hint) + "：mm/s"));
        topRCImpl.addItem(new SimpleInfoM(7L, StringUtils.getString(R.string.value_3_hint), StringUtils.getString(R.string.unit_hint) + "：μm"));
        topRCImpl.refreshData();

        myLayout.t1B.setWhat(1);
        myLayout.t2B.setWhat(3);
        myLayout.t3B.setWhat(7);
        myLayout.t4B.setWhat(31);
        // The four t buttons get their what values but are hidden, so no user input reaches them.
        myLayout.t1B.setVisibility(View.GONE);
        myLayout.t2B.setVisibility(View.GONE);
        myLayout.t3B.setVisibility(View.GONE);
        myLayout.t4B.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The chart helper is released with the view; the next onCreateView builds a new one in
        // initChartView.
        chartImpl.clear();
    }

    @Override
    public boolean onBack() {
        // Back from full screen first puts chartLin back into chartCV, also calls screenNormal,
        // which the fullIV path does not, and returns false instead of passing on to super.onBack;
        // for example, one back press in full screen only restores the normal layout and sets
        // isFull to false.
        if (isFull) {
            parentActivity.fullViewReset(myLayout.chartLin);
            parentActivity.screenNormal();
            myLayout.chartCV.addView(myLayout.chartLin);
            isFull = !isFull;
            return false;
        }
        return super.onBack();
    }
}
