/*
 * Ties id, mapping id and wave id to Double values, with x alone kept as a String.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJValue {
    private Double az;
    private Double bfZ;
    private Long id;
    private Long mappingId;
    private Long waveId;
    private Double rotateSpeed;
    private String x;
    private Double y;
    private Double y1;
    private Double y2;
    private Double y3;
    private Double y4;
}
