/*
 * Holder combining equipment alarm stats, an equipment list and sensor alarm stats.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class JJHomeStat {

    private JJEquipmentAlarmStat equipment;

    private List<JJEquipmentHome> equipmentList;

    private EvveTraAlarmStat sensor;
}
