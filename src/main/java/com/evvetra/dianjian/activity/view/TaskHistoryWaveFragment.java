/*
 * Shows a task's stored waveform records in a swipe list and charts the wave of a tapped record.
 * Tapping a record saves its waveId and asks TaskHistoryInfoVM for that wave under the current
 * chartType. The four type buttons (ids 100 to 103) change chartType and re-request the wave for
 * the saved record. Wave points arrive through LiveData into ChartImpl, while pulling to refresh
 * or becoming visible reloads the history list. A full-screen toggle and onBack move chartLin
 * between chartCV and the parent activity.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.evvetra.dianjian.activity.viewmodel.TaskHistoryInfoVM;
import com.evvetra.dianjian.http.jj.JJWaveHistory;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class TaskHistoryWaveFragment extends JJBaseFragment {
    private Long taskId;
    private ChartImpl chartImpl;
    private Long equipId;

    private RecyclerViewImpl<SimpleInfoM> topRCImpl;
    /**
     * Starts equal to the id of the first type button, 100, so that button is the one passed as
     * selected on the first bind.
     */
    private int chartType = 100;

    private TaskHistoryInfoVM taskCollectVM;
    private SwipeViewImpl<JJWaveHistory> historySwipeViewImpl;

    private boolean isFull = false;

    private MyLayout_fragmentremotewavelay myLayout;

    /**
     * Null until a history row is tapped; type buttons request wave data only once it is set.
     */
    private Long waveId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskId = (Long) AppManager.getValue("taskID");
        equipId = (Long) AppManager.getValue("equipId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remotewave_lay, container, false);
        myLayout = new MyLayout_fragmentremotewavelay(view);

        topRCImpl = new RecyclerViewImpl<SimpleInfoM>(parentActivity, myLayout.topRV, 4, true, R.layout.item_jjbutton_lay, new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, SimpleInfoM item) {
                MyLayout_itemjjbuttonlay itemLay = new MyLayout_itemjjbuttonlay(holder);
                itemLay.button.setWhat(item.getId().intValue());
                itemLay.button.setText(item.getHint());
                // Every bind passes the current chartType to the button, so calling refreshData
                // after a change redraws both the old and the new selected button.
                itemLay.button.buttonPress(chartType);
                itemLay.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chartType != itemLay.button.getWhat()) {
                            chartType = itemLay.button.getWhat();
                            topRCImpl.refreshData();
                        }
                        myLayout.unitTV.setText(item.getText());
                        // Without a selected record, a type click only updates the selection and
                        // the unit text.
                        if (waveId != null) {
                            taskCollectVM.initWaveData(waveId, chartType);
                        }
                    }
                });
            }
        });
        myLayout.showB.setVisibility(View.GONE);

        historySwipeViewImpl = new SwipeViewImpl<>(parentActivity, myLayout.swipeL, 1, R.layout.item_wavehistory_lay, new SwipeViewImpl.Callback<JJWaveHistory>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, JJWaveHistory item) {
                // This local myLayout shadows the fragment field, so inside this callback it
                // refers to the history row's layout.
                MyLayout_itemwavehistorylay myLayout = new MyLayout_itemwavehistorylay(holder);
                myLayout.titleTV.setText(item.getCreateTime());
                myLayout.fTV.setText(item.getMhfHz());
                myLayout.itemCL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is saved so later type changes re-request this same record.
                        waveId = item.getWaveId();
                        taskCollectVM.initWaveData(item.getWaveId(), chartType);
                    }
                });
            }

            @Override
            public void onRefresh() {
                taskCollectVM.initWaveHistory();
            }
        });

        // taskCollectVM is assigned only here, after both list callbacks are built; those
        // callbacks use it only from click and refresh handlers, which run later.
        taskCollectVM = getParentViewMode(TaskHistoryInfoVM.class, historySwipeViewImpl);

        taskCollectVM.getWaveHistoryLD().observe(getViewLifecycleOwner(), new Observer<List<JJWaveHistory>>() {
            @Override
            public void onChanged(List<JJWaveHistory> modeList) {
                historySwipeViewImpl.refreshData(modeList);
            }
        });

        // This observer uses chartImpl, which initChartView creates at the end of onCreateView.
        // LiveData dispatches only after the view lifecycle starts, so chartImpl is set by then.
        taskCollectVM.getWaveDataLD().observe(getViewLifecycleOwner(), new Observer<List<ChartDataM>>() {
            @Override
            public void onChanged(List<ChartDataM> list) {
                chartImpl.reinitDataList(list);
            }
        });

        // Each item's third argument is the unit label copied into unitTV when that type is
        // tapped.
        topRCImpl.addItem(new SimpleInfoM(100L, StringUtils.getString(R.string.wave_100_hint), StringUtils.getString(R.string.unit_hint) + "：m/s²"));
        topRCImpl.addItem(new SimpleInfoM(101L, StringUtils.getString(R.string.wave_101_hint), StringUtils.getString(R.string.unit_hint) + "：m/s²"));
        topRCImpl.addItem(new SimpleInfoM(102L, StringUtils.getString(R.string.wave_102_hint), StringUtils.getString(R.string.unit_hint) + ":mm/s"));
        topRCImpl.addItem(new SimpleInfoM(103L, StringUtils.getString(R.string.wave_103_hint), StringUtils.getString(R.string.unit_hint) + ":mm/s"));
        topRCImpl.refreshData(); //刷新数据

        myLayout.fullIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When leaving full screen, the chart is handed back before being re-added. When
                // entering, it is removed from chartCV first, because a view cannot be attached
                // while it still has a parent.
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

    // 从隐藏到显示
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads the history list only; the chart keeps its last wave until a
        // record is tapped.
        if (!hidden) {
            taskCollectVM.initWaveHistory();
        }
    }

    private void initChartView() {
        chartImpl = new ChartImpl(parentActivity, myLayout.linechartV1, myLayout.zoomXCB, myLayout.zoomYCB);
        // Both zoom listeners read the two check boxes so the X and Y flags always change together
        // before the zoom resets.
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
        // Each axis row toggles its series, and its opacity shows the new state: 1 when shown, 0.4
        // when hidden.
        myLayout.xLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isShow = chartImpl.changeXShow();
                myLayout.xLin.setAlpha(isShow ? 1 : 0.4f);
            }
        });
        myLayout.yLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isShow = chartImpl.changeYShow();
                myLayout.yLin.setAlpha(isShow ? 1 : 0.4f);
            }
        });
        myLayout.zLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isShow = chartImpl.changeZShow();
                myLayout.zLin.setAlpha(isShow ? 1 : 0.4f);
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // chartImpl is rebuilt in every onCreateView, so it is cleared with each destroyed view.
        chartImpl.clear();
    }

    @Override
    public boolean onBack() {
        // In full screen, back restores the chart, also calls screenNormal, and returns false
        // instead of delegating to super.onBack.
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
