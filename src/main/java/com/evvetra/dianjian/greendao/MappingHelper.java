/*
 * Provides static shortcuts over the session's MappingDBDao for storing, looking up and
 * summarising MappingDB rows. Each row carries collect counters, and update recomputes them from
 * that row's TaskCollect records, deleting any record whose isNeedCloud is null.
 * refreshCollectState runs update over every row of an equipment info id, and getCollectState then
 * reduces those stored counters to a status code of 0, 1 or 2. Because getCollectState only reads
 * the counters, they reflect the TaskCollect data as of the last update.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;

import java.util.List;

public class MappingHelper {
    /**
     * Returns the generated row id, which greenDAO also writes into the entity's id.
     */
    public static Long insert(MappingDB mappingDB) {
        return MineApplication.getDaoSession().getMappingDBDao().insert(mappingDB);
    }

    public static Long insertOrReplace(MappingDB mappingDB) {
        // Looks for an existing row with the same task info id, equipment info id and mapping id.
        // unique() returns null when there is no match and throws when more than one row matches.
        MappingDB db = MineApplication.getDaoSession().getMappingDBDao().
                queryBuilder().where(MappingDBDao.Properties.TaskInfoId.eq(mappingDB.getTaskInfoId()),
                MappingDBDao.Properties.EquipmentInfoId.eq(mappingDB.getEquipmentInfoId()),
                MappingDBDao.Properties.MappingId.eq(mappingDB.getMappingId())).unique();
        // If a match exists, the stored id, collect id, local status and the two info ids are
        // copied onto the incoming entity, so the update targets that row and keeps them. All
        // other fields are taken from the argument.
        if (db != null) {
            mappingDB.setId(db.getId());
            mappingDB.setCollectId(db.getCollectId());
            mappingDB.setLocalTaskStatus(db.getLocalTaskStatus());
            mappingDB.setEquipmentInfoId(db.getEquipmentInfoId());
            mappingDB.setTaskInfoId(db.getTaskInfoId());

            MineApplication.getDaoSession().getMappingDBDao().update(mappingDB);
            return mappingDB.getId();
        } else
            return insert(mappingDB);
    }

    /**
     * Recounts a row's TaskCollect records and saves the counts on the row. It returns the number
     * of records kept, or 0 if no row has this id.
     */
    public static int update(Long mappingID) {
        MappingDB db = MineApplication.getDaoSession().getMappingDBDao().
                queryBuilder().where(MappingDBDao.Properties.Id.eq(mappingID)).unique();
        if (db != null) {
            // The records are matched on the row's own task info id, equipment info id and id.
            List<TaskCollectDB> taskCollectDBS =  TaskCollectHelper.getByTaskAndEquipAndMappingID(db.getTaskInfoId(),db.getEquipmentInfoId(),db.getId());
            int count = 0;
            int cloudCount = 0;
            if(taskCollectDBS != null && taskCollectDBS.size() > 0){
                for(TaskCollectDB taskCollectDB : taskCollectDBS){
                    // A record with a null isNeedCloud is deleted along with its values and waves,
                    // and it is not counted.
                    if(taskCollectDB.getIsNeedCloud() == null){
                        TaskCollectHelper.delete(taskCollectDB.getId());
                        TaskCollectValueHelper.deleteByTaskCollectID(taskCollectDB.getId());
                        TaskCollectWaveHelper.deleteByTaskCollectID(taskCollectDB.getId());
                        continue;
                    }
                    // A record counts toward the cloud total only when isCloud is exactly 1. For
                    // example, records with isNeedCloud null, isCloud 1 and isCloud 0 give one
                    // deletion, count 2 and cloudCount 1.
                    if(taskCollectDB.getIsCloud() != null && taskCollectDB.getIsCloud() == 1){
                        cloudCount++;
                    }
                    count++;
                }
            }
            // Local status becomes 1 when at least one record remains, and 0 otherwise.
            db.setLocalTaskStatus(count>0?1:0);
            db.setCollectCount(count);
            db.setCollectCloudCount(cloudCount);

            MineApplication.getDaoSession().getMappingDBDao().update(db);
            return count;
        }

        return 0;
    }

    public static void deleteById(Long mid){
        // Removes the row with this primary key. No TaskCollect records are deleted here.
        MineApplication.getDaoSession().getMappingDBDao().deleteByKey(mid);
    }

    public static MappingDB getByID(Long mid) {
        // greenDAO's load returns null when no row has this key.
        return MineApplication.getDaoSession().getMappingDBDao().
                load(mid);
    }

    public static List<MappingDB> getByTaskID(Long taskInfoID) {
        // The parameter is compared against the INSPECT_TASK_ID column, not TASK_INFO_ID.
        return MineApplication.getDaoSession().getMappingDBDao().
                queryBuilder().where(MappingDBDao.Properties.InspectTaskId.eq(taskInfoID)).list();
    }

    public static List<MappingDB> getByEquipmentInfoId(Long equipmentInfoId) {
        // Results are sorted by ascending id, so rows come back in insertion order.
        return MineApplication.getDaoSession().getMappingDBDao().
                queryBuilder().where(MappingDBDao.Properties.EquipmentInfoId.eq(equipmentInfoId)).orderAsc(MappingDBDao.Properties.Id).list();
    }

    public static List<MappingDB> all(){
        return MineApplication.getDaoSession().getMappingDBDao().loadAll();
    }

    /**
     * Recomputes the counters for every row of this equipment info id, so that getCollectState
     * reads current values.
     */
    public static void refreshCollectState(Long equipmentInfoId) {
        List<MappingDB> mappingDBs = getByEquipmentInfoId(equipmentInfoId);
        if (mappingDBs != null && mappingDBs.size() != 0) {

            for (MappingDB mappingDB : mappingDBs) {
                update(mappingDB.getId());
            }
        }
    }

    /**
     * Returns 0 when there are no rows, or when any row has a null or zero collect count. It
     * returns 1 when every row's cloud count is at least its collect count, and 2 otherwise. For
     * example, rows with counts (2, cloud 1) and (3, cloud 3) give 2.
     */
    public static int getCollectState(Long equipmentInfoId) {

        List<MappingDB> mappingDBs = getByEquipmentInfoId(equipmentInfoId);
        if (mappingDBs != null && mappingDBs.size() != 0) {

            boolean isColleted = true;
            boolean isCloud = true;
            for (MappingDB mappingDB : mappingDBs) {
                Integer count = mappingDB.getCollectCount();
                // The first row without counters ends the scan, and the result is 0.
                if (count == null ) {
                    isColleted = false;
                    break;
                }

                int collectCloudCount = mappingDB.getCollectCloudCount();
                // A row whose cloud count is below its collect count clears isCloud, but the scan
                // continues so that a later row with zero collects can still make the result 0.
                if (count > 0) {
                    if(collectCloudCount < count)
                        isCloud = false;
                } else {
                    isColleted = false;
                    break;
                }
            }

            if(isColleted){
                if(isCloud)
                    return 1;
                else{
                    return 2;
                }
            }

        }

        // Reached both when there are no rows and when some row was found not collected.
        return 0;
    }
}
