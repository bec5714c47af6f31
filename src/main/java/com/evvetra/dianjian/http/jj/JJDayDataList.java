/*
 * Pairs a day string with that day's JJDayData counts.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJDayDataList {
    private String day;
    private JJDayData dayData;
}
