/*
 * Read-flag codes where 1 marks read and 2 marks unread.
 */
package com.evvetra.dianjian.http.jj.alarm

/***
 *  是否已读，1，是；2，否
 */
enum class E_IsRead(val value:Int) {
    HadRead(1),
    UnRead(2);
}
