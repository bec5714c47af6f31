/*
 * Shows a task's wave history as a swipe list of past waves and a line chart of the selected wave.
 * Tapping a history row stores its waveId and asks the shared TaskHistoryInfoVM for that wave in
 * the current chartType. Tapping a type button changes chartType, shows its unit and reloads the
 * stored wave if one was chosen. The view model answers on two LiveData streams: the history list
 * feeds the swipe list, and the wave points feed ChartImpl. History is reloaded on pull-to-refresh
 * and whenever the fragment is shown again, and isFull tracks when chartLin has been moved out of
 * chartCV for full screen.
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
import com.evvetra.dianjian.activity.viewmodel.TaskHistoryInfoVM;
import com.evvetra.dianjian.http.jj.JJWaveHistory;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class TaskFinishHistoryWaveFragment extends JJBaseFragment {

    /**
     * waveId stays null until a history row is tapped, so type buttons load no wave before that.
     */
    private Long taskId, equipId,waveId;
    private MyLayout_fragmentremotewavelay myLayout;
    private RecyclerViewImpl<SimpleInfoM> topRCImpl;
    /**
     * Starts at 100, the id of the first type item added in onCreateView.
     */
    private int chartType = 100;
    private ChartImpl chartImpl;
    private TaskHistoryInfoVM taskCollectVM;
    private boolean isFull = false;
    private SwipeViewImpl<JJWaveHistory> historySwipeViewImpl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
        // These casts throw ClassCastException if a stored value is not a Long.
        taskId = (Long) AppManager.getValue("taskID");
        equipId = (Long) AppManager.getValue("equipId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_remotewave_lay, container, false);

        myLayout = new MyLayout_fragmentremotewavelay(contentView);

        // In this row, each item id is the chartType code passed to initWaveData.
        topRCImpl = new RecyclerViewImpl<>(parentActivity, myLayout.topRV, 4, true, R.layout.item_jjbutton_lay
                , new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, SimpleInfoM info) {
                MyLayout_itemjjbuttonlay itemLay = new MyLayout_itemjjbuttonlay(holder);
                itemLay.button.setWhat(info.getId().intValue());
                itemLay.button.setText(info.getHint());
                // Each bind passes the current chartType, so changing it needs refreshData before
                // all buttons update.
                itemLay.button.buttonPress(chartType);
                itemLay.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chartType != itemLay.button.getWhat()) {
                            chartType = itemLay.button.getWhat();
                            topRCImpl.refreshData();
                        }
                        myLayout.unitTV.setText(info.getText());
                        //拉取波形数据
                        if (waveId!=null){
                            taskCollectVM.initWaveData(waveId,chartType);
                        }
                    }
                });
            }
        });

        myLayout.showB.setVisibility(View.GONE);

        // The swipe list must be built before the view model lookup below, because the lookup
        // receives it.
        historySwipeViewImpl = new SwipeViewImpl<>(parentActivity, myLayout.swipeL, 1
                , R.layout.item_wavehistory_lay, new SwipeViewImpl.Callback<JJWaveHistory>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, JJWaveHistory info) {
                // Inside this callback, this local myLayout shadows the fragment field and refers
                // to the row's layout.
                MyLayout_itemwavehistorylay myLayout = new MyLayout_itemwavehistorylay(holder);
                myLayout.titleTV.setText(info.getCreateTime());
                myLayout.fTV.setText(info.getMhfHz());

                myLayout.itemCL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembered so that later type changes reload this same wave.
                        waveId = info.getWaveId();
                        taskCollectVM.initWaveData(info.getWaveId(),chartType);
                    }
                });
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole history list.
                taskCollectVM.initWaveHistory();
            }
        });
        taskCollectVM = getParentViewMode(TaskHistoryInfoVM.class, historySwipeViewImpl);
        taskCollectVM.getWaveHistoryLD().observe(getViewLifecycleOwner(), new Observer<List<JJWaveHistory>>() {
            @Override
            public void onChanged(List<JJWaveHistory> simpleSearchWaveValsList) {
                // Each history result replaces the list contents.
                historySwipeViewImpl.refreshData(simpleSearchWaveValsList);
            }
        });
        taskCollectVM.getWaveDataLD().observe(getViewLifecycleOwner(), new Observer<List<ChartDataM>>() {
            @Override
            public void onChanged(List<ChartDataM> list) {
                chartImpl.reinitDataList(list);
            }
        });
        // Two types use m/s² and two use mm/s. The unit text is shown in unitTV when the button is
        // tapped.
        topRCImpl.addItem(new SimpleInfoM(100L, StringUtils.getString(R.string.wave_100_hint), StringUtils.getString(R.string.unit_hint) + "：m/s" + '\u00B2'));
        topRCImpl.addItem(new SimpleInfoM(101L, StringUtils.getString(R.string.wave_101_hint), StringUtils.getString(R.string.unit_hint) + "：m/s" + '\u00B2'));
        topRCImpl.addItem(new SimpleInfoM(102L, StringUtils.getString(R.string.wave_102_hint), StringUtils.getString(R.string.unit_hint) + ":mm/s"));
        topRCImpl.addItem(new SimpleInfoM(103L, StringUtils.getString(R.string.wave_103_hint), StringUtils.getString(R.string.unit_hint) + ":mm/s"));
        topRCImpl.refreshData();
        // chartImpl is created here, and the wave data observer above draws through it.
        initChartView();
        //全屏
        myLayout.fullIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-over as entering and leaving full screen elsewhere: chartLin is
                // removed from chartCV before fullView and re-added only after fullViewReset,
                // since addView throws for a child that still has a parent.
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
        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible, only the history list is reloaded; the chart for the
        // stored waveId is not refetched here.
        if (!hidden){
            taskCollectVM.initWaveHistory();
        }
    }

    private void initChartView (){
        //初始化图表view
        chartImpl = new ChartImpl(parentActivity,myLayout.linechartV1, myLayout.zoomXCB, myLayout.zoomYCB);
        //缩放按钮
        myLayout.zoomXCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both listeners apply the pair of checkbox states and reset zoom, whichever box
                // changed.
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
        //x,y,z点击事件
        myLayout.xLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each axis row toggles its series and dims to 0.4 alpha when the series is
                // reported hidden.
                boolean isXShow = chartImpl.changeXShow();
                myLayout.xLin.setAlpha(isXShow ? 1f : 0.4f);
            }
        });
        myLayout.yLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isYShow = chartImpl.changeYShow();
                myLayout.yLin.setAlpha(isYShow ? 1f : 0.4f);
            }
        });
        myLayout.zLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isZShow = chartImpl.changeZShow();
                myLayout.zLin.setAlpha(isZShow ? 1f : 0.4f);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // chartImpl is rebuilt for each view, so it is cleared when the view goes.
        chartImpl.clear();
    }

    @Override
    public boolean onBack() {
        // Back in full screen puts chartLin back into chartCV and restores the normal screen
        // instead of leaving; super.onBack runs only when isFull is false.
        if (isFull){
            parentActivity.fullViewReset(myLayout.chartLin);
            parentActivity.screenNormal();
            myLayout.chartCV.addView(myLayout.chartLin);
            isFull = !isFull;
            return false;
        }else{
            return super.onBack();
        }
    }
}
