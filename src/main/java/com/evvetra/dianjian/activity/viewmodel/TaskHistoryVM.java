/*
 * Lists the collection records for one task, equipment and mapping on a background executor and
 * posts them as TaskHistoryM rows. While listing, records whose isNeedCloud is null are deleted
 * together with their value and wave rows. deleteHistory removes one record and its children, then
 * lists again. initHistory must run first, because refreshHistory reads the ids it stores.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.evvetra.dianjian.activity.model.TaskHistoryM;
import com.evvetra.dianjian.greendao.MappingHelper;
import com.evvetra.dianjian.greendao.TaskCollectDB;
import com.evvetra.dianjian.greendao.TaskCollectHelper;
import com.evvetra.dianjian.greendao.TaskCollectValueHelper;
import com.evvetra.dianjian.greendao.TaskCollectWaveHelper;
import com.evvetra.dianjian.http.dj.MyExecutorService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskHistoryVM extends BaseViewModel{
    public static SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

    private Long taskId;
    private Long equipId;
    private Long mappingId;

    private MutableLiveData<List<TaskHistoryM>> taskHistoryLD = new MutableLiveData<>();

    public MutableLiveData<List<TaskHistoryM>> getTaskHistoryLD() {
        return taskHistoryLD;
    }

    public void initHistory(Long taskId, Long equipId, Long mappingId) {
        this.taskId = taskId;
        this.equipId = equipId;
        this.mappingId = mappingId;
        refreshHistory();
    }

    public void refreshHistory(){
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                List<TaskHistoryM> taskHistoryMList = new ArrayList<>();
                // Writes every collect record, not only the matching ones, to the log as JSON on
                // each refresh.
                LogUtils.json("collect",new Gson().toJson(TaskCollectHelper.all()));
                List<TaskCollectDB> all = TaskCollectHelper.getByTaskAndEquipAndMappingID(taskId, equipId, mappingId);
                LogUtils.i("collect",taskId,equipId, mappingId);
                if (all != null && all.size()>0) {
                    all.forEach(taskCollectDBTmp -> {
                        if (taskCollectDBTmp.getIsNeedCloud()==null){ // isNeedCloud 为空的记录直接删除
                            // The value and wave rows are removed by the same collect id, so the
                            // deleted record leaves no rows behind in those tables.
                            TaskCollectHelper.delete(taskCollectDBTmp.getId());
                            TaskCollectValueHelper.deleteByTaskCollectID(taskCollectDBTmp.getId());
                            TaskCollectWaveHelper.deleteByTaskCollectID(taskCollectDBTmp.getId());
                        }else {
                            TaskHistoryM taskHistoryM = new TaskHistoryM();
                            taskHistoryM.setId(taskCollectDBTmp.getId());
                            // createTime holds epoch milliseconds and is wrapped in a Date before
                            // formatting.
                            taskHistoryM.setTime(sdf.format(new Date(taskCollectDBTmp.getCreateTime())));
                            taskHistoryM.setIsCloud(taskCollectDBTmp.getIsCloud());
                            taskHistoryM.setIsNeedCloud(taskCollectDBTmp.getIsNeedCloud());
                            taskHistoryMList.add(taskHistoryM);
                        }
                    });
                }
                taskHistoryLD.postValue(taskHistoryMList);
            }
        });
    }

    public void deleteHistory(long id){
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                TaskCollectDB taskCollectDB = TaskCollectHelper.get(id);
                // The record is read before deletion so its mapping id is still available; if it
                // is missing, the mapping update is skipped but the deletes still run.
                if (taskCollectDB != null) MappingHelper.update(taskCollectDB.getMappingId());
                TaskCollectHelper.delete(id);
                TaskCollectValueHelper.deleteByTaskCollectID(id);
                TaskCollectWaveHelper.deleteByTaskCollectID(id);
                // Runs on the same executor, so the history is re-posted only after the deletes
                // have been issued.
                refreshHistory();
            }
        });
    }
}
