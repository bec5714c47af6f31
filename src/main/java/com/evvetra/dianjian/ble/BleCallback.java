/*
 * Receives BLE sensor events: a found sensor, general or per-key data updates, a disconnect by
 * key, and finish; the two wave callbacks default to doing nothing, so implementers may skip them.
 */
package com.evvetra.dianjian.ble;

import com.evvetra.dianjian.model.BleSensor;
import com.evvetra.dianjian.model.SensorData;

public interface BleCallback {


    void onFind(BleSensor sensor);

    void onUpdate();

    void onUpdate(String key,SensorData data);

    default void onStartWave(String key,int state){

    }

    default void onUpdateWave(String key,int state,byte[] data){

    }


    void onDisConnect(String key);

    void onFinish();
}
