/*
 * Static helpers that create, read, change and delete COLLECT_DB rows through the shared
 * DaoSession obtained from MineApplication. The edit methods load a row by its local id with a raw
 * where clause, change a few fields on the loaded entity and write it back with update. They do
 * nothing when the id is null or no row matches. Rows can also be listed or deleted by the sensor
 * identifier stored in MAC.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.model.Collect;

import java.util.Date;
import java.util.List;

public class CollectHelper {

    /**
     * Copies a Collect into a new row tied to sensorID and stamps the current time in milliseconds
     * as the create time. Returns the new row id from insert, or -1 when collect is null. Id is
     * left unset so SQLite assigns it. State, server id, update and upload flags and iso level are
     * not set here.
     */
    public static long addCollect(String sensorID, Collect collect) {
        if (collect != null) {
            CollectDB collectDB = new CollectDB();
            collectDB.setMac(sensorID);
            collectDB.setName(collect.getName());
            collectDB.setMode(collect.getMode());
            collectDB.setCollectTimeLen(collect.getCollectTimeLen());
            collectDB.setImgPath(collect.getImgPath());
            collectDB.setCreateTime(new Date().getTime());
            collectDB.setCollectTimes(collect.getCollectTimes());
            collectDB.setCollectSpace(collect.getCollectSpace());
            collectDB.setRemarks(collect.getRemarks());
            collectDB.setFType(collect.getfType());
            collectDB.setIsoType(collect.getIsoType());
            collectDB.setDeviceType(collect.getDeviceType());
            collectDB.setDeviceConn(collect.getDeviceConn());
            return MineApplication.getDaoSession().getCollectDBDao().insert(collectDB);
        }
        return -1;
    }

    /**
     * Sets the collect state and iso level of the row with this id. A null isoLevel clears that
     * column.
     */
    public static void editCollect(Long id, int state, Integer isoLevel) {
        if (id != null) {
            // The id is passed as a text argument to a raw "where _id = ?" query. Since _id is the
            // primary key, at most one row comes back.
            List<CollectDB> collectDBS = MineApplication.getDaoSession().queryRaw(CollectDB.class, "where " + CollectDBDao.Properties.Id.columnName + " = ?", id + "");
            if (collectDBS != null && collectDBS.size() > 0) {
                CollectDB collectDB = collectDBS.get(0);
                collectDB.setCollectState(state);
                collectDB.setIsoLevel(isoLevel);
                MineApplication.getDaoSession().getCollectDBDao().update(collectDB);
            }
        }
    }

    /**
     * Changes name and remarks and sets isUpdate to 1. editCollectServerID later resets isUpdate
     * to 0.
     */
    public static void editCollectInfo(Long id, String name, String remark) {
        if (id != null) {
            List<CollectDB> collectDBS = MineApplication.getDaoSession().queryRaw(CollectDB.class, "where " + CollectDBDao.Properties.Id.columnName + " = ?", id + "");
            if (collectDBS != null && collectDBS.size() > 0) {
                CollectDB collectDB = collectDBS.get(0);
                collectDB.setName(name);
                collectDB.setRemarks(remark);
                collectDB.setIsUpdate(1);
                MineApplication.getDaoSession().getCollectDBDao().update(collectDB);
            }
        }
    }

    /**
     * Rows for one sensor, sorted by descending id, then by descending create time.
     */
    public static List<CollectDB> getByMac(String mac) {
        return MineApplication.getDaoSession().queryBuilder(CollectDB.class).
                where(CollectDBDao.Properties.Mac.eq(mac)).orderDesc(CollectDBDao.Properties.Id).orderDesc(CollectDBDao.Properties.CreateTime)
                .list();
    }

    /**
     * unique() returns the single row with this id, or null when none exists.
     */
    public static CollectDB getByID(Long localID) {
        return MineApplication.getDaoSession().queryBuilder(CollectDB.class).
                where(CollectDBDao.Properties.Id.eq(localID)).orderDesc(CollectDBDao.Properties.Id).orderDesc(CollectDBDao.Properties.CreateTime)
                .unique();
    }

    public static List<CollectDB> getAll() {
        return MineApplication.getDaoSession().loadAll(CollectDB.class);
    }

    /**
     * Stores the server-side id for this row and sets isUpdate back to 0.
     */
    public static void editCollectServerID(Long id, int collectServerID) {
        if (id != null) {
            List<CollectDB> collectDBS = MineApplication.getDaoSession().queryRaw(CollectDB.class, "where " + CollectDBDao.Properties.Id.columnName + " = ?", id + "");
            if (collectDBS != null && collectDBS.size() > 0) {
                CollectDB collectDB = collectDBS.get(0);
                collectDB.setServerColelctID(collectServerID);
                collectDB.setIsUpdate(0);
                MineApplication.getDaoSession().getCollectDBDao().update(collectDB);
            }
        }
    }

    public static void editCollectDataupload(Long id, int collectDataupload) {
        if (id != null) {
            List<CollectDB> collectDBS = MineApplication.getDaoSession().queryRaw(CollectDB.class, "where " + CollectDBDao.Properties.Id.columnName + " = ?", id + "");
            if (collectDBS != null && collectDBS.size() > 0) {
                CollectDB collectDB = collectDBS.get(0);
                collectDB.setDataUpload(collectDataupload);
                MineApplication.getDaoSession().getCollectDBDao().update(collectDB);
            }
        }
    }

    /**
     * Bulk delete that leaves already loaded entities attached to the session, so cached CollectDB
     * objects for the deleted row can stay in memory. Any exception is printed and swallowed.
     */
    public static void deleteByCollectID(String id) {
        if (id != null) {
            try {
                MineApplication.getDaoSession().getCollectDBDao().queryBuilder()
                        .where(CollectDBDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes every row for this sensor in the same way; a null mac deletes nothing.
     */
    public static void deleteBySensorID(String mac) {
        if (mac != null) {
            try {
                MineApplication.getDaoSession().getCollectDBDao().queryBuilder()
                        .where(CollectDBDao.Properties.Mac.eq(mac)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
