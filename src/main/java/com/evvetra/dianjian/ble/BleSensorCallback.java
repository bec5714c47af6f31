/*
 * Abstract listener for sensor scans and incoming data: subclasses handle discovery, connection
 * state, Bluetooth being off, and readings and waves tagged by type and id. The base class holds
 * the owning activity and an integer "what" tag.
 */
package com.evvetra.dianjian.ble;

import com.evvetra.dianjian.model.BleSensor;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.SensorWave;
import com.ixmero.wskbase.BaseActivity;

public abstract class BleSensorCallback {

    public abstract void findBlueToothDevice(BleSensor sensor);

    public abstract void notifyConnectState(int state, String msg);

    public abstract void bluetoothNotOpen();

    public abstract void receiveData(String type, int id, SensorData data);

    public abstract void receiveWave(String type, int id, SensorWave data);

    public BleSensorCallback(BaseActivity activity) {
        this.activity = activity;
    }

    private BaseActivity activity;

    public BaseActivity getActivity() {
        return activity;
    }
    /**
     * Defaults to 1; setWhat returns this so it can be chained after the constructor.
     */
    private int what = 1;

    public BleSensorCallback setWhat(int what) {
        this.what = what;
        return this;
    }

    public int getWhat() {
        return what;
    }
}
