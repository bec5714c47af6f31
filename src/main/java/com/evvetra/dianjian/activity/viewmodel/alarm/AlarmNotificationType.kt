/*
 * Maps each list filter to the status value sent to the server. All maps to null, and getList
 * passes that null as the status argument.
 */
package com.evvetra.dianjian.activity.viewmodel.alarm

import com.evvetra.dianjian.http.jj.alarm.E_AlarmStatus

enum class AlarmNotificationType {
    All,
    Pending,
    Finished;

    fun toAlarmStatus(): Int? {
        return when (this) {
            All -> {
                null
            }

            Pending -> {
                E_AlarmStatus.UnHandled.value
            }

            Finished -> {
                E_AlarmStatus.Handled.value
            }
        }
    }
}
