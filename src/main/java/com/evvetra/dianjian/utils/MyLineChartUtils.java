/*
 * Configures a hellocharts LineChartView from two inputs given to the constructor: one point list
 * per line and the bottom-axis labels. The setters store styling and zoom flags. setLinesDatas
 * reads these flags when initView runs, so they must be set before initView to take effect there.
 * initView builds the Line objects, axes and LineChartData, installs them on the view and applies
 * zoom. It also stores minValue and maxValue, which resetMaxViewport and resetFullViewport later
 * use as the vertical range. Those two methods read mLineData directly, so initView must run
 * first. The resetViewport overloads only set the view's maximum and current viewports.
 */
package com.evvetra.dianjian.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.ixmero.wskbase.MyLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.formatter.SimpleAxisValueFormatter;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class MyLineChartUtils {
    private LineChartView mLineChartView;
    private LineChartData mLineData;
    /**
     * One point list per line; a list's position is the key looked up in colorMap for that line's
     * color.
     */
    private List<List<PointValue>> lineList;
    private List<AxisValue> axisValueList;
    /**
     * Maps a line index to its color; a line whose index is absent uses the color passed to
     * initView. It is read only while the chart is built, so it must be set before initView.
     */
    private Map<Integer, Integer> colorMap;
    /**
     * Vertical bounds set by initView and used by resetMaxViewport and resetFullViewport for both
     * the maximum viewport and the animated current viewport.
     */
    private float maxValue;
    private float minValue;
    private int maxY;
    private int minY;
    /**
     * Label width for the bottom axis, read only when setLinesDatas builds that axis.
     */
    private int xMaxLabelChars = 10;
    /**
     * These Boolean flags are unboxed in conditions and in the Line setters, so passing null to
     * their setters throws a NullPointerException when the chart is built or the zoom is reset.
     */
    private Boolean hasPointsBool = true;
    private Boolean hasLabelBool = true;
    private Boolean zoomEnabled = true;
    private Boolean zoomX = true;
    private Boolean zoomY = true;
    /**
     * Upper limit passed to setMaxZoom whenever zoom ends up enabled in setLinesDatas,
     * resetMaxViewport or resetFullViewport.
     */
    private int zoomMaxInt = 30;
    private int pointSize = 2;
    /**
     * When true, setLinesDatas adds a right Y axis with fixed labels.
     */
    private Boolean isRightY = false;

    public void setColorMap(Map<Integer, Integer> colorMap) {
        this.colorMap = colorMap;
    }

    /**
     * Keeps references to the given lists and view; nothing is drawn until initView.
     */
    public MyLineChartUtils(List<List<PointValue>> lineList, List<AxisValue> axisValueList, LineChartView lineChartView) {
        this.mLineChartView = lineChartView;
        this.lineList = lineList;
        this.axisValueList = axisValueList;
    }

    public Boolean getRightY() {
        return isRightY;
    }

    public void setRightY(Boolean rightY) {
        isRightY = rightY;
    }

    public void setPointSize(int pointSize) {
        this.pointSize = pointSize;
    }

    public void setZoomEnabled(Boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setZoomMaxInt(int zoomMaxInt) {
        this.zoomMaxInt = zoomMaxInt;
    }

    public void setHasPointsBool(Boolean mHasPonits) {
        this.hasPointsBool = mHasPonits;
    }

    public void setHasLabelBool(Boolean mHasLable) {
        this.hasLabelBool = mHasLable;
    }

    /**
     * Stores the bounds and builds the chart in one step, returning this so calls can chain. maxy
     * and maxValue set the right-axis label width when isRightY is true, and maxValue and minValue
     * become the vertical range for resetMaxViewport and resetFullViewport.
     */
    public MyLineChartUtils initView(int minY, int maxy, float maxValue, float minValue, int color, String units) {
        this.minY = minY;
        this.maxY = maxy;
        this.maxValue = maxValue;
        this.minValue = minValue;
        setLinesDatas(maxy, maxValue, color, units);
        return this;
    }

    /**
     * Shared list of built lines. It is cleared at the start of each setLinesDatas call so that
     * repeated initView calls do not re-add lines from earlier builds.
     */
    List<Line> lines = new ArrayList<>();

    /**
     * Turns each point list into a styled Line and wraps the lines with a bottom axis of the given
     * labels, a left axis and, when isRightY is set, a right axis. It then installs the data on
     * the view and sets its zoom and selection behaviour.
     */
    private void setLinesDatas(int maxy, float maxValue, int color, String units) {
        lines.clear();
        for (int i = 0; i < lineList.size(); i++) {
            List<PointValue> pointValues = lineList.get(i);
            Line line = new Line(pointValues);
            line.setStrokeWidth(2);
            if (colorMap != null && colorMap.containsKey(i)) {
                line.setPointColor(colorMap.get(i));
                line.setColor(colorMap.get(i));
            } else {
                line.setPointColor(color);
                line.setColor(color);
            }
            line.setShape(ValueShape.CIRCLE);
            line.setHasLines(true);
            line.setHasPoints(hasPointsBool);
            line.setPointRadius(pointSize);
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLabels(hasLabelBool);
            lines.add(line);
        }
        // The label and axis settings below go on this data object, which is handed to the view
        // only after all of them are applied.
        mLineData = new LineChartData(lines);
        mLineData.setBaseValue(Float.NEGATIVE_INFINITY);
        mLineData.setValueLabelBackgroundAuto(true);
        mLineData.setValueLabelBackgroundColor(0x282828);
        mLineData.setValueLabelBackgroundEnabled(true);
        mLineData.setValueLabelsTextColor(Color.WHITE);
        mLineData.setValueLabelTextSize(10);
        mLineData.setValueLabelTypeface(Typeface.DEFAULT_BOLD);
        Axis axis = new Axis().setHasLines(false);
        axis.setValues(axisValueList);
        axis.setMaxLabelChars(xMaxLabelChars);
        axis.setTextColor(0xff363b40);
        axis.setTextSize(8);
        axis.setTypeface(Typeface.DEFAULT_BOLD);
        axis.setHasSeparationLine(true);
        // The left axis gets no explicit values, so hellocharts generates its labels.
        Axis yAxis = new Axis().setHasLines(true);
        yAxis.setTextColor(0xff92a1b1);
        yAxis.setMaxLabelChars(5);
        yAxis.setTextSize(10);
        yAxis.setLineColor(0xfff3f4f5);
        yAxis.setHasSeparationLine(false);
        mLineData.setAxisXBottom(axis);
        mLineData.setAxisYLeft(yAxis);
        if (isRightY) {
            Axis yAxisRight = new Axis().setHasLines(true);
            yAxisRight.setTextColor(Color.BLACK);

            // Label width depends on the character count of maxy. For maxy 1000 the string has 4
            // characters, so 7 is used. For maxy 100 the width comes from maxValue instead: 25.5
            // gives "25.5", so 4 + 3 = 7.
            String s = "" + maxy;
            if (s.length() > 3) {
                yAxisRight.setMaxLabelChars(7);

            } else {
                yAxisRight.setMaxLabelChars(("" + maxValue).length() + 3);

            }
            yAxisRight.setTextSize(10);

            List<AxisValue> dataList = new ArrayList<>();
            // Builds 24 fixed ticks from -40 to 190 in steps of 10, each labelled with ten times
            // its value, so the tick at 50 reads 500.
            for (int i = -40; i < 200; i += 10) {
                AxisValue axisValue = new AxisValue(i);
                axisValue.setLabel((i * 10) + "");
                dataList.add(axisValue);
            }
            yAxisRight.setValues(dataList);
            MyLog.err("-====" + dataList.size());
            mLineData.setAxisYRight(yAxisRight);
        }
        mLineChartView.setLineChartData(mLineData);
        mLineChartView.setZoomEnabled(zoomEnabled);
        // Zoom needs zoomEnabled and at least one of zoomX or zoomY. For example, zoomX true and
        // zoomY false gives horizontal zoom capped at zoomMaxInt, while both false disables zoom
        // even when zoomEnabled is true.
        if (zoomEnabled && (zoomX || zoomY)) {
            mLineChartView.setZoomEnabled(true);
            if (zoomX && zoomY) {
                mLineChartView.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
            } else if (zoomX) {
                mLineChartView.setZoomType(ZoomType.HORIZONTAL);
            } else if (zoomY) {
                mLineChartView.setZoomType(ZoomType.VERTICAL);
            }
            mLineChartView.setMaxZoom(zoomMaxInt);
        } else {
            mLineChartView.setZoomEnabled(false);
        }
        mLineChartView.setInteractive(true);
        mLineChartView.setValueSelectionEnabled(true);
    }

    /**
     * Delegates both formatting calls to SimpleAxisValueFormatter and logs the character count
     * returned, so its output matches the superclass.
     */
    class MyFormatter extends SimpleAxisValueFormatter {
        @Override
        public int formatValueForManualAxis(char[] formattedValue, AxisValue axisValue) {
            int i = super.formatValueForManualAxis(formattedValue, axisValue);
            MyLog.err("-== " + i);
            return i;
        }

        @Override
        public int formatValueForAutoGeneratedAxis(char[] formattedValue, float value, int autoDecimalDigits) {
            int i = super.formatValueForAutoGeneratedAxis(formattedValue, value, autoDecimalDigits);
            MyLog.err("-=+ " + i);
            return i;
        }
    }

    public void setxMaxLabelChars(int xMaxLabelChars) {
        this.xMaxLabelChars = xMaxLabelChars;
    }

    public void setZoomX(Boolean zoomX) {
        this.zoomX = zoomX;
    }

    public void setZoomY(Boolean zoomY) {
        this.zoomY = zoomY;
    }

    /**
     * Re-applies the zoom type from the current zoomEnabled, zoomX and zoomY flags without
     * rebuilding the data. Calling setZoomX or setZoomY followed by this takes effect on an
     * already built chart. Unlike setLinesDatas, it leaves maxZoom unchanged.
     */
    public void resetZoom() {
        if (zoomEnabled && (zoomX || zoomY)) {
            MyLog.err("resetZoom : 1111111111111111111 ");
            mLineChartView.setZoomEnabled(true);
            if (zoomX && zoomY) {
                mLineChartView.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
            } else if (zoomX) {
                mLineChartView.setZoomType(ZoomType.HORIZONTAL);
            } else if (zoomY) {
                mLineChartView.setZoomType(ZoomType.VERTICAL);
            }
        } else {
            mLineChartView.setZoomEnabled(false);
        }
    }

    public LineChartView getmLineChartView() {
        return mLineChartView;
    }


    /**
     * Sets the maximum viewport to the given bounds, then picks a current window. With no saved
     * viewport, it keeps the current right edge and shows at most 50 x units ending there at full
     * height. With a saved viewport, it adjusts that viewport and reuses it.
     */
    public void resetViewport(float maxY, float minY, int leftAxis, int rightAxis, Viewport mViewport) {
        // Works on a new Viewport built from the view's, so the view changes only through the
        // setter call.
        Viewport maximumViewport = new Viewport(mLineChartView.getMaximumViewport());
        maximumViewport.top = maxY;
        maximumViewport.bottom = minY;
        maximumViewport.left = leftAxis;
        maximumViewport.right = rightAxis;
        mLineChartView.setMaximumViewport(maximumViewport);
        Viewport currentViewport = new Viewport(mLineChartView.getCurrentViewport());
        if (mViewport == null) {
            currentViewport.top = maxY;
            currentViewport.bottom = minY;
            // For example, a current right edge of 80 gives a left edge of 30; a right edge of 40
            // gives 0.
            currentViewport.left = currentViewport.right > 50 ? (currentViewport.right - 50) : 0;
        } else {
            MyLog.err("??????????  " + mViewport.left + " - " + mViewport.right + " - " + leftAxis + " - " + rightAxis);
            // A saved right edge at rightAxis - 1 or at 0 is treated as following the newest data:
            // with rightAxis 120 and a right edge of 119, the window becomes 70..120. The caller's
            // mViewport object is modified here, so the caller sees the adjusted values.
            if (mViewport.right == rightAxis - 1 || mViewport.right == 0) {
                    mViewport.right = rightAxis;
                    mViewport.left = rightAxis > 50 ? (rightAxis - 50) : 0;
            }

            // An all-zero or inverted vertical range falls back to the full minY..maxY range.
            if (mViewport.top==0&&mViewport.bottom==0 || mViewport.top < mViewport.bottom) {
                mViewport.top = maxY;
                mViewport.bottom = minY;
            }
            currentViewport.top = mViewport.top;
            currentViewport.bottom = mViewport.bottom;
            currentViewport.left = mViewport.left;
            currentViewport.right = mViewport.right;
        }
        mLineChartView.setCurrentViewport(currentViewport);
    }

    /**
     * Current and maximum viewport are identical, so the whole range is shown.
     */
    public void resetViewportMax(float maxf, float minf, int left, int size) {

        Viewport maximumViewport = new Viewport(mLineChartView.getMaximumViewport());
        maximumViewport.top = maxf;
        maximumViewport.bottom = minf;
        maximumViewport.left = left;
        maximumViewport.right = size;
        mLineChartView.setMaximumViewport(maximumViewport);
        mLineChartView.setCurrentViewport(maximumViewport);
    }

    /**
     * The maximum x range runs from 0 to axisValueListSize. The current window covers
     * left..axisSize at the full vertical range.
     */
    public void resetViewport(float maxf, float minf, int left, int axisSize, int axisValueListSize) {
        Viewport maximumViewport = new Viewport(mLineChartView.getMaximumViewport());
        maximumViewport.top = maxf;
        maximumViewport.bottom = minf;
        maximumViewport.left = 0;
        maximumViewport.right = axisValueListSize;
        mLineChartView.setMaximumViewport(maximumViewport);
        Viewport currentViewport = new Viewport(mLineChartView.getCurrentViewport());
        currentViewport.top = maxf;
        currentViewport.bottom = minf;
        currentViewport.left = left;
        currentViewport.right = axisSize;
        mLineChartView.setCurrentViewport(currentViewport);
    }


    /**
     * Changes only the horizontal bounds; top and bottom keep what the view's maximum and current
     * viewports already had.
     */
    public void resetViewport(int left, int axisSize, int axisValueListSize) {
        Viewport maximumViewport = new Viewport(mLineChartView.getMaximumViewport());
        maximumViewport.left = 0;
        maximumViewport.right = axisValueListSize;
        mLineChartView.setMaximumViewport(maximumViewport);
        Viewport currentViewport = new Viewport(mLineChartView.getCurrentViewport());
        currentViewport.left = left;
        currentViewport.right = axisSize;

        mLineChartView.setCurrentViewport(currentViewport);
    }

    /**
     * Restyles the existing lines with point radius 1 and cubic curves, then animates to the full
     * range over 2000 ms. It needs initView to have run first because mLineData is dereferenced
     * without a null check.
     */
    public void resetMaxViewport() {
        for (Line mLine : mLineData.getLines()) {
            mLine.setStrokeWidth(2);
            mLine.setShape(ValueShape.CIRCLE);
            mLine.setHasLines(true);
            mLine.setHasPoints(hasPointsBool);
            mLine.setPointRadius(1);
            mLine.setCubic(true);
            mLine.setFilled(false);
            mLine.setHasLabels(hasLabelBool);
            mLine.setHasLabelsOnlyForSelected(true);
        }


        //动态的设置当前的显示范围
        Viewport maximumViewport = new Viewport(mLineChartView.getMaximumViewport());
        // Full range: x runs from 0 to the number of bottom-axis labels, and y from the minValue
        // to the maxValue stored by initView. With 120 labels, x spans 0..120.
        maximumViewport.left = 0;
        maximumViewport.bottom = minValue;
        maximumViewport.top = maxValue;
        maximumViewport.right = axisValueList.size();
        mLineChartView.setMaximumViewport(maximumViewport);
        // 然后设置当前窗口
        Viewport currentViewport = new Viewport(mLineChartView.getMaximumViewport());
        currentViewport.left = 0;
        currentViewport.bottom = minValue;
        currentViewport.top = maxValue;
        currentViewport.right = axisValueList.size();
        mLineChartView.setCurrentViewportWithAnimation(currentViewport, 2000);
        mLineChartView.setZoomEnabled(zoomEnabled);
        // When enabled, zoom here is always horizontal, regardless of zoomX and zoomY.
        if (zoomEnabled) {
            mLineChartView.setZoomType(ZoomType.HORIZONTAL);
            mLineChartView.setMaxZoom(zoomMaxInt);
        }
        mLineChartView.setValueSelectionEnabled(true);
    }

    /**
     * Same as resetMaxViewport except for a stroke width of 1 and the configured pointSize as the
     * point radius.
     */
    public void resetFullViewport() {
        for (Line mLine : mLineData.getLines()) {
            mLine.setStrokeWidth(1);
            mLine.setShape(ValueShape.CIRCLE);
            mLine.setHasLines(true);
            mLine.setHasPoints(hasPointsBool);
            mLine.setPointRadius(pointSize);
            mLine.setCubic(true);
            mLine.setFilled(false);
            mLine.setHasLabelsOnlyForSelected(true);
            mLine.setHasLabels(hasLabelBool);
        }
        //动态的设置当前的显示范围
        Viewport maximumViewport = new Viewport(mLineChartView.getMaximumViewport());
        maximumViewport.left = 0;
        maximumViewport.bottom = minValue;
        maximumViewport.top = maxValue;
        maximumViewport.right = axisValueList.size();
        mLineChartView.setMaximumViewport(maximumViewport);
        // 然后设置当前窗口
        Viewport currentViewport = new Viewport(mLineChartView.getMaximumViewport());
        currentViewport.left = 0;
        currentViewport.bottom = minValue;
        currentViewport.top = maxValue;
        currentViewport.right = axisValueList.size();
        mLineChartView.setCurrentViewportWithAnimation(currentViewport, 2000);
        mLineChartView.setZoomEnabled(zoomEnabled);
        if (zoomEnabled) {
            mLineChartView.setZoomType(ZoomType.HORIZONTAL);
            mLineChartView.setMaxZoom(zoomMaxInt);
        }
        mLineChartView.setValueSelectionEnabled(true);
    }

    public void setTouchListener(View.OnTouchListener touchListener) {
        mLineChartView.setOnTouchListener(touchListener);
    }

    /**
     * Releases the chart data and empties the shared line list. It can be called before initView
     * because mLineData is null-checked.
     */
    public void onDestory() {
        if (mLineData != null) {
            mLineData.finish();
        }
        if (lines != null) {
            lines.clear();
        }

    }
}
