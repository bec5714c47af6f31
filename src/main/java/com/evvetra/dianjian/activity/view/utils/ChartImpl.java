/*
 * Turns a list of ChartDataM samples into up to three point series, one per element of each
 * sample's getYArr, and draws them on a MyLineChart through a MyLineChartUtils helper. Loading
 * runs initData to rebuild the points, axis labels and a padded vertical range, then initLine to
 * pick the visible series and their colors, then initView to push settings and the range to the
 * helper. lineList and axisValueList are handed to the helper in the constructor and are only ever
 * cleared and refilled, never reassigned. The visibility toggles repeat the last two steps without
 * reloading data, and clear() releases the helper.
 */
package com.evvetra.dianjian.activity.view.utils;

import android.widget.CheckBox;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ChartDataM;
import com.evvetra.dianjian.utils.MyLineChartUtils;
import com.evvetra.dianjian.view.MyLineChart;
import com.ixmero.wskbase.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;

public class ChartImpl {
    /**
     * Replaced by reinitDataList with the caller's own list, not a copy, so clear() empties that
     * caller's list too.
     */
    private List<ChartDataM> dataList = new ArrayList<>();

    /**
     * Shared static formatter for hours, minutes and seconds; SimpleDateFormat is not thread-safe,
     * so calls from several threads must not overlap.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

    /**
     * Sentinel bounds that the first value replaces; initData resets them, and with no non-null
     * values they stay inverted, max below min.
     */
    private float maxValue = -99999;
    private float minValue = 99999;
    /**
     * One x-axis label per sample, with the sample's index as its axis value.
     */
    private List<AxisValue> axisValueList = new ArrayList<>();
    /**
     * Visible series in fixed x, y, z order, rebuilt in place by initLine.
     */
    private List<List<PointValue>> lineList = new ArrayList<>();
    /**
     * Points built from element 0 of each sample's getYArr; yList and zList take elements 1 and 2.
     */
    private List<PointValue> xList = new ArrayList<>();
    private List<PointValue> yList = new ArrayList<>();
    private List<PointValue> zList = new ArrayList<>();


    private MyLineChart myLineChart;

    public MyLineChartUtils myLineChartView;
    private int colorX;
    private int colorY;
    private int colorZ;
    /**
     * Keys are positions in lineList, not series identities, so initLine re-keys them whenever
     * visibility changes.
     */
    private Map<Integer, Integer> colorMap;

    private boolean xShow = true;
    private boolean yShow = true;
    private boolean zShow = true;

    /**
     * Read on every initView call, so a changed checkbox takes effect on the next redraw.
     */
    private CheckBox zoomXCB;
    private CheckBox zoomYCB;

    /**
     * Colors are read from resources once; the first map matches all three series being visible.
     */
    public ChartImpl(BaseActivity activity, MyLineChart myLineChart, CheckBox zoomXCB, CheckBox zoomYCB) {
        this.myLineChart = myLineChart;
        colorX = activity.getResources().getColor(R.color.x_color);
        colorY = activity.getResources().getColor(R.color.y_color);
        colorZ = activity.getResources().getColor(R.color.z_color);

        colorMap = new HashMap<>();
        colorMap.put(0, colorX);
        colorMap.put(1, colorY);
        colorMap.put(2, colorZ);
        this.zoomXCB = zoomXCB;
        this.zoomYCB = zoomYCB;
        myLineChartView = new MyLineChartUtils(lineList, axisValueList, myLineChart);
    }


    /**
     * initData must run before initView(true), because the vertical range is reset to the bounds
     * initData computes.
     */
    public void reinitDataList(List<ChartDataM> dataList) {
        this.dataList = dataList;
        initData();
        initLine();
        initView(true);
    }

    /**
     * Chart name passed to initView; nothing here sets it, so it stays empty.
     */
    private String name = "";

    /**
     * Date(long) takes epoch milliseconds, which are formatted as hours, minutes and seconds in
     * the default time zone.
     */
    private String getTimeStr(Long time) {
        return sdf.format(new Date(time));
    }

    private void initData() {
        maxValue = -99999;
        minValue = 99999;
        axisValueList.clear();
        xList.clear();
        yList.clear();
        zList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            ChartDataM data = dataList.get(i);
            axisValueList.add(new AxisValue(i).setLabel(data.getXLabel()));
            // Only the first three elements are plotted; a null entry is skipped, so that series
            // keeps the sample index as x and simply has no point there.
            for (int j = 0; j < data.getYArr().length; j++) {
                Double yValue = data.getYArr()[j];
                if (yValue == null) {
                    continue;
                }
                if (j == 0) {
                    // Rounds to two decimals: 3.14159 becomes Math.round(314.159) = 314, then
                    // 3.14.
                    float newYValue = Math.round(yValue * 100) / 100f;
                    // The new max adds 20% of the magnitude plus 1, e.g. 10 gives 2 + 10 + 1 = 13;
                    // later values compare against this padded max, so a following 12 leaves it at
                    // 13.
                    if (newYValue > maxValue) {
                        float count = Math.abs(newYValue * 2 / 10f);
                        //如果当前数值>整体最大值，则按当前数值重新计算最大值
                        maxValue = count + newYValue + 1;
                    }
                    // The min pads by 20% without the extra 1: 10 gives 8 and -10 gives -12.
                    if (newYValue < minValue) {
                        //如果当前数值<整体最小值，则按当前数值重新计算最小值
                        float count = Math.abs(newYValue * 2 / 10f);
                        minValue = newYValue - count;
                    }

                    // The label reads value, unit, two spaces, then the sample's x label.
                    xList.add(new PointValue(i, newYValue).setLabel(newYValue + data.getUnit() + "  " + data.getXLabel()));
                } else if (j == 1) {
                    float newYValue = Math.round(yValue * 100) / 100f;
                    if (newYValue > maxValue) {
                        float count = Math.abs(newYValue * 2 / 10f);
                        //如果当前数值>整体最大值，则按当前数值重新计算最大值
                        maxValue = count + newYValue + 1;
                    }
                    if (newYValue < minValue) {
                        //如果当前数值<整体最小值，则按当前数值重新计算最小值
                        float count = Math.abs(newYValue * 2 / 10f);
                        minValue = newYValue - count;
                    }
                    yList.add(new PointValue(i, newYValue).setLabel(newYValue + data.getUnit() + "  " + data.getXLabel()));
                } else if (j == 2) {
                    float newYValue = Math.round(yValue * 100) / 100f;
                    if (newYValue > maxValue) {
                        float count = Math.abs(newYValue * 2 / 10f);
                        //如果当前数值>整体最大值，则按当前数值重新计算最大值
                        maxValue = count + newYValue + 1;
                    }
                    if (newYValue < minValue) {
                        //如果当前数值<整体最小值，则按当前数值重新计算最小值
                        float count = Math.abs(newYValue * 2 / 10f);
                        minValue = newYValue - count;
                    }
                    zList.add(new PointValue(i, newYValue).setLabel(newYValue + data.getUnit() + "  " + data.getXLabel()));
                }
            }
        }
    }


    public boolean isxShow() {
        return xShow;
    }

    /**
     * Keeps the current zoom by calling initView(false) and returns the new visibility; the Y and
     * Z toggles below work the same way.
     */
    public boolean changeXShow() {
        xShow = !xShow;
        initLine();
        initView(false);
        return xShow;
    }

    public boolean changeYShow() {
        yShow = !yShow;
        initLine();
        initView(false);
        return yShow;
    }

    public boolean changeZShow() {
        zShow = !zShow;
        initLine();
        initView(false);
        return zShow;
    }

    /**
     * Colors follow position: with x hidden, y takes key 0 and z takes key 1, each keeping its own
     * color.
     */
    private void initLine() {
        colorMap.clear();
        lineList.clear();
        if (xShow) {
            lineList.add(xList);
            colorMap.put(lineList.size() - 1, colorX);
        }
        if (yShow) {
            lineList.add(yList);
            colorMap.put(lineList.size() - 1, colorY);
        }
        if (zShow) {
            lineList.add(zList);
            colorMap.put(lineList.size() - 1, colorZ);
        }
    }

    /**
     * Applies colors, point style and zoom settings to the helper, then sets its range from
     * maxValue and minValue.
     */
    private void initView(boolean showAll) {
        Viewport currentViewport = new Viewport();
        if (myLineChartView != null) {
            currentViewport.left = myLineChartView.getmLineChartView().getCurrentViewport().left;
            currentViewport.right = myLineChartView.getmLineChartView().getCurrentViewport().right;
            if (showAll) {
                currentViewport.top = maxValue;
                currentViewport.bottom = minValue;
            } else {
                currentViewport.top = myLineChartView.getmLineChartView().getCurrentViewport().top;
                currentViewport.bottom = myLineChartView.getmLineChartView().getCurrentViewport().bottom;
            }
        } else {
            currentViewport.top = 0;
            currentViewport.bottom = 0;
        }

        myLineChartView.setColorMap(colorMap);
        myLineChartView.setHasLabelBool(false);
        myLineChartView.setHasPointsBool(true);
        myLineChartView.setZoomEnabled(true);
        myLineChartView.setPointSize(2);
        myLineChartView.setZoomMaxInt(100);
        // Zoom directions follow the checkboxes at the moment of the call.
        myLineChartView.setZoomX(zoomXCB.isChecked());
        myLineChartView.setZoomY(zoomYCB.isChecked());
        myLineChartView.setxMaxLabelChars(9);
        // After initView, resetViewportMax sets the vertical range to the computed bounds and the
        // horizontal range to 0 through the sample count, one unit per sample index.
        myLineChartView.initView(-100, 100,
                maxValue,
                minValue,
                R.color.my_black, name);
        //重新定义最大最小值
        myLineChartView.resetViewportMax(maxValue,
                minValue,
                0, axisValueList.size());
    }

    /**
     * Frees the chart helper once; a second call does nothing because the helper is already null.
     */
    public void clear() {
        if (myLineChartView != null) {
            myLineChartView.onDestory();
            myLineChartView = null;
            dataList.clear();
        }
    }
}
