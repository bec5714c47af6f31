/*
 * Abstract listener for discovery, connection state and Bluetooth being off, without the data
 * callbacks. It holds the owning activity and a "what" tag.
 */
package com.evvetra.dianjian.ble;

import com.evvetra.dianjian.model.BleSensor;
import com.ixmero.wskbase.BaseActivity;

public abstract class BleSensorConnectCallback {

    public BleSensorConnectCallback(BaseActivity activity) {
        this.activity = activity;
    }
    private BaseActivity activity;

    /**
     * Defaults to 1; setWhat returns this so calls can be chained.
     */
    private int what = 1;

    public BleSensorConnectCallback setWhat(int what) {
        this.what = what;
        return this;
    }

    public int getWhat() {
        return what;
    }

    public BaseActivity getActivity(){
        return activity;
    }


    public abstract void findBlueToothDevice(BleSensor sensor);

    public abstract void notifyConnectState(int state, String msg);

    public abstract void bluetoothNotOpen();
}
