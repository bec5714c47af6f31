package com.evvetra.dianjian.http.jj.alarm

/***
 *  报警事件的类型，1，报警产生；2，报警恢复
 */
enum class E_EventType(val value: Int) {
    /**
     * Only the alarm detail carries it, and no screen reads it. A code outside these reads as null.
     */
    Occur(1),   // 报警产生
    Recover(2); // 报警恢复
}
