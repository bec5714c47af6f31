/*
 * Receives sensor discovery and connection-state changes; onUpdate defaults to doing nothing.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.SensorData;

public abstract class WifiSensorConnectCallback {
    public abstract void findSensor(String ip, String name);

    public abstract void notifySensorState(String ip, String name, int state, boolean isCollect);

    public void onUpdate(String name, SensorData sensorData){}
}
