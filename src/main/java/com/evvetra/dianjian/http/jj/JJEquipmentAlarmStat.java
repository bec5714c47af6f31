/*
 * Four Long counters; boxed and uninitialised, so each stays null until set.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJEquipmentAlarmStat {
    private Long cAlarm;
    private Long dAlarm;
    private Long normal;
    private Long offAlarm;
}
