/*
 * Shows a live vibration line chart that is fed from a RealTimeInfoVM shared at activity scope.
 * onCreateView inflates the layout, wraps it and builds the chart helper in initViews, then
 * subscribes to the view model's sensor data list. The zoom checkboxes choose which axes the chart
 * may zoom, and the x, y and z buttons toggle series, dimming a button whose series is hidden.
 * initViews must run before the observers are attached, because their callbacks use dataChartImpl.
 * onDestroyView clears the chart.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmentrealtimeshowlay;
import com.evvetra.dianjian.activity.view.utils.DataChartImpl;
import com.evvetra.dianjian.activity.viewmodel.RealTimeInfoVM;
import com.evvetra.dianjian.model.SensorData;
import com.ixmero.wskbase.BaseFragment;

import java.util.List;

/**
 * 振动波形
 *
 */
public class RealTimeShowVFragment  extends BaseFragment {
    /**
     * View holder for the inflated layout; initViews and every listener read its widgets, so it
     * must be set first.
     */
    private MyLayout_fragmentrealtimeshowlay myLayout;
    /**
     * Chart helper built in initViews; the data observer, the click listeners and onDestroyView
     * all go through it.
     */
    private DataChartImpl dataChartImpl;
    private RealTimeInfoVM realTimeInfoVM;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_realtimeshow_lay, container, false);
        myLayout = new MyLayout_fragmentrealtimeshowlay(view);
        initViews();
        // Keyed on requireActivity, so this fragment shares one RealTimeInfoVM instance with
        // anything else that asks the same activity; NewInstanceFactory needs a no-argument
        // constructor.
        realTimeInfoVM = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory())
                .get(RealTimeInfoVM.class);
        realTimeInfoVM.getIndexSelectedLD().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {}
        });
        // The fragment's view is the lifecycle owner, so delivery follows this fragment's view and
        // stops when it is destroyed. Each new list replaces the chart data.
        realTimeInfoVM.getSensorDataListLD().observe(getViewLifecycleOwner(), new Observer<List<SensorData>>() {
            @Override
            public void onChanged(List<SensorData> sensorData) {
                dataChartImpl.reinitDataList(sensorData);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void visibleToUser() {
    }

    private void initViews() {
        // The helper receives the chart view, both zoom checkboxes, the hint text, the "v" string
        // and the "mm/s" unit string, exactly as passed here.
        dataChartImpl = new DataChartImpl(parentActivity, myLayout.linechartV1,
                myLayout.zoomXCB, myLayout.zoomYCB,
                getString(R.string.value_2_hint), "v", "mm/s");
        myLayout.zoomXCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both checkbox listeners read both boxes instead of using isChecked, so the chart
                // always gets the current pair; resetZoom follows, so a zoom made under the old
                // axis settings does not carry over.
                boolean zoomX = myLayout.zoomXCB.isChecked();
                boolean zoomY = myLayout.zoomYCB.isChecked();
                dataChartImpl.myLineChartView.setZoomX(zoomX);
                dataChartImpl.myLineChartView.setZoomY(zoomY);
                dataChartImpl.myLineChartView.resetZoom();
            }
        });
        myLayout.zoomYCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean zoomX = myLayout.zoomXCB.isChecked();
                boolean zoomY = myLayout.zoomYCB.isChecked();
                dataChartImpl.myLineChartView.setZoomX(zoomX);
                dataChartImpl.myLineChartView.setZoomY(zoomY);
                dataChartImpl.myLineChartView.resetZoom();
            }
        });
        myLayout.xLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeXShow flips the series and returns its new state; the button is drawn at
                // alpha 1 when shown and 0.4 when hidden, and the y and z buttons below work the
                // same way.
                boolean xShow = dataChartImpl.changeXShow();
                myLayout.xLin.setAlpha(xShow ? 1f : 0.4f);
            }
        });
        myLayout.yLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean yShow = dataChartImpl.changeYShow();
                myLayout.yLin.setAlpha(yShow ? 1f : 0.4f);
            }
        });
        myLayout.zLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean zShow = dataChartImpl.changeZShow();
                myLayout.zLin.setAlpha(zShow ? 1f : 0.4f);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // dataChartImpl is assigned in onCreateView through initViews, so it is set here whenever
        // a view was created.
        dataChartImpl.clear();
    }
}
