/*
 * Carries one sensor's collection record as a plain data object. It holds a collection time
 * string, ids for up to three image files and three recording files, a mapping id, the sensor's
 * id, MAC and type, a status and a remark, plus nested lists of JJCollectData and JJCollectWave
 * entries. Lombok generates accessors, equals and hashCode over every field including both lists,
 * a builder, and both constructors.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
* Class:            JJCollectMappingInfo
* Description:      采集数据映射信息类
*/
@Data
@EqualsAndHashCode
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class JJCollectMappingInfo {
    /**
     * 采集时间
     */
    private String collectTime;
    /**
     * 图片 1
     */
    private Long img1FileId;
    /**
     * 图片 2
     */
    private Long img2FileId;
    /**
     * 图片 3
     */
    private Long img3FileId;
    /**
     * Boxed, so it stays null when unset instead of defaulting to zero.
     */
    private Integer installMode;
    /**
     * 映射ID
     */
    private Long mappingId;
    /**
     * 录音 1
     */
    private Long recording1FileId;
    /**
     * 录音 2
     */
    private Long recording2FileId;
    /**
     * 录音 3
     */
    private Long recording3FileId;
    /**
     * 备注
     */
    private String remark;

    /**
     * 探头id
     */
    private String sensorId;
    /**
     * 探头MAC
     */
    private String sensorMac;
    /**
     * 探头类型
     */
    private String sensorType;
    /**
     * 状态
     */
    private Integer status;

    /**
     * 多轴数据列表
     */
    private List<JJCollectData> dataList;

    /**
     * 波形文件对象列表
     */
    private List<JJCollectWave> waveVOList;

}
