/*
 * Static helpers over the ServiceDB DAO from the application's greenDAO session: insert, paged
 * reads per user, updates, and deletes by key or by creation-time cutoff. No state is kept between
 * calls.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;

import java.util.List;

public class ServiceHelper {

    public static Long insert(ServiceDB serviceDB){
        return MineApplication.getDaoSession().getServiceDBDao().insert(serviceDB);
    }

    /**
     * Pages count from 1: page 2 with pageSize 10 skips 10 rows. Rows still lacking a CloudId come
     * first, newest createTime first within each group.
     */
    public static List<ServiceDB> selectByPage(Long userId, int page, int pageSize){
        StringBuilder orderBuilder = new StringBuilder();
        orderBuilder.append(" case when ")
                .append(ServiceDBDao.Properties.CloudId.columnName)
                .append(" is null then 0 else 1 end, ")
                .append(ServiceDBDao.Properties.CreateTime.columnName)
                .append(" desc");
        return MineApplication.getDaoSession().getServiceDBDao().queryBuilder()
                .where(ServiceDBDao.Properties.UserId.eq(userId))
                .orderRaw(orderBuilder.toString())
                .offset((page - 1) * pageSize)
                .limit(pageSize)
                .list();
    }

    public static void update(ServiceDB serviceDB){
        MineApplication.getDaoSession().getServiceDBDao().update(serviceDB);
    }

    public static void deleteByCreateTime(Long time){
        MineApplication.getDaoSession().getServiceDBDao().queryBuilder()
                .where(ServiceDBDao.Properties.CreateTime.le(time))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Does nothing if no row has this key. Besides setting the cloud id, it resets createTime to
     * now, which moves the row to the top of its selectByPage group and spares it from
     * deleteByCreateTime calls with an earlier cutoff.
     */
    public static void update(Long id, Long cloudId){
        ServiceDB serviceDB = MineApplication.getDaoSession().getServiceDBDao().load(id);
        if (serviceDB != null){
            serviceDB.setCloudId(cloudId);
            serviceDB.setCreateTime(System.currentTimeMillis());
            MineApplication.getDaoSession().getServiceDBDao().update(serviceDB);
        }
    }

    public static void delete(Long id){
        MineApplication.getDaoSession().getServiceDBDao().deleteByKey(id);
    }
}
