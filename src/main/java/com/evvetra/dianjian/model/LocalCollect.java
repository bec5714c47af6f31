/*
 * A plain mutable bean with one getter and one setter per field and no logic. Every field is a
 * boxed type or a String, so any value left unset stays null rather than 0.
 */
package com.evvetra.dianjian.model;

/**
 * One collect record as the old REST client sends it, and as the server returns it with its own id.
 */
public class LocalCollect {
    /**
     * Two separate ids: this one comes from the server and the next one from the device, so a
     * record can carry either one or both.
     */
    private Integer id;//服务器id
    private Integer localCollectID;//本地id
    private String mac;
    private String address;
    private String collectName;
    private Long createTime;
    private String type;
    private String username;
    private Integer fType;
    private String isoType;
    private Integer deviceConn;
    private Integer deviceType;
    private Integer isoLevel;
    private String remarks;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLocalCollectID() {
        return localCollectID;
    }

    public void setLocalCollectID(Integer localCollectID) {
        this.localCollectID = localCollectID;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCollectName() {
        return collectName;
    }

    public void setCollectName(String collectName) {
        this.collectName = collectName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getfType() {
        return fType;
    }

    public void setfType(Integer fType) {
        this.fType = fType;
    }

    public String getIsoType() {
        return isoType;
    }

    public void setIsoType(String isoType) {
        this.isoType = isoType;
    }

    public Integer getDeviceConn() {
        return deviceConn;
    }

    public void setDeviceConn(Integer deviceConn) {
        this.deviceConn = deviceConn;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getIsoLevel() {
        return isoLevel;
    }

    public void setIsoLevel(Integer isoLevel) {
        this.isoLevel = isoLevel;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
