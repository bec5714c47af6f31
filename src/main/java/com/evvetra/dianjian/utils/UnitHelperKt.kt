/*
 * Adds an extension that gives the display unit for an alarm type.
 */
package com.evvetra.dianjian.utils

import com.evvetra.dianjian.http.jj.alarm.E_AlarmType

fun E_AlarmType.unit(): String {
    // Alarm types other than the three handled below return this empty string.
    var unit: String = ""
    when (this) {
        E_AlarmType.Vibration -> {
            unit = "mm/s"
        }
        E_AlarmType.Temperature -> {
            unit = "℃"
        }
        E_AlarmType.Voltage -> {
            unit = "V"
        }
        else -> {}
    }
    return unit
}
