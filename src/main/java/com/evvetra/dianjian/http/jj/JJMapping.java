/*
 * Lombok data holder pairing an equipment id, an inspect task id and a point name.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJMapping {

    /**
     * 映射
     */
    private Long mappingId;

    /**
     * 设备id
     */
    private Long equipmentId;

    /**
     * 点检id
     */
    private Long inspectTaskId;

    /**
     * 部件名称
     */
    private String pointName;
}
