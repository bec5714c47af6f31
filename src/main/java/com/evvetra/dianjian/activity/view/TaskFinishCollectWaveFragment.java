/*
 * Shows the stored waves of one device as a pull-to-refresh history list and plots the tapped wave
 * on a chart. A row of four chart-type buttons (ids 100–103) chooses which chart type is
 * requested. The fields chartType and waveId hold the current selection, and every request goes
 * through taskCollectVM.initWaveData(waveId, chartType). The view model's two LiveData streams
 * feed the history list and the chart back in. The chart container chartLin can be moved out of
 * chartCV into a full-screen view and back, tracked by isFull, and both the expand button and
 * onBack undo it.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseFragment;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ChartDataM;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmentremotewavelay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemjjbuttonlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemwavehistorylay;
import com.evvetra.dianjian.activity.view.utils.ChartImpl;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.TaskFinishCollectVM;
import com.evvetra.dianjian.http.jj.JJWaveHistory;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

/**
 * 采集-波形图
 */
public class TaskFinishCollectWaveFragment extends JJBaseFragment {
    private MyLayout_fragmentremotewavelay myLayout;
    private ChartImpl chartImpl;
    /**
     * History rows of past waves; pulling to refresh asks the view model for the history again.
     */
    private SwipeViewImpl<JJWaveHistory> historySwipeViewImpl;
    /**
     * The four chart-type buttons; each button's "what" value is its SimpleInfoM id.
     */
    private RecyclerViewImpl<SimpleInfoM> topRCImpl;
    private TaskFinishCollectVM taskCollectVM;

    private Long taskId;//任务Id
    private Long equipId;//设备Id
    /**
     * Null until a history row is tapped, so tapping a chart-type button before then changes only
     * the selection and the unit label.
     */
    private Long waveId;//波形Id
    /**
     * True while chartLin is detached from chartCV and shown through parentActivity.fullView.
     */
    private boolean isFull = false;

    /**
     * Id of the selected chart-type button; 100 matches the first button added below, so that type
     * is selected at start.
     */
    private int chartType = 100;// 图形显示


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Ids come from AppManager's shared values, which the device list screen fills before
        // navigating.
        taskId = (Long) AppManager.getValue("taskID");
        equipId = (Long) AppManager.getValue("equipId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remotewave_lay, container, false);
        myLayout = new MyLayout_fragmentremotewavelay(view);
        topRCImpl = new RecyclerViewImpl<>(parentActivity, myLayout.topRV, 4, true, R.layout.item_jjbutton_lay, new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, SimpleInfoM item) {
                MyLayout_itemjjbuttonlay itemLay = new MyLayout_itemjjbuttonlay(holder);
                // The Long id is narrowed to int for comparison with chartType, e.g. 101L becomes
                // 101.
                itemLay.button.setWhat(item.getId().intValue());
                itemLay.button.setText(item.getHint());
                // Each bind passes the current chartType, so the refreshData() after a change
                // rebinds every button against the new selection.
                itemLay.button.buttonPress(chartType);
                itemLay.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is rebound only when the type really changes, but the unit
                        // label and the data request still run when the selected button is tapped
                        // again.
                        if (chartType != itemLay.button.getWhat()) {
                            chartType = itemLay.button.getWhat();
                            topRCImpl.refreshData();
                        }
                        myLayout.unitTV.setText(item.getText());
                        if (waveId != null) {
                            taskCollectVM.initWaveData(waveId, chartType);
                        }
                    }
                });
            }
        });

        myLayout.showB.setVisibility(View.GONE);
        historySwipeViewImpl = new SwipeViewImpl<JJWaveHistory>(parentActivity, myLayout.swipeL, 1, R.layout.item_wavehistory_lay, new SwipeViewImpl.Callback<JJWaveHistory>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, JJWaveHistory jjWaveHistory) {
                MyLayout_itemwavehistorylay layout_itemwavehistorylay = new MyLayout_itemwavehistorylay(holder);
                layout_itemwavehistorylay.titleTV.setText(jjWaveHistory.getCreateTime());
                layout_itemwavehistorylay.fTV.setText(jjWaveHistory.getMhfHz());
                layout_itemwavehistorylay.itemCL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The wave id is kept so later chart-type changes reload this same wave.
                        waveId = jjWaveHistory.getWaveId();
                        taskCollectVM.initWaveData(jjWaveHistory.getWaveId(), chartType);
                    }
                });
            }

            @Override
            public void onRefresh() {
                taskCollectVM.initWaveHistory();
            }
        });
        // Must be assigned before any click or refresh callback above runs, since they all call
        // taskCollectVM.
        taskCollectVM = getParentViewMode(TaskFinishCollectVM.class, historySwipeViewImpl);
        // Both observers are tied to this fragment's view lifecycle.
        taskCollectVM.getWaveHistoryLD().observe(getViewLifecycleOwner(), new Observer<List<JJWaveHistory>>() {
            @Override
            public void onChanged(List<JJWaveHistory> jjWaveHistories) {
                historySwipeViewImpl.refreshData(jjWaveHistories);
            }
        });
        taskCollectVM.getWaveDataLD().observe(getViewLifecycleOwner(), new Observer<List<ChartDataM>>() {
            @Override
            public void onChanged(List<ChartDataM> chartDataMS) {
                // chartImpl is created in initChartView() at the end of onCreateView, and LiveData
                // delivers only once the view lifecycle is started, so it exists by the time this
                // runs.
                chartImpl.reinitDataList(chartDataMS);
            }
        });

        // The first two types show units in m/s² and the last two in mm/s; the third field is the
        // unit label copied into unitTV when a button is tapped.
        topRCImpl.addItem(new SimpleInfoM(100L, StringUtils.getString(R.string.wave_100_hint), StringUtils.getString(R.string.unit_hint) + "：" + "m/s²"));
        topRCImpl.addItem(new SimpleInfoM(101L, StringUtils.getString(R.string.wave_101_hint), StringUtils.getString(R.string.unit_hint) + "：" + "m/s²"));
        topRCImpl.addItem(new SimpleInfoM(102L, StringUtils.getString(R.string.wave_102_hint), StringUtils.getString(R.string.unit_hint) + ":" + "mm/s"));
        topRCImpl.addItem(new SimpleInfoM(103L, StringUtils.getString(R.string.wave_103_hint), StringUtils.getString(R.string.unit_hint) + ":" + "mm/s"));
        // Binds all four buttons at once after they have been added.
        topRCImpl.refreshData();

        myLayout.fullIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A View may have only one parent, so it is removed from chartCV before going full
                // screen and re-added only after fullViewReset releases it.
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
        initChartView();

        return view;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the wave history each time the fragment becomes visible again.
        if (!hidden) {
            taskCollectVM.initWaveHistory();
        }
    }

    /**
     * Creates the chart wrapper on linechartV1 and wires the zoom check boxes and the X/Y/Z axis
     * toggles to it.
     */
    private void initChartView() {
        chartImpl = new ChartImpl(parentActivity, myLayout.linechartV1, myLayout.zoomXCB, myLayout.zoomYCB);

        myLayout.zoomXCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both listeners push the state of both check boxes, so a change to either one
                // keeps both axes in step before the zoom is reset.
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
                // changeXShow() returns the new visibility; a hidden axis dims its toggle to 0.4
                // alpha.
                boolean show = chartImpl.changeXShow();
                myLayout.xLin.setAlpha(show ? 1f : 0.4f);
            }
        });

        myLayout.yLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean show = chartImpl.changeYShow();
                myLayout.yLin.setAlpha(show ? 1f : 0.4f);
            }
        });

        myLayout.zLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean show = chartImpl.changeZShow();
                myLayout.zLin.setAlpha(show ? 1f : 0.4f);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the chart together with the view, since chartImpl is rebuilt in the next
        // onCreateView.
        chartImpl.clear();
    }

    @Override
    public boolean onBack() {

        // While full screen, back only restores the chart into chartCV, also calls screenNormal(),
        // and returns false instead of passing to the base class.
        if (isFull) {
            parentActivity.fullViewReset(myLayout.chartLin);
            parentActivity.screenNormal();
            myLayout.chartCV.addView(myLayout.chartLin);
            isFull = !isFull;
            return false;
        } else {
            return super.onBack();
        }
    }
}
