/*
 * Builds the device rows of one task from local data, each with its points, counts and a status
 * hint and colour, and posts them filtered by the current search text. getTaskDeviceList rebuilds
 * the shared taskDeviceMList and refreshes every mapping through MappingHelper before it reads the
 * collection counts. search only stores the text and refilters that same list. A search made
 * before the list is loaded filters an empty list.
 */
package com.evvetra.dianjian.activity.viewmodel;

import android.graphics.Color;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.JJLocalDataManager;
import com.evvetra.dianjian.activity.model.TaskDeviceM;
import com.evvetra.dianjian.activity.model.TaskPointM;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.MappingDB;
import com.evvetra.dianjian.greendao.MappingHelper;
import com.evvetra.dianjian.greendao.TaskInfoDB;

import java.util.ArrayList;
import java.util.List;

public class TaskFinishDeviceListVM extends BaseViewModel {
    /**
     * Receives either taskDeviceMList itself, when there is no search text, or a new filtered
     * list.
     */
    private MutableLiveData<List<TaskDeviceM>> taskDeviceListLD = new MutableLiveData<List<TaskDeviceM>>();

    public LiveData<List<TaskDeviceM>> getTaskDeviceLD() {
        return taskDeviceListLD;
    }

    /**
     * Kept across reloads, so getTaskDeviceList reapplies the last search.
     */
    private String searchText;
    List<TaskDeviceM> taskDeviceMList = new ArrayList<>();

    public void getTaskDeviceList(Long taskId) {
        // Clearing first keeps the 1-based index from continuing a previous load.
        taskDeviceMList.clear();
        TaskInfoDB taskInfoDB = JJLocalDataManager.INSTANCE.getTaskInfoById(taskId);
        List<EquipmentInfoDB> equipmentInfoDBList = taskInfoDB.getEquipmentList();
        for (EquipmentInfoDB equipmentInfoDB : equipmentInfoDBList) {
            TaskDeviceM taskDeviceM = new TaskDeviceM();
            taskDeviceM.setEquipId(equipmentInfoDB.getId());
            taskDeviceM.setName(equipmentInfoDB.getEquipmentName());
            taskDeviceM.setType("设备");
            taskDeviceM.setDeviceCode(equipmentInfoDB.getIdentify() == null ? "" : equipmentInfoDB.getIdentify());
            taskDeviceM.setDeviceType(equipmentInfoDB.getEquipmentName());
            taskDeviceM.setTagCode(equipmentInfoDB.getIdentify());
            taskDeviceM.setArea(equipmentInfoDB.getAreaName());
            // Mode 1 and mode 2 have their own strings; null and any other value show the unknown
            // text.
            if (equipmentInfoDB.getCollectMode() == null) {
                taskDeviceM.setCollectMode(StringUtils.getString(R.string.task_collect_mode_unknown));
            } else if (equipmentInfoDB.getCollectMode() == 1) {
                taskDeviceM.setCollectMode(StringUtils.getString(R.string.task_collect_mode_1));
            } else if (equipmentInfoDB.getCollectMode() == 2) {
                taskDeviceM.setCollectMode(StringUtils.getString(R.string.task_collect_mode_2));
            } else {
                taskDeviceM.setCollectMode(StringUtils.getString(R.string.task_collect_mode_unknown));
            }
            List<TaskPointM> taskPointMList = new ArrayList<>();
            int pointTotal = 0;
            int collectTotal = 0;
            boolean hasUncollected = false;
            boolean hasNotUpCollect = false;
            // Equipment without mappings keeps total 0, finish 0 and both flags false, so its
            // status comes from the inspect checks or the final default.
            if (equipmentInfoDB.getMappingList() != null && equipmentInfoDB.getMappingList().size() >= 1) {
                pointTotal = equipmentInfoDB.getMappingList().size();
                for (MappingDB mappingDB : equipmentInfoDB.getMappingList()) {
                    TaskPointM taskPointM = new TaskPointM();
                    // The counts are read from the record fetched after the update, while the
                    // point id and name come from the in-memory mapping.
                    MappingHelper.update(mappingDB.getId());
                    MappingDB updatedMapping = MappingHelper.getByID(mappingDB.getId());
                    // A point counts as collected when collectCount is at least 1.
                    if (updatedMapping.getCollectCount() == null || updatedMapping.getCollectCount() < 1) {
                        taskPointM.setState(0);
                        hasUncollected = true;
                    } else {
                        collectTotal++;
                        taskPointM.setState(1);
                        // A collected point counts as not uploaded when the cloud count is null or
                        // lower. For example, a collect count of 3 with a cloud count of 2 sets
                        // the flag.
                        if (updatedMapping.getCollectCloudCount() == null || updatedMapping.getCollectCloudCount() < updatedMapping.getCollectCount()) {
                            hasNotUpCollect = true;
                        }
                    }
                    taskPointM.setMappingId(mappingDB.getId());
                    taskPointM.setName(mappingDB.getPointName());
                    taskPointM.setAlarmBool(false);
                    taskPointMList.add(taskPointM);
                }
            }
            taskDeviceM.setTotal(pointTotal);
            taskDeviceM.setFinishNum(collectTotal);
            taskDeviceM.setPointList(taskPointMList);
            // Position in the full list, so a filtered view keeps each device's original number.
            taskDeviceM.setIndex(taskDeviceMList.size() + 1);
            taskDeviceM.setHasNFC(!StringUtils.isEmpty(equipmentInfoDB.getIdentify()));
            LogUtils.i("equipmentInfoDB state hint ",equipmentInfoDB.getInspectStatus(),collectTotal,pointTotal,equipmentInfoDB.getLocalTaskStatus());

            // The first matching branch wins. An inspect status of 1 shows finished even when
            // points are uncollected, and the flag passed to setState is true only for timeout,
            // not collected and not uploaded.
            if (equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 1) {
                taskDeviceM.setStateColor(0xFF90C954);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_finish));
                taskDeviceM.setState(false);
            } else if ((taskInfoDB.getTaskStatus() != 3) && equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 4) {
                taskDeviceM.setStateColor(0xFFE85B5B);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_not_start));
                taskDeviceM.setState(false);
            } else if (equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 6) {
                taskDeviceM.setStateColor(0xFF90C954);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_pass));
                taskDeviceM.setState(false);
            } else if (equipmentInfoDB.getLocalTaskStatus() != null && equipmentInfoDB.getLocalTaskStatus() == -1) {
                taskDeviceM.setStateColor(0xFF90C954);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_pass));
                taskDeviceM.setState(false);
            } else if (equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 5) {
                taskDeviceM.setStateColor(Color.RED);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_timeout));
                taskDeviceM.setState(true);
            } else if (hasUncollected) {
                taskDeviceM.setStateColor(Color.RED);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_not_collect));
                taskDeviceM.setState(true);
            } else if (hasNotUpCollect) {
                taskDeviceM.setStateColor(0xFFE85B5B);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_not_upload));
                taskDeviceM.setState(true);
            } else if (equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 2) {
                taskDeviceM.setStateColor(Color.RED);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_not_collect));
                taskDeviceM.setState(true);
            } else {
                taskDeviceM.setStateColor(0xFF90C954);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_finish));
                taskDeviceM.setState(false);
            }
            taskDeviceMList.add(taskDeviceM);
        }
        // Reapplies any stored search to the rebuilt list.
        filterList();
    }

    public void search(String searchText) {
        this.searchText = searchText;
        filterList();
    }

    /**
     * A device matches on its name, then on its id as decimal text, then on any point name. The
     * else-if chain and the break add each device at most once. Matching is a case-sensitive
     * substring test, so "12" matches id 312.
     */
    private void filterList() {
        if (StringUtils.isEmpty(this.searchText)) {
            taskDeviceListLD.postValue(taskDeviceMList);
        } else {
            List<TaskDeviceM> taskDeviceMS = new ArrayList<>();
            for (TaskDeviceM taskDeviceM : taskDeviceMList) {
                if (contains(taskDeviceM.getName(), searchText)) {
                    taskDeviceMS.add(taskDeviceM);
                } else if (contains(taskDeviceM.getEquipId() + "", searchText)) {
                    taskDeviceMS.add(taskDeviceM);
                } else if (taskDeviceM.getPointList() != null && taskDeviceM.getPointList().size() != 0) {
                    for (TaskPointM pointM : taskDeviceM.getPointList()) {
                        if (contains(pointM.getName(), searchText)) {
                            taskDeviceMS.add(taskDeviceM);
                            break;
                        }
                    }
                }
            }
            taskDeviceListLD.postValue(taskDeviceMS);
        }
    }

    /**
     * A null field never matches.
     */
    private boolean contains(String con, String search) {
        if (con == null) {
            return false;
        }
        return con.contains(search);
    }

}
