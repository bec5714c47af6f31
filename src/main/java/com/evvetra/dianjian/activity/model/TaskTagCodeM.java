/*
 * Lombok accessors, equals and toString for a tag code and its long check time.
 */
package com.evvetra.dianjian.activity.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class TaskTagCodeM {
    /** 标签 */
    private String tagCode;
    /** 签到时间 */
    private long checkTime;
}
