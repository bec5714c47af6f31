/*
 * Flat model for one fault diagnosis entry in a short list, holding display strings, a numeric
 * state with its text label and the parsed fault details; Lombok generates accessors, a builder
 * and both constructors.
 */
package com.evvetra.dianjian.activity.model;

import com.evvetra.dianjian.greendao.TroubleDB;
import com.evvetra.dianjian.greendao.TroubleHandleDB;
import com.evvetra.dianjian.http.jj.JJTroubleInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TroubleBriefM {
    private Long id;
    private String sn; // 设备网关SN
    private String createTime; // 诊断时间
    private String title; // 名称
    private String area; // 安装位置
    private String name; // 关联设备名称
    private String level; // 故障等级
    private String username; // 诊断人
    private int state; // 状态
    private String stateHint; // 状态文字提示用，比如 待处理 已处理等
    private JJTroubleInfo troubleInfo; // 故障详情

    /**
     * Carries the greenDAO record types behind this entry alongside the display copies above.
     */
    private TroubleDB troubleDB;
    private TroubleHandleDB troubleHandleDB;
}
