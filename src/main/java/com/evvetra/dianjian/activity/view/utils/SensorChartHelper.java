/*
 * Maps a numeric sensor type to chart axis label strings taken from resources. Types 1, 2, 3, 6,
 * 7, 8, 10 and 15, and any value not listed, get the plain x, y and z hints. Types 4, 5, 9, 11, 12
 * and 14 get a type-specific x label and no y or z label.
 */
package com.evvetra.dianjian.activity.view.utils;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;

/**
 * 图表 x/y/z 轴标签
 */
public class SensorChartHelper {
    /**
     * The switch unboxes the Integer, so a null type throws NullPointerException; this also holds
     * for the y and z methods.
     */
    public static String getXLabel(Integer type) {
        switch (type) {
            case 1:
            case 8:
            case 10:
            case 15:
            case 3:
            case 2:
            case 6:
            case 7:
                return StringUtils.getString(R.string.x_hint);
            case 4:
                return StringUtils.getString(R.string.value_4_hint);
            case 5:
                return StringUtils.getString(R.string.value_5_hint);
            case 9:
                return StringUtils.getString(R.string.value_9_hint);
            case 11:
                return StringUtils.getString(R.string.value_11_hint);
            case 12:
                // Type 12 uses the value_2_13_hint string.
                return StringUtils.getString(R.string.value_2_13_hint);
            case 14:
                return StringUtils.getString(R.string.value_2_14_hint);
        }
        // Types not matched above, such as 0 or 13, fall back to the plain x hint.
        return StringUtils.getString(R.string.x_hint);
    }

    public static String getYLabel(Integer type) {
        switch (type) {
            case 1:
            case 8:
            case 10:
            case 15:
            case 3:
            case 2:
            case 6:
            case 7:
                return StringUtils.getString(R.string.y_hint);
            case 4:
            case 5:
            case 9:
            case 11:
            case 12:
            case 14:
                // These single-label types return null, not an empty string, so callers must test
                // for null before showing a y label.
                return null;
            default:
                return StringUtils.getString(R.string.y_hint);
        }
    }

    public static String getZLabel(Integer type) {
        switch (type) {
            case 1:
            case 8:
            case 10:
            case 15:
            case 3:
            case 2:
            case 6:
            case 7:
                return StringUtils.getString(R.string.z_hint);
            case 4:
            case 5:
            case 9:
            case 11:
            case 12:
            case 14:
                // Same null rule as the y label, for the same six types.
                return null;
            default:
                return StringUtils.getString(R.string.z_hint);
        }
    }
}
