/*
 * Stores, reads and deletes wave rows of a collect in the TaskCollectWaveDB table through the
 * application's shared DAO session. insert serializes the points with Gson and stamps both times
 * from the current clock; getByTaskCollectID returns one collect's rows, oldest first; the two
 * delete methods remove rows in bulk, by collect id or by creation time.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.model.WavePoint;
import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;

public class TaskCollectWaveHelper {

    /**
     * 新增
     */
    public static TaskCollectWaveDB insert(long taskCollectID, List<WavePoint> points, int fType) {
        // The points are stored as a JSON array; readers parse it back as List<WavePoint>.
        TaskCollectWaveDB db = new TaskCollectWaveDB();
        db.setTaskCollectId(taskCollectID);
        db.setWaveJson(new Gson().toJson(points));
        db.setFType(fType);
        // createTime is the value that deleteByCreateTime compares and getByTaskCollectID sorts
        // by.
        db.setCreateTime(System.currentTimeMillis());
        db.setUpdateTime(System.currentTimeMillis());
        // Sent with the wave on upload.
        db.setUuid(UUID.randomUUID().toString());
        MineApplication.getDaoSession().getTaskCollectWaveDBDao().insert(db);
        return db;
    }

    public static void deleteByTaskCollectID(Long id) {
        // One bulk SQL delete; entities already loaded stay in the session's identity scope, not
        // detached.
        MineApplication.getDaoSession().getTaskCollectWaveDBDao()
                .queryBuilder().where(TaskCollectWaveDBDao.Properties.TaskCollectId.eq(id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Deletes the rows created at or before time.
     */
    public static void deleteByCreateTime(Long time) {
        // For example, time = now minus a day removes every row created a day or more ago.
        MineApplication.getDaoSession().getTaskCollectWaveDBDao().
                queryBuilder().where(TaskCollectWaveDBDao.Properties.CreateTime.le(time))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static List<TaskCollectWaveDB> getByTaskCollectID(Long id) {
        return MineApplication.getDaoSession().getTaskCollectWaveDBDao()
                .queryBuilder().where(TaskCollectWaveDBDao.Properties.TaskCollectId.eq(id))
                .orderAsc(TaskCollectWaveDBDao.Properties.CreateTime).build().list();
    }
}
