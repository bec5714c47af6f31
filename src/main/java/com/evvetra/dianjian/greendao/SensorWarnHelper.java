/*
 * Static wrappers around the application's shared greenDAO session for warning records. They cover
 * inserting, deleting by sensor or by key, paging newest first, renaming a sensor across its
 * records, marking one record read, and counting unread ones with raw SQL. Each method fetches the
 * session from MineApplication on every call, so the helper keeps no state of its own.
 */
package com.evvetra.dianjian.greendao;

import android.database.Cursor;

import com.evvetra.dianjian.MineApplication;
import com.ixmero.wskbase.MyLog;

import java.util.List;

public class SensorWarnHelper {

    public static void addSensorWarn(SensorWarnDB sensorWarnDB) {
        // A null entity is ignored without any log; any other entity is inserted as given.
        if (sensorWarnDB != null) {
            MineApplication.getDaoSession().getSensorWarnDBDao().insert(sensorWarnDB);
        }
    }

    public static void deleteBySensorID(String sensorID) {
        if (sensorID != null) {
            MyLog.err("kkk - db - " + sensorID);
            try {
                // The bulk delete runs a single DELETE ... WHERE without loading rows, and entity
                // objects already held in the session cache stay there. Failures are logged and
                // not rethrown.
                MineApplication.getDaoSession().getSensorWarnDBDao().queryBuilder()
                        .where(SensorWarnDBDao.Properties.SensorID.eq(sensorID))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.err("kkk - db - " + e.toString());
            }
        } else {
            MyLog.err("kkk - db - null");
        }
    }


    public static void deleteByID(Long id) {
        if (id != null) {
            try {
                // greenDAO deletes by primary key, so a fresh entity carrying only the id is
                // enough to remove the row.
                SensorWarnDB sensorWarnDB = new SensorWarnDB();
                MineApplication.getDaoSession().getSensorWarnDBDao().delete(sensorWarnDB.setId(id));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public static List<SensorWarnDB> getAll() {
        return MineApplication.getDaoSession().loadAll(SensorWarnDB.class);
    }

    /**
     * Pages start at 1: page 3 with everyPage 10 skips 20 rows and returns rows 21 to 30, newest
     * CreateTime first.
     */
    public static List<SensorWarnDB> getAll(int page, int everyPage) {
        return MineApplication.getDaoSession().queryBuilder(SensorWarnDB.class)
                .orderDesc(SensorWarnDBDao.Properties.CreateTime)
                .offset((page - 1) * everyPage)
                .limit(everyPage)
                .list();
    }


    public static void updateSensorName(String sensorID, String name) {
        if (sensorID != null && name != null) {
            // Loads every record of the sensor and renames each in memory, then writes them all
            // back in one transaction. With no matches, the list passed to updateInTx is empty.
            List<SensorWarnDB> sensorWarnDBList = MineApplication.getDaoSession()
                    .queryRaw(SensorWarnDB.class, "where Sensor_ID = ?", sensorID);
            for (SensorWarnDB db : sensorWarnDBList) {
                db.setSensorName(name);
            }
            MineApplication.getDaoSession().getSensorWarnDBDao().updateInTx(sensorWarnDBList);
        }
    }

    public static void readSensorWarn(Long id) {
        if (id != null) {
            // The id is turned into a string for the raw query's placeholder, and only the first
            // match is marked read.
            List<SensorWarnDB> sensorWarnDBList = MineApplication.getDaoSession()
                    .queryRaw(SensorWarnDB.class, "where _id = ?", id + "");
            if (sensorWarnDBList != null && sensorWarnDBList.size() > 0) {
                SensorWarnDB db = sensorWarnDBList.get(0);
                db.setIsRead(true);
                MineApplication.getDaoSession().getSensorWarnDBDao().update(db);
            }
        }
    }

    public static int getSize() {
        try {
            // In SQL a NULL IS_READ makes the comparison unknown, so only rows stored with a value
            // other than 1, such as 0, count as unread; rows with no value do not.
            String sql = "select count(*) from Sensor_WARN_DB where IS_READ != 1";
            Cursor cursor = MineApplication.getDaoSession().getDatabase().rawQuery(sql, null);
            int count = 0;
            // An empty result leaves count at 0, and any exception also yields 0.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
            return count;
        } catch (Exception e) {
            MyLog.err("kkk - " + e.toString());
        }
        return 0;
    }
}
