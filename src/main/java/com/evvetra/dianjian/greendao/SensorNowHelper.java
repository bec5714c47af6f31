/*
 * Static helpers that read and write SensorNewDB rows through the application's greenDAO session.
 * Each method hands a Runnable to the async session's runInTx, so the work runs in a transaction
 * on greenDAO's background executor, and the method returns before that work is done. getList
 * reports its data only through the callback.
 */
package com.evvetra.dianjian.greendao;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.evvetra.dianjian.MineApplication;

import java.util.List;

public class SensorNowHelper {

    //增
    public static void insertOrReplace(final Long id, final String mac, final int sensorId, final String type) {
        MineApplication.getAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                SensorNewDB sensor = new SensorNewDB();
                sensor.setId(id);
                sensor.setMac(mac);
                sensor.setSensorId(sensorId);
                sensor.setType(type);
                MineApplication.getDaoSession().getSensorNewDBDao().insertOrReplace(sensor);
            }
        });
    }


    public static void deleteAll() {
        MineApplication.getAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // Deletes every row in one SQL statement. Entities already loaded keep their
                // cached copies, because the delete does not detach them.
                MineApplication.getDaoSession().getSensorNewDBDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
            }
        });
    }

    //查
    public static void getList(DBCallback<List<SensorNewDB>> callback) {
        MineApplication.getAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                try {
                    List<SensorNewDB> sensorNewDBS = MineApplication.getDaoSession().getSensorNewDBDao().queryBuilder().list();
                    LogUtils.json("getSensorList", new Gson().toJson(sensorNewDBS));
                    // An exception thrown inside callback.result is also caught and passed to
                    // fail.
                    callback.result(sensorNewDBS);
                } catch (Exception e) {
                    callback.fail(e.getMessage());
                } finally {
                    // Runs after either result or fail, so callers can rely on finish being called
                    // once in every case.
                    callback.finish();
                }
            }
        });
    }
}
