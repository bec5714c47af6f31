/*
 * Keeps one sensor id and version per Wi-Fi id. insertOrReplace runs an upsert keyed on wifiId
 * inside an async transaction, and getWifiSensorDBByWifiId reads the row back synchronously.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;

public class WifiSensorHelper {

    public static void insertOrReplace(String wifiId, int sensorId, int sensorVersion) {
        // The work is queued on the async session, so this returns before the row is written, and
        // an immediate lookup may still see the old data.
        MineApplication.getAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                WifiSensorDB data = new WifiSensorDB();
                data.setWifiId(wifiId);
                data.setSensorId(sensorId);
                data.setSensorVersion(sensorVersion);
                // unique() throws if more than one row shares this wifiId, so the upsert relies on
                // there being at most one row per id.
                WifiSensorDB savedData =
                        MineApplication.getDaoSession().getWifiSensorDBDao().queryBuilder()
                                .where(WifiSensorDBDao.Properties.WifiId.eq(data.getWifiId()))
                                .unique();
                if (savedData != null) {
                    // an update needs the stored row's key
                    data.setId(savedData.getId());
                    // Keeps the first creation time, so only updateTime moves forward.
                    data.setCreateTime(savedData.getCreateTime());
                    data.setUpdateTime(System.currentTimeMillis());
                    MineApplication.getDaoSession().getWifiSensorDBDao().updateInTx(data);
                } else  {
                    data.setCreateTime(System.currentTimeMillis());
                    data.setUpdateTime(System.currentTimeMillis());
                    MineApplication.getDaoSession().getWifiSensorDBDao().insertInTx(data);
                }
            }
        });
    }

    public static WifiSensorDB getWifiSensorDBByWifiId(String wifiId) {
        return MineApplication.getDaoSession().getWifiSensorDBDao().queryBuilder().where(WifiSensorDBDao.Properties.WifiId.eq(wifiId)).unique();
    }
}
