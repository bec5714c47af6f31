/*
 * Wraps the repair table behind static calls on the shared greenDAO session: insert, read one
 * user's rows a page at a time, update, delete by a createTime cutoff and delete by key.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;

import java.util.List;

public class RepairHelper {

    public static Long insert(RepairDB db) {
        return MineApplication.getDaoSession().getRepairDBDao().insert(db);
    }

    public static List<RepairDB> selectByPage(Long userId, int currentPage, int limit) {
        // Rows without a cloudId sort ahead of rows that have one, and each group lists the newest
        // createTime first; page 2 with limit 10 starts at offset 10.
        StringBuilder orderRaw = new StringBuilder(" case when ");
        orderRaw.append(RepairDBDao.Properties.CloudId.columnName)
                .append(" is null then 0 else 1 end, ")
                .append(RepairDBDao.Properties.CreateTime.columnName)
                .append(" desc");
        return MineApplication.getDaoSession().getRepairDBDao().queryBuilder()
                .where(RepairDBDao.Properties.UserId.eq(userId))
                .orderRaw(orderRaw.toString())
                .offset((currentPage - 1) * limit)
                .limit(limit)
                .list();
    }

    public static void update(RepairDB db) {
        MineApplication.getDaoSession().getRepairDBDao().update(db);
    }

    public static void update(Long id, Long cloudId) {
        // Records the cloud id for a local row and stamps createTime with the current
        // milliseconds, which moves the row to the top of its group in selectByPage, so a
        // deleteByCreateTime cutoff set before this moment no longer removes it; an unknown id
        // changes nothing.
        RepairDB db = MineApplication.getDaoSession().getRepairDBDao().load(id);
        if (null != db) {
            db.setCloudId(cloudId);
            db.setCreateTime(System.currentTimeMillis());
            MineApplication.getDaoSession().getRepairDBDao().update(db);
        }
    }

    public static void deleteByCreateTime(Long time) {
        // Matches all users' rows, since there is no userId condition.
        MineApplication.getDaoSession().getRepairDBDao().queryBuilder()
                .where(RepairDBDao.Properties.CreateTime.le(time)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void delete(Long id) {
        MineApplication.getDaoSession().getRepairDBDao().deleteByKey(id);
    }

}
