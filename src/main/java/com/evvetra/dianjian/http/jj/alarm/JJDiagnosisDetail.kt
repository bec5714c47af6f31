/*
 * Immutable record pairing numeric ids with display names, holding enum-typed alarm, component,
 * fault and suggestion values, the creation time as plain text, and a Long wave id.
 */
package com.evvetra.dianjian.http.jj.alarm

/**
 * As a data class, equality, hashCode and copy cover all nineteen properties; alarmType,
 * alarmLevel, faultSn and sensorId may be null, while both lists are non-null.
 */
data class JJDiagnosisDetail(
    val id: Int,
    val alarmType: E_AlarmType?,
    val alarmLevel: E_AlarmLevel?,
    val areaId: Int,
    val areaName: String,
    val companyId: Int,
    val companyName: String,
    val componentId: Int,
    val componentType: E_ComponentType,
    val createTime: String,
    val equipmentId: Int,
    val equipmentName: String,
    val faultSn: String?,
    val faultTypeList: List<E_FaultType>,
    val mappingId: Int,
    val mappingName: String,
    val sensorId: String?,
    val suggestTypeList: List<E_SuggestType>,
    val waveId: Long
)
