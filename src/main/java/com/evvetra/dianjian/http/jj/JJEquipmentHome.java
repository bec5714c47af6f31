/*
 * Holds one equipment entry with its mapping, online status, sensor id and a nested alarm-stat
 * object; Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJEquipmentHome {
    private Long alarmLevel;
    private Boolean equipmentCollect;
    private Long equipmentId;

    private String equipmentImg;

    private String equipmentName;
    private Boolean isDiagnosis;
    private Long mappingId;
    private String mappingName;
    private Long online;

    private String sensorId;

    private JJEquipmentAlarmStat sensorAlarmLevel;
}
