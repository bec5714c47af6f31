/*
 * Charts one sensor channel as a line in a fragment sharing its layout wrapper with sibling
 * fragments. onCreateView first inflates the layout and builds the chart helper, then observes an
 * activity-scoped view model and hands every published sensor list to that helper. The two check
 * boxes control which axes the chart zooms. Three row views, hidden in this fragment, would dim or
 * restore themselves based on a flag returned by the helper. In onDestroyView the helper is
 * cleared, and the next view gets a new one.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmentrealtimeshowlay;
import com.evvetra.dianjian.activity.view.utils.DataChartImpl;
import com.evvetra.dianjian.activity.viewmodel.RealTimeInfoVM;
import com.evvetra.dianjian.model.SensorData;
import com.ixmero.wskbase.BaseFragment;

import java.util.List;

public class RealTimeShowTFragment extends BaseFragment {

    private MyLayout_fragmentrealtimeshowlay myLayout;
    private DataChartImpl dataChartImpl;

    private RealTimeInfoVM realTimeInfoVM;

    @Override
    protected void visibleToUser() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot stays false because the fragment manager attaches the returned view to the
        // container.
        View v = inflater.inflate(R.layout.fragment_realtimeshow_lay, container, false);
        myLayout = new MyLayout_fragmentrealtimeshowlay(v);
        // This must come before the observers, because the sensor list callback calls
        // dataChartImpl directly.
        initViews();

        // The host activity owns this view model, so all its fragments share one instance, which
        // NewInstanceFactory makes with the no-argument constructor.
        realTimeInfoVM = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(RealTimeInfoVM.class);
        realTimeInfoVM.getIndexSelectedLD().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            }
        });
        // Bound to the view lifecycle, this callback stops when the view is destroyed. It is sent
        // the latest list as soon as a new view starts observing, which refills the chart after
        // re-creation.
        realTimeInfoVM.getSensorDataListLD().observe(getViewLifecycleOwner(), new Observer<List<SensorData>>() {
            @Override
            public void onChanged(List<SensorData> sensorDataList) {
                dataChartImpl.reinitDataList(sensorDataList);
            }
        });

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews(){
        // Uses the layout's line chart and both zoom boxes. The hint resource and the two trailing
        // strings change from one sibling fragment to the next.
        dataChartImpl = new DataChartImpl(parentActivity, myLayout.linechartV1, myLayout.zoomXCB, myLayout.zoomYCB, getString(R.string.value_4_hint), "t", "\u2103");
        // The handler ignores isChecked and re-reads both boxes, so each change sends the complete
        // current axis pair before resetZoom is called.
        myLayout.zoomXCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dataChartImpl.myLineChartView.setZoomX(myLayout.zoomXCB.isChecked());
                dataChartImpl.myLineChartView.setZoomY(myLayout.zoomYCB.isChecked());
                dataChartImpl.myLineChartView.resetZoom();
            }
        });
        myLayout.zoomYCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dataChartImpl.myLineChartView.setZoomX(myLayout.zoomXCB.isChecked());
                dataChartImpl.myLineChartView.setZoomY(myLayout.zoomYCB.isChecked());
                dataChartImpl.myLineChartView.resetZoom();
            }
        });

        // Hiding the three rows leaves their click handlers idle unless the rows become visible
        // again.
        myLayout.xLin.setVisibility(View.GONE);
        myLayout.yLin.setVisibility(View.GONE);
        myLayout.zLin.setVisibility(View.GONE);
        myLayout.xLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper's return value sets the opacity: full when true, 0.4 when false, so
                // the row always reflects the helper's own state.
                boolean isXShow = dataChartImpl.changeXShow();
                myLayout.xLin.setAlpha(isXShow ? 1f : 0.4f);
            }
        });
        myLayout.yLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isYShow = dataChartImpl.changeYShow();
                myLayout.yLin.setAlpha(isYShow ? 1f : 0.4f);
            }
        });
        myLayout.zLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isZShow = dataChartImpl.changeZShow();
                myLayout.zLin.setAlpha(isZShow ? 1f : 0.4f);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the helper tied to the view being destroyed; onCreateView installs a fresh
        // one for the next view.
        dataChartImpl.clear();
    }
}
