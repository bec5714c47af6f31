/*
 * Area data holder; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJArea {
    private Long areaId;
    private String areaName;
    private String createTime;
    private Integer equipmentCount;
}
