// Stand-in for the FastBle library, which no registry serves: only the members this app calls, written from its callers.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/** A device seen in a scan (or named by its MAC): name, signal strength and raw scan record. */
public class BleDevice {
    private final BluetoothDevice device;
    private final String name;
    private final int rssi;
    private final byte[] scanRecord;

    public BleDevice(BluetoothDevice device, String name, int rssi, byte[] scanRecord) {
        this.device = device;
        this.name = name;
        this.rssi = rssi;
        this.scanRecord = scanRecord == null ? new byte[0] : scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    /** The advertised name, or else the name the system knows for the device (may be null). */
    public String getName() {
        if (name != null || device == null) {
            return name;
        }
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Name and MAC together, telling devices apart in logs and lists. */
    public String getKey() {
        String n = getName();
        return (n == null ? "" : n) + getMac();
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
