/*
 * A Lombok @Data bean for one alarm message. It holds the sensor, data, wave, equipment, area and
 * company ids and names, the alarm's type, mode, level, axis and value, and lists of fault and
 * suggestion types.
 */
package com.evvetra.dianjian.mqtt;

import com.evvetra.dianjian.http.jj.alarm.E_AlarmLevel;
import com.evvetra.dianjian.http.jj.alarm.E_FaultType;
import com.evvetra.dianjian.http.jj.alarm.E_SuggestType;

import java.util.List;
import java.util.Objects;

import lombok.Data;

@Data
public class MqttMessageDTO {

    private Long id;

    private Long mappingId;

    private String sensorId;

    private String createTime;

    private Long dataId;

    private Long waveId;

    private Integer eventType;

    private Integer alarmType;

    private Integer alarmMode;

    private Integer alarmLevel;

    private String alarmAxis;

    private Long equipmentId;

    private String equipmentName;

    private Long areaId;

    private String areaName;

    private Long companyId;

    private String companyName;

    private String alarmValue;
    private String alarmLevelDesc;

    private List<E_FaultType> faultTypeList;
    private List<E_SuggestType> suggestTypeList;

    /**
     * Replaces the generated getter: a level equal to C or D gives the fixed label "C级" or "D级". A
     * null or any other level falls back to whatever was set in alarmLevelDesc.
     */
    public String getAlarmLevelDesc() {
        if (Objects.nonNull(this.alarmLevel)) {
            if (this.alarmLevel == E_AlarmLevel.C.getValue()) {
                return "C级";
            } else {
                if (this.alarmLevel == E_AlarmLevel.D.getValue()) {
                    return "D级";
                }
            }
        }
        return this.alarmLevelDesc;
    }
}
