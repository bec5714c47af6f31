/*
 * Models how an alarm was dealt with, using codes 0 to 2, and maps each state to a label, a string
 * resource id and a View visibility.
 */
package com.evvetra.dianjian.http.jj.alarm

import android.view.View
import com.evvetra.dianjian.R

/***
 * 处理状态 0，未处理；1，自动终止；2，人工处理
 */
enum class E_DealStatus(val value: Int) {
    Unhandled(0),
    AutoStop(1),
    Manual(2);


    fun toDisplay(): String {
        return when (this) {
            Manual -> "人工处理"
            AutoStop -> "自动终止"
            Unhandled -> "未处理"
        }
    }

    /**
     * VISIBLE only for Unhandled; AutoStop, Manual and any entry added later fall to else and give
     * GONE.
     */
    fun toVisibility(): Int {
        return when (this) {
            Unhandled -> View.VISIBLE
            else -> View.GONE
        }
    }


    fun toStringKey(): Int {
        return when (this) {
            Manual -> R.string.e_dealStatus_Manual
            AutoStop -> R.string.e_dealStatus_AutoStop
            Unhandled -> R.string.e_dealStatus_Unhandled
        }
    }
}
