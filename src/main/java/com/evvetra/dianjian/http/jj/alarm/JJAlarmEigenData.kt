/*
 * Immutable value carrying numeric fields, ids, a string x and four nullable y readings.
 */
package com.evvetra.dianjian.http.jj.alarm

data class JJAlarmEigenData(
    val az: Double,
    val bfZ: Double,
    val mappingId: Int,
    val rotateSpeed: Double,
    val waveId: Int,
    val x: String,
    val y: Double?,
    val y1: Double?,
    val y2: Double?,
    val y3: Double?,
)
