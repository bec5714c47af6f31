package com.evvetra.dianjian.start;

import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.MappingDB;
import com.evvetra.dianjian.greendao.TaskCollectDB;
import com.evvetra.dianjian.greendao.TaskCollectHelper;
import com.evvetra.dianjian.greendao.TaskHelper;
import com.evvetra.dianjian.greendao.TaskInfoDB;
import com.evvetra.dianjian.http.jj.JJMapping;
import com.evvetra.dianjian.http.jj.JJTaskEquipmentInfo;
import com.evvetra.dianjian.http.jj.JJTaskInfo;
import com.ixmero.wskbase.AppManager;

import java.util.Collections;

/** A downloaded task tree (one task, one device, one point), stored as the task download stores it. */
public class Tasks {

    /**
     * Stores a task whose device is collected for seconds s, with waves (mode 2) waves at most
     * once per interval, and picks its point as the task list does (AppManager keys).
     */
    public static MappingDB pickPoint(int seconds, int mode, int waves, int interval) {
        JJMapping point = new JJMapping();
        point.setMappingId(9001L);
        point.setEquipmentId(801L);
        point.setInspectTaskId(701L);
        point.setPointName("Motor drive end");
        JJTaskEquipmentInfo equip = new JJTaskEquipmentInfo();
        equip.setEquipmentId(801L);
        equip.setEquipmentName("Pump 1");
        equip.setInspectTaskId(701L);
        equip.setCollectLength(seconds);
        equip.setCollectMode(mode);
        equip.setCollectQty(waves);
        equip.setWaveInterval(interval);
        equip.setMappingList(Collections.singletonList(point));
        JJTaskInfo task = new JJTaskInfo();
        task.setId(701L);
        task.setTaskName("Daily round");
        task.setTaskBeginTime("2026-01-01 00:00:00");
        task.setTaskEndTime("2099-01-01 00:00:00");
        task.setTaskStatus(1);
        task.setEquipmentList(Collections.singletonList(equip));
        TaskHelper.addTaskInfos(Collections.singletonList(task));
        TaskInfoDB stored = TaskHelper.getTaskInfos().get(0);
        EquipmentInfoDB device = stored.getEquipmentList().get(0);
        MappingDB mapping = device.getMappingList().get(0);
        // The app's database outlives a test here: the point starts with no collects.
        for (TaskCollectDB old : TaskCollectHelper.getByMappingID(mapping.getId())) TaskCollectHelper.delete(old.getId());
        AppManager.putValue("taskID", stored.getId());
        AppManager.putValue("taskName", stored.getTaskName());
        AppManager.putValue("equipId", device.getId());
        AppManager.putValue("mappingId", mapping.getId());
        AppManager.putValue("mappingName", mapping.getPointName());
        return mapping;
    }
}
