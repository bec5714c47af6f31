/*
 * Stores one recorded wave with its sensor, collection id, creation time, type values and length.
 * The wave itself is kept as a JSON string in waveJson rather than as a list of points. Every
 * field is boxed, so any of them can be null.
 */
package com.evvetra.dianjian.model;

public class LocalWave {
    private Integer id;
    private Integer collectID;
    private String sensorID;
    private Long createTime;//波形创建时间
    private String wavetype;
    private Integer fType;
    private Integer timeLen;
    private String waveJson;//波形图


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCollectID() {
        return collectID;
    }

    public void setCollectID(Integer collectID) {
        this.collectID = collectID;
    }



    public String getSensorID() {
        return sensorID;
    }

    public void setSensorID(String sensorID) {
        this.sensorID = sensorID;
    }

    /**
     * A null can be stored here, but SensorWave.setCreateTime takes a primitive long and would
     * throw NullPointerException if that null were passed to it.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getWavetype() {
        return wavetype;
    }

    public void setWavetype(String wavetype) {
        this.wavetype = wavetype;
    }

    public Integer getfType() {
        return fType;
    }

    public void setfType(Integer fType) {
        this.fType = fType;
    }

    /**
     * Returns the stored text as it was given; nothing here parses it or checks that it is JSON.
     */
    public String getWaveJson() {
        return waveJson;
    }

    public void setWaveJson(String waveJson) {
        this.waveJson = waveJson;
    }

    public Integer getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(Integer timeLen) {
        this.timeLen = timeLen;
    }
}
