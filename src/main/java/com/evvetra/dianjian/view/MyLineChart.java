package com.evvetra.dianjian.view;

import android.content.Context;
import android.util.AttributeSet;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * The line chart the chart layouts declare. MyLineChartUtils fills it with data, axes, zoom and
 * viewports through the LineChartView API, so this class only makes it usable from XML.
 */
public class MyLineChart extends LineChartView {

    public MyLineChart(Context context) {
        this(context, null, 0);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
