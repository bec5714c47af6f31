/*
 * Fault library entry with name, description, cause and handling method, built through its Lombok
 * builder.
 */
package com.evvetra.dianjian.activity.model;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class TroubleLibM {
    private Long id;
    private String name; // 故障列表名称
    private String desc; // 描述
    private String reason; // 原因
    private String solution; // 处理办法
}
