/*
 * Pairs a mutable list of eigen wave points with one alarm type.
 */
package com.evvetra.dianjian.chart

import com.evvetra.dianjian.http.jj.alarm.E_AlarmType
import com.evvetra.dianjian.http.jj.alarm.JJAlarmEigenData

data class WaveDataWithAlarmType(
    val waveData: MutableList<JJAlarmEigenData>,
    val alarmType: E_AlarmType
)
