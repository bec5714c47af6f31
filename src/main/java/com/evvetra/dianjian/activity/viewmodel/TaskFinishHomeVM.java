/*
 * Fetches the user's task list from the server, stores it with TaskHelper, and then rebuilds the
 * on-screen list from the local task store. For each stored task, the status is recomputed from
 * its time window, its cloud status and how many of its equipment items count as inspected, and
 * most changes are written back through the helpers. Each task becomes a TaskBriefM row, and the
 * row list is narrowed by the taskType given to initTaskStat. filterList applies the current
 * search text to those rows and posts the result, so a reload and a later search both end in the
 * same LiveData.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TaskBriefM;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.EquipmentInfoHelper;
import com.evvetra.dianjian.greendao.TaskHelper;
import com.evvetra.dianjian.greendao.TaskInfoDB;
import com.evvetra.dianjian.greendao.TaskInfoHelper;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJTaskInfo;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;
import com.ixmero.wskbase.AppManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class TaskFinishHomeVM extends BaseViewModel{
    /**
     * Begin and end times stored on tasks must match this pattern; a parse failure is caught below
     * and leaves that task's status as it was.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

    private MutableLiveData<List<TaskBriefM>> taskListLD = new MutableLiveData<>();
    private List<TaskInfoDB> jjTaskInfoList = new ArrayList<>();
    /**
     * Holds the rows already filtered by task type but not by search text, so search can re-filter
     * without a new request.
     */
    List<TaskBriefM> taskBriefMList = new ArrayList<>();

    public MutableLiveData<List<TaskBriefM>> getTaskListLD() {
        return taskListLD;
    }

    /**
     * taskType "finish" keeps only status-2 tasks, "timeout" keeps only status-3 tasks, and any
     * other value, including null, keeps every task.
     */
    public void initTaskStat(String taskType){

        new MyApiImpl<>(
                new MyApiImpl.Callback<List<JJTaskInfo>>() {
                    @Override
                    public Call<JJBase<List<JJTaskInfo>>> http() {
                        return MyApi.INSTANCE.api.getTaskList(AppManager.getUserId());
                    }
                    @Override
                    public void onStart() {
                        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
                    }

                    @Override
                    public void onFail(int code, String error) {
                        // A failure with code -9999 shows no toast; every other code is shown
                        // together with its message.
                        if (code != -9999){
                            toastLD.postValue(code+" "+error);
                        }
                    }

                    @Override
                    public void onSuccess(List<JJTaskInfo> dataResult) {
                        // The server result is only saved here; the rows are built in onFinish
                        // from the local store, not from dataResult.
                        TaskHelper.addTaskInfos(dataResult);
                    }

                    @Override
                    public void onFinish() {
                        waitDialogLD.postValue(waitDialogM.dismiss());
                        // Reads the local store rather than the response, so the list shows
                        // whatever TaskHelper holds at this point.
                        List<TaskInfoDB> taskInfos = TaskHelper.getTaskInfos();
                        jjTaskInfoList.clear();
                        List<TaskBriefM> finishTaskBriefMList = new ArrayList<>();
                        // With no stored tasks, the row list ends up empty and an empty list is
                        // still posted through filterList.
                        if (taskInfos==null||taskInfos.size()<=0){
                        }else {
                            for (TaskInfoDB taskInfo : taskInfos) {
                                jjTaskInfoList.add(taskInfo);
                                TaskBriefM taskBriefM = new TaskBriefM();
                                taskBriefM.setTaskId(taskInfo.getId());
                                taskBriefM.setName(taskInfo.getTaskName());
                                taskBriefM.setStartTime(taskInfo.getTaskBeginTime());
                                taskBriefM.setEndTime(taskInfo.getTaskEndTime());
                                LogUtils.e("kkkk",taskInfo.getTaskName(),taskInfo.getTaskStatus(),taskInfo.getCloudStatus());
                                // Tasks already at status 2 keep it; only the other tasks get a
                                // status derived from time.
                                if (taskInfo.getTaskStatus()!=null && taskInfo.getTaskStatus()==2){
                                }else {
                                    try {
                                        Date startTime = sdf.parse(taskInfo.getTaskBeginTime());
                                        Date endTime = sdf.parse(taskInfo.getTaskEndTime());
                                        // After the end time the task becomes 3 in the database
                                        // unless its cloud status is 2; between start and end it
                                        // becomes 1 under the same rule; before the start its
                                        // status is not changed. Example: begin 08:00, end 10:00,
                                        // now 11:00, cloud null gives status 3.
                                        if (System.currentTimeMillis()>endTime.getTime()){
                                            if (taskInfo.getCloudStatus()!=null){
                                                if (taskInfo.getCloudStatus()==2){
                                                    // Cloud status 2 sets status 2 only on the in-memory
                                                    // object; nothing is written to the database here.
                                                    taskInfo.setTaskStatus(2);
                                                }else {
                                                    TaskInfoHelper.updateTaskStates(taskInfo.getId(), 3);
                                                    taskInfo.setTaskStatus(3);
                                                }
                                            }else {
                                                TaskInfoHelper.updateTaskStates(taskInfo.getId(), 3);
                                                taskInfo.setTaskStatus(3);
                                            }
                                        }else if(System.currentTimeMillis()>startTime.getTime()){
                                            if (taskInfo.getCloudStatus()!=null){
                                                if (taskInfo.getCloudStatus()==2){
                                                    taskInfo.setTaskStatus(2);
                                                }else {
                                                    TaskInfoHelper.updateTaskStates(taskInfo.getId(), 1);
                                                    taskInfo.setTaskStatus(1);
                                                }
                                            }else {
                                                TaskInfoHelper.updateTaskStates(taskInfo.getId(), 1);
                                                taskInfo.setTaskStatus(1);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Equipment with inspect status 1 always counts as finished;
                                // status -1 or 6 counts only while that equipment's cloud status
                                // is null or -1.
                                int total = 0;
                                if (taskInfo.getEquipmentList()!= null && taskInfo.getEquipmentList().size()>=1){
                                    total = taskInfo.getEquipmentList().size();
                                    int finishCount = 0;
                                    for (EquipmentInfoDB equipmentInfoDB : taskInfo.getEquipmentList()) {
                                        LogUtils.e("kk== ", equipmentInfoDB.getEquipmentName(), equipmentInfoDB.getInspectStatus());
                                        // 统计已完成的设备
                                        if (equipmentInfoDB.getInspectStatus() != null) {
                                            if (equipmentInfoDB.getInspectStatus() == 1 ){
                                                ++finishCount;
                                            } else if ((equipmentInfoDB.getInspectStatus() == -1
                                                    || equipmentInfoDB.getInspectStatus() == 6)
                                                    && (equipmentInfoDB.getCloudStatus() == null
                                                    || equipmentInfoDB.getCloudStatus() == -1)) {
                                                ++finishCount;
                                            }
                                        }
                                        // For a task at status 1, equipment with inspect status 4
                                        // or 5 gets its stored cloud state set to 2, and its
                                        // in-memory inspect status also set to 2.
                                        if (taskInfo.getTaskStatus() != null) {
                                            if (taskInfo.getTaskStatus() == 1) {
                                                if (equipmentInfoDB.getInspectStatus() != null && (equipmentInfoDB.getInspectStatus() == 4 || equipmentInfoDB.getInspectStatus() == 5)) {
                                                    EquipmentInfoHelper.updateCloudStates(equipmentInfoDB.getId(), 2);
                                                    equipmentInfoDB.setInspectStatus(2);
                                                }
                                            }
                                        }
                                    }
                                    taskBriefM.setTotal(total);
                                    taskBriefM.setFinishCount(finishCount);
                                    // When every equipment item counts, status 2 is persisted, and
                                    // this replaces a 1 or 3 set above. Example: 3 of 3 counted
                                    // gives 2, while 2 of 3 leaves the time-based status. Tasks
                                    // with no equipment never reach this step.
                                    if (total>0 && finishCount==total) {
                                        TaskInfoHelper.updateTaskStates(taskInfo.getId(), 2);
                                        taskInfo.setTaskStatus(2);
                                    }
                                }else {
                                    taskBriefM.setTotal(0);
                                    taskBriefM.setFinishCount(0);
                                }
                                // The filter runs after all status updates, so a skipped task's
                                // database changes have still been made, and a task that just
                                // reached 2 appears under "finish".
                                if ("finish".equals(taskType)){
                                    if (!Integer.valueOf(2).equals(taskInfo.getTaskStatus())) {
                                        continue;
                                    }
                                } else if ("timeout".equals(taskType)){
                                    if (!Integer.valueOf(3).equals(taskInfo.getTaskStatus())){
                                        continue;
                                    }
                                }
                                // Hint and colour come from the final status as it stands after
                                // all the steps above.
                                taskBriefM.setStateHint(JJTaskInfo.getTaskStatusStr(taskInfo.getTaskStatus()));
                                taskBriefM.setStateColor(JJTaskInfo.getTaskStatusColor(taskInfo.getTaskStatus()));
                                finishTaskBriefMList.add(taskBriefM);
                                if (taskInfo.getTaskStatus()!=null) {
                                    switch (taskInfo.getTaskStatus()) {
                                        case 2:
                                            break;
                                        case 3:
                                            break;
                                        case 1:
                                            break;
                                    }
                                }
                            }
                        }
                        // The list is cleared and refilled rather than replaced, so the field
                        // keeps the same instance that filterList reads.
                        taskBriefMList.clear();
                        taskBriefMList.addAll(finishTaskBriefMList);
                        filterList();
                    }
                });
    }

    private String searchText;
    /**
     * Stores the text for later reloads and re-filters the current rows; null or empty text shows
     * every row.
     */
    public void search(String searchText) {
        this.searchText = searchText;
        filterList();
    }

    private void filterList() {
        if (StringUtils.isEmpty(searchText)) {
            // Posts the backing list itself, not a copy, so the observer receives the same
            // instance that the next reload clears and refills.
            taskListLD.postValue(taskBriefMList);
        }else {
            List<TaskBriefM> filteredList = new ArrayList<>();
            for(TaskBriefM taskBriefM:taskBriefMList) {
                // The match is a case-sensitive substring test on the name.
                if (contains(taskBriefM.getName(), searchText)) {
                    filteredList.add(taskBriefM);
                }
            }
            taskListLD.postValue(filteredList);
        }
    }



    /**
     * Returns false for a null name, so rows without a name drop out whenever search text is set.
     */
    private boolean contains(String target, String key){
        if (target==null){
            return false;
        }
        return target.contains(key);
    }

}
