/*
 * Static shortcuts that find, re-save and delete LocalTaskDB rows by their TASK_ID column, through
 * the DaoSession shared from MineApplication.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;

import java.util.List;

public class LocalTaskHelper {

    public static void editCollectDataup(Long inspectTaskId) {
        if (inspectTaskId != null) {
            // The task id is turned into a string by concatenation and passed as the ? argument of
            // a raw where-clause. Only the first row found is passed to update(), which rewrites
            // all of its columns by its _id.
            List<LocalTaskDB> localTasks = MineApplication.getDaoSession().queryRaw(LocalTaskDB.class,
                    "where " + LocalTaskDBDao.Properties.TaskID.columnName + " = ?", inspectTaskId + "");

            if (localTasks != null && localTasks.size() > 0) {
                LocalTaskDB localTaskDB = localTasks.get(0);
                MineApplication.getDaoSession().getLocalTaskDBDao().update(localTaskDB);
            }
        }
    }

    public static LocalTaskDB getByIDTask(Long id) {
        // limit(1) keeps unique() from failing when several rows share a task ID. If none match,
        // the method returns null.
        return MineApplication.getDaoSession().queryBuilder(LocalTaskDB.class)
                .where(LocalTaskDBDao.Properties.TaskID.eq(id))
                .limit(1).unique();
    }

    /**
     * 根据任务ID删除本地任务信息
     * */
    public static void deleteByTaskID(String taskID) {
        if (taskID != null) {
            try {
                // Bulk-deletes the matching rows in SQL without removing them from the session's
                // cache. Any exception is printed and swallowed, so callers get no sign of
                // failure.
                MineApplication.getDaoSession().getLocalTaskDBDao().queryBuilder()
                        .where(LocalTaskDBDao.Properties.TaskID.eq(taskID)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
