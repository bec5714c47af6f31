/*
 * Holds one equipment entry of an inspection task as a plain data object. It carries ids that tie
 * it to an area, a company, a task and a local task, along with collection settings, ISO
 * parameters, ordering and status codes, and an in-memory list of linked MappingDB records.
 * DaoSession registers this class with its EquipmentInfoDBDao, so the session's generic entity
 * calls hand objects of this class to that DAO. All scalar fields use wrapper types and may be
 * null, and no method checks or converts a value.
 */
package com.evvetra.dianjian.greendao;

import java.util.List;

public class EquipmentInfoDB {

    //设备信息id
    private Long id;
    //区域id
    private Long areaId;
    //分公司id
    private Long companyId;
    //区域名称
    private String areaName;
    //采集时长(波形采集时长)
    private Integer collectLength;
    //采集模式
    private Integer collectMode;
    //采集频率
    private Integer collectQty;
    //分公司名称
    private String companyName;
    //设备id
    private Long equipmentId;
    //设备名称
    private String equipmentName;
    //设备编号(识别号)
    private String identify;
    //点位类型
    private Integer pointType;
    //点检状态
    private Integer inspectStatus;
    //巡检id
    private Long inspectTaskId;
    //ISO参数1
    private String isoParam1;
    //ISO参数2
    private String isoParam2;
    //ISO类型
    private String isoType;
    //排序(顺序)
    private Integer orderNum;
    //波形采集间隔
    private Integer waveInterval;
    //备注
    private String remarks;
    //本地任务状态
    private Integer localTaskStatus;
    //本地任务提交到云端的状态
    private Integer cloudStatus;

    //本地任务id
    private Long taskInfoId;

    //设备下面的关联传感器
    private List<MappingDB> mappingList;

    /**
     * Fills the 23 stored fields in their declaration order. mappingList is not a parameter, so it
     * stays null until setMappingList is called. Several neighbouring parameters share a type (id,
     * areaId and companyId are all Long; isoParam1, isoParam2 and isoType are all String), so
     * swapped arguments still compile and silently land in the wrong field.
     */
    public EquipmentInfoDB(Long id, Long areaId, Long companyId, String areaName, Integer collectLength, Integer collectMode, Integer collectQty, String companyName, Long equipmentId, String equipmentName, String identify, Integer pointType, Integer inspectStatus, Long inspectTaskId, String isoParam1, String isoParam2, String isoType, Integer orderNum, Integer waveInterval, String remarks, Integer localTaskStatus, Integer cloudStatus, Long taskInfoId) {
        this.id = id;
        this.areaId = areaId;
        this.companyId = companyId;
        this.areaName = areaName;
        this.collectLength = collectLength;
        this.collectMode = collectMode;
        this.collectQty = collectQty;
        this.companyName = companyName;
        this.equipmentId = equipmentId;
        this.equipmentName = equipmentName;
        this.identify = identify;
        this.pointType = pointType;
        this.inspectStatus = inspectStatus;
        this.inspectTaskId = inspectTaskId;
        this.isoParam1 = isoParam1;
        this.isoParam2 = isoParam2;
        this.isoType = isoType;
        this.orderNum = orderNum;
        this.waveInterval = waveInterval;
        this.remarks = remarks;
        this.localTaskStatus = localTaskStatus;
        this.cloudStatus = cloudStatus;
        this.taskInfoId = taskInfoId;
    }

    /**
     * Leaves every field null, including mappingList; callers fill the object through the setters.
     */
    public EquipmentInfoDB() {
    }

    /**
     * id is a Long, so null is a valid result here, as it is for every getter in this class.
     * Unboxing a null result into a long or int throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Integer getCollectLength() {
        return collectLength;
    }

    /**
     * The value is stored as given with no range check: null, zero and negative values all pass
     * through. The same holds for collectMode, collectQty and waveInterval.
     */
    public void setCollectLength(Integer collectLength) {
        this.collectLength = collectLength;
    }

    public Integer getCollectMode() {
        return collectMode;
    }

    public void setCollectMode(Integer collectMode) {
        this.collectMode = collectMode;
    }

    public Integer getCollectQty() {
        return collectQty;
    }

    public void setCollectQty(Integer collectQty) {
        this.collectQty = collectQty;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public Integer getInspectStatus() {
        return inspectStatus;
    }

    /**
     * The status code has no meaning inside this class; any Integer is accepted and returned
     * unchanged.
     */
    public void setInspectStatus(Integer inspectStatus) {
        this.inspectStatus = inspectStatus;
    }

    public Long getInspectTaskId() {
        return inspectTaskId;
    }

    public void setInspectTaskId(Long inspectTaskId) {
        this.inspectTaskId = inspectTaskId;
    }

    public String getIsoParam1() {
        return isoParam1;
    }

    public void setIsoParam1(String isoParam1) {
        this.isoParam1 = isoParam1;
    }

    public String getIsoParam2() {
        return isoParam2;
    }

    public void setIsoParam2(String isoParam2) {
        this.isoParam2 = isoParam2;
    }

    public String getIsoType() {
        return isoType;
    }

    public void setIsoType(String isoType) {
        this.isoType = isoType;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getWaveInterval() {
        return waveInterval;
    }

    public void setWaveInterval(Integer waveInterval) {
        this.waveInterval = waveInterval;
    }

    public Integer getLocalTaskStatus() {
        return localTaskStatus;
    }

    public void setLocalTaskStatus(Integer localTaskStatus) {
        this.localTaskStatus = localTaskStatus;
    }

    public Long getTaskInfoId() {
        return taskInfoId;
    }

    public void setTaskInfoId(Long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes to it show
     * through this object. The result is null until a list has been set.
     */
    public List<MappingDB> getMappingList() {
        return mappingList;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list are seen here; passing
     * null clears it.
     */
    public void setMappingList(List<MappingDB> mappingList) {
        this.mappingList = mappingList;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getCloudStatus() {
        return cloudStatus;
    }

    /**
     * cloudStatus is kept apart from localTaskStatus, and setting one never changes the other.
     */
    public void setCloudStatus(Integer cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getPointType() {
        return pointType;
    }

    /**
     * Like every setter here, stores the value as given; nothing ties pointType to any other
     * field.
     */
    public void setPointType(Integer pointType) {
        this.pointType = pointType;
    }
}
