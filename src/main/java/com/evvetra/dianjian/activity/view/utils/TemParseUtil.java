/*
 * Adjusts a temperature by device model: models 1 and 2 use a linear formula rounded to two
 * decimals, and other models return the input unchanged.
 */
package com.evvetra.dianjian.activity.view.utils;

public class TemParseUtil {
    public static float getTem(int devModelId, float tem) {
        if (devModelId == 1) {
            // Example: 20.0 gives 23.54 − 2.75 = 20.79.
            return Math.round(100f * (tem * 1.177f - 2.75f)) / 100f;
        } else if (devModelId == 2) {
            return Math.round(100f * (tem * 1.005f + 0.692f)) / 100f;
        } else {
            return tem;
        }
    }
}
