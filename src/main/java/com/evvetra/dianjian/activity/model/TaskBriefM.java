/*
 * Lombok-generated getters, setters, builder, equals, hashCode and toString for a task summary. It
 * combines an id, a name, start and end times kept as strings, completion counts, clock flags and
 * a state hint with a color.
 */
package com.evvetra.dianjian.activity.model;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Setter
@EqualsAndHashCode
@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TaskBriefM {
    private Long taskId;
    /**
     * 任务名
     */
    private String name;
    /**
     * 任务开始时间
     */
    private String startTime;
    /**
     * 任务结束时间
     */
    private String endTime;
    /**
     * These are primitive ints, so they default to 0 when the builder or the no-arg constructor
     * leaves them unset.
     */
    private int total;
    private int finishCount;
    /**
     * Getters for these primitive booleans are generated as isX.
     */
    private boolean clock;
    private boolean finished;
    private Date dateClock;
    private String stateHint;
    private int stateColor;
    private boolean hasClock;
    private boolean cancelClock;
}
