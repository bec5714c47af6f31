package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
* Class:            JJCollectWave
* Description:      波形文件对象
*/
@Data
@EqualsAndHashCode
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class JJCollectWave {
    /**
     * 采集时间
     */
    private String acqTime;
    /**
     * 轴类型
     */
    private String axis;
    /**
     * 主频标志
     */
    private Integer mhfFlag;
    /**
     * 主频
     */
    private String mhfHz;
    /**
     * 波形列表
     */
    private List<JJCollectWavePoint> waveList;
    /**
     * 波形类型
     */
    private String waveType;
    /**
     * uuid
     */
    private String uuid;
}
