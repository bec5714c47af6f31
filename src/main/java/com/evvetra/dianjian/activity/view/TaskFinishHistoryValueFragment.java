/*
 * Shows a task's historical measurement values in two charts, both fed by a TaskHistoryInfoVM
 * obtained from the parent. A row of type buttons selects a measurement type. A tap stores the
 * type in typeSelected, rebinds the row, shows that type's unit and asks the view model to refresh
 * chart data; a radio group picks the chart type the same way. Results come back on two LiveData
 * streams: a list that goes to the line chart through ChartImpl, and a single ChartDataM drawn in
 * the rectangle chart. isFull records whether chartLin has been handed to the activity for full
 * screen, and both the full-screen icon and onBack read and flip it.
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
import com.evvetra.dianjian.activity.viewmodel.TaskHistoryInfoVM;
import com.evvetra.dianjian.view.RectChartView;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class TaskFinishHistoryValueFragment extends JJBaseFragment {
    private Long taskId, equipId;
    private MyLayout_fragmentremotevaluelay myLayout;
    /**
     * Id of the selected measurement type. It starts at 5, which is the id of one of the items
     * added in initButton.
     */
    private int typeSelected = 5;
    private RecyclerViewImpl<SimpleInfoM> topRCImpl;
    private TaskHistoryInfoVM taskCollectVM;
    private ChartImpl chartImpl;
    /**
     * Set to true once chartLin has been removed from chartCV and passed to
     * parentActivity.fullView, and cleared when chartLin is put back into chartCV.
     */
    private boolean isFull = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
        // These casts throw ClassCastException if a stored value is not a Long.
        taskId = (Long) AppManager.getValue("taskID");
        equipId = (Long) AppManager.getValue("equipId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_remotevalue_lay, container, false);

        myLayout = new MyLayout_fragmentremotevaluelay(contentView);

        // The observers and click handlers below all go through this view model, so it must be set
        // first.
        taskCollectVM = getParentViewMode(TaskHistoryInfoVM.class);

        initButton();//初始化测量值button
        // chartImpl must exist before the observers below can deliver, because onChanged calls
        // into it.
        initChartView();

        // The owner is this fragment's view lifecycle, so the observers go away with the view;
        // updates still arrive while this fragment is hidden.
        taskCollectVM.getChartDataListLD().observe(getViewLifecycleOwner(), new Observer<List<ChartDataM>>() {
            @Override
            public void onChanged(List<ChartDataM> list) {
                // Each new list replaces the line chart's data as a whole.
                chartImpl.reinitDataList(list);
            }
        });
        taskCollectVM.getChartDataLD().observe(getViewLifecycleOwner(), new Observer<ChartDataM>() {
            @Override
            public void onChanged(ChartDataM chartDataM) {
                // A null value clears both the time hint and the rectangle chart.
                if (chartDataM == null) {
                    myLayout.timeHintTV.setText("");
                    myLayout.rectChartView.initData(null);
                } else {
                    myLayout.timeHintTV.setText(chartDataM.getXLabel());

                    RectChartView.RectChartModel rectChartModel = null;
                    // The array length picks the layout. One value is drawn as a single Y bar on
                    // -20..100, and three values as X, Y and Z, each on 0..30. Any other length
                    // leaves rectChartModel null, so a two-element array also reaches initData as
                    // null, though the time hint is still set.
                    if (chartDataM.getYArr().length == 1) {
                        rectChartModel = new RectChartView.RectChartModel();
                        rectChartModel.setyName(StringUtils.getString(R.string.value_hint));

                        // A null entry stays null instead of becoming 0; a non-null Number is
                        // narrowed with floatValue().
                        Float yV = (chartDataM.getYArr()[0] != null) ? Float.valueOf(chartDataM.getYArr()[0].floatValue()) : null;
                        rectChartModel.setyV(yV);
                        rectChartModel.setyMin(-20f);
                        rectChartModel.setyMax(100f);
                    } else if (chartDataM.getYArr().length == 3) {
                        rectChartModel = new RectChartView.RectChartModel();
                        Float xV = (chartDataM.getYArr()[0] != null) ? Float.valueOf(chartDataM.getYArr()[0].floatValue()) : null;
                        Float yV = (chartDataM.getYArr()[1] != null) ? Float.valueOf(chartDataM.getYArr()[1].floatValue()) : null;
                        Float zV = (chartDataM.getYArr()[2] != null) ? Float.valueOf(chartDataM.getYArr()[2].floatValue()) : null;

                        rectChartModel.setxName(StringUtils.getString(R.string.x_hint));
                        rectChartModel.setxV(xV);
                        rectChartModel.setxMin(0f);
                        rectChartModel.setxMax(30f);

                        rectChartModel.setyName(StringUtils.getString(R.string.y_hint));
                        rectChartModel.setyV(yV);
                        rectChartModel.setyMin(0f);
                        rectChartModel.setyMax(30f);

                        rectChartModel.setzName(StringUtils.getString(R.string.z_hint));
                        rectChartModel.setzV(zV);
                        rectChartModel.setzMin(0f);
                        rectChartModel.setzMax(30f);
                    }
                    myLayout.rectChartView.initData(rectChartModel);
                }
            }
        });
        //全屏
        myLayout.fullIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving full screen hands chartLin back through fullViewReset and then re-adds
                // it to chartCV. Entering full screen removes it from chartCV first, because
                // Android's addView throws when a child already has a parent.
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
        myLayout.valueRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids map to chart types 1, 2 and 3. Any other id, such as -1 when the
                // group is cleared, sends nothing.
                if (checkedId == myLayout.newVRB.getId()) {
                    taskCollectVM.changeChartType(1);
                } else if (checkedId == myLayout.maxVRB.getId()) {
                    taskCollectVM.changeChartType(2);
                } else if (checkedId == myLayout.minVRB.getId()) {
                    taskCollectVM.changeChartType(3);
                }
            }
        });
        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // This runs only when the fragment becomes visible again. It reloads chart data for
            // the type already selected, so returning to this tab shows current data without a
            // tap.
            taskCollectVM.refreshChartData(typeSelected);
        }
    }

    private void initChartView() {
        chartImpl = new ChartImpl(parentActivity, myLayout.linechartV1, myLayout.zoomXCB, myLayout.zoomYCB);
        // Both zoom listeners read both boxes, so whichever box changes, the chart gets the full
        // current pair and its zoom is reset.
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
        // Each axis row toggles its series in ChartImpl. The row dims to 0.4 alpha when the
        // returned flag is false and goes back to full alpha when it is true.
        myLayout.xLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Fills the measurement-type row. Each item id is the type code sent to refreshChartData and
     * compared with typeSelected.
     */
    private void initButton() {
        topRCImpl = new RecyclerViewImpl<>(parentActivity, myLayout.topRV, 4, true, R.layout.item_jjbutton_lay
                , new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, SimpleInfoM info) {
                MyLayout_itemjjbuttonlay itemLay = new MyLayout_itemjjbuttonlay(holder);
                // The id-0 item is INVISIBLE rather than GONE, so it keeps its slot in the row but
                // cannot be seen or tapped.
                if (position == 0) {
                    itemLay.button.setVisibility(View.INVISIBLE);
                } else {
                    itemLay.button.setVisibility(View.VISIBLE);
                }
                itemLay.button.setWhat(info.getId().intValue());
                itemLay.button.setText(info.getHint());
                // Every bind passes the current selection, which is why a change of typeSelected
                // is followed by refreshData: rebinding is what updates each button.
                itemLay.button.buttonPress(typeSelected);
                itemLay.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a new type rebinds the row. The unit text and the data refresh run
                        // on every tap, so tapping the selected button again reloads its data.
                        if (typeSelected != itemLay.button.getWhat()) {
                            typeSelected = itemLay.button.getWhat();
                            topRCImpl.refreshData();
                        }
                        myLayout.unitTV.setText(info.getText());
                        taskCollectVM.refreshChartData(typeSelected);
                    }
                });
            }
        });
        topRCImpl.addItem(new SimpleInfoM(0L, "0"));
        // Each item holds id, label and the unit text shown in unitTV on tap; for example, id 2
        // shows the unit hint followed by "：V".
        topRCImpl.addItem(new SimpleInfoM(1L, StringUtils.getString(R.string.value_10_hint), StringUtils.getString(R.string.unit_hint) + "：°"));
        topRCImpl.addItem(new SimpleInfoM(2L, StringUtils.getString(R.string.value_11_hint), StringUtils.getString(R.string.unit_hint) + "：V"));
        topRCImpl.addItem(new SimpleInfoM(3L, StringUtils.getString(R.string.value_4_hint), StringUtils.getString(R.string.unit_hint) + "：\u2103"));
        topRCImpl.addItem(new SimpleInfoM(4L, StringUtils.getString(R.string.value_12_hint), StringUtils.getString(R.string.unit_hint) + "：Hz"));
        topRCImpl.addItem(new SimpleInfoM(5L, StringUtils.getString(R.string.value_1_hint), StringUtils.getString(R.string.unit_hint) + "：m/s" + '\u00B2'));
        topRCImpl.addItem(new SimpleInfoM(6L, StringUtils.getString(R.string.value_2_hint), StringUtils.getString(R.string.unit_hint) + "：mm/s"));
        topRCImpl.addItem(new SimpleInfoM(7L, StringUtils.getString(R.string.value_3_hint), StringUtils.getString(R.string.unit_hint) + "：\u03BCm"));
        topRCImpl.refreshData();

        // These four buttons get their what codes but are hidden with GONE, so they take no layout
        // space.
        myLayout.t1B.setWhat(1);
        myLayout.t2B.setWhat(3);
        myLayout.t3B.setWhat(7);
        myLayout.t4B.setWhat(31);

        myLayout.t1B.setVisibility(View.GONE);
        myLayout.t2B.setVisibility(View.GONE);
        myLayout.t3B.setVisibility(View.GONE);
        myLayout.t4B.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // chartImpl is created for each view in initChartView, so it is cleared together with the
        // view.
        chartImpl.clear();
    }

    @Override
    public boolean onBack() {
        // Back while in full screen returns the chart to chartCV and restores the normal screen
        // instead of leaving. super.onBack runs only when isFull is false.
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
