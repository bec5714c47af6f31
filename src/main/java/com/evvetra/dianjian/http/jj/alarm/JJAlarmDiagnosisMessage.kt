/*
 * Holds one alarm diagnosis record. Level, type and creation time may be null; the fault and
 * suggestion lists are non-null but may be empty.
 */
package com.evvetra.dianjian.http.jj.alarm

data class JJAlarmDiagnosisMessage(
    val alarmLevel: E_AlarmLevel?,
    val alarmType: E_AlarmType?,

    val areaId: Int,
    val areaName: String,

    val companyId: Int,
    val companyName: String,

    val createTime: String?,
    val equipmentId: Int,
    val equipmentName: String,

    val faultSn: String,
    val id: Int,
    val mappingId: Int,
    val mappingName: String,

    val faultTypeList: List<E_FaultType>,
    val suggestTypeList: List<E_SuggestType>
)
