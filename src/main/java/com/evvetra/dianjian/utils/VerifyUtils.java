/*
 * Returns true as soon as any argument is null; no arguments returns false.
 */
package com.evvetra.dianjian.utils;

public class VerifyUtils {

    public static boolean isNull(Object... objects) {
        for (Object object : objects) {
            if (object == null) {
                return true;
            }
        }
        return false;
    }
}
