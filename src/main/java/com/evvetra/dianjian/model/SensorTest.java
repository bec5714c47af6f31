/*
 * Pairs a user id with a sensor id. Each setter returns this, so calls chain, as in new
 * SensorTest().setUserID(1).setSensorID(id).
 */
package com.evvetra.dianjian.model;

public class SensorTest {
    private Integer userID;

    private String sensorID;

    public Integer getUserID() {
        return userID;
    }

    public SensorTest setUserID(Integer userID) {
        this.userID = userID;
        return this;
    }

    public String getSensorID() {
        return sensorID;
    }

    public SensorTest setSensorID(String sensorID) {
        this.sensorID = sensorID;
        return this;
    }
}
