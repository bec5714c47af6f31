/*
 * Abstract receiver for one sensor family, built around a BaseActivity that subclasses reach
 * through getActivity. Subclasses implement four callbacks for measured data, waveforms, parameter
 * readings and parameter-set results, and each callback carries the sensor type, id, battery level
 * and time.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.SensorWave;
import com.ixmero.wskbase.BaseActivity;

public abstract class SensorCallbackVB12 {

    private BaseActivity activity;

    public SensorCallbackVB12(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public abstract void receiveData(String sensorType, String sensorId, int batteryLevel, Long time, SensorData data);

    public abstract void receiveWave(String sensorType, String sensorId, int batteryLevel, Long time, SensorWave wave);

    public abstract void receiveParam(String sensorType, String sensorId, int batteryLevel, Long time, int hFRE, int sampT);


    /**
     * Unlike the other three callbacks, this one carries only the common header fields and no
     * payload.
     */
    public abstract void receiveParamSet(String sensorType, String sensorId, int batteryLevel, Long time);

}
