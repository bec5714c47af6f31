/*
 * Lombok @Data holder for an id, two nullable Integer fields and a time.
 */
package com.evvetra.dianjian.activity.model;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class TaskHistoryM {
    private Long id;
    private Integer isCloud;
    private Integer isNeedCloud;
    private String time;
}
