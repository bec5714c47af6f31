package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

/**
 * Local record of one collect run on a sensor.
 */
@Entity
public class CollectDB {
    @Id(autoincrement = true)
    private Long id;
    private String mac;
    @NotNull
    private String name;
    private Integer mode;
    private Integer collectTimeLen;
    private String imgPath;
    private Long createTime;
    private int collectTimes;
    private String remarks;
    private int collectSpace;
    private int collectState;
    // server collect id (name as in the column SERVER_COLELCT_ID)
    private Integer serverColelctID;
    private Integer isUpdate;
    private Integer dataUpload;
    private Integer fType;
    private String isoType;
    private Integer deviceType;
    private Integer deviceConn;
    private Integer isoLevel;

    @Generated
    public CollectDB(Long id, String mac, @NotNull String name, Integer mode, Integer collectTimeLen, String imgPath, Long createTime, int collectTimes, String remarks, int collectSpace, int collectState, Integer serverColelctID, Integer isUpdate, Integer dataUpload, Integer fType, String isoType, Integer deviceType, Integer deviceConn, Integer isoLevel) {
        this.id = id;
        this.mac = mac;
        this.name = name;
        this.mode = mode;
        this.collectTimeLen = collectTimeLen;
        this.imgPath = imgPath;
        this.createTime = createTime;
        this.collectTimes = collectTimes;
        this.remarks = remarks;
        this.collectSpace = collectSpace;
        this.collectState = collectState;
        this.serverColelctID = serverColelctID;
        this.isUpdate = isUpdate;
        this.dataUpload = dataUpload;
        this.fType = fType;
        this.isoType = isoType;
        this.deviceType = deviceType;
        this.deviceConn = deviceConn;
        this.isoLevel = isoLevel;
    }

    @Generated
    public CollectDB() {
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

    public String getName() {
        return this.name;
    }

    public void setName(@NotNull String name) {
        this.name = name;
    }

    public Integer getMode() {
        return this.mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public Integer getCollectTimeLen() {
        return this.collectTimeLen;
    }

    public void setCollectTimeLen(Integer collectTimeLen) {
        this.collectTimeLen = collectTimeLen;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getCollectTimes() {
        return this.collectTimes;
    }

    public void setCollectTimes(int collectTimes) {
        this.collectTimes = collectTimes;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getCollectSpace() {
        return this.collectSpace;
    }

    public void setCollectSpace(int collectSpace) {
        this.collectSpace = collectSpace;
    }

    public int getCollectState() {
        return this.collectState;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }

    public Integer getServerColelctID() {
        return this.serverColelctID;
    }

    public void setServerColelctID(Integer serverColelctID) {
        this.serverColelctID = serverColelctID;
    }

    public Integer getIsUpdate() {
        return this.isUpdate;
    }

    public void setIsUpdate(Integer isUpdate) {
        this.isUpdate = isUpdate;
    }

    public Integer getDataUpload() {
        return this.dataUpload;
    }

    public void setDataUpload(Integer dataUpload) {
        this.dataUpload = dataUpload;
    }

    public Integer getFType() {
        return this.fType;
    }

    public void setFType(Integer fType) {
        this.fType = fType;
    }

    public String getIsoType() {
        return this.isoType;
    }

    public void setIsoType(String isoType) {
        this.isoType = isoType;
    }

    public Integer getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getDeviceConn() {
        return this.deviceConn;
    }

    public void setDeviceConn(Integer deviceConn) {
        this.deviceConn = deviceConn;
    }

    public Integer getIsoLevel() {
        return this.isoLevel;
    }

    public void setIsoLevel(Integer isoLevel) {
        this.isoLevel = isoLevel;
    }

}
