/*
 * Receives scan start, end and found-device events, a Bluetooth-off notice, connection states and
 * notification bytes; BlueToothConnect calls only notifyConnectState and receive.
 */
package com.evvetra.dianjian.ble;

import android.bluetooth.BluetoothDevice;

import io.netty.buffer.ByteBuf;

public interface BlueToothConnectCallback {
    void findBlueToothDevice(BluetoothDevice device);

    void dicoveryStart();

    void dicoveryEnd();

    void notifyConnectState(int connectState, String mac);

    //接收数据
    void receive(String mac, ByteBuf buf);

    void bluetoothNotOpen();
}
