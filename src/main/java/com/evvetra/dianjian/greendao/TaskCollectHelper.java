/*
 * Static shortcuts over the TASK_COLLECT_DB table. Each method fetches the DAO through
 * MineApplication.getDaoSession() and runs a single load, query, count or delete, or a
 * read-modify-write. Queries filtered by mapping id return rows oldest first by CreateTime.
 * Nothing is held in this class between calls.
 */
package com.evvetra.dianjian.greendao;

import com.blankj.utilcode.util.LogUtils;
import com.evvetra.dianjian.MineApplication;

import java.util.List;

public class TaskCollectHelper {
    /**
     * Returns the new row id; the DAO also writes that id into task.
     */
    public static Long insert(TaskCollectDB task) {
        return MineApplication.getDaoSession().getTaskCollectDBDao().insert(task);
    }

    public static void delete(Long id) {
        MineApplication.getDaoSession().getTaskCollectDBDao().deleteByKey(id);
    }

    /**
     * Deletes every row whose CreateTime is less than or equal to createTime; for example, 1000
     * removes rows created at 1000 and earlier. The delete runs directly in SQL and does not
     * detach entities already held by the session, so cached objects for deleted rows may still be
     * returned afterwards.
     */
    public static void deleteByCreateTime(Long createTime) {
        MineApplication.getDaoSession().getTaskCollectDBDao().queryBuilder().where(TaskCollectDBDao.Properties.CreateTime.le(createTime)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static TaskCollectDB get(Long id) {
        return MineApplication.getDaoSession().getTaskCollectDBDao().load(id);
    }

    public static List<TaskCollectDB> getByTaskID(Long taskID) {
        return MineApplication.getDaoSession().getTaskCollectDBDao().queryBuilder().where(TaskCollectDBDao.Properties.TaskId.eq(taskID)).build().list();
    }

    public static List<TaskCollectDB> all() {
        return MineApplication.getDaoSession().getTaskCollectDBDao().loadAll();
    }

    /**
     * A row must match all three ids; results are ordered by CreateTime ascending.
     */
    public static List<TaskCollectDB> getByTaskAndEquipAndMappingID(Long taskID, Long equipID, Long mappingID) {
        return MineApplication.getDaoSession().getTaskCollectDBDao().queryBuilder().where(TaskCollectDBDao.Properties.TaskId.eq(taskID),
                TaskCollectDBDao.Properties.EquipId.eq(equipID),
                TaskCollectDBDao.Properties.MappingId.eq(mappingID)).orderAsc(TaskCollectDBDao.Properties.CreateTime).build().list();
    }

    public static List<TaskCollectDB> getByMappingID(Long mappingID) {
        return MineApplication.getDaoSession().getTaskCollectDBDao().queryBuilder().where(TaskCollectDBDao.Properties.MappingId.eq(mappingID)).orderAsc(TaskCollectDBDao.Properties.CreateTime).build().list();
    }

    public static void deleteByTaskID(Long taskID) {
        MineApplication.getDaoSession().getTaskCollectDBDao().queryBuilder().where(TaskCollectDBDao.Properties.TaskId.eq(taskID)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Looks the row up by id and replaces remarks, image paths and audio paths together; passing
     * null for any of them clears that column.
     */
    public static void updateById(Long id, String remarks, String imagePaths, String audioPaths) {
        TaskCollectDB task = MineApplication.getDaoSession().getTaskCollectDBDao().queryBuilder().where(TaskCollectDBDao.Properties.Id.eq(id)).unique();
        task.setRemarks(remarks);
        task.setImagePaths(imagePaths);
        task.setAudioPaths(audioPaths);
        MineApplication.getDaoSession().getTaskCollectDBDao().update(task);
    }

    /**
     * When no row has this id, it logs the id and value and changes nothing.
     */
    public static void updateNeedCloudById(Long id, Integer isNeedCloud) {
        TaskCollectDB task = MineApplication.getDaoSession().getTaskCollectDBDao().queryBuilder().where(TaskCollectDBDao.Properties.Id.eq(id)).unique();
        if (task == null) {
            LogUtils.e("updateNeedCloudById", id, isNeedCloud);
            return;
        }
        task.setIsNeedCloud(isNeedCloud);
        MineApplication.getDaoSession().getTaskCollectDBDao().update(task);
    }

    public static void updateCloudById(Long id, Integer isCloud) {
        TaskCollectDB task = MineApplication.getDaoSession().getTaskCollectDBDao().queryBuilder().where(TaskCollectDBDao.Properties.Id.eq(id)).unique();
        if (task == null) {
            LogUtils.e("updateCloudById", id, isCloud);
            return;
        }
        task.setIsCloud(isCloud);
        MineApplication.getDaoSession().getTaskCollectDBDao().update(task);
    }

    /**
     * Counts in SQL without loading the rows.
     */
    public static long getCountByTaskID(Long taskID) {
        return MineApplication.getDaoSession().getTaskCollectDBDao().queryBuilder().where(TaskCollectDBDao.Properties.TaskId.eq(taskID)).count();
    }

    public static long getCountByMappingID(Long mappingID) {
        return MineApplication.getDaoSession().getTaskCollectDBDao().queryBuilder().where(TaskCollectDBDao.Properties.MappingId.eq(mappingID)).count();
    }
}
