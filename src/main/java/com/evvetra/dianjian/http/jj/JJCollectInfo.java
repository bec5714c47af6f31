/*
 * Lombok-generated mutable holder for one inspection task's collected results: the task fields
 * plus a list of JJCollectEquipInfo entries, each carrying its own mapping list.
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
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@Getter
@ToString
public class JJCollectInfo {
    @Setter private Long inspectTaskId;     // 任务编号
    @Setter private Integer taskStatus;     // 任务状态
    @Setter private Long timestamp;
    /**
     * This stays null when the object is built or constructed without it.
     */
    @Setter private List<JJCollectEquipInfo> equipmentDataList;
}
