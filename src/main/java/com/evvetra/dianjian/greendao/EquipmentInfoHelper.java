/*
 * Static helpers that each get the shared DaoSession from MineApplication.getDaoSession() and run
 * one operation on EquipmentInfoDBDao. insertOrReplace finds an existing row by the inspectTaskId
 * and equipmentId pair rather than by primary key, and keeps some locally held fields from that
 * row. pass, updateCloudState and updateCloudStates each load a row by id, change fields and write
 * the whole row back. The rest are direct insert, delete, load and list calls.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;

import java.util.List;

public class EquipmentInfoHelper {

    /**
     * 插入设备信息
     *
     * @param equipmentInfoDB
     */
    public static Long insert(EquipmentInfoDB equipmentInfoDB) {
        // Returns the new row id. If the entity already carries an id that exists in the table,
        // the primary-key constraint makes the insert fail.
        DaoSession session = MineApplication.getDaoSession();
        return session.getEquipmentInfoDBDao().insert(equipmentInfoDB);
    }

    /**
     * 插入或更新
     *
     * @param equipmentInfoDB
     * @return
     */
    public static Long insertOrReplace(EquipmentInfoDB equipmentInfoDB) {
        // The query's unique() gives null when nothing matches; per greenDAO, it throws if more
        // than one row has the same inspectTaskId and equipmentId.
        DaoSession session = MineApplication.getDaoSession();
        // 根据equipmentId 与 InspectTaskId来更新
        EquipmentInfoDB dbDB = session.getEquipmentInfoDBDao().queryBuilder()
                .where(EquipmentInfoDBDao.Properties.InspectTaskId.eq(equipmentInfoDB.getInspectTaskId())
                        ,EquipmentInfoDBDao.Properties.EquipmentId.eq(equipmentInfoDB.getEquipmentId()))
                .unique();
        if (dbDB != null) {
            // The stored id makes update target the matched row. localTaskStatus, taskInfoId and
            // remarks are taken from the stored row so a refresh does not overwrite them; every
            // other column comes from the argument.
            equipmentInfoDB.setId(dbDB.getId());
            equipmentInfoDB.setLocalTaskStatus(dbDB.getLocalTaskStatus());
            equipmentInfoDB.setTaskInfoId(dbDB.getTaskInfoId());
            equipmentInfoDB.setRemarks(dbDB.getRemarks());
            session.getEquipmentInfoDBDao().update(equipmentInfoDB);
            return equipmentInfoDB.getId();
        } else {
            // No matching pair, so a new row is inserted and its id comes from SQLite.
            return insert(equipmentInfoDB);
        }
    }

    public static void updateCloudStates(Long id,Integer status){
        DaoSession session = MineApplication.getDaoSession();
        // Queries by primary key; when no row matches, the method does nothing.
        EquipmentInfoDB dbDB = session.getEquipmentInfoDBDao().queryBuilder()
                .where(EquipmentInfoDBDao.Properties.Id.eq(id))
                .unique();
        if (dbDB != null) {
            // The status is written to the inspectStatus column, and the full row is then
            // rewritten by update.
            dbDB.setInspectStatus(status);
            session.getEquipmentInfoDBDao().update(dbDB);
        }

    }
    /**
     * 根据ID将本地状态置为-1并保存备注
     */
    public static void pass(Long id,String remarks) {
        // A null id returns at once, without opening a query.
        if (null == id) return;
        DaoSession session = MineApplication.getDaoSession();
        EquipmentInfoDB dbDB = session.getEquipmentInfoDBDao().load(id);
        if (dbDB != null) {
            // Sets localTaskStatus to -1 and replaces remarks, even with null, then saves the row.
            dbDB.setLocalTaskStatus(-1);
            dbDB.setRemarks(remarks);
            session.getEquipmentInfoDBDao().update(dbDB);
        }
    }

    /**
     * 根据Id删除
     *
     * @param id
     */
    public static void deleteById(Long id) {
        DaoSession session = MineApplication.getDaoSession();
        // Deleting a key that has no row removes nothing.
        session.getEquipmentInfoDBDao().deleteByKey(id);
    }

    /**
     * 根据id获取EquipmentInfo
     *
     * @param id
     * @return
     */
    public static EquipmentInfoDB getByID(Long id) {
        DaoSession session = MineApplication.getDaoSession();
        // load returns null when no row has this id.
        return session.getEquipmentInfoDBDao().load(id);
    }

    /**
     * 根据任务id获取EquipmentInfo
     *
     * @param taskInfoId
     * @return
     */
    public static List<EquipmentInfoDB> getByTaskInfoId(Long taskInfoId) {
        DaoSession session = MineApplication.getDaoSession();
        // Sorted by orderNum ascending; SQLite sorts NULL before any number, so rows with no
        // orderNum come first.
        return session.getEquipmentInfoDBDao().queryBuilder()
                .where(EquipmentInfoDBDao.Properties.TaskInfoId.eq(taskInfoId))
                .orderAsc(EquipmentInfoDBDao.Properties.OrderNum).list();
    }

    /**
     * 获取所有
     *
     */
    public static List<EquipmentInfoDB> all() {
        // Loads every row of the table into memory at once.
        return MineApplication.getDaoSession().getEquipmentInfoDBDao().loadAll();
    }

    /**
     * 根据ID更改云端状态
     */
    public static void updateCloudState(Long id, Integer status) {
        // Does the same as updateCloudStates, but uses load(id) and returns early when id is null.
        if (null == id) return;
        DaoSession session = MineApplication.getDaoSession();
        EquipmentInfoDB dbDB = session.getEquipmentInfoDBDao().load(id);
        if (dbDB != null) {
            dbDB.setInspectStatus(status);
            session.getEquipmentInfoDBDao().update(dbDB);
        }
    }
}
