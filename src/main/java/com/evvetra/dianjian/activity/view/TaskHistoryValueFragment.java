/*
 * Shows a task's measured values in two charts: a line chart for the series and a rect chart for a
 * single reading. Both charts are driven by a TaskHistoryInfoVM obtained through
 * getParentViewMode. Tapping a measurement-type button stores its id in typeSelected and asks the
 * view model to refresh. The view model then publishes a list of points to ChartImpl and one
 * ChartDataM to the rect chart through two LiveData observers. Radio buttons switch the view model
 * between chart types 1 to 3. A full-screen toggle moves chartLin between chartCV and the parent
 * activity, and onBack can reverse it.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class TaskHistoryValueFragment extends JJBaseFragment {
    private Long taskId;
    private ChartImpl chartImpl;
    private Long equipId;
    private TaskHistoryInfoVM taskCollectVM;

    private RecyclerViewImpl<SimpleInfoM> topRCImpl;
    /**
     * The starting value matches the id of the item added with id 5, so that button is the one
     * passed as selected on the first bind.
     */
    private int typeSelected = 5;//selected button

    private MyLayout_fragmentremotevaluelay myLayout;

    /**
     * True while chartLin is detached from chartCV and shown through parentActivity.fullView; both
     * the fullIV click handler and onBack read and flip it.
     */
    private boolean isFull = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids are read from AppManager's shared values and cast to Long, so anything other
        // than a Long or null stored under these keys throws ClassCastException here.
        taskId = (Long) AppManager.getValue("taskID");
        equipId = (Long) AppManager.getValue("equipId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remotevalue_lay, container, false);
        myLayout = new MyLayout_fragmentremotevaluelay(view);

        // The view model is fetched before initButton and the observers, because their handlers
        // call it.
        taskCollectVM = getParentViewMode(TaskHistoryInfoVM.class);
        initButton();
        // initChartView runs before the observers are registered, so chartImpl is already set when
        // chart data first arrives.
        initChartView();

        // Observing with the view lifecycle owner detaches both observers when the view is
        // destroyed, so a recreated view does not stack duplicate observers.
        taskCollectVM.getChartDataListLD().observe(getViewLifecycleOwner(), new Observer<List<ChartDataM>>() {
            @Override
            public void onChanged(List<ChartDataM> modeList) {
                chartImpl.reinitDataList(modeList);
            }
        });

        taskCollectVM.getChartDataLD().observe(getViewLifecycleOwner(), new Observer<ChartDataM>() {
            @Override
            public void onChanged(ChartDataM chartModel) {
                // A null ChartDataM clears the time hint and passes null to the rect chart,
                // emptying it.
                if (chartModel == null) {
                    myLayout.timeHintTV.setText("");
                    myLayout.rectChartView.initData(null);
                    return;
                }
                myLayout.timeHintTV.setText(chartModel.getXLabel());
                RectChartView.RectChartModel rectChartModel = null;
                // The length of the y array chooses the layout. One value becomes a single y bar
                // on a fixed -20 to 100 scale; for example {12.5} gives yV 12.5f. Three values
                // become x, y and z bars, each on 0 to 30. Any other length leaves rectChartModel
                // null, so it renders like the null case. Null entries stay null through the
                // ternaries instead of failing on unboxing.
                if (chartModel.getYArr().length == 1) {
                    rectChartModel = new RectChartView.RectChartModel();
                    rectChartModel.setyName(StringUtils.getString(R.string.value_hint));
                    rectChartModel.setyV(chartModel.getYArr()[0] == null ? null : chartModel.getYArr()[0].floatValue());

                    rectChartModel.setyMin(-20f);
                    rectChartModel.setyMax(100f);
                } else if (chartModel.getYArr().length == 3) {
                    rectChartModel = new RectChartView.RectChartModel();
                    Double xValue = chartModel.getYArr()[0];
                    Double yValue = chartModel.getYArr()[1];
                    Double zValue = chartModel.getYArr()[2];

                    rectChartModel.setxName(StringUtils.getString(R.string.x_hint));
                    rectChartModel.setxV(xValue == null ? null : xValue.floatValue());
                    rectChartModel.setxMin(0f);
                    rectChartModel.setxMax(30f);

                    rectChartModel.setyName(StringUtils.getString(R.string.y_hint));
                    rectChartModel.setyV(yValue == null ? null : yValue.floatValue());
                    rectChartModel.setyMin(0f);
                    rectChartModel.setyMax(30f);

                    rectChartModel.setzName(StringUtils.getString(R.string.z_hint));
                    rectChartModel.setzV(zValue == null ? null : zValue.floatValue());
                    rectChartModel.setzMin(0f);
                    rectChartModel.setzMax(30f);
                }
                myLayout.rectChartView.initData(rectChartModel);
            }
        });

        // When leaving full screen, the chart is handed back by fullViewReset before being
        // re-added. When entering, it is removed from chartCV first, because Android refuses to
        // attach a view that still has a parent.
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
        // Maps each radio id to chart type 1, 2 or 3; any other id, such as -1 after a clearCheck,
        // changes nothing.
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

    // 从隐藏到显示
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show do not rebuild the view, so becoming visible re-requests data for the
        // current typeSelected.
        if (!hidden) {
            taskCollectVM.refreshChartData(typeSelected);
        }
    }

    private void initChartView() {
        chartImpl = new ChartImpl(parentActivity, myLayout.linechartV1, myLayout.zoomXCB, myLayout.zoomYCB);
        // Both zoom listeners read the two check boxes rather than the isChecked argument, so the
        // X and Y flags are always set together before the zoom resets.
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
        // Each axis row toggles its series in ChartImpl, which returns the new visibility; a shown
        // series has full opacity and a hidden one is dimmed to 0.4.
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

    private void initButton() {
        // Each bind rebuilds the item's button from its SimpleInfoM: the id becomes the button's
        // what value and the hint becomes its label.
        topRCImpl = new RecyclerViewImpl<>(parentActivity, myLayout.topRV, 4, true, R.layout.item_jjbutton_lay, new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, SimpleInfoM item) {
                MyLayout_itemjjbuttonlay itemLay = new MyLayout_itemjjbuttonlay(holder);
                // Position 0 holds the placeholder item added first. It is made INVISIBLE rather
                // than GONE so it keeps its slot and the real buttons stay offset by one.
                if (position == 0) {
                    itemLay.button.setVisibility(View.INVISIBLE);
                } else {
                    itemLay.button.setVisibility(View.VISIBLE);
                }
                itemLay.button.setWhat(item.getId().intValue());
                itemLay.button.setText(item.getHint());
                // Every bind passes the current selection to the button, so calling refreshData
                // after a change redraws both the old and the new selected button.
                itemLay.button.buttonPress(typeSelected);
                itemLay.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is rebound only when the selection changes. The unit text and
                        // the chart refresh run on every click, so tapping the selected button
                        // again still reloads data.
                        if (typeSelected != itemLay.button.getWhat()) {
                            typeSelected = itemLay.button.getWhat();
                            topRCImpl.refreshData();
                        }
                        myLayout.unitTV.setText(item.getText());

                        taskCollectVM.refreshChartData(typeSelected);
                    }
                });
            }
        });
        // Placeholder with id 0 for the hidden first cell.
        topRCImpl.addItem(new SimpleInfoM(0L, "0"));

        // Ids 1 to 7 are the values sent to refreshChartData, and the third argument is the unit
        // label that a click copies into unitTV.
        topRCImpl.addItem(new SimpleInfoM(1L, StringUtils.getString(R.string.value_10_hint), StringUtils.getString(R.string.unit_hint) + "：°"));//value_10_hint
        topRCImpl.addItem(new SimpleInfoM(2L, StringUtils.getString(R.string.value_11_hint), StringUtils.getString(R.string.unit_hint) + "：V"));//value_11_hint
        topRCImpl.addItem(new SimpleInfoM(3L, StringUtils.getString(R.string.value_4_hint), StringUtils.getString(R.string.unit_hint) + "：℃"));//value_4_hint
        topRCImpl.addItem(new SimpleInfoM(4L, StringUtils.getString(R.string.value_12_hint), StringUtils.getString(R.string.unit_hint) + "：Hz"));//value_12_hint
        topRCImpl.addItem(new SimpleInfoM(5L, StringUtils.getString(R.string.value_1_hint), StringUtils.getString(R.string.unit_hint) + "：m/s²"));//value_1_hint
        topRCImpl.addItem(new SimpleInfoM(6L, StringUtils.getString(R.string.value_2_hint), StringUtils.getString(R.string.unit_hint) + "：mm/s"));//value_2_hint
        topRCImpl.addItem(new SimpleInfoM(7L, StringUtils.getString(R.string.value_3_hint), StringUtils.getString(R.string.unit_hint) + "：μm"));//value_3_hint
        topRCImpl.refreshData(); //刷新数据
        // init time button
        myLayout.t1B.setWhat(1);
        // The time buttons get what values 1, 3, 7 and 31 and are then set GONE, so they take no
        // space in the layout.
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
        // chartImpl is created anew in every onCreateView, so it is cleared here in step with the
        // view it was built on.
        chartImpl.clear();
    }

    @Override
    public boolean onBack() {
        // In full screen, back restores the chart to chartCV, also calls screenNormal (which the
        // fullIV handler does not), and returns false without delegating to super.onBack.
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
