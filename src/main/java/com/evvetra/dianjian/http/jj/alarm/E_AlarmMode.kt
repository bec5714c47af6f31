package com.evvetra.dianjian.http.jj.alarm

/***
 *  报警的模式
 */
enum class E_AlarmMode(val value:Int) {
    /**
     * Codes start at 1, and no entry has the code 0.
     */
    Eigenvalue(1),  // 特征值
    Wave(2);        // 波形
}
