/*
 * Describes one stored waveform by id, owning sensor id, creation time, wave type and frequency
 * type, with setters that return this for chaining.
 */
package com.evvetra.dianjian.model;

public class HistoryWave {
    private int id;                                 //唯一标识
    private String sensorID;                        //所属传感器的id
    /**
     * createTime and fType are primitives, so they read 0 when unset, unlike the Long createTime
     * in HistoryData, which reads null.
     */
    private long createTime;
    private String wavetype;
    private int fType;

    public int getId() {
        return id;
    }

    public HistoryWave setId(int id) {
        this.id = id;
        return this;
    }

    public String getSensorID() {
        return sensorID;
    }

    public HistoryWave setSensorID(String sensorID) {
        this.sensorID = sensorID;
        return this;
    }

    public long getCreateTime() {
        return createTime;
    }

    public HistoryWave setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getWavetype() {
        return wavetype;
    }

    public HistoryWave setWavetype(String wavetype) {
        this.wavetype = wavetype;
        return this;
    }

    public int getfType() {
        return fType;
    }

    public HistoryWave setfType(int fType) {
        this.fType = fType;
        return this;
    }
}
