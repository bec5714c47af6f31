/*
 * Lombok-generated mutable holder for one piece of equipment's inspection result, nested inside
 * JJCollectInfo; the annotations supply the builder, both constructors, getters, setters, equals,
 * hashCode and toString.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class JJCollectEquipInfo {
    @Setter private Long equipmentId;           // 设备编号
    @Setter private Integer inspectStatus;      // 巡检状态
    @Setter private String remark;              // 备注
    /**
     * This stays null unless it is set, and equals, hashCode and toString include it.
     */
    @Setter private List<JJCollectMappingInfo> mappingDataList;
}
