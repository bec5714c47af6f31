package com.evvetra.dianjian.http.jj.alarm

/**
 * Unread counts for the badges. A count the server leaves out is null.
 */
data class MessageUnreadVO(
    val alarmUnreadCount: Int?,
    val diagnosticUnreadCount: Int?,
    val messageUnreadCount: Int?
)
