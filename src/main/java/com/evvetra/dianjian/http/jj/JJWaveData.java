/*
 * Holds an Integer x and three Double values, y1 to y3.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJWaveData {
    private Integer x;
    private Double y1;
    private Double y2;
    private Double y3;
}
