/*
 * Lombok data holder for seven nullable fields, with generated accessors, equals and hashCode.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class EvveTraSet {
    private String axis;
    private Long id;
    private Integer mhfFlag;
    private String mhfHz;
    private Integer mhfUse;
    private Integer samplingInterval;
    private Integer wavePoint;
}
