/*
 * Lombok holder of three int counts; the all-args constructor takes them in declaration order:
 * total, finishCount, unFinishCount.
 */
package com.evvetra.dianjian.activity.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class TaskStatM {

    private int total;
    private int finishCount;
    private int unFinishCount;
}
