/*
 * Picks which of three per-axis values to keep, based on the letters an axis string contains.
 */
package com.evvetra.dianjian.utils

fun <T> filterAxis(axis: String?, x: T, y: T, z: T): List<T> {
    if (axis == null) return emptyList()
    return buildList {

        // The search is case-insensitive and ignores position, so "zx" yields [x, z], always in X,
        // Y, Z order.
        if (axis.indexOf('X', 0, true) != -1) {
            add(x)
        }

        if (axis.indexOf('Y', 0, true) != -1) {
            add(y)
        }

        if (axis.indexOf('Z', 0, true) != -1) {
            add(z)
        }
    }
}
