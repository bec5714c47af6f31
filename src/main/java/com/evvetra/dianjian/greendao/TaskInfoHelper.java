/*
 * Static shortcuts over the TaskInfoDBDao held by the application's DaoSession, looked up again
 * through MineApplication.getDaoSession() on every call, so that session must exist before any
 * method here runs. They offer an upsert keyed on taskId, single-field updates and deletes by
 * primary key, and reads by id, by user or of every row.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;

import java.util.List;

public class TaskInfoHelper {

    public static Long insert(TaskInfoDB db) {
        return MineApplication.getDaoSession().getTaskInfoDBDao().insert(db);
    }

    public  static  Long  insertOrReplace(TaskInfoDB db){
        // Finds the stored row with the same taskId; unique() returns null when there is none and
        // throws if more than one row matches.
        TaskInfoDB mDB = MineApplication.getDaoSession().getTaskInfoDBDao().queryBuilder().where(TaskInfoDBDao.Properties.TaskId.eq(db.getTaskId())).unique();
        if(mDB != null){
            db.setId(mDB.getId());
            // The stored id and cloud status win over the caller's, so this path never changes
            // CLOUD_STATUS; createTime comes from the caller, or is set to now, never from the
            // stored row.
            db.setCloudStatus(mDB.getCloudStatus());
            if(db.getCreateTime() == null)
                db.setCreateTime(System.currentTimeMillis());
            MineApplication.getDaoSession().getTaskInfoDBDao().update(db);
            return db.getId();
        }else{
            // A new row always gets the current time in milliseconds, replacing any createTime the
            // caller set.
            db.setCreateTime(System.currentTimeMillis());
            return insert(db);
        }
    }

    /**
     * Read-modify-write by primary key: an unknown id does nothing, and update() rewrites every
     * column from the loaded row. The three methods below follow the same pattern.
     */
    public static void updateClock(Long ID,boolean hasClock){
        TaskInfoDB  taskInfoDB = MineApplication.getDaoSession().getTaskInfoDBDao().queryBuilder().where(TaskInfoDBDao.Properties.Id.eq(ID)).unique();
        if(taskInfoDB != null) {
            taskInfoDB.setHasClock(hasClock);
            MineApplication.getDaoSession().getTaskInfoDBDao().update(taskInfoDB);
        }
    }

    public static void updateClockCancel(Long ID,boolean hasCancelClock){
        TaskInfoDB taskInfoDB = MineApplication.getDaoSession().getTaskInfoDBDao().queryBuilder().where(TaskInfoDBDao.Properties.Id.eq(ID)).unique();
        if(taskInfoDB != null) {
            taskInfoDB.setCancelClock(hasCancelClock);
            MineApplication.getDaoSession().getTaskInfoDBDao().update(taskInfoDB);
        }
    }

    public static void updateCloudStates(Long ID,Integer states){
        TaskInfoDB  taskInfoDB = MineApplication.getDaoSession().getTaskInfoDBDao().queryBuilder().where(TaskInfoDBDao.Properties.Id.eq(ID)).unique();
        if(taskInfoDB != null) {
            taskInfoDB.setCloudStatus(states);
            MineApplication.getDaoSession().getTaskInfoDBDao().update(taskInfoDB);
        }
    }

    public static void updateTaskStates(Long ID,Integer states){
        TaskInfoDB taskInfoDB = MineApplication.getDaoSession().getTaskInfoDBDao().queryBuilder().where(TaskInfoDBDao.Properties.Id.eq(ID)).unique();
        if(taskInfoDB != null) {
            taskInfoDB.setTaskStatus(states);
            MineApplication.getDaoSession().getTaskInfoDBDao().update(taskInfoDB);
        }
    }

    public static void deleteById(Long ID) {
        MineApplication.getDaoSession().getTaskInfoDBDao().deleteByKey(ID);
    }

    public static void deleteByCreateTime(Long createTime) {
        // Bulk-deletes every row whose CREATE_TIME is at or before the given value, e.g. 1000
        // removes rows at 1000 and 999; rows with NULL CREATE_TIME never match. Entities already
        // cached in the session are not detached.
        MineApplication.getDaoSession().getTaskInfoDBDao().queryBuilder().where(TaskInfoDBDao.Properties.CreateTime.le(createTime)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static TaskInfoDB getByID(Long ID) {
        return MineApplication.getDaoSession().getTaskInfoDBDao().load(ID);
    }

    public static List<TaskInfoDB> getByUserID(Long userId) {
        return MineApplication.getDaoSession().getTaskInfoDBDao().queryBuilder().where(TaskInfoDBDao.Properties.UserId.eq(userId)).orderDesc(TaskInfoDBDao.Properties.TaskBeginTime).list();
    }

    public static List<TaskInfoDB> all() {
        return MineApplication.getDaoSession().getTaskInfoDBDao().loadAll();
    }

}
