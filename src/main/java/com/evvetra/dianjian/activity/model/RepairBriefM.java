/*
 * Lombok data holder summarising a repair work order, with flat text fields plus the order's
 * initial info, its database row and its handling record.
 */
package com.evvetra.dianjian.activity.model;

import com.evvetra.dianjian.greendao.RepairDB;
import com.evvetra.dianjian.greendao.RepairHandleDB;
import com.evvetra.dianjian.http.jj.JJRepairInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RepairBriefM {
    private Long id;    //工单id
    private String sn;
    private String createTime;
    private String title;
    private String area;
    private String name;
    private String level;
    private String username;
    /**
     * As a primitive, state is 0 when not set, while the boxed id stays null.
     */
    private int state;
    private String stateHint;
    private JJRepairInfo repairInfo; //工单初始信息
    private RepairDB repairDB;
    private RepairHandleDB repairHandleDB; //工单处理信息
}
