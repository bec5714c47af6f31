/*
 * Describes one piece of equipment within an inspection task: area and company, naming, collection
 * settings, point type, isoType with two isoParam strings, its order in the task and its point
 * mappings.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class JJTaskEquipmentInfo {
    private Long areaId;
    private Long companyId;

    private String areaName;
    /**
     * 采集长度
     */
    private Integer collectLength;
    /**
     * 收集模式
     */
    private Integer collectMode;
    /**
     * 采集条数
     */
    private Integer collectQty;
    private String companyName;
    /**
     * 机器Id
     */
    private Long equipmentId;

    private String equipmentName;
    /***
     * 自定义编号
     */
    private String identify;
    /**
     * 测点类型
     */
    private Integer pointType;

    private Integer inspectStatus;
    /**
     * 任务Id
     */
    private Long inspectTaskId;

    private String isoParam1;

    private String isoParam2;

    private String isoType;
    /**
     * 测点数据收集
     */

    private List<JJMapping> mappingList;
    /**
     * 该机器排序
     */
    private Integer orderNum;
    /**
     * 波形采集间隔
     */
    private Integer waveInterval;
}
