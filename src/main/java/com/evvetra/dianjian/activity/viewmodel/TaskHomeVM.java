/*
 * Keeps the home screen's task list and summary in step with the server and the local database,
 * and pushes collected inspection data back up. initTaskStat fetches the user's tasks and merges
 * them through TaskHelper. Its onFinish then rereads every stored task, moves statuses forward by
 * the clock, and posts the brief list and totals to LiveData. upload runs toUpload for each task
 * on MyExecutorService and then calls initTaskStat so the list reflects the new cloud states. The
 * methods share the static sdf formatter, always used inside synchronized blocks, and the cloudIds
 * set, which one callback writes and another reads.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.JJLocalDataManager;
import com.evvetra.dianjian.activity.model.TaskBriefM;
import com.evvetra.dianjian.activity.model.TaskStatM;
import com.evvetra.dianjian.activity.viewmodel.utils.TaskCollectUtils;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.EquipmentInfoHelper;
import com.evvetra.dianjian.greendao.MappingDB;
import com.evvetra.dianjian.greendao.TaskCollectDB;
import com.evvetra.dianjian.greendao.TaskCollectHelper;
import com.evvetra.dianjian.greendao.TaskHelper;
import com.evvetra.dianjian.greendao.TaskInfoDB;
import com.evvetra.dianjian.greendao.TaskInfoHelper;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJCollectEquipInfo;
import com.evvetra.dianjian.http.jj.JJCollectInfo;
import com.evvetra.dianjian.http.jj.JJCollectMappingInfo;
import com.evvetra.dianjian.http.jj.JJTaskInfo;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;
import com.ixmero.wskbase.AppManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TaskHomeVM extends BaseViewModel {

    /**
     * Posted once per refresh, after taskListLD has been posted; its total is the number of listed
     * tasks.
     */
    private MutableLiveData<TaskStatM> taskStatLD = new MutableLiveData<>();
    private MutableLiveData<List<TaskBriefM>> taskListLD = new MutableLiveData<>();
    /**
     * Every parse and format in this class goes through this one instance, and SimpleDateFormat is
     * not thread-safe, so each use here wraps it in synchronized (sdf).
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private List<TaskInfoDB> jjTaskInfoList = new ArrayList<>();
    /**
     * Holds the task ids from the last successful fetch. It is reset to null in onStart, so when
     * the fetch fails onFinish sees null and drops no local task.
     */
    HashSet<Long> cloudIds;

    public MutableLiveData<TaskStatM> getTaskStatLD() {
        return taskStatLD;
    }

    public MutableLiveData<List<TaskBriefM>> getTaskListLD() {
        return taskListLD;
    }

    /**
     * onSuccess only merges the response into storage and records which ids the server still has.
     * onFinish builds the list from the database rather than from the response.
     */
    public void initTaskStat() {
        new MyApiImpl<>(new MyApiImpl.Callback<List<JJTaskInfo>>() {
            @Override
            public Call<JJBase<List<JJTaskInfo>>> http() {
                return MyApi.INSTANCE.api.getTaskList(AppManager.getUserId());
            }

            @Override
            public void onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
                cloudIds = null;
            }

            @Override
            public void onFail(int code, String msg) {
                // Failures are toasted as code plus message, except code -9999, which produces no
                // toast.
                if (code != -9999) {
                    toastLD.postValue(code + " " + msg);
                }
            }

            @Override
            public void onSuccess(List<JJTaskInfo> result) {
                // TaskHelper.addTaskInfos stores the fetched tasks and returns their ids, which
                // onFinish uses to spot local tasks the server no longer lists.
                cloudIds = TaskHelper.addTaskInfos(result);
            }

            @Override
            public void onFinish() {
                waitDialogLD.postValue(waitDialogM.dismiss());
                List<TaskInfoDB> taskInfos = TaskHelper.getTaskInfos();
                int statusFinish = 0;
                jjTaskInfoList.clear();
                List<TaskBriefM> taskBriefMS = new ArrayList<>();
                if (taskInfos != null && taskInfos.size() > 0) {
                    for (TaskInfoDB taskInfoDB : taskInfos) {
                        // A local task absent from the fetched ids gets cloud state -1 and is left
                        // off the list; with cloudIds null this check is skipped entirely.
                        if (cloudIds != null && !cloudIds.contains(taskInfoDB.getTaskId())) {
                            TaskInfoHelper.updateCloudStates(taskInfoDB.getId(), -1);
                            continue;
                        }
                        TaskBriefM taskBrief = new TaskBriefM();

                        taskBrief.setTaskId(taskInfoDB.getId());
                        taskBrief.setName(taskInfoDB.getTaskName());
                        taskBrief.setStartTime(taskInfoDB.getTaskBeginTime());
                        taskBrief.setEndTime(taskInfoDB.getTaskEndTime());
                        // An inspect clock string counts only when it is longer than one
                        // character. The same test gates parsing it into a Date below, and a parse
                        // failure just leaves the date unset.
                        taskBrief.setClock(taskInfoDB.getInspectClock() != null && taskInfoDB.getInspectClock().length() > 1);
                        taskBrief.setCancelClock(taskInfoDB.getCancelClock() == null ? false : taskInfoDB.getCancelClock());
                        taskBrief.setHasClock(taskInfoDB.getHasClock() == null ? false : taskInfoDB.getHasClock());

                        if (taskInfoDB.getInspectClock() != null && taskInfoDB.getInspectClock().length() > 1) {
                            try {
                                Date dateClock;
                                synchronized (sdf) {
                                    dateClock = sdf.parse(taskInfoDB.getInspectClock());
                                }
                                taskBrief.setDateClock(dateClock);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        LogUtils.e("kkkk", taskInfoDB.getTaskName(), taskInfoDB.getTaskStatus(), taskInfoDB.getCloudStatus());
                        // Tasks already at status 2 keep it; others are moved forward by comparing
                        // the current time with the parsed begin and end times. A parse failure
                        // leaves the status as stored.
                        if (!Integer.valueOf(2).equals(taskInfoDB.getTaskStatus())) {
                            try {
                                Date startTime;
                                Date endTime;
                                synchronized (sdf) {
                                    startTime = sdf.parse(taskInfoDB.getTaskBeginTime());
                                    endTime = sdf.parse(taskInfoDB.getTaskEndTime());
                                }
                                // Past the end time, cloud status 2 sets local status 2 in memory
                                // only. Otherwise status 3 is written to the database as well as
                                // to the object.
                                if (System.currentTimeMillis() > endTime.getTime()) {
                                    //云端状态为已完成则本地状态也标记为已完成
                                    if (taskInfoDB.getCloudStatus() != null && taskInfoDB.getCloudStatus() == 2) {
                                        taskInfoDB.setTaskStatus(2);
                                    } else {
                                        //已经过期未完成的任务，不在主页显示
                                        TaskInfoHelper.updateTaskStates(taskInfoDB.getId(), 3);
                                        taskInfoDB.setTaskStatus(3);
                                        // A task more than one day past its end (24*60*60*1000 =
                                        // 86,400,000 ms) skips the progress count and equipment
                                        // updates below.
                                        if (System.currentTimeMillis() - endTime.getTime() > 24 * 60 * 60 * 1000L) {
                                            continue;
                                        }
                                    }

                                } else if (System.currentTimeMillis() > startTime.getTime()) {
                                    //云端状态为已完成则本地状态也标记为已完成
                                    if (taskInfoDB.getCloudStatus() != null && taskInfoDB.getCloudStatus() == 2) {
                                        taskInfoDB.setTaskStatus(2);
                                    } else {
                                        //任务已经开始更新为进行中
                                        TaskInfoHelper.updateTaskStates(taskInfoDB.getId(), 1);
                                        // Between begin and end without cloud status 2, status 1
                                        // is both persisted and set in memory, so the list filter
                                        // below sees it in this same pass.
                                        taskInfoDB.setTaskStatus(1);

                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Hint, colour and finished flag all come from the status as updated
                        // above, not the one read from the database.
                        taskBrief.setStateHint(JJTaskInfo.getTaskStatusStr(taskInfoDB.getTaskStatus()));
                        taskBrief.setStateColor(JJTaskInfo.getTaskStatusColor(taskInfoDB.getTaskStatus()));
                        taskBrief.setFinished(JJTaskInfo.getTaskStatusFinished(taskInfoDB.getTaskStatus()));
                        //计算检测进度
                        if (taskInfoDB.getEquipmentList() != null && taskInfoDB.getEquipmentList().size() >= 1) {
                            int total = taskInfoDB.getEquipmentList().size();
                            int finishCount = 0;
                            for (EquipmentInfoDB equipmentInfoDB : taskInfoDB.getEquipmentList()) {
                                if (equipmentInfoDB.getLocalTaskStatus() != null && equipmentInfoDB.getLocalTaskStatus() == 1) {
                                }
                                // Counted as done: inspect status 1, or inspect status -1 or 6
                                // while the equipment's cloud status is null or -1. Example: three
                                // devices with inspect statuses 1, 6 (cloud null) and 4 give total
                                // 3, finishCount 2.
                                if ((equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 1) || (equipmentInfoDB.getInspectStatus() != null && (equipmentInfoDB.getInspectStatus() == -1 || equipmentInfoDB.getInspectStatus() == 6) && (equipmentInfoDB.getCloudStatus() == null || equipmentInfoDB.getCloudStatus() == -1))) {
                                    //已完成或已跳过的设备
                                    finishCount++;
                                }
                                // For a task at status 1, equipment at inspect status 4 or 5 has 2
                                // written through updateCloudStates and its in-memory inspect
                                // status set to 2. This runs after the count above, so it does not
                                // change this pass's finishCount.
                                if (taskInfoDB.getTaskStatus() != null && taskInfoDB.getTaskStatus() == 1 && equipmentInfoDB.getInspectStatus() != null && (equipmentInfoDB.getInspectStatus() == 4 || equipmentInfoDB.getInspectStatus() == 5)) {
                                    EquipmentInfoHelper.updateCloudStates(equipmentInfoDB.getId(), 2);
                                    equipmentInfoDB.setInspectStatus(2);
                                }

                            }
                            taskBrief.setTotal(total);
                            taskBrief.setFinishCount(finishCount);
                        } else {
                            taskBrief.setTotal(0);
                            taskBrief.setFinishCount(0);
                        }
                        // Only tasks at status 1 or 4 reach the list; every other status is
                        // dropped after its status and equipment updates have already been
                        // applied.
                        if (Integer.valueOf(1).equals(taskInfoDB.getTaskStatus()) || Integer.valueOf(4).equals(taskInfoDB.getTaskStatus())) {
                            taskBriefMS.add(taskBrief);
                            jjTaskInfoList.add(taskInfoDB);
                        } else {
                            continue;
                        }

                        if (taskInfoDB.getTaskStatus() != null && taskInfoDB.getTaskStatus() == 2)
                            statusFinish++;
                    }
                }
                taskListLD.postValue(taskBriefMS);
                TaskStatM taskStatM = new TaskStatM();
                taskStatM.setTotal(taskBriefMS.size());
                taskStatM.setFinishCount(statusFinish);
                taskStatM.setUnFinishCount(taskBriefMS.size() - statusFinish);
                taskStatLD.postValue(taskStatM);
            }
        });
    }

    /**
     * Set while an upload batch runs so that a second request only gets a toast; cleared at the
     * end of the worker's run.
     */
    private boolean isUpload = false;

    /**
     * Uploads tasks one at a time on MyExecutorService. The first toUpload that throws stops the
     * batch and toasts the exception message, and the method still falls through to the dismiss
     * and the refresh.
     */
    public void upload() {
        if (isUpload) {
            toastLD.postValue(StringUtils.getString(R.string.uploading_tip));
            return;
        }
        isUpload = true;
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));

                try {
                    // Iterates the list held by JJLocalDataManager and passes each id on, so every
                    // task is looked up again before its payload is built.
                    for (TaskInfoDB taskInfoDB : JJLocalDataManager.INSTANCE.getJjTaskInfoList()) {
                        toUpload(taskInfoDB.getId());
                    }
                    toastLD.postValue(StringUtils.getString(R.string.success_loading_tip));
                } catch (Exception e) {
                    e.printStackTrace();
                    toastLD.postValue(e.getMessage());
                    waitDialogLD.postValue(waitDialogM.dismiss());
                }
                waitDialogLD.postValue(waitDialogM.dismiss());

                //更新任务状态
                initTaskStat();

                // Cleared only after initTaskStat has been called, so a new batch cannot start
                // before the refresh is issued.
                isUpload = false;
            }
        });

    }

    /**
     * Resolves the id through JJLocalDataManager.getTaskInfoById and uploads the returned record.
     */
    private void toUpload(Long taskId) throws Exception {
        toUpload(JJLocalDataManager.INSTANCE.getTaskInfoById(taskId));
    }

    /**
     * Builds one JJCollectInfo for the task and sends it synchronously. Cloud flags for records
     * and equipment are committed only after a 200 reply. MineApplication's five-minute upload
     * sends its pending tasks through here too.
     */
    public void toUpload(TaskInfoDB taskInfoDB) throws Exception {
        List<JJCollectInfo> collectInfos = new ArrayList<>();
        JJCollectInfo collectInfo = new JJCollectInfo();
        Long taskId = taskInfoDB.getId();
        // Payload defaults are task status 2 and cloud status 2; each is lowered below as
        // incomplete mappings are found.
        int taskStatus = 2;
        int cloudStatus = 2;
        // Tasks at status 2 are not uploaded. Tasks with cloud status -1 are not uploaded either;
        // that is the mark initTaskStat gives tasks missing from the server.
        if (taskInfoDB.getTaskStatus() != null && taskInfoDB.getTaskStatus() == 2) {
            return;
        }
        if (taskInfoDB.getCloudStatus() != null && taskInfoDB.getCloudStatus() == -1) {
            return;
        }
        // Cloud state 1 is written before building and sending. Only a 200 reply overwrites it
        // with the final cloudStatus, so any other outcome leaves 1 in place.
        TaskInfoHelper.updateCloudStates(taskInfoDB.getId(), 1);

        collectInfo.setInspectTaskId(taskInfoDB.getTaskId());
        collectInfo.setTaskStatus(taskStatus);
        collectInfo.setTimestamp(System.currentTimeMillis());
        List<JJCollectEquipInfo> equipDataList = new ArrayList<>();
        List<TaskCollectDB> taskCollectDBS = new ArrayList<>();
        List<EquipmentInfoDB> equipmentInfoDBList = new ArrayList<>();
        // Each equipment yields at most one payload entry; equipmentInfoDBList gathers the
        // equipment whose cloud state is written after success.
        for (EquipmentInfoDB equipmentInfoDB : taskInfoDB.getEquipmentList()) {
            Long equipId = equipmentInfoDB.getId();
            JJCollectEquipInfo collectEquipInfo = new JJCollectEquipInfo();
            collectEquipInfo.setEquipmentId(equipmentInfoDB.getEquipmentId());

            // Equipment with local status -1 is sent as inspect status 6 with its remarks and an
            // empty mapping list, and is queued to get cloud status -1; its mappings are not
            // examined.
            if (equipmentInfoDB.getLocalTaskStatus() != null && equipmentInfoDB.getLocalTaskStatus() == -1) {
                collectEquipInfo.setInspectStatus(6);
                collectEquipInfo.setRemark(equipmentInfoDB.getRemarks());
                collectEquipInfo.setMappingDataList(new ArrayList<>());
                equipmentInfoDB.setCloudStatus(-1);
                equipmentInfoDBList.add(equipmentInfoDB);
                equipDataList.add(collectEquipInfo);
                continue;
            } else {
                collectEquipInfo.setInspectStatus(1);
                collectEquipInfo.setRemark(null);
            }

            if (equipmentInfoDB.getMappingList() != null && equipmentInfoDB.getMappingList().size() >= 1) {
                List<JJCollectMappingInfo> collectMappingInfos = new ArrayList<>();
                //有采集数据的测点数
                int mappingCloudFinishCount = 0;

                for (MappingDB mappingDB : equipmentInfoDB.getMappingList()) {
                    // A mapping with no stored records lowers the payload task status to 1 and
                    // adds nothing. mappingCloudFinishCount counts mappings with at least one
                    // record, whether already uploaded or not.
                    List<TaskCollectDB> tcdList = TaskCollectHelper.getByTaskAndEquipAndMappingID(taskId, equipId, mappingDB.getId());
                    if (tcdList == null || tcdList.size() < 1) {
                        collectInfo.setTaskStatus(1);
                        continue;
                    }
                    mappingCloudFinishCount++;
                    for (TaskCollectDB taskCollectDB : tcdList) {
                        // Records already marked isCloud 1 were sent before and are skipped. The
                        // rest are flagged needCloud 1 now and only marked isCloud after a 200
                        // reply.
                        if (taskCollectDB.getIsCloud() != null && taskCollectDB.getIsCloud() == 1) {
                            continue;
                        }
                        taskCollectDBS.add(taskCollectDB);
                        TaskCollectHelper.updateNeedCloudById(taskCollectDB.getId(), 1);
                        JJCollectMappingInfo collectMappingInfo = new JJCollectMappingInfo();
                        collectMappingInfo.setMappingId(mappingDB.getMappingId());
                        synchronized (sdf) {
                            // The collect time is the record's createTime in milliseconds,
                            // formatted under the shared lock.
                            collectMappingInfo.setCollectTime(sdf.format(new Date(taskCollectDB.getCreateTime())));
                        }
                        TaskCollectUtils.checkImages(taskCollectDB.getImagePaths(), collectMappingInfo);
                        TaskCollectUtils.checkAudios(taskCollectDB.getAudioPaths(), collectMappingInfo);
                        collectMappingInfo.setInstallMode(taskCollectDB.getInstallMode());
                        collectMappingInfo.setRemark(taskCollectDB.getRemarks());
                        collectMappingInfo.setSensorId("" + taskCollectDB.getSensorId());
                        collectMappingInfo.setSensorMac(taskCollectDB.getMac());
                        collectMappingInfo.setSensorType(taskCollectDB.getSensorType());
                        collectMappingInfo.setStatus(taskStatus);
                        collectMappingInfo.setDataList(TaskCollectUtils.getCollectData(taskCollectDB.getId()));
                        collectMappingInfo.setWaveVOList(TaskCollectUtils.getCollectWaveList(taskCollectDB.getId()));
                        collectMappingInfos.add(collectMappingInfo);
                    }
                }
                // With no new records for this equipment it is left out of the payload, and
                // cloudStatus drops to 3 when some mapping has no record at all.
                if (collectMappingInfos.size() < 1) {
                    //没有一条测点数据,不上报
                    if (equipmentInfoDB.getMappingList().size() > 0 && mappingCloudFinishCount < equipmentInfoDB.getMappingList().size()) {
                        cloudStatus = 3;
                    }

                } else {
                    collectEquipInfo.setMappingDataList(collectMappingInfos);
                    //该设备下的部分测点未完成或者无测点数据
                    if (mappingCloudFinishCount < equipmentInfoDB.getMappingList().size()) {
                        collectEquipInfo.setInspectStatus(3);
                        collectInfo.setTaskStatus(1);
                        equipmentInfoDB.setCloudStatus(3);
                        equipmentInfoDBList.add(equipmentInfoDB);
                        cloudStatus = 3;
                    } else {
                        collectEquipInfo.setInspectStatus(1);
                        equipmentInfoDB.setCloudStatus(1);
                        equipmentInfoDBList.add(equipmentInfoDB);
                    }
                    equipDataList.add(collectEquipInfo);
                }

            } else {
                // Equipment without mappings is sent with inspect status 1 and no mapping data.
                equipDataList.add(collectEquipInfo);
            }
        }
        // With nothing to send the method toasts and returns, leaving the task's cloud state at 1.
        if (equipDataList.size() < 1) {
            toastLD.postValue(StringUtils.getString(R.string.toast_no_data));
            return;
        }
        collectInfo.setEquipmentDataList(equipDataList);
        collectInfos.add(collectInfo);
        try {
            Call<JJBase<Object>> call = MyApi.INSTANCE.api.collectUpload(collectInfos);
            LogUtils.json("collectUpload", new Gson().toJson(collectInfos));
            // execute() is Retrofit's blocking call, so this method must run off the main thread,
            // as upload arranges through MyExecutorService.
            Response<JJBase<Object>> response = call.execute();
            if (response.isSuccessful()) {
                JJBase<Object> body = response.body();
                if (body == null) {
                    toastLD.postValue("9999 " + StringUtils.getString(R.string.toast_result_null));
                } else {
                    // On code 200 the task, every queued record and every queued equipment get
                    // their final cloud states; on any other outcome none of them is committed.
                    if (body.getCode() == 200) {
                        TaskInfoHelper.updateCloudStates(taskId, cloudStatus);

                        for (TaskCollectDB taskCollectDB : taskCollectDBS) {
                            TaskCollectHelper.updateCloudById(taskCollectDB.getId(), 1);
                        }

                        for (EquipmentInfoDB equipmentInfoDB : equipmentInfoDBList) {
                            EquipmentInfoHelper.updateCloudState(equipmentInfoDB.getId(), equipmentInfoDB.getCloudStatus());
                        }
                    } else {
                        // The toast pairs the body's code with the HTTP reason phrase.
                        toastLD.postValue(body.getCode() + " " + response.message());
                    }
                }
            } else {
                toastLD.postValue(response.code() + " " + response.message());
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown so that upload's loop stops at the first failing task.
            throw e;
        }
    }
}
