package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * Sensor known by MAC (unique) with its sensor id and type.
 */
@Entity
public class SensorNewDB {
    @Id
    private Long id;
    @Index(unique = true)
    private String mac;
    private Integer sensorId;
    private String type;

    @Generated
    public SensorNewDB(Long id, String mac, Integer sensorId, String type) {
        this.id = id;
        this.mac = mac;
        this.sensorId = sensorId;
        this.type = type;
    }

    @Generated
    public SensorNewDB() {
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

    public Integer getSensorId() {
        return this.sensorId;
    }

    public void setSensorId(Integer sensorId) {
        this.sensorId = sensorId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
