/*
 * Static helpers over the TaskCollectValueDBDao taken from the application's DaoSession: storing
 * one SensorData reading under a task-collect id, and querying, counting or deleting readings by
 * that id or by creation time.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.model.SensorData;

import java.util.List;
import java.util.UUID;

public class TaskCollectValueHelper {

    /**
     * 新增
     */
    public static TaskCollectValueDB insert(long taskCollectID, SensorData data) {
        // Creation and update times come from two separate clock reads, so they can differ by a
        // millisecond; a random UUID string fills the uuid column.
        TaskCollectValueDB db = new TaskCollectValueDB();
        db.setTaskCollectId(taskCollectID);
        db.setCreateTime(System.currentTimeMillis());
        db.setUpdateTime(System.currentTimeMillis());
        db.setFX(data.getfX());
        db.setFY(data.getfY());
        db.setFZ(data.getfZ());
        db.setAX(data.getaX());
        db.setAY(data.getaY());
        db.setAZ(data.getaZ());
        db.setVX(data.getvX());
        db.setVY(data.getvY());
        db.setVZ(data.getvZ());
        db.setSX(data.getsX());
        db.setSY(data.getsY());
        db.setSZ(data.getsZ());
        db.setTem(data.getTem());
        db.setBattery(data.getBattery());
        db.setRX(data.getrX());
        db.setRY(data.getrY());
        db.setRZ(data.getrZ());
        db.setSleepT(data.getSleepT());
        db.setUuid(UUID.randomUUID().toString());
        // The DAO insert writes the generated id back into db through updateKeyAfterInsert, so the
        // returned object holds its row id.
        MineApplication.getDaoSession().getTaskCollectValueDBDao().insert(db);
        return db;
    }

    /**
     * Deletes in the database without detaching already loaded objects from the session, so
     * objects still held in memory are not touched.
     */
    public static void deleteByTaskCollectID(Long id) {
        MineApplication.getDaoSession().getTaskCollectValueDBDao()
                .queryBuilder().where(TaskCollectValueDBDao.Properties.TaskCollectId.eq(id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Deletes every row whose CREATE_TIME is at or before time, the bound being inclusive.
     */
    public static void deleteByCreateTime(Long time) {
        MineApplication.getDaoSession().getTaskCollectValueDBDao().
                queryBuilder().where(TaskCollectValueDBDao.Properties.CreateTime.le(time))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Rows come back oldest first by CREATE_TIME, or as an empty list when none match.
     */
    public static List<TaskCollectValueDB> getByTaskCollectID(Long id) {
        return MineApplication.getDaoSession().getTaskCollectValueDBDao()
                .queryBuilder().where(TaskCollectValueDBDao.Properties.TaskCollectId.eq(id))
                .orderAsc(TaskCollectValueDBDao.Properties.CreateTime).build().list();
    }

    /**
     * Counts the matching rows in SQL without loading any entity.
     */
    public static long getCountByCollectId(Long id) {
        return MineApplication.getDaoSession().getTaskCollectValueDBDao().queryBuilder()
                .where(TaskCollectValueDBDao.Properties.TaskCollectId.eq(id)).count();
    }


}
