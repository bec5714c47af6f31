/*
 * Turns the server's task tree into local rows and reads them back. addTaskInfos walks each task,
 * then its equipment, then each equipment's mappings. Each parent row is written first, so its
 * returned local id can go into its children as their parent key. All writes made inside the
 * Runnable share one greenDAO transaction. getTaskInfos reads back the rows stored for the current
 * user, makes sure each equipment list is read fresh, and hands the list to JJLocalDataManager.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.activity.JJLocalDataManager;
import com.evvetra.dianjian.http.jj.JJMapping;
import com.evvetra.dianjian.http.jj.JJTaskEquipmentInfo;
import com.evvetra.dianjian.http.jj.JJTaskInfo;
import com.ixmero.wskbase.AppManager;

import java.util.HashSet;
import java.util.List;

/**
 * Stores the task tree downloaded from the server (task, its equipment, their mappings) in
 * TASK_INFO_DB, EQUIPMENT_INFO_DB and MAPPING_DB, and reads the current user's tasks back.
 */
public class TaskHelper {

    /**
     * Inserts or updates every task with its equipment and mappings for the current user, in one
     * transaction. Returns the server ids of the given tasks.
     */
    public static HashSet<Long> addTaskInfos(List<JJTaskInfo> tasks) {
        // Filled inside the transaction body, which runInTx runs before it returns, so the set is
        // complete by the return below.
        HashSet<Long> taskIds = new HashSet<>();
        // Read once outside the loop, so every task row written by this call carries the same user
        // id.
        Long userId = AppManager.getUserId();
        MineApplication.getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (JJTaskInfo task : tasks) {
                    // Added before anything is written, so a task without equipment is still
                    // counted. A server id that repeats in the list is kept once, since this is a
                    // set.
                    taskIds.add(task.getId());
                    // The local row id of the task. It is the parent key for both the equipment
                    // rows and the mapping rows below.
                    Long taskInfoId = addTaskInfo(task, userId);
                    // A task without an equipment list is stored as a task row alone.
                    if (task.getEquipmentList() == null) {
                        continue;
                    }
                    for (JJTaskEquipmentInfo equipment : task.getEquipmentList()) {
                        // The local row id of this equipment, which its mapping rows point to.
                        Long equipmentInfoId = addEquipmentInfo(equipment, taskInfoId);
                        if (equipment.getMappingList() == null) {
                            continue;
                        }
                        for (JJMapping mapping : equipment.getMappingList()) {
                            // Each mapping keeps two parent keys, the task row and the equipment
                            // row, both local ids from the writes above.
                            addMapping(mapping, taskInfoId, equipmentInfoId);
                        }
                    }
                }
            }
        });
        return taskIds;
    }

    /**
     * The current user's tasks, each with its equipment list read afresh (and each equipment with
     * its mapping list). The list is also handed to JJLocalDataManager, where the task screens
     * look the tasks up by id.
     */
    public static List<TaskInfoDB> getTaskInfos() {
        List<TaskInfoDB> taskInfos = TaskInfoHelper.getByUserID(AppManager.getUserId());
        for (TaskInfoDB taskInfoDB : taskInfos) {
            // The reset drops any list an earlier call left on this object, so the following get
            // reads the equipment and mappings as they are stored now.
            taskInfoDB.resetEquipmentList();
            taskInfoDB.getEquipmentList();
        }
        // Handed over after the lists are loaded, so later lookups by id find tasks with their
        // equipment already filled.
        JJLocalDataManager.INSTANCE.setJJTaskInfoList(taskInfos);
        return taskInfos;
    }

    /**
     * Copies the server fields into a new entity and keeps the two clock flags of any stored row
     * with the same server id. Returns the id that TaskInfoHelper.insertOrReplace gives back.
     */
    private static Long addTaskInfo(JJTaskInfo task, Long userId) {
        TaskInfoDB taskInfoDB = new TaskInfoDB();
        taskInfoDB.setTaskId(task.getId());
        taskInfoDB.setInspectClock(task.getInspectClock());
        taskInfoDB.setInspectType(task.getInspectType());
        taskInfoDB.setOperatorId(task.getOperatorId());
        taskInfoDB.setOperatorName(task.getOperatorName());
        taskInfoDB.setTaskBeginTime(task.getTaskBeginTime());
        taskInfoDB.setTaskEndTime(task.getTaskEndTime());
        taskInfoDB.setTaskName(task.getTaskName());
        taskInfoDB.setTaskStatus(task.getTaskStatus());
        taskInfoDB.setUserId(userId);
        // The clock flags are set on this device only, so a stored task keeps them.
        TaskInfoDB stored = MineApplication.getDaoSession().getTaskInfoDBDao().queryBuilder()
                .where(TaskInfoDBDao.Properties.TaskId.eq(task.getId())).unique();
        // unique() gives null when no row has this taskId, so a task seen for the first time keeps
        // null clock flags. greenDAO's unique() fails when more than one row matches.
        if (stored != null) {
            taskInfoDB.setHasClock(stored.getHasClock());
            taskInfoDB.setCancelClock(stored.getCancelClock());
        }
        return TaskInfoHelper.insertOrReplace(taskInfoDB);
    }

    /**
     * Copies each server field of one equipment entry and links it to its task through taskInfoId.
     * Returns the id from EquipmentInfoHelper.insertOrReplace.
     */
    private static Long addEquipmentInfo(JJTaskEquipmentInfo equipment, Long taskInfoId) {
        EquipmentInfoDB equipmentInfoDB = new EquipmentInfoDB();
        equipmentInfoDB.setAreaId(equipment.getAreaId());
        equipmentInfoDB.setCompanyId(equipment.getCompanyId());
        equipmentInfoDB.setAreaName(equipment.getAreaName());
        equipmentInfoDB.setCollectLength(equipment.getCollectLength());
        equipmentInfoDB.setCollectMode(equipment.getCollectMode());
        equipmentInfoDB.setCollectQty(equipment.getCollectQty());
        equipmentInfoDB.setCompanyName(equipment.getCompanyName());
        equipmentInfoDB.setEquipmentId(equipment.getEquipmentId());
        equipmentInfoDB.setEquipmentName(equipment.getEquipmentName());
        equipmentInfoDB.setIdentify(equipment.getIdentify());
        equipmentInfoDB.setPointType(equipment.getPointType());
        equipmentInfoDB.setInspectStatus(equipment.getInspectStatus());
        equipmentInfoDB.setInspectTaskId(equipment.getInspectTaskId());
        equipmentInfoDB.setIsoParam1(equipment.getIsoParam1());
        equipmentInfoDB.setIsoParam2(equipment.getIsoParam2());
        equipmentInfoDB.setIsoType(equipment.getIsoType());
        equipmentInfoDB.setOrderNum(equipment.getOrderNum());
        equipmentInfoDB.setWaveInterval(equipment.getWaveInterval());
        equipmentInfoDB.setTaskInfoId(taskInfoId);
        return EquipmentInfoHelper.insertOrReplace(equipmentInfoDB);
    }

    /**
     * Copies one mapping and sets both local parent keys. No id is returned, because nothing hangs
     * below a mapping.
     */
    private static void addMapping(JJMapping mapping, Long taskInfoId, Long equipmentInfoId) {
        MappingDB mappingDB = new MappingDB();
        mappingDB.setMappingId(mapping.getMappingId());
        mappingDB.setEquipmentId(mapping.getEquipmentId());
        mappingDB.setInspectTaskId(mapping.getInspectTaskId());
        mappingDB.setPointName(mapping.getPointName());
        mappingDB.setTaskInfoId(taskInfoId);
        mappingDB.setEquipmentInfoId(equipmentInfoId);
        MappingHelper.insertOrReplace(mappingDB);
    }
}
