/*
 * Shows a task's collected values as a row of type buttons, a newest/max/min radio group, a bar
 * chart of the latest sample and a line chart of a series. Taps on a type button or radio button
 * go to TaskCollectVM, and two of its LiveData streams come back: lists of points redraw the line
 * chart through chartImpl, and single samples redraw the bar chart. typeSelected keeps the chosen
 * type, so rebinding the button list and showing the fragment again both use the same value. The
 * chart block can be moved into a full-screen host and back, and isFull must stay in step with
 * that in both the icon handler and onBack.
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
import com.evvetra.dianjian.activity.viewmodel.TaskCollectVM;
import com.evvetra.dianjian.view.RectChartView;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class TaskCollectValueFragment extends JJBaseFragment {
    private MyLayout_fragmentremotevaluelay myLayout;
    private TaskCollectVM taskCollectVM;
    /**
     * True while chartLin is out of chartCV and held by the activity's full-screen view; the
     * full-screen icon and onBack both flip it.
     */
    private boolean isFull=false;
    private RecyclerViewImpl<SimpleInfoM> topRCImpl;
    private ChartImpl chartImpl;
    /**
     * Currently chosen measurement type. It starts at 5, the id of the item added with 5L, so that
     * button is drawn pressed and its data is requested the first time the fragment is shown.
     */
    private int typeSelected=5;
    private Long taskId,equipId;
    public TaskCollectValueFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        taskId=(Long)AppManager.getValue("taskID");
        equipId=(Long)AppManager.getValue("equipId");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView= inflater.inflate(R.layout.fragment_remotevalue_lay,container,false);
        myLayout=new MyLayout_fragmentremotevaluelay(mView);

        //最新值监听
        taskCollectVM=getParentViewMode(TaskCollectVM.class);
        // chartImpl is only assigned in initChartView at the end of this method. That is fine,
        // because LiveData calls a view-lifecycle observer only after that lifecycle is started,
        // which happens after onCreateView returns.
        taskCollectVM.getChartDataListLD().observe(getViewLifecycleOwner(), new Observer<List<ChartDataM>>() {
            @Override
            public void onChanged(List<ChartDataM> chartData) {
                chartImpl.reinitDataList(chartData);
            }
        });
        taskCollectVM.getChartDataLD().observe(getViewLifecycleOwner(), new Observer<ChartDataM>() {
            @Override
            public void onChanged(ChartDataM chartData) {
                RectChartView.RectChartModel rectChartModel=null;
                // Null data clears both the time hint and the bar chart, and skips building a
                // model.
                if(chartData==null){
                    myLayout.timeHintTV.setText("");
                    myLayout.rectChartView.initData(null);
                    return;
                }

                myLayout.timeHintTV.setText(chartData.getXLabel());
                // A one-value sample becomes a single named bar on a -20 to 100 scale; a null
                // element is passed through as a null value.
                if(chartData.getYArr()!=null&&chartData.getYArr().length==1){
                    rectChartModel=new RectChartView.RectChartModel();
                    rectChartModel.setyName(StringUtils.getString(R.string.value_hint));
                    rectChartModel.setyV(chartData.getYArr()[0]!=null ? chartData.getYArr()[0].floatValue() : null);
                    rectChartModel.setyMin(-20F);
                    rectChartModel.setyMax((float) 100);
                }else if(chartData.getYArr()!=null&&chartData.getYArr().length==3){
                    rectChartModel=new RectChartView.RectChartModel();
                    Double xV=chartData.getYArr()[0];
                    Double yV=chartData.getYArr()[1];
                    Double zV=chartData.getYArr()[2];

                    //x
                    rectChartModel.setxName(StringUtils.getString(R.string.x_hint));
                    rectChartModel.setxV(xV==null ? null : xV.floatValue());
                    rectChartModel.setxMin(0F);
                    rectChartModel.setxMax((float) 30);

                    //y
                    rectChartModel.setyName(StringUtils.getString(R.string.y_hint));
                    rectChartModel.setyV(yV==null ? null : yV.floatValue());
                    rectChartModel.setyMin(0F);
                    rectChartModel.setyMax((float) 30);

                    //z
                    rectChartModel.setzName(StringUtils.getString(R.string.z_hint));
                    rectChartModel.setzV(zV!=null ? zV.floatValue() : null);
                    rectChartModel.setzMin(0F);
                    rectChartModel.setzMax((float) 30);
                }
                // A null array or any other length leaves rectChartModel null, so the chart is
                // cleared as for null data while the time hint still shows the sample's label.
                myLayout.rectChartView.initData(rectChartModel);
            }
        });

        //全屏监听
        myLayout.fullIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFull){//上一步是全屏，则恢复原状
                    // The activity must release chartLin first: a View can have only one parent,
                    // and addView on chartCV throws while it is still attached to the full-screen
                    // host.
                    parentActivity.fullViewReset(myLayout.chartLin);

                    myLayout.chartCV.addView(myLayout.chartLin);
                }else{//上一步为恢复后，则全屏
                    // Detached before being handed over, for the same one-parent rule.
                    myLayout.chartCV.removeView(myLayout.chartLin);
                    parentActivity.fullView(myLayout.chartLin,true);
                }
                isFull=!isFull;
            }
        });

        //类型点击
        myLayout.valueRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The radio buttons map to chart types 1, 2 and 3; a checkedId matching none of
                // them sends nothing.
                if(checkedId==myLayout.newVRB.getId()){//最新值
                    taskCollectVM.changeChartType(1);
                }else if(checkedId==myLayout.maxVRB.getId()){//最大值
                    taskCollectVM.changeChartType(2);
                }else if(checkedId==myLayout.minVRB.getId()){//最小值
                    taskCollectVM.changeChartType(3);
                }
            }
        });

        initButton();

        initChartView();
        return mView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Each time the fragment is shown again after being hidden, chart data is requested
            // again for the type last chosen.
            taskCollectVM.refreshChartData(typeSelected);
        }
    }

    private void initChartView(){
        chartImpl=new ChartImpl(parentActivity,myLayout.linechartV1,myLayout.zoomXCB,myLayout.zoomYCB);

        // Both zoom listeners read both boxes, so whichever one is toggled, the chart gets the
        // full current pair before its zoom is reset.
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
                // changeXShow returns the axis's new visibility: a shown axis gets full opacity
                // and a hidden one is dimmed to 0.4.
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

    private void initButton(){
        // Builds the grid of type buttons, one per SimpleInfoM added below, with a bind callback
        // that also wires each button's tap.
        topRCImpl=new RecyclerViewImpl<>(parentActivity, myLayout.topRV, 4, true, R.layout.item_jjbutton_lay, new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, SimpleInfoM simpleInfoM) {
                MyLayout_itemjjbuttonlay itemLay=new MyLayout_itemjjbuttonlay(holder);

                // The id 0 item is made INVISIBLE rather than GONE, so it keeps its place in the
                // layout but is neither seen nor tapped.
                if(position==0){
                    itemLay.button.setVisibility(View.INVISIBLE);
                }else{
                    itemLay.button.setVisibility(View.VISIBLE);
                }

                // The item's id is stored on the button, and the tap handler later reads it back
                // with getWhat as the new type.
                itemLay.button.setWhat(simpleInfoM.getId().intValue());
                itemLay.button.setText(simpleInfoM.getHint());
                // Each bind gets the current selection, so a refresh after a tap redraws every
                // button against the new typeSelected.
                itemLay.button.buttonPress(typeSelected);

                itemLay.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap stores the type, updates the unit label, rebinds all items and
                        // then requests chart data for that type.
                        typeSelected=itemLay.button.getWhat();
                        myLayout.unitTV.setText(typeSelected==0 ? "" : (
                                typeSelected==1 ? (StringUtils.getString(R.string.unit_hint)+":\u00b0"):
                                        (typeSelected==2 ? (StringUtils.getString(R.string.unit_hint)+":V"):
                                                (typeSelected==3 ? (StringUtils.getString(R.string.unit_hint)+":\u2103"):
                                                        (typeSelected==4 ? (StringUtils.getString(R.string.unit_hint)+":Hz"):
                                                                (typeSelected==5? (StringUtils.getString(R.string.unit_hint)+":m/s\u00b2"):
                                                                        (typeSelected==6? (StringUtils.getString(R.string.unit_hint)+":mm/s"):
                                                                                (typeSelected==7? (StringUtils.getString(R.string.unit_hint)+":\u03bcm"):""))))))));
                        // The label ends up as the tapped item's own text, which was set when the
                        // item was added: the unit hint, a full-width colon and the unit symbol.
                        myLayout.unitTV.setText(simpleInfoM.getText());
                        topRCImpl.refreshData();

                        taskCollectVM.refreshChartData(typeSelected);
                    }
                });
            }

        });
        // Eight items with ids 0 to 7. The id becomes the type sent to refreshChartData, and the
        // third argument is the unit text shown when the item is tapped.
        topRCImpl.addItem(new SimpleInfoM(0L,"0"));
        topRCImpl.addItem(new SimpleInfoM(1L,StringUtils.getString(R.string.value_10_hint),StringUtils.getString(R.string.unit_hint)+"\uff1a"+"\u00b0"));
        topRCImpl.addItem(new SimpleInfoM(2L,StringUtils.getString(R.string.value_11_hint),StringUtils.getString(R.string.unit_hint)+"\uff1a"+"V"));
        topRCImpl.addItem(new SimpleInfoM(3L,StringUtils.getString(R.string.value_4_hint),StringUtils.getString(R.string.unit_hint)+"\uff1a"+"\u2103"));
        topRCImpl.addItem(new SimpleInfoM(4L,StringUtils.getString(R.string.value_12_hint),StringUtils.getString(R.string.unit_hint)+"\uff1a"+"Hz"));
        topRCImpl.addItem(new SimpleInfoM(5L,StringUtils.getString(R.string.value_1_hint),StringUtils.getString(R.string.unit_hint)+"\uff1a"+"m/s\u00B2"));
        topRCImpl.addItem(new SimpleInfoM(6L,StringUtils.getString(R.string.value_2_hint),StringUtils.getString(R.string.unit_hint)+"\uff1a"+"mm/s"));
        topRCImpl.addItem(new SimpleInfoM(7L,StringUtils.getString(R.string.value_3_hint),StringUtils.getString(R.string.unit_hint)+"\uff1a"+"\u03bcm"));
        topRCImpl.refreshData();

        // The four fixed buttons get what values and are then set to GONE, so they take no space
        // in the layout.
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
        // chartImpl is created again in each onCreateView, so each view's chart helper is cleared
        // when that view is destroyed.
        chartImpl.clear();
    }

    @Override
    public boolean onBack() {
        // Back while in full screen undoes full screen instead of leaving: it releases chartLin,
        // restores the screen, puts the chart back in its card and clears isFull. The next back
        // press then reaches super.onBack().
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
