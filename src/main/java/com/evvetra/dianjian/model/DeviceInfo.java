/*
 * Carries four sensor counts, an offline count and a list of Sensor objects. The counts are
 * primitive ints, so they read 0 rather than null when never set, and none is derived from the
 * list or checked against the others.
 */
package com.evvetra.dianjian.model;

import java.util.List;

/**
 * 设备监测点状态数据
 */
public class DeviceInfo {
    private int allSensorNum;
    private int nSensorNum;
    private int cSensorNum;
    private int dSensorNum;
    private int offlineSensorCount;
    /**
     * Stored by reference: the list passed to setSensorList is the same object getSensorList
     * returns, so edits to one show in the other.
     */
    private List<Sensor> sensorList;

    public int getAllSensorNum() {
        return allSensorNum;
    }

    public void setAllSensorNum(int allSensorNum) {
        this.allSensorNum = allSensorNum;
    }

    public int getnSensorNum() {
        return nSensorNum;
    }

    public void setnSensorNum(int nSensorNum) {
        this.nSensorNum = nSensorNum;
    }

    public int getcSensorNum() {
        return cSensorNum;
    }

    public void setcSensorNum(int cSensorNum) {
        this.cSensorNum = cSensorNum;
    }

    public int getdSensorNum() {
        return dSensorNum;
    }

    public void setdSensorNum(int dSensorNum) {
        this.dSensorNum = dSensorNum;
    }

    public int getOfflineSensorCount() {
        return offlineSensorCount;
    }

    public void setOfflineSensorCount(int offlineSensorCount) {
        this.offlineSensorCount = offlineSensorCount;
    }

    public List<Sensor> getSensorList() {
        return sensorList;
    }

    public void setSensorList(List<Sensor> sensorList) {
        this.sensorList = sensorList;
    }
}
