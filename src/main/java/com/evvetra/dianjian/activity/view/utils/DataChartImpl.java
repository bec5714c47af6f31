/*
 * Turns a list of SensorData records into up to three chart series and hands them to
 * MyLineChartUtils for drawing. reinitDataList is the entry point. initData picks the fields named
 * by dataType and rounds them into x, y and z point lists, with one time label per record, while
 * widening a padded value range. initLine then puts the visible series into lineList with matching
 * colors, and initView pushes display options, zoom flags, the range and the label count to the
 * chart. The three toggle methods rerun only initLine and initView, so they reuse the points built
 * by the last reinitDataList; clear releases the chart helper.
 */
package com.evvetra.dianjian.activity.view.utils;

import android.widget.CheckBox;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.model.SensorData;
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

public class DataChartImpl {

    /**
     * Shared by every instance to format each record's createTime as a 24-hour
     * hours:minutes:seconds string, used for both axis labels and point labels.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

    /**
     * Starting values for the vertical range, restored by initData on each rebuild: the first
     * reading above -99999 replaces maxValue and the first below 99999 replaces minValue; with an
     * empty list both keep these values.
     */
    private float maxValue = -99999;

    private float minValue = 99999;
    private int colorX;
    private int colorY;
    private int colorZ;
    /**
     * Maps a series' position in lineList to its color; initLine rebuilds it so that hiding one
     * series does not shift the colors of the series still shown.
     */
    private Map<Integer, Integer> colorMap;

    /**
     * One time label per record at its list position; its size also sets the right end of the
     * horizontal range in initView.
     */
    private List<AxisValue> axisValueList = new ArrayList<>();
    /**
     * Series currently drawn, refilled in place by initLine; it is the same list object handed to
     * MyLineChartUtils in the constructor and is never reassigned.
     */
    private List<List<PointValue>> lineList = new ArrayList<>();
    /**
     * Point lists per axis; single-value data types put their only series in xList and leave yList
     * and zList empty.
     */
    private List<PointValue> xList = new ArrayList<>();
    private List<PointValue> yList = new ArrayList<>();
    private List<PointValue> zList = new ArrayList<>();

    private List<SensorData> dataList = new ArrayList<>();

    /**
     * Visibility of each series, flipped by the change methods; reinitDataList does not reset
     * them, so a hidden series stays hidden when new data arrives.
     */
    private boolean xShow = true;
    private boolean yShow = true;
    private boolean zShow = true;
    private String dataType;
    private String unit;
    private CheckBox zoomXCB;
    private CheckBox zoomYCB;
    private String name;

    private MyLineChart myLineChart;
    public MyLineChartUtils myLineChartView;
    /**
     * Reads the three series colors from resources and keeps the zoom check boxes, whose checked
     * state is read again on every initView. dataType chooses which readings initData plots, and
     * unit is appended to every point label.
     */
    public DataChartImpl(BaseActivity baseActivity, MyLineChart myLineChart, CheckBox zoomXCB, CheckBox zoomYCB, String title, String dataType, String unit) {
        this.myLineChart = myLineChart;
        colorX = baseActivity.getResources().getColor(R.color.x_color);
        colorY = baseActivity.getResources().getColor(R.color.y_color);
        colorZ = baseActivity.getResources().getColor(R.color.z_color);
        colorMap = new HashMap<>();
        colorMap.put(0, colorX);
        colorMap.put(1, colorY);
        colorMap.put(2, colorZ);
        this.zoomXCB = zoomXCB;
        this.zoomYCB = zoomYCB;
        this.name = title;
        this.dataType = dataType;
        this.unit = unit;

        myLineChartView = new MyLineChartUtils(lineList, axisValueList, myLineChart);
    }

    /**
     * Stores the caller's list itself rather than a copy, so a later clear() empties that same
     * list; the toggles called before any reinitDataList draw empty series.
     */
    public void reinitDataList(List<SensorData> dataList) {
        this.dataList = dataList;
        initData();
        initLine();
        initView(true);
    }

    private String getTimeStr(Long time) {
        return sdf.format(new Date(time));
    }

    /**
     * Rebuilds all point and label lists in one pass per record. Each branch adds one axis label
     * per record at x = position, so points of different series with the same position share a
     * time label. A dataType that matches no branch leaves every list empty.
     */
    private void initData() {
        maxValue = -99999;
        minValue = 99999;
        axisValueList.clear();
        xList.clear();
        yList.clear();
        zList.clear();
        if ("a".equals(dataType)) {
            for (int position = 0; position < dataList.size(); position++) {
                SensorData data = dataList.get(position);
                Long time = data.getCreateTime();
                axisValueList.add(new AxisValue(position).setLabel(getTimeStr(time)));

                // 在这里开始赋值
                float valueX = (float) Math.round(data.getaX() * 100) / 100;
                // valueX was rounded to two decimals (3.456 becomes 345.6, rounds to 346 and
                // divides back to 3.46). A reading above maxValue moves the top to the value plus
                // a fifth of its magnitude plus 1, so 10 gives 10 + 2 + 1 = 13, and a later 12
                // leaves 13 alone. x, y and z feed the same bounds, so the range covers all three
                // axes.
                if (valueX > maxValue) {
                    maxValue = valueX + (Math.abs(valueX * 2 / 10)) + 1;
                }
                // Below the current minimum the bottom drops by a fifth of the magnitude with no
                // constant, so 10 gives 8 and -5 gives -6.
                if (valueX < minValue) {
                    minValue = valueX - (Math.abs(valueX * 2 / 10));
                }
                xList.add(new PointValue(position, valueX).setLabel(valueX + unit + "  " + getTimeStr(time)));

                float valueY = (float) Math.round(data.getaY() * 100) / 100;
                if (valueY > maxValue) {
                    maxValue = valueY + (Math.abs(valueY * 2 / 10)) + 1;
                }
                if (valueY < minValue) {
                    minValue = valueY - (Math.abs(valueY * 2 / 10));
                }
                yList.add(new PointValue(position, valueY).setLabel(valueY + unit + "  " + getTimeStr(time)));

                float valueZ = (float) Math.round(data.getaZ() * 100) / 100;
                if (valueZ > maxValue) {
                    maxValue = valueZ + (Math.abs(valueZ * 2 / 10)) + 1;
                }
                if (valueZ < minValue) {
                    minValue = valueZ - (Math.abs(valueZ * 2 / 10));
                }
                zList.add(new PointValue(position, valueZ).setLabel(valueZ + unit + "  " + getTimeStr(time)));
            }
        } else if ("v".equals(dataType)) {
            for (int position = 0; position < dataList.size(); position++) {
                SensorData data = dataList.get(position);
                Long time = data.getCreateTime();
                axisValueList.add(new AxisValue(position).setLabel(getTimeStr(time)));

                // Same two-decimal rounding and padding as the acceleration branch, applied to the
                // vX, vY and vZ readings.
                float valueX = (float) Math.round(data.getvX() * 100) / 100;
                if (valueX > maxValue) {
                    maxValue = valueX + (Math.abs(valueX * 2 / 10)) + 1;
                }
                if (valueX < minValue) {
                    minValue = valueX - (Math.abs(valueX * 2 / 10));
                }
                xList.add(new PointValue(position, valueX).setLabel(valueX + unit + "  " + getTimeStr(time)));

                float valueY = (float) Math.round(data.getvY() * 100) / 100;
                if (valueY > maxValue) {
                    maxValue = valueY + (Math.abs(valueY * 2 / 10)) + 1;
                }
                if (valueY < minValue) {
                    minValue = valueY - (Math.abs(valueY * 2 / 10));
                }
                yList.add(new PointValue(position, valueY).setLabel(valueY + unit + "  " + getTimeStr(time)));

                float valueZ = (float) Math.round(data.getvZ() * 100) / 100;
                if (valueZ > maxValue) {
                    maxValue = valueZ + (Math.abs(valueZ * 2 / 10)) + 1;
                }
                if (valueZ < minValue) {
                    minValue = valueZ - (Math.abs(valueZ * 2 / 10));
                }
                zList.add(new PointValue(position, valueZ).setLabel(valueZ + unit + "  " + getTimeStr(time)));
            }
        } else if ("s".equals(dataType)) {
            for (int position = 0; position < dataList.size(); position++) {
                SensorData data = dataList.get(position);
                Long time = data.getCreateTime();
                axisValueList.add(new AxisValue(position).setLabel(getTimeStr(time)));

                // This branch rounds readings to whole numbers and adds 5 to the top, then an int
                // cast truncates each bound toward zero: 7 gives 7 + 1.4 + 5 = 13.4, stored as 13,
                // and -7 gives a bottom of -8.4, stored as -8.
                float valueX = (float) Math.round(data.getsX());
                if (valueX > maxValue) {
                    maxValue =  (int) (valueX + (Math.abs(valueX * 2 / 10)) + 5);
                }
                if (valueX < minValue) {
                    minValue =  (int) (valueX - (Math.abs(valueX * 2 / 10)));
                }
                xList.add(new PointValue(position, valueX).setLabel(valueX + unit + "  " + getTimeStr(time)));

                float valueY = (float) Math.round(data.getsY());
                if (valueY > maxValue) {
                    maxValue =  (int) (valueY + (Math.abs(valueY * 2 / 10)) + 5);
                }
                if (valueY < minValue) {
                    minValue =  (int) (valueY - (Math.abs(valueY * 2 / 10)));
                }
                yList.add(new PointValue(position, valueY).setLabel(valueY + unit + "  " + getTimeStr(time)));

                float valueZ = (float) Math.round(data.getsZ());
                if (valueZ > maxValue) {
                    maxValue =  (int) (valueZ + (Math.abs(valueZ * 2 / 10)) + 5);
                }
                if (valueZ < minValue) {
                    minValue =  (int) (valueZ - (Math.abs(valueZ * 2 / 10)));
                }
                zList.add(new PointValue(position, valueZ).setLabel(valueZ + unit + "  " + getTimeStr(time)));
            }
        } else if ("t".equals(dataType)) {
            for (int position = 0; position < dataList.size(); position++) {
                SensorData data = dataList.get(position);
                Long time = data.getCreateTime();
                axisValueList.add(new AxisValue(position).setLabel(getTimeStr(time)));

                // Single-series types pad both ends by a fifth of the magnitude plus 5: a first
                // temperature of 25 gives a top of 25 + 5 + 5 = 35 and a bottom of 25 - 5 - 5 =
                // 15.
                float value = (float) Math.round(data.getTem() * 100) / 100;
                if (value > maxValue) {
                    maxValue = value + (Math.abs(value * 2 / 10)) + 5;
                }
                if (value < minValue) {
                    minValue = value - (Math.abs(value * 2 / 10)) - 5;
                }
                xList.add(new PointValue(position, value).setLabel(value + unit + "  " + getTimeStr(time)));
            }
        } else if ("highA".equals(dataType)) {
            for (int position = 0; position < dataList.size(); position++) {
                SensorData data = dataList.get(position);
                Long time = data.getCreateTime();
                axisValueList.add(new AxisValue(position).setLabel(getTimeStr(time)));

                // Same two-decimal rounding and padding of a fifth plus 5 as the temperature
                // branch, applied to getHighA.
                float value = (float) Math.round(data.getHighA() * 100) / 100;
                if (value > maxValue) {
                    maxValue = value + (Math.abs(value * 2 / 10)) + 5;
                }
                if (value < minValue) {
                    minValue = value - (Math.abs(value * 2 / 10)) - 5;
                }
                xList.add(new PointValue(position, value).setLabel(value + unit + "  " + getTimeStr(time)));
            }
        } else if ("b".equals(dataType)) {
            for (int position = 0; position < dataList.size(); position++) {
                SensorData data = dataList.get(position);
                Long time = data.getCreateTime();
                axisValueList.add(new AxisValue(position).setLabel(getTimeStr(time)));

                // Battery readings pad both ends by a fifth plus 1, so a first value of 50 gives a
                // top of 61 and a bottom of 39.
                float value = (float) Math.round(data.getBattery() * 100) / 100;
                if (value > maxValue) {
                    maxValue = value + (Math.abs(value * 2 / 10)) + 1;
                }
                if (value < minValue) {
                    minValue = value - (Math.abs(value * 2 / 10)) - 1;
                }
                xList.add(new PointValue(position, value).setLabel(value + unit + "  " + getTimeStr(time)));
            }
        } else if ("f".equals(dataType)) {
            for (int position = 0; position < dataList.size(); position++) {
                SensorData data = dataList.get(position);
                Long time = data.getCreateTime();
                axisValueList.add(new AxisValue(position).setLabel(getTimeStr(time)));

                // Like the s branch, with whole-number values and truncated bounds, but these
                // getters return number objects read through floatValue(), and the bottom has no
                // constant padding.
                float valueX = (float) Math.round(data.getfX().floatValue());
                if (valueX > maxValue) {
                    maxValue =  (int) (valueX + (Math.abs(valueX * 2 / 10)) + 5);
                }
                if (valueX < minValue) {
                    minValue =  (int) (valueX - (Math.abs(valueX * 2 / 10)) );
                }
                xList.add(new PointValue(position, valueX).setLabel(valueX + unit + "  " + getTimeStr(time)));

                float valueY = (float) Math.round(data.getfY().floatValue());
                if (valueY > maxValue) {
                    maxValue =  (int) (valueY + (Math.abs(valueY * 2 / 10)) + 5);
                }
                if (valueY < minValue) {
                    minValue =  (int) (valueY - (Math.abs(valueY * 2 / 10)) );
                }
                yList.add(new PointValue(position, valueY).setLabel(valueY + unit + "  " + getTimeStr(time)));

                float valueZ = (float) Math.round(data.getfZ().floatValue());
                if (valueZ > maxValue) {
                    maxValue =  (int) (valueZ + (Math.abs(valueZ * 2 / 10)) + 5);
                }
                if (valueZ < minValue) {
                    minValue =  (int) (valueZ - (Math.abs(valueZ * 2 / 10)) );
                }
                zList.add(new PointValue(position, valueZ).setLabel(valueZ + unit + "  " + getTimeStr(time)));
            }
        } else if ("r".equals(dataType)) {
            for (int position = 0; position < dataList.size(); position++) {
                SensorData data = dataList.get(position);
                Long time = data.getCreateTime();
                axisValueList.add(new AxisValue(position).setLabel(getTimeStr(time)));

                // Unlike the f branch, the bottom bound also subtracts 5, so -7 gives (int)(-7 -
                // 1.4 - 5) = (int)(-13.4) = -13.
                float valueX = (float) Math.round(data.getrX().floatValue());
                if (valueX > maxValue) {
                    maxValue =  (int) (valueX + (Math.abs(valueX * 2 / 10)) + 5);
                }
                if (valueX < minValue) {
                    minValue =  (int) (valueX - (Math.abs(valueX * 2 / 10)) - 5);
                }
                xList.add(new PointValue(position, valueX).setLabel(valueX + unit + "  " + getTimeStr(time)));

                float valueY = (float) Math.round(data.getrY().floatValue());
                if (valueY > maxValue) {
                    maxValue =  (int) (valueY + (Math.abs(valueY * 2 / 10)) + 5);
                }
                if (valueY < minValue) {
                    minValue =  (int) (valueY - (Math.abs(valueY * 2 / 10)) - 5);
                }
                yList.add(new PointValue(position, valueY).setLabel(valueY + unit + "  " + getTimeStr(time)));

                float valueZ = (float) Math.round(data.getrZ().floatValue());
                if (valueZ > maxValue) {
                    maxValue =  (int) (valueZ + (Math.abs(valueZ * 2 / 10)) + 5);
                }
                if (valueZ < minValue) {
                    minValue =  (int) (valueZ - (Math.abs(valueZ * 2 / 10)) - 5);
                }
                zList.add(new PointValue(position, valueZ).setLabel(valueZ + unit + "  " + getTimeStr(time)));
            }
        } else if ("rssi".equals(dataType)) {
            for (int position = 0; position < dataList.size(); position++) {
                SensorData data = dataList.get(position);
                Long time = data.getCreateTime();
                axisValueList.add(new AxisValue(position).setLabel(getTimeStr(time)));

                // A record with no RSSI still gets an axis label but no point, so the x series can
                // skip positions and hold fewer points than there are labels.
                if (null != data.getRssi()) {
                    float value = (float) Math.round(data.getRssi() * 100) / 100;
                    if (value > maxValue) {
                        maxValue = value + (Math.abs(value * 2 / 10)) + 5;
                    }
                    if (value < minValue) {
                        minValue = value - (Math.abs(value * 2 / 10)) - 5;
                    }
                    xList.add(new PointValue(position, value).setLabel(value + unit + "  " + getTimeStr(time)));
                }
            }
        }
    }

    /**
     * Each toggle rebuilds the series list and redraws the chart without rebuilding points, then
     * returns the new visibility.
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
     * Adds the visible point lists in fixed x, y, z order and records each one's color under the
     * index it just received: with x hidden, yList sits at 0 with colorY and zList at 1 with
     * colorZ.
     */
    private void initLine() {
        colorMap.clear();
        lineList.clear();
        if (xShow) {
            lineList.add(xList);
            colorMap.put(lineList.size()-1, colorX);
        }
        if (yShow) {
            lineList.add(yList);
            colorMap.put(lineList.size()-1, colorY);
        }
        if (zShow) {
            lineList.add(zList);
            colorMap.put(lineList.size()-1, colorZ);
        }
    }

    /**
     * reinitDataList passes showAll as true and the toggles pass false.
     */
    private void initView(boolean showAll) {
        Viewport v = new Viewport();
        if (null != myLineChartView) {// 重新加载
            v.left = myLineChartView.getmLineChartView().getCurrentViewport().left;
            v.right = myLineChartView.getmLineChartView().getCurrentViewport().right;
            v.top = showAll ? maxValue : myLineChartView.getmLineChartView().getCurrentViewport().top;
            v.bottom = showAll ? minValue : myLineChartView.getmLineChartView().getCurrentViewport().bottom;
        } else {
            v.bottom = 0;
            v.top = 0;
        }
        // Sends the current colors, display options and zoom flags from both check boxes, then the
        // padded range built by initData.
        myLineChartView.setColorMap(colorMap);
        myLineChartView.setHasLabelBool(false);
        myLineChartView.setHasPointsBool(true);
        myLineChartView.setZoomEnabled(true);
        myLineChartView.setPointSize(2);
        myLineChartView.setZoomMaxInt(100);
        myLineChartView.setZoomX(zoomXCB.isChecked());
        myLineChartView.setZoomY(zoomYCB.isChecked());
        myLineChartView.setxMaxLabelChars(9);
        myLineChartView.initView(-100, 100, maxValue, minValue, R.color.my_black, name);
        // The horizontal range runs from 0 to the label count, so 30 records pass 0 and 30.
        myLineChartView.resetViewportMax(maxValue, minValue, 0, axisValueList.size());
    }


    /**
     * Destroys the chart helper and drops it; dataList is emptied only while the helper still
     * exists, and that empties the list passed to reinitDataList. initView dereferences
     * myLineChartView, so reinitDataList and the toggles must not run after clear.
     */
    public void clear() {
        if (null != myLineChartView) {
            myLineChartView.onDestory();
            myLineChartView = null;
            dataList.clear();
        }
    }
}
