/*
 * Gives create, update, delete and query helpers for the TroubleDB table, fetching the DAO from
 * the application's shared DaoSession on each call. Per-user lists put rows without a cloudId
 * ahead of rows that have one, newest first. update(id, cloudId) stores the server id and resets
 * createTime, which moves the row within that createTime ordering.
 */
package com.evvetra.dianjian.greendao;

import com.blankj.utilcode.util.LogUtils;
import com.evvetra.dianjian.MineApplication;

import java.util.List;

public class TroubleHelper {

    public static Long insert(TroubleDB troubleDB) {
        return MineApplication.getDaoSession().getTroubleDBDao().insert(troubleDB);
    }

    public static void update(TroubleDB troubleDB) {
        MineApplication.getDaoSession().getTroubleDBDao().update(troubleDB);
    }

    public static void delete(Long id) {
        MineApplication.getDaoSession().getTroubleDBDao().deleteByKey(id);
    }

    /**
     * Deletes rows with createTime at or before the cutoff for every user, and leaves entities
     * already loaded in the session cache in place.
     */
    public static void deleteByCreateTime(Long createTime) {
        MineApplication.getDaoSession().getTroubleDBDao().queryBuilder()
                .where(TroubleDBDao.Properties.CreateTime.le(createTime))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static Long getCount(Long userId) {
        return MineApplication
                .getDaoSession()
                .getTroubleDBDao()
                .queryBuilder()
                .where(TroubleDBDao.Properties.UserId.eq(userId))
                .count();
    }

    /**
     * Loads all of the user's rows in one query. SQLite sorts null values first in ascending
     * order, so rows without a cloudId lead, then rows by cloudId, with the newest createTime
     * first among equal cloudIds.
     */
    public static List<TroubleDB> getList(Long userId) {
        return MineApplication
                .getDaoSession()
                .getTroubleDBDao()
                .queryBuilder()
                .where(TroubleDBDao.Properties.UserId.eq(userId))
                .orderAsc(TroubleDBDao.Properties.CloudId)
                .orderDesc(TroubleDBDao.Properties.CreateTime)
                .list();
    }

    /**
     * Uses the same null-first grouping as getList, but through a raw CASE, so rows with a cloudId
     * are ordered only by createTime. pageNum starts at 1, so page 2 with size 15 starts at offset
     * 15.
     */
    public static List<TroubleDB> selectByPage(Long userId, int pageNum, int pageSize) {
        StringBuilder orderSb = new StringBuilder();
        orderSb.append(" case when ")
                .append(TroubleDBDao.Properties.CloudId.columnName)
                .append(" is null then 0 else 1 end, ")
                .append(TroubleDBDao.Properties.CreateTime.columnName)
                .append(" desc");
        return  MineApplication
                .getDaoSession()
                .getTroubleDBDao()
                .queryBuilder()
                .where(TroubleDBDao.Properties.UserId.eq(userId))
                .orderRaw(orderSb.toString())
                .offset((pageNum - 1) * pageSize)
                .limit(pageSize)
                .list();
    }

    public static TroubleDB get(Long id) {
        return MineApplication.getDaoSession().getTroubleDBDao().load(id);
    }

    /**
     * Looks the row up by primary key. A missing row is only logged; nothing is inserted.
     */
    public static void update(Long id, Long cloudId) {
        TroubleDB data =
                MineApplication.getDaoSession()
                        .getTroubleDBDao()
                        .queryBuilder()
                        .where(TroubleDBDao.Properties.Id.eq(id))
                        .unique();
        if (data == null) {
            LogUtils.e("update", id, cloudId);
            return;
        }
        data.setCloudId(cloudId);
        // Setting createTime to now puts this row at the top of its group in the createTime
        // ordering, and a deleteByCreateTime cutoff earlier than this moment no longer matches it.
        data.setCreateTime(System.currentTimeMillis());
        MineApplication.getDaoSession().getTroubleDBDao().update(data);
    }

    public static List<TroubleDB> getAll() {
        return MineApplication.getDaoSession().getTroubleDBDao().loadAll();
    }
}
