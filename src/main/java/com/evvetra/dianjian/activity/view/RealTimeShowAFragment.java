/*
 * Chart page that plots the sensor series labelled "a" in m/s² using a DataChartImpl line chart.
 * It gets RealTimeInfoVM through a ViewModelProvider scoped to the host activity, so each sensor
 * list the activity's ViewModel publishes replaces the chart's data. The zoom checkboxes set which
 * axes can zoom, and the X, Y and Z rows each toggle one series, dimming the row when it is
 * hidden. The chart is built with the view and cleared when the view is destroyed.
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
 * 显示实时数据的页 振动加速度-图图表
 */
public class RealTimeShowAFragment extends BaseFragment {

    private MyLayout_fragmentrealtimeshowlay myLayout;
    private RealTimeInfoVM realTimeInfoVM;

    private DataChartImpl dataChartImpl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_realtimeshow_lay, container, false);
        myLayout = new MyLayout_fragmentrealtimeshowlay(view);

        // The chart must exist before the sensor-list observer below is registered, since that
        // observer calls dataChartImpl on each update.
        initViews();

        // requireActivity() scopes the ViewModel to the host activity, so this returns the same
        // RealTimeInfoVM instance the activity created rather than a new one per fragment.
        realTimeInfoVM = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(RealTimeInfoVM.class);
        realTimeInfoVM.getIndexSelectedLD().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            }
        });
        // This fragment's view is the lifecycle owner here. The chart receives each new sensor list
        // while this view exists and is started.
        realTimeInfoVM.getSensorDataListLD().observe(getViewLifecycleOwner(), new Observer<List<SensorData>>() {
            @Override
            public void onChanged(List<SensorData> sensorDataList) {
                dataChartImpl.reinitDataList(sensorDataList);
            }
        });

        return view;
    }

    @Override
    protected void visibleToUser() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews(){
        // Binds the chart view and both zoom checkboxes to one DataChartImpl, with the series
        // title, label "a" and unit "m/s²".
        dataChartImpl = new DataChartImpl(parentActivity, myLayout.linechartV1,
                myLayout.zoomXCB, myLayout.zoomYCB,
                getString(R.string.value_1_hint), "a", "m/s²");

        //缩放控制 - 设置缩放的接口
        myLayout.zoomXCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                dataChartImpl.myLineChartView.setZoomX(myLayout.zoomXCB.isChecked());
                dataChartImpl.myLineChartView.setZoomY(myLayout.zoomYCB.isChecked());
                dataChartImpl.myLineChartView.resetZoom();
            }
        });
        //缩放控制 - 设置缩放的接口
        myLayout.zoomYCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                dataChartImpl.myLineChartView.setZoomX(myLayout.zoomXCB.isChecked());
                dataChartImpl.myLineChartView.setZoomY(myLayout.zoomYCB.isChecked());
                dataChartImpl.myLineChartView.resetZoom();
            }
        });

        //设置选择显示哪条数据LinearLayout - 点击X
        myLayout.xLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // changeXShow returns the series' new visibility. The row is drawn fully opaque
                // when the series is shown and at 0.4 alpha when it is hidden; the Y and Z rows
                // below follow the same rule.
                boolean xShow = dataChartImpl.changeXShow();
                myLayout.xLin.setAlpha(xShow?1.0f:0.4f);
            }
        });
        //设置选择显示哪条数据LinearLayout - 点击Y
        myLayout.yLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean yShow = dataChartImpl.changeYShow();
                myLayout.yLin.setAlpha(yShow?1.0f:0.4f);
            }
        });
        //设置选择显示哪条数据LinearLayout - 点击Z
        myLayout.zLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean zShow = dataChartImpl.changeZShow();
                myLayout.zLin.setAlpha(zShow?1.0f:0.4f);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The chart is tied to this view, so it is cleared here; the fragment instance itself can
        // outlive its view inside the ViewPager.
        dataChartImpl.clear();
    }
}
