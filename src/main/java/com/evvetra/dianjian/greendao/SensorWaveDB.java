package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "SENSOR_WAVE_DB")
public class SensorWaveDB {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long id;
    @NotNull
    @Property(nameInDb = "SENSOR_ID")
    private String sensorID;
    @Property(nameInDb = "WAVE_JSON")
    private String waveJson;
    @Property(nameInDb = "CREATE_TIME")
    private Long createTime;
    // "aT" 是正常采集   ""
    @Property(nameInDb = "TYPE")
    private String type;
    @Property(nameInDb = "F_TYPE")
    private Integer fType;
    //是否读了，不对正常采集有作用，用于报警
    @Property(nameInDb = "IS_READ")
    private Boolean isRead = false;
    //记录时长
    @Property(nameInDb = "TIME_LEN")
    private Integer timeLen;
    //第N次采集的ID
    @Property(nameInDb = "COLLECT_ID")
    private Long collectID;
    //服务器上第N次采集的ID
    @Property(nameInDb = "SERVER_COLLECT_ID")
    private Integer serverCollectID;

    public SensorWaveDB() {
    }

    @Generated(hash = 1041083090)
    public SensorWaveDB(Long id, @NotNull String sensorID, String waveJson, Long createTime, String type, Integer fType, Boolean isRead,
            Integer timeLen, Long collectID, Integer serverCollectID) {
        this.id = id;
        this.sensorID = sensorID;
        this.waveJson = waveJson;
        this.createTime = createTime;
        this.type = type;
        this.fType = fType;
        this.isRead = isRead;
        this.timeLen = timeLen;
        this.collectID = collectID;
        this.serverCollectID = serverCollectID;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSensorID() {
        return this.sensorID;
    }

    public void setSensorID(String sensorID) {
        this.sensorID = sensorID;
    }

    public String getWaveJson() {
        return this.waveJson;
    }

    public void setWaveJson(String waveJson) {
        this.waveJson = waveJson;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getFType() {
        return this.fType;
    }

    public void setFType(Integer fType) {
        this.fType = fType;
    }

    public Boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public Integer getTimeLen() {
        return this.timeLen;
    }

    public void setTimeLen(Integer timeLen) {
        this.timeLen = timeLen;
    }

    public Long getCollectID() {
        return this.collectID;
    }

    public void setCollectID(Long collectID) {
        this.collectID = collectID;
    }

    public Integer getServerCollectID() {
        return this.serverCollectID;
    }

    public void setServerCollectID(Integer serverCollectID) {
        this.serverCollectID = serverCollectID;
    }
}
