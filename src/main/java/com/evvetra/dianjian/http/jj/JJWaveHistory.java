/*
 * Links a wave id to a speed and a creation time, both held as Strings.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJWaveHistory {


    /**
     * 测点的波形信息ID
     */
    private Long waveId;
    /**
     * 测点转速
     */
    private String mhfHz;
    /**
     * 创建时间
     */
    private String createTime;
}
