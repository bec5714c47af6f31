/*
 * Wraps greenDAO queries on the TroubleHandleDB table, fetching the DAO from the application's
 * shared DaoSession on each call; counting and paging are scoped by userId, while deletes go by
 * creation time or server id.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;

import java.util.List;

public class TroubleHandleHelper {

    public static Long insert(TroubleHandleDB troubleDB) {
        return MineApplication.getDaoSession().getTroubleHandleDBDao().insert(troubleDB);
    }

    public static Long getCount(Long userId) {
        return MineApplication.getDaoSession().getTroubleHandleDBDao().queryBuilder()
                .where(TroubleHandleDBDao.Properties.UserId.eq(userId)).count();
    }

    /**
     * pageNum counts from 1, so page 3 with pageSize 10 skips 20 rows. Rows with no cloudId (the
     * CASE yields 0) come before rows with one (1), and the newest createTime comes first within
     * each group.
     */
    public static List<TroubleHandleDB> selectByPage(Long userId, int pageNum, int pageSize) {
        StringBuilder orderSb = new StringBuilder();
        orderSb.append(" case when ")
                .append(TroubleHandleDBDao.Properties.CloudId.columnName)
                .append(" is null then 0 else 1 end, ")
                .append(TroubleHandleDBDao.Properties.CreateTime.columnName)
                .append(" desc");
        return MineApplication.getDaoSession().getTroubleHandleDBDao().queryBuilder()
                .where(TroubleHandleDBDao.Properties.UserId.eq(userId))
                .orderRaw(orderSb.toString())
                .offset((pageNum - 1) * pageSize)
                .limit(pageSize).list();
    }

    /**
     * Deletes every row with createTime at or before the cutoff, for all users; entities already
     * loaded in the session stay cached.
     */
    public static void deleteByCreateTime(Long createTime) {
        MineApplication.getDaoSession().getTroubleHandleDBDao().queryBuilder()
                .where(TroubleHandleDBDao.Properties.CreateTime.le(createTime))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteByCloudId(Long cloudId) {
        MineApplication.getDaoSession().getTroubleHandleDBDao().queryBuilder()
                .where(TroubleHandleDBDao.Properties.CloudId.eq(cloudId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
