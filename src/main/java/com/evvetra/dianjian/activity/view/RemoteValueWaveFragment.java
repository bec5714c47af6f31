/*
 * Shows a chart of wave data for one of several measurement types and, depending on a mode stored
 * in AppManager, either a date-filtered history list or a single stored wave. onCreate reads the
 * mode and either mappingId or waveId, leaving the other null. onCreateView wires the top type
 * buttons, the history list, the chart and the fullscreen toggle, then starts the first load
 * through RemoteWaveVM. LiveData observers feed history into historySwipeViewImpl and chart points
 * into chartImpl. chartType and waveId are shared by every click handler, so each later request
 * uses the last chosen type and wave.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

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
import com.evvetra.dianjian.activity.viewmodel.RemoteWaveVM;
import com.evvetra.dianjian.dialog.DatePickerDialog;
import com.evvetra.dianjian.http.jj.JJWaveHistory;
import com.evvetra.dianjian.utils.E_WaveChartSource;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.Date;
import java.util.List;

public class RemoteValueWaveFragment extends JJBaseFragment {
    private MyLayout_fragmentremotewavelay myLayout;
    private E_WaveChartSource waveChartSource;
    private Long mappingId;
    private Long waveId;
    private SwipeViewImpl<JJWaveHistory> historySwipeViewImpl;
    private RemoteWaveVM remoteWaveVM;

    private RecyclerViewImpl<SimpleInfoM> topRCImpl;
    /**
     * The default matches the id of the first top button, so that button starts selected and the
     * first direct load uses this type.
     */
    private int chartType = 100;
    private ChartImpl chartImpl;
    /**
     * True while chartLin has been taken out of chartCV and handed to the host activity's full
     * view; the fullIV click and onBack both read and flip it.
     */
    private boolean isFull = false;
    private DatePickerDialog datePickerDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Only the id matching the mode is read, so in RemoteValueWave mode waveId stays null
        // until a history entry is tapped.
        waveChartSource = E_WaveChartSource.Companion.FromValue(AppManager.getValueT("wave_chat_source", Integer.class));
        if (waveChartSource == E_WaveChartSource.RemoteValueWave) {//远程故障处置
            mappingId = AppManager.getValueT("remote_mapping_id", Long.class);
        } else {//诊断通知
            waveId = AppManager.getValueT("wave_id", Long.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remotewave_lay, container, false);
        myLayout = new MyLayout_fragmentremotewavelay(view);

        waveChartSource = E_WaveChartSource.Companion.FromValue(AppManager.getValueT("wave_chat_source", Integer.class));
        if (waveChartSource == E_WaveChartSource.DiagnosticNotification) {
            myLayout.showB.setVisibility(View.GONE);
        }
        //示数值
        topRCImpl = new RecyclerViewImpl<SimpleInfoM>(parentActivity, myLayout.topRV, 4, true, R.layout.item_jjbutton_lay, new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, SimpleInfoM simpleInfoM) {
                MyLayout_itemjjbuttonlay itemLay = new MyLayout_itemjjbuttonlay(holder);
                itemLay.button.setWhat(simpleInfoM.getId().intValue());
                itemLay.button.setText(simpleInfoM.getHint());
                itemLay.button.buttonPress(chartType);
                itemLay.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chartType = itemLay.button.getWhat();
                        topRCImpl.refreshData();
                        // In RemoteValueWave mode before any history tap, waveId is null, so a
                        // click only changes the selection and unit label; the chosen type is used
                        // when an entry is tapped.
                        if (waveId != null) {
                            remoteWaveVM.initWaveData(waveId, chartType);
                        }
                        myLayout.unitTV.setText(simpleInfoM.getText());
                    }
                });
            }
        });
        myLayout.showB.setOnClickListener(new View.OnClickListener() {
            @Override//远程故障诊断
            public void onClick(View view) {
                //显示buttom dialog
                getDatePickerDialog().show();
            }
        });
        //左边列表
        historySwipeViewImpl = new SwipeViewImpl<JJWaveHistory>(parentActivity, myLayout.swipeL, 1, R.layout.item_wavehistory_lay, new SwipeViewImpl.Callback<JJWaveHistory>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, JJWaveHistory jjWaveHistory) {
                MyLayout_itemwavehistorylay layout_itemwavehistorylay = new MyLayout_itemwavehistorylay(holder);
                layout_itemwavehistorylay.titleTV.setText(jjWaveHistory.getCreateTime());
                layout_itemwavehistorylay.fTV.setText(jjWaveHistory.getMhfHz());
                //设置点击事件
                layout_itemwavehistorylay.itemCL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        waveId = jjWaveHistory.getWaveId();
                        remoteWaveVM.initWaveData(jjWaveHistory.getWaveId(), chartType);
                    }
                });
            }

            @Override
            public void onRefresh() {
                remoteWaveVM.initWaveHistory(mappingId);
            }
        });
        // The click and refresh callbacks above read this field only when they run, which is after
        // this assignment.
        remoteWaveVM = getViewMode(RemoteWaveVM.class, historySwipeViewImpl);
        // Both observers are tied to this fragment's view lifecycle, not to the host activity's.
        remoteWaveVM.getWaveHistoryLD().observe(getViewLifecycleOwner(), new Observer<List<JJWaveHistory>>() {
            @Override
            public void onChanged(List<JJWaveHistory> JJWaveHistories) {
                historySwipeViewImpl.refreshData(JJWaveHistories);
            }
        });
        remoteWaveVM.getWaveDataLD().observe(getViewLifecycleOwner(), new Observer<List<ChartDataM>>() {
            @Override
            public void onChanged(List<ChartDataM> chartDataMS) {
                // LiveData delivers only once the view lifecycle is started, after onCreateView
                // returns, so chartImpl from initChartView is already set here.
                chartImpl.reinitDataList(chartDataMS);
            }
        });
        // Each item's id becomes its button's what value and the value put into chartType; its
        // third value is the text copied into unitTV when the button is clicked.
        String prefix = getString(R.string.unit_hint);
        topRCImpl.addItem(new SimpleInfoM(100L, getString(R.string.wave_100_hint), prefix + "：m/s²"));
        topRCImpl.addItem(new SimpleInfoM(101L, getString(R.string.wave_101_hint), prefix + "：m/s²"));
        topRCImpl.addItem(new SimpleInfoM(102L, getString(R.string.wave_102_hint), prefix + ":mm/s"));
        topRCImpl.addItem(new SimpleInfoM(103L, getString(R.string.wave_103_hint), prefix + ":mm/s"));
        topRCImpl.addItem(new SimpleInfoM(104L, getString(R.string.wave_104_hint), prefix + ":gE"));
        topRCImpl.addItem(new SimpleInfoM(106L, getString(R.string.wave_106_hint), prefix + ":μm"));
        topRCImpl.addItem(new SimpleInfoM(107L, getString(R.string.wave_107_hint), prefix + ":μm"));
        topRCImpl.refreshData();

        myLayout.fullIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restoring hands chartLin back to chartCV; entering fullscreen removes it from
                // chartCV first, because a view can have only one parent.
                if (isFull) {//恢复到正常样式
                    parentActivity.fullViewReset(myLayout.chartLin);
                    myLayout.chartCV.addView(myLayout.chartLin);
                } else {//走全部父类布局
                    myLayout.chartCV.removeView(myLayout.chartLin);
                    parentActivity.fullView(myLayout.chartLin, true);
                }
                isFull ^= true;
            }
        });

        initChartView();

        if (waveChartSource == E_WaveChartSource.RemoteValueWave) {
            // The default range is the last 24 hours: 1000 × 60 × 60 × 24 = 86,400,000 ms before
            // now.
            Date minDate = new Date(System.currentTimeMillis() - 1000L * 60 * 60 * 24);
            Date maxDate = new Date();
            remoteWaveVM.setDate(minDate, maxDate);
            remoteWaveVM.initWaveHistory(mappingId);
        } else {
            // Here there is no history to pick from, so the list is hidden and the chart loads
            // straight from the stored waveId with the default chartType.
            myLayout.swipeL.setVisibility(View.GONE);
            remoteWaveVM.initWaveData(waveId, chartType);
        }

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the history with the date range last stored in the view model, for example the
        // one from the date dialog.
        if (!hidden) {//主要刷新列表数据
            remoteWaveVM.initWaveHistory(mappingId);
        }
    }

    /**
     * Creates the chart wrapper and binds the zoom checkboxes and the X, Y and Z toggles; it must
     * run before any data load so the data observer has a chart to fill.
     */
    private void initChartView() {
        chartImpl = new ChartImpl(parentActivity, myLayout.linechartV1, myLayout.zoomXCB, myLayout.zoomYCB);
        // Both checkbox listeners apply both checkbox states and then reset the zoom, so changing
        // either box leaves the two zoom axes matching the boxes.
        myLayout.zoomXCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chartImpl.myLineChartView.setZoomX(myLayout.zoomXCB.isChecked());
                chartImpl.myLineChartView.setZoomY(myLayout.zoomYCB.isChecked());
                chartImpl.myLineChartView.resetZoom();
            }
        });
        myLayout.zoomYCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chartImpl.myLineChartView.setZoomX(myLayout.zoomXCB.isChecked());
                chartImpl.myLineChartView.setZoomY(myLayout.zoomYCB.isChecked());
                chartImpl.myLineChartView.resetZoom();
            }
        });
        myLayout.xLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // changeXShow returns the new visibility, and the toggle is dimmed to 0.4 alpha
                // while the axis is hidden.
                boolean isShow = chartImpl.changeXShow();
                myLayout.xLin.setAlpha(isShow ? 1.0f : 0.4f);
            }
        });
        myLayout.yLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isShow = chartImpl.changeYShow();
                myLayout.yLin.setAlpha(isShow ? 1.0f : 0.4f);
            }
        });
        myLayout.zLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isShow = chartImpl.changeZShow();
                myLayout.zLin.setAlpha(isShow ? 1.0f : 0.4f);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new ChartImpl is built in the next onCreateView, so the old one is cleared with its
        // view.
        chartImpl.clear();
    }

    @Override
    public boolean onBack() {
        // While in fullscreen, back restores the chart into chartCV, returns the screen to normal
        // and flips isFull, and the base onBack is not called.
        if (isFull) {
            parentActivity.fullViewReset(myLayout.chartLin);
            parentActivity.screenNormal();
            myLayout.chartCV.addView(myLayout.chartLin);
            isFull ^= true;
            return false;
        }
        return super.onBack();
    }

    private DatePickerDialog getDatePickerDialog() {
        // The dialog is built once and reused; confirming stores the new range, reloads history
        // for mappingId and closes the dialog.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(parentActivity);
            datePickerDialog.setCallback(new DatePickerDialog.Callback() {
                @Override
                public void sure(Date minDate, Date maxDate) {
                    remoteWaveVM.setDate(minDate, maxDate);
                    remoteWaveVM.initWaveHistory(mappingId);
                    datePickerDialog.dismiss();
                }
            });
        }
        return datePickerDialog;
    }
}
