/*
 * Groups a collection record's identifiers (id, mac, sensor, task and service ids), its counts and
 * timing values, several mode and type codes, and two progress flags. Most setters return this for
 * chaining, but setLastWaveTime, setSensorID, setNowCollectTimes, setAliveV, setReadFType and
 * setParamSet return void, so a chain has to end before any of them. Nothing here validates a
 * value or links one field to another; callers keep them consistent.
 */
package com.evvetra.dianjian.model;

public class Collect {
    private String mac;
    private Long id;                                   //唯一标识
    private String name;
    private Long createTime;                              //时间
    /**
     * collectTimes and nowCollectTimes are separate ints starting at 0; nothing in this class
     * advances the current count or compares it with this one.
     */
    private int collectTimes;
    private String remarks;                                   //备注
    private int collectSpace;
    private Integer collectTimeLen;
    private int collectCount;
    /**
     * An int, so an unset state reads 0 and cannot be told apart from a state explicitly set to 0.
     */
    private int collectState;
    private Integer sensorID;
    private int nowCollectTimes;                             //当前采集次数
    /**
     * Wrapper-typed fields such as mode, deviceType, deviceConn, fType and isoLevel read null
     * until set, while the int fields read 0, so only the wrappers let a caller detect a value
     * that was never assigned.
     */
    private Integer mode;                         //采集模式
    private Integer deviceType;                 //设备类型
    private Integer deviceConn;                 //连接类型
    private String imgPath;                     //图片标识
    private String isoType;                     //等级类型
    private Integer fType;                      //频率类型
    private Integer isoLevel;                   //等级类别
    private Long taskID;
    private Integer aliveV;
    /**
     * Both flags start false, so a new instance answers false to isReadFType and isParamSet until
     * the matching setter runs.
     */
    private boolean isReadFType = false;
    private boolean isParamSet = false;
    /**
     * Starts at 0 and, unlike most fields here, is set through a void setter.
     */
    private long lastWaveTime;
    private Integer serviceID;
    /**
     * An Integer rather than a boolean, so it can hold null as well as any integer code.
     */
    private Integer isUpdate;                  //是否需要更新

    public Long getId() {
        return id;
    }

    public Collect setId(Long id) {
        this.id = id;
        return this;
    }

    public String getMac() {
        return mac;
    }

    public Collect setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public String getName() {
        return name;
    }

    public Collect setName(String name) {
        this.name = name;
        return this;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Collect setCreateTime(Long createTime) {
        this.createTime = createTime;
        return this;
    }

    public int getCollectTimes() {
        return collectTimes;
    }

    public Collect setCollectTimes(int collectTimes) {
        this.collectTimes = collectTimes;
        return this;
    }

    public String getRemarks() {
        return remarks;
    }

    public Collect setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    public int getCollectSpace() {
        return collectSpace;
    }

    public Collect setCollectSpace(int collectSpace) {
        this.collectSpace = collectSpace;
        return this;
    }

    public int getCollectState() {
        return collectState;
    }

    public Collect setCollectState(int collectState) {
        this.collectState = collectState;
        return this;
    }

    public long getLastWaveTime() {
        return lastWaveTime;
    }

    public void setLastWaveTime(long lastWaveTime) {
        this.lastWaveTime = lastWaveTime;
    }

    public Integer getSensorID() {
        return sensorID;
    }

    public void setSensorID(Integer sensorID) {
        this.sensorID = sensorID;
    }

    public int getNowCollectTimes() {
        return nowCollectTimes;
    }

    public void setNowCollectTimes(int nowCollectTimes) {
        this.nowCollectTimes = nowCollectTimes;
    }

    public Collect setCollectCount(int collectCount) {
        this.collectCount = collectCount;
        return this;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public Integer getMode() {
        return mode;
    }

    public Collect setMode(Integer mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Returns int from the boxed collectTimeLen, so calling this before setCollectTimeLen, or
     * after setting null, throws NullPointerException on unboxing.
     */
    public int getCollectTimeLen() {
        return collectTimeLen;
    }

    public Collect setCollectTimeLen(Integer collectTimeLen) {
        this.collectTimeLen = collectTimeLen;
        return this;
    }

    public Collect setImgPath(String imgPath) {
        this.imgPath = imgPath;
        return this;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIsoType() {
        return isoType;
    }

    public Collect setIsoType(String isoType) {
        this.isoType = isoType;
        return this;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public Collect setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public Integer getDeviceConn() {
        return deviceConn;
    }

    public Collect setDeviceConn(Integer deviceConn) {
        this.deviceConn = deviceConn;
        return this;
    }

    public Collect setfType(Integer fType) {
        this.fType = fType;
        return this;
    }

    public Integer getfType() {
        return fType;
    }

    public Collect setTaskID(Long taskID) {
        this.taskID = taskID;
        return this;
    }

    public Long getTaskID() {
        return taskID;
    }


    public Integer getIsoLevel() {
        return isoLevel;
    }

    public Collect setIsoLevel(Integer isoLevel) {
        this.isoLevel = isoLevel;
        return this;
    }

    public Integer getAliveV() {
        return aliveV;
    }

    public void setAliveV(Integer aliveV) {
        this.aliveV = aliveV;
    }

    public boolean isReadFType() {
        return isReadFType;
    }

    public void setReadFType(boolean readFType) {
        isReadFType = readFType;
    }

    public boolean isParamSet() {
        return isParamSet;
    }

    public void setParamSet(boolean paramSet) {
        isParamSet = paramSet;
    }

    public Integer getServiceID() {
        return serviceID;
    }

    public Collect setServiceID(Integer serviceID) {
        this.serviceID = serviceID;
        return this;
    }

    public Collect setIsUpdate(Integer update) {
        this.isUpdate = update;
        return this;
    }

    public Integer getIsUpdate() {
        return isUpdate;
    }
}
