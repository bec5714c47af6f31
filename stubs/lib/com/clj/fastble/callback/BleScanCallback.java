// Stand-in for the FastBle library, which no registry serves: only the members this app calls, written from its callers.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/** Scan events, delivered on the main thread. */
public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    /** Called once per device and scan, the first time the device is seen. */
    public abstract void onScanning(BleDevice bleDevice);

    /** Called when the scan time is up, with every device seen. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
