/*
 * Turns one task and one of its equipment records into label/value rows for a detail screen.
 * getSimpleInfoList looks up the task through JJLocalDataManager and picks the equipment whose
 * local id equals eid. It then publishes the rows through infoListLD, which observers read via
 * getSimpleInfoLD.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.JJLocalDataManager;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.TaskInfoDB;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoVM extends ViewModel {

    private MutableLiveData<List<SimpleInfoM>> infoListLD = new MutableLiveData<>();

    public LiveData<List<SimpleInfoM>> getSimpleInfoLD() {
        return infoListLD;
    }

    /**
     * Runs synchronously and ends with setValue, so it must be called on the main thread. eid is
     * matched against the local id, not the equipment id shown in the rows.
     */
    public void getSimpleInfoList(Long taskId, Long eid) {
        List<SimpleInfoM> simpleInfoMS = new ArrayList<>();
        TaskInfoDB taskInfoDB = JJLocalDataManager.INSTANCE.getTaskInfoById(taskId);
        EquipmentInfoDB equip = null;
        // Stops at the first equipment whose id equals eid. Every row from the ISO type onward
        // reads from that equipment, so eid must belong to this task.
        for (EquipmentInfoDB equipmentInfoDB : taskInfoDB.getEquipmentList()) {
            if (eid.equals(equipmentInfoDB.getId())) {
                equip = equipmentInfoDB;
                break;
            }
        }


        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_id_hint),
                "" + taskInfoDB.getTaskId(), -15724528));

        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_name_hint),
                taskInfoDB.getTaskName(), -15724528));

        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_operator_hint),
                taskInfoDB.getOperatorName(), -15724528));

        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_start_hint),
                taskInfoDB.getTaskBeginTime(), -15724528));

        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_end_hint),
                taskInfoDB.getTaskEndTime(), -15724528));

        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_isotype_hint),
                equip.getIsoType(), -15724528));

        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_isoparam1_hint),
                equip.getIsoParam1(), -15724528));

        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_isoparam2_hint),
                equip.getIsoParam2(), -15724528));

        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_area_hint),
                equip.getAreaName(), -15724528));

        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_equip_hint),
                equip.getEquipmentName(), -15724528));

        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_equipid_hint),
                "" + equip.getEquipmentId(), -15724528));

        // Collect mode 1 shows the first mode label; any other value shows the second.
        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_collectmode_hint),
                StringUtils.getString(equip.getCollectMode() == 1 ? com.evvetra.dianjian.R.string.task_collect_mode_1 : com.evvetra.dianjian.R.string.task_collect_mode_2), -15724528));

        // Length and interval values get the seconds string appended; quantity gets its own
        // suffix.
        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_collectlength_hint),
                equip.getCollectLength() + StringUtils.getString(R.string.second), -15724528));

        simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_collectqty_hint),
                equip.getCollectQty() + StringUtils.getString(R.string.task_info_qty_suffix), -15724528));

        // The wave interval row is added only for modes other than 1, so mode 1 yields 14 rows and
        // any other mode 15.
        if (equip.getCollectMode() != 1)
            simpleInfoMS.add(new SimpleInfoM(StringUtils.getString(R.string.task_info_interval_hint),
                    equip.getWaveInterval() + StringUtils.getString(R.string.second), -15724528));

        infoListLD.setValue(simpleInfoMS);
    }
}
