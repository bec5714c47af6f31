/*
 * Wraps the alarm handling state codes 0 and 2 as enum entries.
 */
package com.evvetra.dianjian.http.jj.alarm

/***
 *  告警状态，0，未处理；2，已处理
 */
enum class E_AlarmStatus(val value:Int)  {
    UnHandled(0),
    Handled(2);
}
