/*
 * Shows the stored vibration waveforms of a task: a pull-to-refresh history list, a row of four
 * waveform-type buttons and a line chart. Tapping a history item remembers its waveId and asks
 * TaskCollectVM for that wave in the current chartType. Tapping a type button asks again for the
 * remembered wave, if there is one. The view model's history list fills the swipe list and its
 * wave data redraws the chart. Full screen works as in the value fragment, with isFull kept in
 * step by the icon and onBack.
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
import com.evvetra.dianjian.activity.viewmodel.TaskCollectVM;
import com.evvetra.dianjian.http.jj.JJWaveHistory;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class TaskCollectWaveFragment extends JJBaseFragment {
    private MyLayout_fragmentremotewavelay myLayout;
    private TaskCollectVM taskCollectVM;
    private ChartImpl chartImpl;
    private SwipeViewImpl<JJWaveHistory> historySwipeViewImpl;
    /**
     * Starts at 100, the id of the first type item, so that button is drawn pressed and history
     * taps load that type until another is picked.
     */
    private int chartType=100;
    private RecyclerViewImpl<SimpleInfoM> topRCImpl;
    /**
     * Stays null until a history item is tapped, so type buttons only reload data once a wave has
     * been chosen.
     */
    private Long waveId;
    private boolean isFull=false;
    private Long taskId,equipId;
    public TaskCollectWaveFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        taskId=(Long)AppManager.getValue("taskID");
        equipId=(Long)AppManager.getValue("equipId");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView= inflater.inflate(R.layout.fragment_remotewave_lay,container,false);
        myLayout=new MyLayout_fragmentremotewavelay(mView);

        // Each type button stores its item id, draws itself against chartType, and on tap switches
        // chartType, shows the item's unit text and rebinds the row.
        topRCImpl=new RecyclerViewImpl<SimpleInfoM>(parentActivity, myLayout.topRV, 4, true, R.layout.item_jjbutton_lay, new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, SimpleInfoM simpleInfoM) {
                MyLayout_itemjjbuttonlay itemLay=new MyLayout_itemjjbuttonlay(holder);

                itemLay.button.setWhat(simpleInfoM.getId().intValue());
                itemLay.button.setText(simpleInfoM.getHint());
                itemLay.button.buttonPress(chartType);

                itemLay.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chartType=itemLay.button.getWhat();
                        myLayout.unitTV.setText(simpleInfoM.getText());

                        topRCImpl.refreshData();

                        // Without a chosen wave, a type tap only changes the selection; the new
                        // type is used when a history item is tapped.
                        if(waveId!=null){
                            taskCollectVM.initWaveData(waveId,chartType);
                        }
                    }
                });
            }

        });
        myLayout.showB.setVisibility(View.GONE);

        //监听刷新
        historySwipeViewImpl=new SwipeViewImpl<JJWaveHistory>(parentActivity, myLayout.swipeL, 1, R.layout.item_wavehistory_lay, new SwipeViewImpl.Callback<JJWaveHistory>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, final JJWaveHistory jjWaveHistory) {
                MyLayout_itemwavehistorylay itemLay=new MyLayout_itemwavehistorylay(holder);

                itemLay.titleTV.setText(jjWaveHistory.getCreateTime());
                itemLay.fTV.setText(jjWaveHistory.getMhfHz());
                itemLay.itemCL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // waveId is saved before loading so that later type taps reload this same
                        // wave in the new type.
                        waveId=jjWaveHistory.getWaveId();
                        taskCollectVM.initWaveData(jjWaveHistory.getWaveId(),chartType);
                    }
                });
            }
            @Override
            public void onRefresh() {
                taskCollectVM.initWaveHistory();
            }
        });

        //波形历史监听
        taskCollectVM=getParentViewMode(TaskCollectVM.class,historySwipeViewImpl);

        // Each new history list replaces the swipe list's contents.
        taskCollectVM.getWaveHistoryLD().observe(getViewLifecycleOwner(), new Observer<List<JJWaveHistory>>() {
            @Override
            public void onChanged(List<JJWaveHistory> jjWaveHistories) {
                historySwipeViewImpl.refreshData(jjWaveHistories);
            }
        });

        // Wave data comes as a list of series and fully replaces the line chart's contents;
        // chartImpl is set in initChartView before this observer can be called.
        taskCollectVM.getWaveDataLD().observe(getViewLifecycleOwner(), new Observer<List<ChartDataM>>() {
            @Override
            public void onChanged(List<ChartDataM> chartData) {
                chartImpl.reinitDataList(chartData);
            }
        });

        // Ids 100 to 103 are what chartType takes and what initWaveData receives for the chosen
        // type.
        topRCImpl.addItem(new SimpleInfoM(100L,StringUtils.getString(R.string.wave_100_hint),StringUtils.getString(R.string.unit_hint)+"\uff1a"+"m/s\u00B2"));
        topRCImpl.addItem(new SimpleInfoM(101L,StringUtils.getString(R.string.wave_101_hint),StringUtils.getString(R.string.unit_hint)+"\uff1a"+"m/s\u00B2"));
        topRCImpl.addItem(new SimpleInfoM(102L,StringUtils.getString(R.string.wave_102_hint),StringUtils.getString(R.string.unit_hint)+":mm/s"));
        topRCImpl.addItem(new SimpleInfoM(103L,StringUtils.getString(R.string.wave_103_hint),StringUtils.getString(R.string.unit_hint)+":mm/s"));
        topRCImpl.refreshData();

        myLayout.fullIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the value fragment, the full-screen host must release chartLin before
                // chartCV can take it back, because a View has only one parent.
                if(isFull){//上一步是全屏，则恢复原状
                    parentActivity.fullViewReset(myLayout.chartLin);

                    myLayout.chartCV.addView(myLayout.chartLin);
                }else{//上一步为恢复后，则全屏
                    myLayout.chartCV.removeView(myLayout.chartLin);
                    parentActivity.fullView(myLayout.chartLin,true);
                }
                isFull=!isFull;
            }
        });

        initChartView();
        return mView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Showing the fragment again reloads the history list; the chart keeps whatever wave
            // was last loaded.
            taskCollectVM.initWaveHistory();
        }
    }

    private void initChartView(){
        chartImpl=new ChartImpl(parentActivity,myLayout.linechartV1,myLayout.zoomXCB,myLayout.zoomYCB);

        // Each zoom box applies both boxes' states and resets the zoom, so the chart always
        // matches the pair.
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
                // The axis toggle returns the new visibility, shown at full opacity or dimmed to
                // 0.4.
                boolean isShow=chartImpl.changeXShow();
                myLayout.xLin.setAlpha(isShow ? 1.0f : 0.4f);
            }
        });
        myLayout.yLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isShow=chartImpl.changeYShow();
                myLayout.yLin.setAlpha(isShow ? 1.0f : 0.4f);
            }
        });
        myLayout.zLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isShow=chartImpl.changeZShow();
                myLayout.zLin.setAlpha(isShow ? 1.0f : 0.4f);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the chart helper made for this view; a new one is built in the next onCreateView.
        chartImpl.clear();
    }

    @Override
    public boolean onBack() {
        // In full screen, back restores the chart into its card, restores the screen and returns
        // false. A later back press with isFull now false goes to super.onBack().
        if(isFull){//上一步是全屏，则恢复原状
            parentActivity.fullViewReset(myLayout.chartLin);
            parentActivity.screenNormal();

            myLayout.chartCV.addView(myLayout.chartLin);
            isFull=!isFull;
            return false;
        }
        return super.onBack();
    }
}
