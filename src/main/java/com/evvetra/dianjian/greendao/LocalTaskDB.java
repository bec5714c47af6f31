package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Local task row of the older task model.
 */
@Entity
public class LocalTaskDB {
    @Id(autoincrement = true)
    private Long id;
    private String mac;
    private Long taskID;
    private Long userID;
    private String name;
    private Long sonAccount;
    private String userName;
    private Integer areaID;
    private String areaName;
    private Integer groupID;
    private String groupName;
    private Integer testID;
    private String testPointName;
    private String sensorType;
    private String devType;
    private String ISO;
    private String IdevType;
    private String braceType;
    private String collectModel;
    private String collectTime;
    private Integer collectTimes;
    private Integer collectSpace;
    private Long startTime;
    private Long endTime;
    private Long startCollectTime;
    private Long uploadTime;
    private String sensorID;
    private int status;
    private int collectType;
    private int collectID;

    @Generated
    public LocalTaskDB(Long id, String mac, Long taskID, Long userID, String name, Long sonAccount, String userName, Integer areaID, String areaName, Integer groupID, String groupName, Integer testID, String testPointName, String sensorType, String devType, String ISO, String IdevType, String braceType, String collectModel, String collectTime, Integer collectTimes, Integer collectSpace, Long startTime, Long endTime, Long startCollectTime, Long uploadTime, String sensorID, int status, int collectType, int collectID) {
        this.id = id;
        this.mac = mac;
        this.taskID = taskID;
        this.userID = userID;
        this.name = name;
        this.sonAccount = sonAccount;
        this.userName = userName;
        this.areaID = areaID;
        this.areaName = areaName;
        this.groupID = groupID;
        this.groupName = groupName;
        this.testID = testID;
        this.testPointName = testPointName;
        this.sensorType = sensorType;
        this.devType = devType;
        this.ISO = ISO;
        this.IdevType = IdevType;
        this.braceType = braceType;
        this.collectModel = collectModel;
        this.collectTime = collectTime;
        this.collectTimes = collectTimes;
        this.collectSpace = collectSpace;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startCollectTime = startCollectTime;
        this.uploadTime = uploadTime;
        this.sensorID = sensorID;
        this.status = status;
        this.collectType = collectType;
        this.collectID = collectID;
    }

    @Generated
    public LocalTaskDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Long getTaskID() {
        return this.taskID;
    }

    public void setTaskID(Long taskID) {
        this.taskID = taskID;
    }

    public Long getUserID() {
        return this.userID;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getSonAccount() {
        return this.sonAccount;
    }

    public void setSonAccount(Long sonAccount) {
        this.sonAccount = sonAccount;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getAreaID() {
        return this.areaID;
    }

    public void setAreaID(Integer areaID) {
        this.areaID = areaID;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Integer getGroupID() {
        return this.groupID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getTestID() {
        return this.testID;
    }

    public void setTestID(Integer testID) {
        this.testID = testID;
    }

    public String getTestPointName() {
        return this.testPointName;
    }

    public void setTestPointName(String testPointName) {
        this.testPointName = testPointName;
    }

    public String getSensorType() {
        return this.sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public String getDevType() {
        return this.devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getISO() {
        return this.ISO;
    }

    public void setISO(String ISO) {
        this.ISO = ISO;
    }

    public String getIdevType() {
        return this.IdevType;
    }

    public void setIdevType(String IdevType) {
        this.IdevType = IdevType;
    }

    public String getBraceType() {
        return this.braceType;
    }

    public void setBraceType(String braceType) {
        this.braceType = braceType;
    }

    public String getCollectModel() {
        return this.collectModel;
    }

    public void setCollectModel(String collectModel) {
        this.collectModel = collectModel;
    }

    public String getCollectTime() {
        return this.collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public Integer getCollectTimes() {
        return this.collectTimes;
    }

    public void setCollectTimes(Integer collectTimes) {
        this.collectTimes = collectTimes;
    }

    public Integer getCollectSpace() {
        return this.collectSpace;
    }

    public void setCollectSpace(Integer collectSpace) {
        this.collectSpace = collectSpace;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getStartCollectTime() {
        return this.startCollectTime;
    }

    public void setStartCollectTime(Long startCollectTime) {
        this.startCollectTime = startCollectTime;
    }

    public Long getUploadTime() {
        return this.uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getSensorID() {
        return this.sensorID;
    }

    public void setSensorID(String sensorID) {
        this.sensorID = sensorID;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCollectType() {
        return this.collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public int getCollectID() {
        return this.collectID;
    }

    public void setCollectID(int collectID) {
        this.collectID = collectID;
    }

}
