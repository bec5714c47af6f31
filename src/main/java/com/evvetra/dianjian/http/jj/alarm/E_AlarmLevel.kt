/*
 * Maps each alarm level, carried as an integer code from 0 to 3, to a hard-coded Chinese label, a
 * string resource id and a color resource id for display. Every when block lists all entries with
 * no else, so a new entry won't compile until each mapping covers it.
 */
package com.evvetra.dianjian.http.jj.alarm

import com.evvetra.dianjian.R

/***
 *  告警等级
 */
enum class E_AlarmLevel(val value:Int) {
    Normal(0),
    Offline(1),
    C(2),
    D(3);


    fun toDisplay():String{
        return when(this){
            Normal->"正常"
            Offline->"离线"
            C->"C级"
            D->"D级"
        }
    }

    fun toStringKey(): Int {
        return when(this){
            Normal-> R.string.e_alarm_normal
            Offline-> R.string.e_alarm_offline
            C-> R.string.e_alarm_c
            D-> R.string.e_alarm_d
        }
    }

    val colorResourceId: Int get() {
        return when(this){
            Normal-> R.color.jj_text_normal
            Offline-> R.color.jj_text_alarm_offline
            C-> R.color.jj_text_alarm_c
            D-> R.color.jj_text_alarm_d
        }
    }


    /**
     * True only for C and D, so Normal and Offline fail any C-or-D check.
     */
    val isCOrD: Boolean get() {
        return when(this){
            Normal-> false
            Offline-> false
            C-> true
            D-> true
        }
    }


}
