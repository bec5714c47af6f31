/*
 * Receives readings, waves and parameter replies from sensors. The two wave overloads default to
 * doing nothing, so subclasses override only those they need, while the data and parameter methods
 * are required.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.SensorWave;
import com.evvetra.dianjian.model.WavePoint;

public abstract class WifiSensorCallback {
    /**
     * Only the WavePoint overload below is called from WifiManage2.
     */
    public void receiveWave(String sensorMac, String dbId, int sensorId, Long serverTime, SensorWave sensorWave) {
    }

    public void receiveWave(String sensorMac, String dbId, int sensorId, Long serverTime, WavePoint sensorWave) {
    }

    public abstract void receiveData(String sensorMac, String dbId, int sensorId, Long serverTime, SensorData sensorData);

    public abstract void receiveParam(String sensorMac, String dbId, int sensorId, Long serverTime, int fType, int aliveV);

    public abstract void receiveParamSet(String sensorMac, String dbId, int sensorId, Long serverTime);
}
