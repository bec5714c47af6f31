/*
 * Groups one sensorId's numeric settings with a list of EvveTraSet entries, and Lombok @Data
 * supplies the accessors.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class EvveTraUpload {
    /**
     * Boxed Double and Integer fields stay null when unset, so callers must check them before
     * unboxing.
     */
    private Double aZHighCMax;
    private Double envelopeXCMax;
    private Double envelopeYCMax;
    private Double envelopeZCMax;
    private Double highZSs;
    private Double lowZSs;
    private String sensorId;
    private Integer sleepT;
    private Double vXCMax;
    private Double vYCMax;
    private Double vZCMax;
    private Integer wirelessChannel;
    private Integer wirelessFrequency;
    private List<EvveTraSet> sensorSetList;
}
