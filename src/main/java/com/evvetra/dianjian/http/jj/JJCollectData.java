/*
 * Holds one collected sensor reading as a Lombok data object; the all-args constructor follows
 * field declaration order, so reordering fields changes its parameter list.
 */
package com.evvetra.dianjian.http.jj;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class JJCollectData {

    /**
     * Boxed fields may be null, so unbox only after a check.
     */
    private Double accX;
    private Double accY;
    private Double accZ;

    private String acqTime;

    private Double dipX;
    private Double dipY;
    private Double dipZ;

    private Double disX;
    private Double disY;
    private Double disZ;

    private Integer fx;
    private Integer fy;
    private Integer fz;

    private Integer rssi;

    private Double temperature;

    private Double veloX;
    private Double veloY;
    private Double veloZ;

    private Double voltage;

    private String uuid;

}
