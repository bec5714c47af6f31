/*
 * Holds one alarm record as an immutable value: how the alarm is classified, where it occurred
 * (company, area, equipment, mapping, sensor), the per-axis vibration readings recorded with it,
 * and how it was handled.
 */
package com.evvetra.dianjian.http.jj.alarm

/**
 * Only id, alarmLevel, alarmMode and alarmType are non-null, so any other field may be absent; as
 * a data class, equals and copy cover every property, so two records sharing an id but differing
 * in readings are unequal.
 */
data class JJAlarmDetail(
    val alarmAxis: String?,
    val alarmLevel: E_AlarmLevel,
    val alarmMode: E_AlarmMode,
    val alarmNo: String?,
    val alarmTimes: Int?,
    val alarmType: E_AlarmType,
    val areaId:Int?,
    val areaName:String?,
    val azhigh: Double?,
    val battery: Double?,
    val companyId: Int?,
    val companyName: String?,
    val createTime: String?,
    val dateId: Int?,
    val dealStatus: E_DealStatus?,
    val envelopeX: Double?, //x轴加速度包络
    val envelopeY: Double?, //y轴加速度包络
    val envelopeZ: Double?, //z轴加速度包络
    val equipmentId: Int?,
    val equipmentName:String?,
    val eventType: E_EventType?,
    val handleTime: String?,
    val id: Int,
    val isRead: E_IsRead?,
    val kurtX: Double?, //x轴kurt值
    val kurtY: Double?, //y轴kurt值
    val kurtZ: Double?, //z轴kurt值
    val lastUser: String?,
    val mappingId: Int?,
    val mappingName: String?,
    val peakX: Double?, //x轴峰值加速度
    val peakY: Double?, //y轴峰值加速度
    val peakZ: Double?, //Z轴峰值加速度
    val remark: String?,
    val sensorId: String?,
    val tem: Double?,
    val vx: Double?, //x速度有效值
    val vxFilter: Double?, //x速度滤波有效值
    val vy: Double?, //y速度有效值
    val vyFilter: Double?, //y速度滤波有效值
    val vz: Double?, //z速度有效值
    val vzFilter: Double?, //z速度滤波有效值
    val waveId: Int?
)
