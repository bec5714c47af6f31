/*
 * Holds four nullable Long values; Lombok generates accessors, equals and hashCode.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class EvveTra {
    private Long cAlarm;
    private Long dAlarm;
    private Long normal;
    private Long offAlarm;
}
