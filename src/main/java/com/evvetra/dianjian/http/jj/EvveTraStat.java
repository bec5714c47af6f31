/*
 * Holds one equipment's ids, name, image, day data and sensor entries, with Lombok @Data
 * generating accessors, equals, hashCode and toString.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class EvveTraStat {
    private Long areaId;
    private Long companyId;
    private List<JJDayDataList> dayDataList;
    private Long equipmentId;
    private String equipmentImg;
    private String equipmentName;
    private EvveTra sensor;
    private List<EvveTraList> sensorList;
}
