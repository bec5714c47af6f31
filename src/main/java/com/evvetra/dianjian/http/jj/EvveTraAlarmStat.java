package com.evvetra.dianjian.http.jj;

import lombok.Data;

/**
 * Same fields as EvveTra, yet Lombok's equals never treats the two types as equal.
 */
@Data
public class EvveTraAlarmStat {
    private Long cAlarm;
    private Long dAlarm;
    private Long normal;
    private Long offAlarm;
}
