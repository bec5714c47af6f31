/*
 * Static helpers over the ServiceHandleDB DAO from the application's greenDAO session: insert a
 * record, read one user's records a page at a time, and bulk-delete by creation-time cutoff or by
 * cloud id. No state is kept; each call fetches the session again.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;

import java.util.List;

public class ServiceHandleHelper {

    public static Long insert(ServiceHandleDB serviceHandleDB){
        return MineApplication.getDaoSession().getServiceHandleDBDao().insert(serviceHandleDB);
    }

    /**
     * Pages count from 1: page 3 with pageSize 20 skips 40 rows. Rows with a null UpkeepHandleId
     * sort first (0 before 1), newest createTime first within each group.
     */
    public static List<ServiceHandleDB> selectByPage(Long userId, int page, int pageSize){
        StringBuilder orderBuilder = new StringBuilder();
        orderBuilder.append(" case when ")
                .append(ServiceHandleDBDao.Properties.UpkeepHandleId.columnName)
                .append(" is null then 0 else 1 end, ")
                .append(ServiceHandleDBDao.Properties.CreateTime.columnName)
                .append(" desc");
        return MineApplication.getDaoSession().getServiceHandleDBDao().queryBuilder()
                .where(ServiceHandleDBDao.Properties.UserId.eq(userId))
                .orderRaw(orderBuilder.toString())
                .offset((page - 1) * pageSize)
                .limit(pageSize)
                .list();
    }

    /**
     * The cutoff is inclusive: a row whose createTime equals time is deleted too.
     */
    public static void deleteByCreateTime(Long time){
        MineApplication.getDaoSession().getServiceHandleDBDao().queryBuilder()
                .where(ServiceHandleDBDao.Properties.CreateTime.le(time))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void deleteByCloudId(Long id){
        MineApplication.getDaoSession().getServiceHandleDBDao().queryBuilder()
                .where(ServiceHandleDBDao.Properties.CloudId.eq(id))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
