/*
 * Two Long counts; Lombok names their getters getCAlarmCount and getDAlarmCount.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJDayData {
    private Long cAlarmCount;
    private Long dAlarmCount;
}
