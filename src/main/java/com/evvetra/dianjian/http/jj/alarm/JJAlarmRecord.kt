/*
 * Read-only alarm entry pairing area, company, equipment and mapping ids with names.
 */
package com.evvetra.dianjian.http.jj.alarm

data class JJAlarmRecord(
    val alarmType: E_AlarmType?,
    val areaId: Int,
    val areaName: String,
    val companyId: Int,
    val companyName: String,
    val createTime: String,
    val dealStatus: E_DealStatus,
    val equipmentId: Int,
    val equipmentName: String,
    val id: Int,
    val alarmLevel: E_AlarmLevel?,
    val mappingId: Int,
    val mappingName: String
)
