/*
 * Holds one mapping record as plain mutable fields. The fields tie an inspection task to an asset
 * by ids, carry a point name, a collection id and a local task status, and count local versus
 * cloud collections along with the last upload time. Every field is a boxed type, so any of them
 * may be null, and a caller must check before unboxing into int or long. The class does no
 * validation or derivation; it returns only what its constructor or setters last received.
 */
package com.evvetra.dianjian.greendao;

/**
 * 任务资产ID映射表
 */
public class MappingDB {

    /**
     * Record key kept apart from mappingId, so two records can share a mappingId while having
     * distinct ids.
     */
    private Long id;
    private Long mappingId;  //映射 id
    private Long equipmentId;  //资产 id
    private Long inspectTaskId;  //任务 id
    private String pointName;  //点名
    private Long collectId;  //采集 id

    //任务状态
    private Integer localTaskStatus;
    private Long equipmentInfoId;  //设备表的设备 id
    private Long taskInfoId;  //任务表的任务 id
    /**
     * Both counters are separate and start as null with the no-arg constructor, not 0. Code that
     * increments them must treat null as a starting value before adding, or unboxing will throw.
     */
    private Integer collectCount;  //本地采集次数
    private Integer collectCloudCount;  //云端采集次数
    /**
     * Stored as a Long with no unit conversion in this class; whatever scale the caller sets is
     * returned unchanged.
     */
    private Long lastCloudTime;  //最后一次上传采集的时间

    /**
     * Arguments are assigned in declaration order, with taskInfoId after equipmentInfoId. Swapping
     * two Long arguments of the same type at a call site would compile without complaint and
     * silently mix up ids.
     */
    public MappingDB(Long id, Long mappingId, Long equipmentId, Long inspectTaskId, String pointName, Long collectId, Integer localTaskStatus, Long equipmentInfoId, Long taskInfoId, Integer collectCount, Integer collectCloudCount, Long lastCloudTime) {
        this.id = id;
        this.mappingId = mappingId;
        this.equipmentId = equipmentId;
        this.inspectTaskId = inspectTaskId;
        this.pointName = pointName;
        this.collectId = collectId;
        this.localTaskStatus = localTaskStatus;
        this.equipmentInfoId = equipmentInfoId;
        this.taskInfoId = taskInfoId;
        this.collectCount = collectCount;
        this.collectCloudCount = collectCloudCount;
        this.lastCloudTime = lastCloudTime;
    }

    /**
     * Leaves every field null, so a record built this way has no counts, status or ids until the
     * setters are called.
     */
    public MappingDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMappingId() {
        return this.mappingId;
    }

    public void setMappingId(Long mappingId) {
        this.mappingId = mappingId;
    }

    public Long getEquipmentId() {
        return this.equipmentId;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public Long getInspectTaskId() {
        return this.inspectTaskId;
    }

    public void setInspectTaskId(Long inspectTaskId) {
        this.inspectTaskId = inspectTaskId;
    }

    public String getPointName() {
        return this.pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public Long getCollectId() {
        return this.collectId;
    }

    public void setCollectId(Long collectId) {
        this.collectId = collectId;
    }

    public Integer getLocalTaskStatus() {
        return localTaskStatus;
    }

    public void setLocalTaskStatus(Integer localTaskStatus) {
        this.localTaskStatus = localTaskStatus;
    }

    public Long getEquipmentInfoId() {
        return equipmentInfoId;
    }

    public void setEquipmentInfoId(Long equipmentInfoId) {
        this.equipmentInfoId = equipmentInfoId;
    }

    public Integer getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }

    /**
     * Compact accessors for the cloud count and last upload time; they store and return the boxed
     * values without defaulting null to 0.
     */
    public Integer getCollectCloudCount() {return collectCloudCount;}
    public void setCollectCloudCount(Integer collectCloudCount) {this.collectCloudCount = collectCloudCount;}

    public Long getLastCloudTime() {return lastCloudTime;}
    public void setLastCloudTime(Long lastCloudTime) {this.lastCloudTime = lastCloudTime;}

    public Long getTaskInfoId() {
        return taskInfoId;
    }
    public void setTaskInfoId(Long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
