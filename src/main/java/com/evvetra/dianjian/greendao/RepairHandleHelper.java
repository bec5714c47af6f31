/*
 * Wraps the repair handling table behind static calls on the application's shared greenDAO
 * session: insert a row, read one user's rows a page at a time, and bulk delete by cloud id or by
 * a createTime cutoff.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;

import java.util.List;

public class RepairHandleHelper {

    /**
     * Returns the row id greenDAO assigns to the new row.
     */
    public static Long insert(RepairHandleDB db) {
        return MineApplication.getDaoSession().getRepairHandleDBDao().insert(db);
    }

    public static List<RepairHandleDB> selectByPage(Long userId, int currentPage, int limit) {
        // Rows with a null repairHandleId sort first (0 before 1), and each group lists the newest
        // createTime first.
        StringBuilder orderRaw = new StringBuilder(" case when ");
        orderRaw.append(RepairHandleDBDao.Properties.RepairHandleId.columnName)
                .append(" is null then 0 else 1 end, ")
                .append(RepairHandleDBDao.Properties.CreateTime.columnName)
                .append(" desc");
        return MineApplication.getDaoSession().getRepairHandleDBDao()
                .queryBuilder()
                .where(RepairHandleDBDao.Properties.UserId.eq(userId))
                .orderRaw(orderRaw.toString())
                .offset((currentPage - 1) * limit)
                .limit(limit)
                .list();
    }

    /**
     * Removes the rows whose cloudId equals the given value. Rows with a null cloudId are kept.
     */
    public static void deleteByCloudId(Long cloudId) {
        MineApplication.getDaoSession().getRepairHandleDBDao().queryBuilder()
                .where(RepairHandleDBDao.Properties.CloudId.eq(cloudId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void deleteByCreateTime(Long time) {
        // Deletes every user's rows with createTime at or before time, without detaching objects
        // already loaded into the session cache.
        MineApplication.getDaoSession().getRepairHandleDBDao().queryBuilder()
                .where(RepairHandleDBDao.Properties.CreateTime.le(time)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

}
