/*
 * Describes a recorded wave for a sensor in two forms at once: a list of WavePoint and a json
 * string, alongside an int wavePoint. No method here keeps wavePoint, the list and the string in
 * step. All setters return this for chaining. Every scalar field is primitive, so unset numbers
 * read as 0 and only the strings and the list can be null.
 */
package com.evvetra.dianjian.model;

import java.util.List;

public class SensorWave {
    private int id;
    private String sensorID;
    /**
     * A primitive long, unlike the Long createTime in LocalWave, so a new SensorWave reads 0 here
     * until it is set.
     */
    private long createTime;
    private String wavetype;
    private int fType;
    private int isRead;
    private int timeLen;
    private int wavePoint;
    private List<WavePoint> waveList;
    private int mhfFlag;//伪包络波形标志
    private String json;

    public int getMhfFlag() {
        return mhfFlag;
    }

    public SensorWave setMhfFlag(int mhfFlag) {
        this.mhfFlag = mhfFlag;
        return this;
    }

    public int getId() {
        return id;
    }

    public SensorWave setId(int id) {
        this.id = id;
        return this;
    }

    public String getSensorID() {
        return sensorID;
    }

    public SensorWave setSensorID(String sensorID) {
        this.sensorID = sensorID;
        return this;
    }

    public long getCreateTime() {
        return createTime;
    }

    public SensorWave setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getWavetype() {
        return wavetype;
    }

    public SensorWave setWavetype(String wavetype) {
        this.wavetype = wavetype;
        return this;
    }

    public int getfType() {
        return fType;
    }

    public SensorWave setfType(int fType) {
        this.fType = fType;
        return this;
    }

    public int getIsRead() {
        return isRead;
    }

    public SensorWave setIsRead(int isRead) {
        this.isRead = isRead;
        return this;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public SensorWave setTimeLen(int timeLen) {
        this.timeLen = timeLen;
        return this;
    }

    public int getWavePoint() {
        return wavePoint;
    }

    public SensorWave setWavePoint(int wavePoint) {
        this.wavePoint = wavePoint;
        return this;
    }

    public List<WavePoint> getWaveList() {
        return waveList;
    }

    /**
     * Keeps the caller's list, not a copy, so adding to that list later changes what getWaveList
     * returns. This setter does not update wavePoint.
     */
    public SensorWave setWaveList(List<WavePoint> waveList) {
        this.waveList = waveList;
        return this;
    }

    public String getJson() {
        return json;
    }

    public SensorWave setJson(String json) {
        this.json = json;
        return this;
    }
}
