/*
 * Holds one sensor's batch of time-series wave points with its ID, an expected point count and a
 * creation timestamp, as a plain mutable bean with no checks between fields.
 */
package com.evvetra.dianjian.model;

import java.util.ArrayList;
import java.util.List;

public class SensorWavePoint {
    private String sensorID;
    private int count;
    private List<WavePoint> wavePointList;
    private long createTime;

    public SensorWavePoint() {
    }

    /**
     * Only this constructor creates an empty list; after the no-argument one the list stays null
     * until setWavePointList is called. The count is stored as given and is never compared with
     * the list size.
     */
    public SensorWavePoint(int count) {
        this.count = count;
        this.wavePointList = new ArrayList<>();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setWavePointList(List<WavePoint> wavePointList) {
        this.wavePointList = wavePointList;
    }

    public List<WavePoint> getWavePointList() {
        return wavePointList;
    }

    public void setSensorID(String sensorID) {
        this.sensorID = sensorID;
    }

    public String getSensorID() {
        return sensorID;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
