package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Wi-Fi sensor seen on the network, keyed by its Wi-Fi id.
 */
@Entity
public class WifiSensorDB {
    @Id(autoincrement = true)
    private Long id;
    private String wifiId;
    private int sensorId;
    private int sensorVersion;
    private Long createTime;
    private Long updateTime;

    @Generated
    public WifiSensorDB(Long id, String wifiId, int sensorId, int sensorVersion, Long createTime, Long updateTime) {
        this.id = id;
        this.wifiId = wifiId;
        this.sensorId = sensorId;
        this.sensorVersion = sensorVersion;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    @Generated
    public WifiSensorDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWifiId() {
        return this.wifiId;
    }

    public void setWifiId(String wifiId) {
        this.wifiId = wifiId;
    }

    public int getSensorId() {
        return this.sensorId;
    }

    public void setSensorId(int sensorId) {
        this.sensorId = sensorId;
    }

    public int getSensorVersion() {
        return this.sensorVersion;
    }

    public void setSensorVersion(int sensorVersion) {
        this.sensorVersion = sensorVersion;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

}
