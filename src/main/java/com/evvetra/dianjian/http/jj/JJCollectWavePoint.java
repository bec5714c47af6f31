/*
 * Holds one waveform sample as three boxed Double values, with Lombok-generated accessors,
 * equality, a builder and both constructors.
 */
package com.evvetra.dianjian.http.jj;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
* Class:            JJCollectWavePoint
* Description:      波形点对象
*/
@Data
@EqualsAndHashCode
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class JJCollectWavePoint {
    /**
     * Boxed, so each value may be null.
     */
    private Double x;
    private Double y;
    private Double z;
}
