/*
 * Static helpers over the shared greenDAO session for stored waveforms. They add a waveform and
 * return its new row id; delete by sensor, key or collect id; list and count rows of type "aT" for
 * a collect and sensor; page by type and sensor; and update the read and server-id fields.
 * removeFist builds on getCount to trim the oldest "aT" waveform once a collect-and-sensor pair
 * has more than 20. Every method fetches the session from MineApplication, so the helper holds no
 * state.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;

import java.util.List;

public class SensorWaveHelper {


    /**
     * Returns the _id SQLite assigns, or -1 when sensorID or waveJson is null and nothing is
     * inserted. isRead starts false from the entity's field default, and serverCollectID stays
     * null until editSensorWaveServerID sets it.
     */
    public static long addSensorWave(String sensorID, String waveJson, Long createTime,
                                     String type, Integer fType, Integer timeLen, Long collectID) {
        if (sensorID != null && waveJson != null) {
            SensorWaveDB sensorWaveDB = new SensorWaveDB();
            sensorWaveDB.setSensorID(sensorID);
            sensorWaveDB.setWaveJson(waveJson);
            sensorWaveDB.setCreateTime(createTime);
            sensorWaveDB.setType(type);
            sensorWaveDB.setFType(fType);
            sensorWaveDB.setCollectID(collectID);
            sensorWaveDB.setTimeLen(timeLen);
            return MineApplication.getDaoSession().getSensorWaveDBDao().insert(sensorWaveDB);
        }
        return -1;
    }


    public static void deleteBySensorID(String sensorID) {
        if (sensorID != null) {
            try {
                // Deletes every waveform of the sensor in one statement without loading them.
                // Errors are printed and swallowed.
                MineApplication.getDaoSession().getSensorWaveDBDao().queryBuilder()
                        .where(SensorWaveDBDao.Properties.SensorID.eq(sensorID))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void deleteByID(Long id) {
        if (id != null) {
            try {
                // Only the key matters for delete, so a blank entity with just the id is enough.
                SensorWaveDB sensorWaveDB = new SensorWaveDB();
                sensorWaveDB.setId(id);
                MineApplication.getDaoSession().getSensorWaveDBDao().delete(sensorWaveDB);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Counts only rows whose type is "aT" and that match both the collect and the sensor.
     * removeFist uses this count to decide whether to trim.
     */
    public static Long getCount(String collectID, String sensorID) {
        return MineApplication.getDaoSession().queryBuilder(SensorWaveDB.class)
                .where(SensorWaveDBDao.Properties.Type.eq("aT"))
                .where(SensorWaveDBDao.Properties.CollectID.eq(collectID))
                .where(SensorWaveDBDao.Properties.SensorID.eq(sensorID))
                .count();
    }


    public static List<SensorWaveDB> getAll() {
        return MineApplication.getDaoSession().loadAll(SensorWaveDB.class);
    }

    /**
     * Pages are 1-based: page 2 with everyPage 20 skips 20 rows and returns up to 20 more, newest
     * CreateTime first.
     */
    public static List<SensorWaveDB> getAll(int page, int everyPage, String type, String sensorID) {
        return MineApplication.getDaoSession().queryBuilder(SensorWaveDB.class)
                .where(SensorWaveDBDao.Properties.Type.eq(type))
                .where(SensorWaveDBDao.Properties.SensorID.eq(sensorID))
                .orderDesc(SensorWaveDBDao.Properties.CreateTime)
                .offset((page - 1) * everyPage)
                .limit(everyPage)
                .list();
    }


    public static void readSensorWave(Long id) {
        if (id != null) {
            // Only the first row with this _id is marked read; an unknown id changes nothing.
            List<SensorWaveDB> sensorWaveDBList = MineApplication.getDaoSession()
                    .queryRaw(SensorWaveDB.class, "where _id = ?", id + "");
            if (sensorWaveDBList != null && sensorWaveDBList.size() > 0) {
                SensorWaveDB db = sensorWaveDBList.get(0);
                db.setIsRead(true);
                MineApplication.getDaoSession().getSensorWaveDBDao().update(db);
            }
        }
    }

    /**
     * Uses the same filter as getCount but returns the rows, newest first.
     */
    public static List<SensorWaveDB> getAll(String collectID, String sensorID) {
        return MineApplication.getDaoSession().queryBuilder(SensorWaveDB.class)
                .where(SensorWaveDBDao.Properties.Type.eq("aT"))
                .where(SensorWaveDBDao.Properties.CollectID.eq(collectID))
                .where(SensorWaveDBDao.Properties.SensorID.eq(sensorID))
                .orderDesc(SensorWaveDBDao.Properties.CreateTime).list();
    }

    /**
     * Like the collect-and-sensor query above, but across every sensor recorded under the collect.
     */
    public static List<SensorWaveDB> getAllTask(String collectID) {
        return MineApplication.getDaoSession().queryBuilder(SensorWaveDB.class)
                .where(SensorWaveDBDao.Properties.Type.eq("aT"))
                .where(SensorWaveDBDao.Properties.CollectID.eq(collectID))
                .orderDesc(SensorWaveDBDao.Properties.CreateTime).list();
    }

    public static void editSensorWaveServerID(Long id, int serverCollectID) {
        if (id != null) {

            // _id is the primary key, so at most one row matches and unique() returns it or null.
            // The ordering has no effect on a single row.
            SensorWaveDB db = MineApplication.getDaoSession().queryBuilder(SensorWaveDB.class)
                    .where(SensorWaveDBDao.Properties.Id.eq(id))
                    .orderDesc(SensorWaveDBDao.Properties.CreateTime).unique();
            if (db != null) {
                db.setServerCollectID(serverCollectID);
                MineApplication.getDaoSession().getSensorWaveDBDao().update(db);
            }
        }
    }

    public static void removeFist(String collectID, String sensorID) {
        // Above 20, only the single oldest matching row (lowest CreateTime) is removed per call.
        // With 21 rows one call leaves 20; with 23 it leaves 22.
        if (SensorWaveHelper.getCount(collectID, sensorID) > 20) {
            SensorWaveDB removeWave = MineApplication.getDaoSession().getSensorWaveDBDao().queryBuilder()
                    .where(SensorWaveDBDao.Properties.Type.eq("aT"))
                    .where(SensorWaveDBDao.Properties.CollectID.eq(collectID))
                    .where(SensorWaveDBDao.Properties.SensorID.eq(sensorID))
                    .orderAsc(SensorWaveDBDao.Properties.CreateTime).
                            limit(1).unique();
            MineApplication.getDaoSession().getSensorWaveDBDao().delete(removeWave);
        }
    }

    public static SensorWaveDB getWaveJson(String id) {
        // Returns the whole entity for the given _id, not just its JSON, or null when no row
        // matches.
        return MineApplication.getDaoSession().queryBuilder(SensorWaveDB.class)
                .where(SensorWaveDBDao.Properties.Id.eq(id))
                .unique();
    }

    public static void deleteByCollectID(String collectID) {
        if (collectID != null) {
            try {
                // Removes waveforms of every sensor and every type recorded under this collect id,
                // in a single statement.
                MineApplication.getDaoSession().getSensorWaveDBDao().queryBuilder()
                        .where(SensorWaveDBDao.Properties.CollectID.eq(collectID))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
