/*
 * Alarm processing data; the attachment list starts empty and stays mutable.
 */
package com.evvetra.dianjian.http.jj.alarm

data class JJAlarmProcessVO(
    val alarmId: Long,
    val processingRemark: String,
    val processingUser: String,
    var attachVOList: MutableList<JJAttachVO> = mutableListOf()
)
