/*
 * Shows remote sensor readings for one mapping as a line chart of history plus a single-point
 * chart of the latest values, with buttons to pick the value type and the time range. The mapping
 * id and sensor type come from AppManager in onCreate, and the sensor type prefix decides which
 * value-type buttons are offered. Each selection change, and each time the fragment is shown
 * again, calls RemoteValueVM.refreshData with the current type, day value and mapping id. Results
 * come back through two LiveData streams: the history list goes to ChartImpl, and the single point
 * goes to RectChartView.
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

import com.evvetra.dianjian.JJBaseFragment;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ChartDataM;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmentremotevaluelay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemjjbuttonlay;
import com.evvetra.dianjian.activity.view.utils.ChartImpl;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.view.utils.SensorChartHelper;
import com.evvetra.dianjian.activity.viewmodel.RemoteValueVM;
import com.evvetra.dianjian.view.JJButton;
import com.evvetra.dianjian.view.RectChartView;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RemoteValueNormalFragment extends JJBaseFragment implements View.OnClickListener {

    private Long mappingId;
    private String sensorType;

    private MyLayout_fragmentremotevaluelay myLayout;
    private RecyclerViewImpl<SimpleInfoM> topRCImpl;
    /**
     * True while chartLin is detached from chartCV and shown full screen by the parent activity;
     * the full-screen toggle and onBack read and flip it.
     */
    private boolean isFull = false;

    private List<JJButton> dayButtonList = new ArrayList<>();

    /**
     * Holds the value carried by the pressed day button (1, 3, 7 or 31 from initButton) and is
     * sent as the day argument of every refreshData call.
     */
    private int daySelected = 1;
    /**
     * Holds the id of the pressed value-type item; initButton may change the default of 1 to 4
     * before the first refresh.
     */
    private int typeSelected = 1;

    private ChartImpl chartImpl;
    private RemoteValueVM remoteValueVM;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
        mappingId = (Long) AppManager.getValueT("remote_mapping_id", Long.class);
        sensorType = (String) AppManager.getValueT("remote_mapping_type", String.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remotevalue_lay, container, false);
        myLayout = new MyLayout_fragmentremotevaluelay(view);

        remoteValueVM = getViewMode(RemoteValueVM.class);

        // The history list is handed to chartImpl, which initChartView creates further down in
        // this method; view-lifecycle observers only get values once that lifecycle has started,
        // which is after onCreateView returns.
        remoteValueVM.getChartDataListLD().observe(getViewLifecycleOwner(), new Observer<List<ChartDataM>>() {
            @Override
            public void onChanged(List<ChartDataM> chartDataMS) {
                chartImpl.reinitDataList(chartDataMS);
            }
        });

        remoteValueVM.getChartDataLD().observe(getViewLifecycleOwner(), new Observer<ChartDataM>() {
            @Override
            public void onChanged(ChartDataM chartDataM) {
                // A null point clears both the time hint and the rect chart.
                if (chartDataM == null) {
                    myLayout.timeHintTV.setText("");
                    myLayout.rectChartView.initData(null);
                    return;
                }

                myLayout.timeHintTV.setText(chartDataM.getXLabel());

                RectChartView.RectChartModel rectChartModel = null;
                // The Y array's length picks the layout: one value fills only the y slot on a -20
                // to 100 scale, and three values fill x, y and z, each on a 0 to 30 scale. Any
                // other length leaves rectChartModel null, so the chart is cleared just as for
                // null data.
                if (chartDataM.getYArr().length == 1) {
                    rectChartModel = new RectChartView.RectChartModel();

                    rectChartModel.setyName(getString(R.string.value_hint));

                    Double v1 = chartDataM.getYArr()[0];
                    // A null reading stays null instead of being unboxed, so a missing value does
                    // not throw.
                    rectChartModel.setyV(v1 == null ? null : v1.floatValue());

                    rectChartModel.setyMin(-20.0f);
                    rectChartModel.setyMax(100.0f);
                } else if (chartDataM.getYArr().length == 3) {
                    rectChartModel = new RectChartView.RectChartModel();

                    Double v1 = chartDataM.getYArr()[0];
                    Double v2 = chartDataM.getYArr()[1];
                    Double v3 = chartDataM.getYArr()[2];

                    rectChartModel.setxName(getString(R.string.x_hint));
                    rectChartModel.setxV(v1 == null ? null : v1.floatValue());
                    rectChartModel.setxMin(0.0f);
                    rectChartModel.setxMax(30.0f);
                    rectChartModel.setyName(getString(R.string.y_hint));
                    rectChartModel.setyV(v2 == null ? null : v2.floatValue());
                    rectChartModel.setyMin(0.0f);
                    rectChartModel.setyMax(30.0f);
                    rectChartModel.setzName(getString(R.string.z_hint));
                    rectChartModel.setzV(v3 == null ? null : v3.floatValue());
                    rectChartModel.setzMin(0.0f);
                    rectChartModel.setzMax(30.0f);
                }
                myLayout.rectChartView.initData(rectChartModel);
            }
        });

        myLayout.fullIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A view can have only one parent, so chartLin is removed from chartCV before the
                // activity takes it for full screen. It is added back only after fullViewReset has
                // released it.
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
                // Maps the newest, max and min radio buttons to chart types 1, 2 and 3 in the view
                // model.
                if (checkedId == myLayout.newVRB.getId()) {
                    remoteValueVM.changeChartType(1);
                } else if (checkedId == myLayout.maxVRB.getId()) {
                    remoteValueVM.changeChartType(2);
                } else if (checkedId == myLayout.minVRB.getId()) {
                    remoteValueVM.changeChartType(3);
                }
            }
        });

        initButton();
        initChartView();

        // Runs after initButton, so a typeSelected changed there for the sensor type is already in
        // effect for the first request.
        remoteValueVM.refreshData(typeSelected, daySelected, mappingId);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Re-requests data with the kept selections each time the fragment becomes visible again.
        if (!hidden) {
            remoteValueVM.refreshData(typeSelected, daySelected, mappingId);
        }
    }

    private void initChartView () {
        chartImpl = new ChartImpl(parentActivity, myLayout.linechartV1, myLayout.zoomXCB, myLayout.zoomYCB);

        myLayout.zoomXCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both checkbox states are read in each listener, so toggling either one applies
                // the combined X/Y zoom setting, then resets the zoom to match.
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
                // changeXShow returns the new visibility; a hidden axis is dimmed to 0.4 alpha
                // rather than removed.
                boolean isShow = chartImpl.changeXShow();
                myLayout.xLin.setAlpha(isShow ? 1.0f : 0.4f);
            }
        });

        myLayout.yLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isShow = chartImpl.changeYShow();
                myLayout.yLin.setAlpha(isShow ? 1.0f : 0.4f);
            }
        });

        myLayout.zLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isShow = chartImpl.changeZShow();
                myLayout.zLin.setAlpha(isShow ? 1.0f : 0.4f);
            }
        });
    }

    /**
     * Updates the axis toggles for typeSelected: the x label is always set, and a null y or z
     * label from SensorChartHelper hides that toggle. When a toggle is hidden, the x series is
     * switched back on if it was off, so at least x stays drawn.
     */
    private void initXYZ () {
        String string = SensorChartHelper.getXLabel(typeSelected);
        myLayout.xTV.setText(string);

        string = SensorChartHelper.getYLabel(typeSelected);
        if (string == null) {
            myLayout.yLin.setVisibility(View.GONE);

            if (!chartImpl.isxShow()) {
                boolean isShow = chartImpl.changeXShow();
                myLayout.xLin.setAlpha(isShow ? 1.0f : 0.4f);
            }
        } else {
            myLayout.yLin.setVisibility(View.VISIBLE);
        }

        string = SensorChartHelper.getZLabel(typeSelected);
        if (string == null) {
            myLayout.zLin.setVisibility(View.GONE);

            if (!chartImpl.isxShow()) {
                boolean isShow = chartImpl.changeXShow();
                myLayout.xLin.setAlpha(isShow ? 1.0f : 0.4f);
            }
        } else {
            myLayout.zLin.setVisibility(View.VISIBLE);
        }
    }

    private void initButton () {
        topRCImpl = new RecyclerViewImpl<SimpleInfoM>(parentActivity, myLayout.topRV, 4,true, R.layout.item_jjbutton_lay,
                new RecyclerViewImpl.Callback<SimpleInfoM>() {
                    @Override
                    public void updateUI(RecyclerViewHolder itemHolder, int pos, SimpleInfoM entity) {
                        // Each bound item stores its id as the button's value and passes
                        // typeSelected to buttonPress, so each button can reflect the current
                        // selection.
                        MyLayout_itemjjbuttonlay itemLay = new MyLayout_itemjjbuttonlay(itemHolder);

                        itemLay.button.setWhat(entity.getId().intValue());
                        itemLay.button.setText(entity.getHint());
                        itemLay.button.buttonPress(typeSelected);

                        itemLay.button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On tap, the axis toggles are updated first and the list is
                                // rebound so the highlight moves. Then data is requested for the
                                // new type, and the unit label is taken from the tapped item's
                                // text.
                                typeSelected = itemLay.button.getWhat();

                                initXYZ();

                                topRCImpl.refreshData();

                                remoteValueVM.refreshData(typeSelected, daySelected, mappingId);

                                myLayout.unitTV.setText(entity.getText());
                            }
                        });
                    }
                });
        String strValue = getString(R.string.unit_hint);
        // For these four prefixes item 1 is not offered, so a default type of 1 is moved to 4,
        // which is always added. Example: sensorType "PT100…" drops items 1 to 3, 6 to 11 and 13
        // to 15, leaving only items 4 and 5 with typeSelected 4.
        if (sensorType != null && (sensorType.startsWith("VBE50") || sensorType.startsWith("GTL11") || sensorType.startsWith("PT100") || sensorType.startsWith("GTS40"))) {
            if (typeSelected == 1) {
                typeSelected = 4;
            }
        } else {
            topRCImpl.addItem(new SimpleInfoM(1L, getString(R.string.value_1_hint), strValue + "：m/s\u00B2"));
        }

        // Each following check uses startsWith on the sensor type prefix. A null sensorType passes
        // every check, so it gets items 1 to 11 and 13 to 15, which is 14 buttons; no id 12 is
        // ever added.
        if (sensorType == null || !(sensorType.startsWith("GTL11") || sensorType.startsWith("PT100") || sensorType.startsWith("GTS40"))) {
            topRCImpl.addItem(new SimpleInfoM(2L, getString(R.string.value_2_hint), strValue + "：mm/s"));
        }

        if (sensorType == null || !(sensorType.startsWith("VBE50") || sensorType.startsWith("VB21") || sensorType.startsWith("GTL11") || sensorType.startsWith("PT100") || sensorType.startsWith("GTS40"))) {
            topRCImpl.addItem(new SimpleInfoM(3L, getString(R.string.value_3_hint), strValue + "：" + "\u03BC" + "m"));
        }

        topRCImpl.addItem(new SimpleInfoM(4L, getString(R.string.value_4_hint), strValue + "：\u2103"));
        topRCImpl.addItem(new SimpleInfoM(5L, getString(R.string.value_5_hint), strValue + "：\u2103"));

        if (sensorType == null || !(sensorType.startsWith("VBE50") || sensorType.startsWith("GTL11") || sensorType.startsWith("PT100") || sensorType.startsWith("GTS40"))) {
            topRCImpl.addItem(new SimpleInfoM(6L, getString(R.string.value_6_hint), ""));
            topRCImpl.addItem(new SimpleInfoM(7L, getString(R.string.value_7_hint), ""));
            topRCImpl.addItem(new SimpleInfoM(8L, getString(R.string.value_8_hint), strValue + "：" + "gE"));
        }

        // Unlike most checks, which exclude prefixes, this one and those for items 13 and 14
        // include only the named prefixes, plus null.
        if (sensorType == null || sensorType.startsWith("VBL50")) {
            topRCImpl.addItem(new SimpleInfoM(9L, getString(R.string.value_9_hint), ""));
        }

        if (sensorType == null || !(sensorType.startsWith("VBE50") || sensorType.startsWith("VB21") || sensorType.startsWith("VB22H") || sensorType.startsWith("GTL11") || sensorType.startsWith("PT100") || sensorType.startsWith("GTS40"))) {
            topRCImpl.addItem(new SimpleInfoM(10L, getString(R.string.value_10_hint), strValue + "：\u00B0"));
        }

        if (sensorType == null || !(sensorType.startsWith("VBL11") || sensorType.startsWith("VBL12") || sensorType.startsWith("VBL50") || sensorType.startsWith("GTL11") || sensorType.startsWith("PT100"))) {
            topRCImpl.addItem(new SimpleInfoM(11L, getString(R.string.value_11_hint), strValue + "：V"));
        }

        if (sensorType == null || sensorType.startsWith("VBE50")) {
            topRCImpl.addItem(new SimpleInfoM(13L, getString(R.string.value_2_13_hint), strValue + "：\u2103"));
        }

        if (sensorType == null || sensorType.startsWith("VB24H") || sensorType.startsWith("VB50") || sensorType.startsWith("VBE50") || sensorType.startsWith("RVT50")) {
            topRCImpl.addItem(new SimpleInfoM(14L, getString(R.string.value_2_14_hint), strValue + "：dBm"));
        }

        if (sensorType == null || !(sensorType.startsWith("VBE50") || sensorType.startsWith("GTL11") || sensorType.startsWith("PT100") || sensorType.startsWith("GTS40") || sensorType.startsWith("VBL50"))) {
            topRCImpl.addItem(new SimpleInfoM(15L, getString(R.string.value_2_15_hint), strValue + "：Hz"));
        }

        // One rebind after all addItem calls shows the filtered list.
        topRCImpl.refreshData();

        // Each day button's value is what daySelected takes when it is pressed.
        myLayout.t1B.setWhat(1);
        myLayout.t2B.setWhat(3);
        myLayout.t3B.setWhat(7);
        myLayout.t4B.setWhat(31);

        dayButtonList.add(myLayout.t1B);
        dayButtonList.add(myLayout.t2B);
        dayButtonList.add(myLayout.t3B);
        dayButtonList.add(myLayout.t4B);

        myLayout.t1B.setOnClickListener(this);
        myLayout.t2B.setOnClickListener(this);
        myLayout.t3B.setOnClickListener(this);
        myLayout.t4B.setOnClickListener(this);

        // Marks the initial daySelected of 1 as pressed before any click.
        refreshDayButton();
    }

    @Override
    public void onClick(View v) {
        // Finds the tapped day button by view id; break stops after the first match.
        for (JJButton button : dayButtonList) {
            if (v.getId() == button.getId()) {
                daySelected = button.getWhat();
                refreshDayButton();
                remoteValueVM.refreshData(typeSelected, daySelected, mappingId);
                break;
            }
        }
    }

    /**
     * Passes daySelected to every day button so each one can update its pressed state.
     */
    private void refreshDayButton () {
        for (JJButton button : dayButtonList) {
            button.buttonPress(daySelected);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the chart helper together with the view, because a new one is made on each
        // onCreateView.
        chartImpl.clear();
    }

    @Override
    public boolean onBack() {
        // When full screen is showing, back restores normal mode as the toggle does, and also
        // calls screenNormal. It returns false instead of going to super.onBack.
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
