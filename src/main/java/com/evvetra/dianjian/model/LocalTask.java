/*
 * Describes one collection task as a flat record. It says who owns the task (user and
 * sub-account), where it applies (area, group, test point, sensor) and how and when to collect
 * (mode, counts, interval and timestamps). Names are stored next to their ids, so areaName,
 * groupName and testPointName are separate copies, and no method here keeps them matched to
 * areaID, groupID or testID. All fields but two are boxed and start as null; status and
 * collectType are primitive int and start as 0. Each field has a plain getter and setter with no
 * checks.
 */
package com.evvetra.dianjian.model;

/**
 * The class declares no constructor, so Java supplies the public no-argument one and every field
 * is filled through setters.
 */
public class LocalTask {
    private String name;
    /**
     * This id is a Long, while LocalData.id and SensorWave.id are int. Narrowing it with intValue
     * keeps only the low 32 bits, so 4294967297L becomes 1.
     */
    private Long id;//任务id
    private Long userID;//用户id
    private Long sonAccount;//子用户id
    private String userName;//用户名称
    private Integer areaID;//区域id
    private String areaName;//区域名称
    private Integer groupID;//群组ID
    private String groupName;//群组名称
    private Integer testID;//测点信息ID
    private String testPointName;//测点名称
    private String sensorType;//传感器类型
    private String devType;//设备类型
    private String iso;
    private String idevType;
    private String braceType;//支架类型
    private String collectModel;//采集模式
    /**
     * Stored as a String, unlike the Integer collectTimes and collectSpace next to it, so the
     * setter accepts any text and no format is checked here.
     */
    private String collectTime;//采集时间
    private Integer collectTimes;//采集次数
    private Integer collectSpace;//采集间隔
    /**
     * The four time fields are Long and may be null. Comparing two of them with == compares the
     * boxes, not the values, outside the cached range of -128 to 127, so equals or longValue is
     * needed.
     */
    private Long startTime;//开始时间
    private Long endTime;//结束时间
    private Long startCollectTime;//开始采集时间
    private Long uploadTime;
    private String sensorID;//传感器id
    /**
     * Defaults to 0 when never set, so a newly built task and one explicitly set to 0 look the
     * same.
     */
    private int status;//采集状态
    private int collectType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserID() {
        return userID;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * sonAccount is a separate Long from userID. Both may be null, and neither setter relates one
     * to the other.
     */
    public Long getSonAccount() {
        return sonAccount;
    }

    public void setSonAccount(Long sonAccount) {
        this.sonAccount = sonAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getAreaID() {
        return areaID;
    }

    public void setAreaID(Integer areaID) {
        this.areaID = areaID;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Integer getGroupID() {
        return groupID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getTestID() {
        return testID;
    }

    public void setTestID(Integer testID) {
        this.testID = testID;
    }

    public String getTestPointName() {
        return testPointName;
    }

    public void setTestPointName(String testPointName) {
        this.testPointName = testPointName;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }


    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public String getIdevType() {
        return idevType;
    }

    public void setIdevType(String idevType) {
        this.idevType = idevType;
    }

    public String getBraceType() {
        return braceType;
    }

    public void setBraceType(String braceType) {
        this.braceType = braceType;
    }

    public String getCollectModel() {
        return collectModel;
    }

    public void setCollectModel(String collectModel) {
        this.collectModel = collectModel;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public Integer getCollectTimes() {
        return collectTimes;
    }

    public void setCollectTimes(Integer collectTimes) {
        this.collectTimes = collectTimes;
    }

    public Integer getCollectSpace() {
        return collectSpace;
    }

    public void setCollectSpace(Integer collectSpace) {
        this.collectSpace = collectSpace;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getStartCollectTime() {
        return startCollectTime;
    }

    public void setStartCollectTime(Long startCollectTime) {
        this.startCollectTime = startCollectTime;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getSensorID() {
        return sensorID;
    }

    public void setSensorID(String sensorID) {
        this.sensorID = sensorID;
    }

    /**
     * Returns a primitive int, so callers never see null here, unlike getId.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }
}
