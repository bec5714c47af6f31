/*
 * Pairs an interval value with a list of JJWaveData points.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class JJWave {
    private Double interval;
    private List<JJWaveData> waveData;
}
