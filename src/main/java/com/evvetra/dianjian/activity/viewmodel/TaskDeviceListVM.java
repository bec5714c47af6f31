/*
 * Builds the device rows for one inspection task from locally stored task, equipment and mapping
 * records, and filters them by search text. It also uploads new collect records to the server and
 * checks whether the task still allows a device to be skipped. An upload runs on the executor and
 * builds one request. When the server answers with code 200, it writes the cloud flags back to the
 * local store and calls getTaskDeviceList. That rebuild swaps a fresh list into taskDeviceMList
 * and calls filterList, which posts it through taskDeviceListLD. taskDeviceMList and searchText
 * are shared between the rebuild path and the search path, so a rebuilt list is shown with the
 * current search applied.
 */
package com.evvetra.dianjian.activity.viewmodel;

import android.graphics.Color;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.JJLocalDataManager;
import com.evvetra.dianjian.activity.model.TaskDeviceM;
import com.evvetra.dianjian.activity.model.TaskPointM;
import com.evvetra.dianjian.activity.viewmodel.utils.TaskCollectUtils;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.EquipmentInfoHelper;
import com.evvetra.dianjian.greendao.MappingDB;
import com.evvetra.dianjian.greendao.MappingHelper;
import com.evvetra.dianjian.greendao.TaskCollectDB;
import com.evvetra.dianjian.greendao.TaskCollectHelper;
import com.evvetra.dianjian.greendao.TaskInfoDB;
import com.evvetra.dianjian.greendao.TaskInfoHelper;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJCollectEquipInfo;
import com.evvetra.dianjian.http.jj.JJCollectInfo;
import com.evvetra.dianjian.http.jj.JJCollectMappingInfo;
import com.evvetra.dianjian.http.rx2.MyApi;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * toastLD, waitDialogLD and waitDialogM come from BaseViewModel. Results are sent with postValue,
 * which also works from the executor threads used below.
 */
public class TaskDeviceListVM extends BaseViewModel {

    /**
     * Holds the filtered view that observers see; the full unfiltered list lives in
     * taskDeviceMList.
     */
    private MutableLiveData<List<TaskDeviceM>> taskDeviceListLD = new MutableLiveData<>();

    public LiveData<List<TaskDeviceM>> getTaskDeviceLD() {
        return taskDeviceListLD;
    }

    /**
     * Upload guard: a second upload call while one is running only posts the uploading hint. It is
     * cleared at the end of the background run, after any exception from toUpload has been caught.
     */
    private boolean isUpload = false;

    public void upload(Long taskId) {

        if (isUpload) {//已经在同步了

            toastLD.postValue(StringUtils.getString(R.string.uploading_tip));
            return;
        }

        isUpload = true;

        // The dialog, the upload and the error toast all run on the executor thread, so toUpload
        // may block on the network call.
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
                try {
                    toUpload(taskId);
                } catch (Exception e) {
                    e.printStackTrace();
                    toastLD.postValue(e.getMessage());
                }
                // Dismissing here closes the dialog on every path, including a thrown exception
                // and the early returns inside toUpload that also dismiss.
                waitDialogLD.postValue(waitDialogM.dismiss());

                // Reset last, so a new upload can start only after this one has finished.
                isUpload = false;
            }
        });
    }

    /**
     * Runs synchronously on the executor thread. It builds a single JJCollectInfo from all devices
     * of the task, sends it, and only on a code-200 reply persists the new cloud states of the
     * task, its devices and its collect records.
     */
    private void toUpload(Long taskId) throws Exception {

        TaskInfoDB taskInfoDB = JJLocalDataManager.INSTANCE.getTaskInfoById(taskId);

        if (taskInfoDB == null || taskInfoDB.getEquipmentList() == null) {
            toastLD.postValue(taskInfoDB == null ? "taskInfo is null !" : "EquipmentList is null !");
            waitDialogLD.postValue(waitDialogM.dismiss());
            return;
        }

        // A task whose status is 2 needs no upload; nothing is sent and no local state changes.
        if (taskInfoDB.getTaskStatus() != null && taskInfoDB.getTaskStatus() == 2) {

            toastLD.postValue(StringUtils.getString(R.string.task_needless_hint));
            waitDialogLD.postValue(waitDialogM.dismiss());
            return;
        }
        // The task's cloud state is set to 1 before the request is built. The final state is
        // written only after a code-200 reply, so on any failure or empty request the value 1
        // stays.
        TaskInfoHelper.updateCloudStates(taskInfoDB.getId(), 1);

        List<JJCollectInfo> reqData = new ArrayList<>();

        JJCollectInfo collectInfo = new JJCollectInfo();

        collectInfo.setInspectTaskId(taskInfoDB.getTaskId());
        // The request starts as status 2. It drops to 1 when any mapping of a non-skipped device
        // has no collect record, or when a device is only partly collected.
        collectInfo.setTaskStatus(2);
        collectInfo.setTimestamp(System.currentTimeMillis());

        List<JJCollectEquipInfo> equipmentList = new ArrayList<>();

        // Rows collected here get their cloud flags written only after the server accepts the
        // upload, so a failed upload leaves them unchanged.
        List<EquipmentInfoDB> updateCloudList = new ArrayList<>();
        List<TaskCollectDB> updateCloudCollectDBList = new ArrayList<>();

        // Local task state written after success: 2 unless some device has fewer mappings with
        // records than mappings in total, then 3. For example, 2 of 3 mappings collected gives 3.
        int taskStatus = 2;

        for (EquipmentInfoDB equipmentInfoDB : taskInfoDB.getEquipmentList()) {

            Long equipId = equipmentInfoDB.getId();

            JJCollectEquipInfo equipInfo = new JJCollectEquipInfo();
            equipInfo.setEquipmentId(equipmentInfoDB.getEquipmentId());

            // A local status of -1 marks a skipped device. It is sent with inspect status 6, its
            // remark and an empty mapping list, and its cloud status -1 is persisted after
            // success.
            if (equipmentInfoDB.getLocalTaskStatus() != null && equipmentInfoDB.getLocalTaskStatus() == -1) {//放行

                equipInfo.setInspectStatus(6);
                equipInfo.setRemark(equipmentInfoDB.getRemarks());
                equipInfo.setMappingDataList(new ArrayList<>());

                equipmentInfoDB.setCloudStatus(-1);//放行
                updateCloudList.add(equipmentInfoDB);
                equipmentList.add(equipInfo);

            } else {

                equipInfo.setInspectStatus(1);
                equipInfo.setRemark(null);
                // A device without mappings is sent with status 1 and no mapping data. It is not
                // added to updateCloudList, so its cloud status is not changed.
                if (equipmentInfoDB.getMappingList() == null || equipmentInfoDB.getMappingList().size() < 1) {//0个测点的设备 加上后不处理
                    equipmentList.add(equipInfo);
                    continue;
                }
                List<JJCollectMappingInfo> mappingDataList = new ArrayList<>();

                int collectedCount = 0;
                for (MappingDB mappingInfoDB : equipmentInfoDB.getMappingList()) {

                    // The lookup uses the taskId argument and local row ids, while the request
                    // carries the task's server task id.
                    List<TaskCollectDB> collectDBList = TaskCollectHelper.getByTaskAndEquipAndMappingID(taskId, equipId, mappingInfoDB.getId());

                    // A mapping with no record leaves the device incomplete and lowers the request
                    // status to 1.
                    if (collectDBList == null || collectDBList.size() < 1) {

                        collectInfo.setTaskStatus(1);
                        continue;
                    }

                    // Counts mappings that have at least one record, not records: a mapping with
                    // three records adds one.
                    collectedCount += 1;

                    for (TaskCollectDB collectDB : collectDBList) {


                        // Records already uploaded are not sent again, but their mapping still
                        // counts as collected above.
                        if (collectDB.getIsCloud() != null && collectDB.getIsCloud() == 1)
                            continue;
                        updateCloudCollectDBList.add(collectDB);
                        // The record is flagged as needing upload before the request; its uploaded
                        // flag is set only after success.
                        TaskCollectHelper.updateNeedCloudById(collectDB.getId(), 1);
                        JJCollectMappingInfo mappingData = new JJCollectMappingInfo();
                        mappingData.setMappingId(mappingInfoDB.getMappingId());
                        // createTime is taken as epoch milliseconds and formatted with the shared
                        // TaskCollectUtils.sdf.
                        mappingData.setCollectTime(TaskCollectUtils.sdf.format(new Date(collectDB.getCreateTime())));

                        TaskCollectUtils.checkImages(collectDB.getImagePaths(), mappingData);

                        TaskCollectUtils.checkAudios(collectDB.getAudioPaths(), mappingData);

                        mappingData.setInstallMode(collectDB.getInstallMode());

                        mappingData.setRemark(collectDB.getRemarks());

                        mappingData.setSensorId("" + collectDB.getSensorId());

                        mappingData.setSensorMac(collectDB.getMac());

                        mappingData.setSensorType(collectDB.getSensorType());

                        mappingData.setStatus(2);

                        // Measured values and waveforms are loaded by the collect record's local
                        // id.
                        mappingData.setDataList(TaskCollectUtils.getCollectData(collectDB.getId()));

                        mappingData.setWaveVOList(TaskCollectUtils.getCollectWaveList(collectDB.getId()));

                        mappingDataList.add(mappingData);
                    }
                }

                // No new records: the device is left out of the request. If some of its mappings
                // still lack records, the task state is still marked 3.
                if (mappingDataList.size() < 1) {

                    if (equipmentInfoDB.getMappingList().size() > 0) {//没采集完

                        if (collectedCount < equipmentInfoDB.getMappingList().size()) { //没采集完

                            taskStatus = 3;
                        }

                    }

                } else {

                    equipInfo.setMappingDataList(mappingDataList);

                    // Example: 3 mappings, records for 2 gives inspect and cloud status 3 (in
                    // progress); records for all 3 gives status 1.
                    if (collectedCount < equipmentInfoDB.getMappingList().size()) { //没采集完 执行中
                        equipInfo.setInspectStatus(3);
                        collectInfo.setTaskStatus(1);
                        equipmentInfoDB.setCloudStatus(3);
                        updateCloudList.add(equipmentInfoDB);
                        taskStatus = 3;
                    } else { //采集完
                        equipInfo.setInspectStatus(1);
                        equipmentInfoDB.setCloudStatus(1);
                        updateCloudList.add(equipmentInfoDB);
                    }
                    equipmentList.add(equipInfo);
                }
            }
        }

        // With no device to send, the request is skipped. The dialog is then closed by the dismiss
        // in upload.
        if (equipmentList.size() < 1) {
            toastLD.postValue(StringUtils.getString(R.string.task_no_need_hint));
            return;
        }

        collectInfo.setEquipmentDataList(equipmentList);

        reqData.add(collectInfo);

        try {
            // Retrofit's execute blocks this executor thread until the reply arrives. The request
            // body is logged as JSON before sending.
            Call<JJBase<Object>> call = MyApi.INSTANCE.api.collectUpload(reqData);

            LogUtils.json("collectUpload", new Gson().toJson(reqData));

            Response<JJBase<Object>> response = call.execute();

            //处理结果
            if (response.isSuccessful()) {
                JJBase<Object> jjBase = response.body();
                if (jjBase == null) {
                    // A successful HTTP reply with no body is reported with the code 9999.
                    toastLD.postValue("9999" + " " + StringUtils.getString(R.string.toast_result_null));
                } else if (jjBase.getCode() == 200) {//成功
                    // Local state is updated only here, in this order: task state, collect records
                    // marked uploaded, device cloud states. The list is then rebuilt so the rows
                    // show the new counts.
                    TaskInfoHelper.updateCloudStates(taskId, taskStatus);
                    toastLD.postValue(StringUtils.getString(R.string.toast_upload_success));

                    for (TaskCollectDB taskCollectDB : updateCloudCollectDBList) {
                        TaskCollectHelper.updateCloudById(taskCollectDB.getId(), 1);
                    }
                    for (EquipmentInfoDB equipmentInfoDB : updateCloudList) {
                        EquipmentInfoHelper.updateCloudState(equipmentInfoDB.getId(), equipmentInfoDB.getCloudStatus());
                    }

                    getTaskDeviceList(taskId);
                } else {
                    // A server code other than 200 is shown with the HTTP message; no local state
                    // is changed.
                    toastLD.postValue(jjBase.getCode() + " " + response.message());
                }
            } else {
                toastLD.postValue(response.code() + " " + response.message());
            }

        } catch (Exception e) {
            e.printStackTrace();
            toastLD.postValue(e.getMessage());
        }

        waitDialogLD.postValue(waitDialogM.dismiss());
    }

    /**
     * Full unfiltered row list. It is replaced as a whole and not changed afterwards, and it is
     * volatile so the thread running filterList sees the latest swap.
     */
    volatile List<TaskDeviceM> taskDeviceMList = new ArrayList<>();

    /**
     * Rebuilds the row list for a task and publishes it through the current filter. A new list
     * object is built and then swapped in once complete.
     */
    public void getTaskDeviceList(Long taskId) {
        List<TaskDeviceM> newList = new ArrayList<>();

        // The task and its equipment list must exist, because both are used without a null check.
        TaskInfoDB taskInfoDB = JJLocalDataManager.INSTANCE.getTaskInfoById(taskId);

        LogUtils.json("kekeke", new Gson().toJson(taskInfoDB));

        for (EquipmentInfoDB equipmentInfoDB : taskInfoDB.getEquipmentList()) {

            String deviceCode = equipmentInfoDB.getIdentify();

            TaskDeviceM taskDeviceM = new TaskDeviceM();

            taskDeviceM.setEquipId(equipmentInfoDB.getId());
            taskDeviceM.setName(equipmentInfoDB.getEquipmentName());
            taskDeviceM.setType("设备");

            // A missing identify becomes an empty device code, while the tag code keeps null.
            taskDeviceM.setDeviceCode(deviceCode == null ? "" : deviceCode);

            // Both flags need inspect type 1. Checking the code also needs an identify value, so a
            // device without one is ordered but not code-checked.
            taskDeviceM.setNeedCheckCode(taskInfoDB.getInspectType() != null && taskInfoDB.getInspectType() == 1 && deviceCode != null);

            taskDeviceM.setNeedOrder(taskInfoDB.getInspectType() != null && taskInfoDB.getInspectType() == 1);

            taskDeviceM.setDeviceType(equipmentInfoDB.getEquipmentName());

            taskDeviceM.setTagCode(deviceCode);
            // A missing point type defaults to 1.
            taskDeviceM.setTagCodeType(equipmentInfoDB.getPointType() == null ? 1 : equipmentInfoDB.getPointType());

            taskDeviceM.setArea(equipmentInfoDB.getAreaName());


            // Collect mode 1 and 2 get their own labels; null or any other value shows the unknown
            // label.
            if (equipmentInfoDB.getCollectMode() == null) {
                taskDeviceM.setCollectMode(StringUtils.getString(R.string.task_collect_mode_unknown));
            } else if (equipmentInfoDB.getCollectMode() == 1) {
                taskDeviceM.setCollectMode(StringUtils.getString(R.string.task_collect_mode_1));
            } else if (equipmentInfoDB.getCollectMode() == 2) {
                taskDeviceM.setCollectMode(StringUtils.getString(R.string.task_collect_mode_2));
            } else {
                taskDeviceM.setCollectMode(StringUtils.getString(R.string.task_collect_mode_unknown));
            }

            int total = 0;
            int finishNum = 0;
            boolean needFinish = false;
            boolean needUpload = false;

            List<TaskPointM> pointMList = new ArrayList<>();

            // A device without mappings keeps total 0 and finishNum 0, with needFinish and
            // needUpload false. Its state is then decided by its statuses alone.
            if (equipmentInfoDB.getMappingList() == null || equipmentInfoDB.getMappingList().size() < 1) {

            } else {
                total = equipmentInfoDB.getMappingList().size();

                for (MappingDB mappingDB : equipmentInfoDB.getMappingList()) {

                    TaskPointM pointM = new TaskPointM();

                    // The mapping is re-read by id after MappingHelper.update, and the fresh
                    // copy's counts are used instead of the in-memory mappingDB.
                    MappingHelper.update(mappingDB.getId());

                    MappingDB mappingDBNew = MappingHelper.getByID(mappingDB.getId());

                    // A point is finished once it has at least one collect. It needs upload when
                    // the cloud count is null or below the collect count: collectCount 2 with
                    // cloudCount 1 is finished but not uploaded.
                    if (mappingDBNew.getCollectCount() != null && mappingDBNew.getCollectCount() >= 1) {
                        finishNum += 1;
                        pointM.setState(1);

                        if (mappingDBNew.getCollectCloudCount() == null || mappingDBNew.getCollectCloudCount() < mappingDBNew.getCollectCount()) {
                            needUpload = true;
                        }
                    } else {
                        pointM.setState(0);
                        needFinish = true;
                    }

                    pointM.setMappingId(mappingDB.getId());
                    pointM.setName(mappingDB.getPointName());
                    pointM.setAlarmBool(false);

                    pointMList.add(pointM);
                }
            }

            taskDeviceM.setTotal(total);
            taskDeviceM.setFinishNum(finishNum);
            taskDeviceM.setPointList(pointMList);

            // The index is 1-based and follows the equipment list order.
            taskDeviceM.setIndex(newList.size() + 1);

            // 设备点检状态 1-点检完成 2-待采集 3-采集中 4-待启动 5-超时 6-跳过

            taskDeviceM.setHasNFC(equipmentInfoDB.getIdentify() != null && !StringUtils.isEmpty(equipmentInfoDB.getIdentify()));

            LogUtils.i("equipmentInfoDB state hint ", equipmentInfoDB.getInspectStatus(), finishNum, total, equipmentInfoDB.getLocalTaskStatus());

            // The branches are checked in order and the first match wins. Example: inspect status
            // 5 with needUpload true shows the not-uploaded hint, not timeout. Status 4 shows
            // not-started only when the task status is not 3.
            if (equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 1) {
                taskDeviceM.setStateColor(0xff90c954);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_finish));
                taskDeviceM.setState(false);
                taskDeviceM.setFinishState(true);
            } else if (equipmentInfoDB.getLocalTaskStatus() != null && equipmentInfoDB.getLocalTaskStatus() == -1) {
                taskDeviceM.setStateColor(0xff90c954);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_pass));
                taskDeviceM.setState(false);
                taskDeviceM.setFinishState(true);
            } else if ((taskInfoDB.getTaskStatus() == null || taskInfoDB.getTaskStatus() != 3) && equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 4) {
                taskDeviceM.setStateColor(0xffe85b5b);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_not_start));
                taskDeviceM.setState(false);
                taskDeviceM.setFinishState(false);
            } else if (needUpload) {
                taskDeviceM.setStateColor(0xffe85b5b);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_not_upload));
                taskDeviceM.setState(true);
                taskDeviceM.setFinishState(true);
            } else if (equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 5) {
                taskDeviceM.setStateColor(Color.RED);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_timeout));
                taskDeviceM.setState(true);
                taskDeviceM.setFinishState(false);
            } else if (equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 6) {
                taskDeviceM.setStateColor(0xff90c954);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_pass));
                taskDeviceM.setState(false);
                taskDeviceM.setFinishState(true);
            } else if (needFinish) {
                taskDeviceM.setStateColor(Color.RED);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_not_collect));
                taskDeviceM.setState(true);
                taskDeviceM.setFinishState(false);
            } else if (equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 2) {
                taskDeviceM.setStateColor(Color.RED);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_not_collect));
                taskDeviceM.setState(true);
                taskDeviceM.setFinishState(false);
            } else {
                taskDeviceM.setStateColor(0xff90c954);
                taskDeviceM.setStateHint(StringUtils.getString(R.string.task_state_finish));
                taskDeviceM.setState(false);
                taskDeviceM.setFinishState(true);
            }

            newList.add(taskDeviceM);
        }

        // The list is swapped in only after it is complete, then filtered so the current search
        // text still applies.
        taskDeviceMList = newList;
        filterList();
    }

    /**
     * Receives 0 when the task still allows a device to be skipped.
     */
    private MutableLiveData<Integer> passLD = new MutableLiveData<>();

    public MutableLiveData<Integer> getPassLD() {
        return passLD;
    }

    /**
     * The dialog is shown on the calling thread and the task check runs on the executor. A task
     * with status 2 refuses skipping with a hint; otherwise 0 is posted to passLD.
     */
    public void pass(Long taskId, Long equipId) {
        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));

        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {

                TaskInfoDB taskInfoDB = JJLocalDataManager.INSTANCE.getTaskInfoById(taskId);

                if (taskInfoDB.getTaskStatus() != null && taskInfoDB.getTaskStatus() == 2) {

                    toastLD.postValue(StringUtils.getString(R.string.task_passless_hint));
                    waitDialogLD.postValue(waitDialogM.dismiss());
                    return;
                }

                waitDialogLD.postValue(waitDialogM.dismiss());

                passLD.postValue(0);
            }
        });
    }

    /**
     * Kept between calls, so each list rebuild reapplies the last search.
     */
    private String searchText;

    public void search(String searchText) {
        this.searchText = searchText;
        filterList();
    }

    /**
     * A null or empty search posts the full list object itself. Otherwise a device matches by
     * name, then by its equipment id as decimal text, then by any point name. The else-if chain
     * and break add each device at most once. Matching is a case-sensitive substring test.
     */
    private void filterList() {

        if (StringUtils.isEmpty(searchText)) {
            taskDeviceListLD.postValue(taskDeviceMList);
        } else {

            List<TaskDeviceM> filterTaskDeviceMList = new ArrayList<>();

            for (TaskDeviceM taskDeviceM : taskDeviceMList) {

                if (contains(taskDeviceM.getName(), searchText)) {
                    filterTaskDeviceMList.add(taskDeviceM);
                } else if (contains(taskDeviceM.getEquipId() + "", searchText)) {
                    filterTaskDeviceMList.add(taskDeviceM);
                } else {

                    if (taskDeviceM.getPointList() == null || taskDeviceM.getPointList().size() == 0) {

                    } else {

                        for (TaskPointM taskPointM : taskDeviceM.getPointList()) {

                            if (contains(taskPointM.getName(), searchText)) {
                                filterTaskDeviceMList.add(taskDeviceM);
                                break;
                            }
                        }
                    }
                }
            }

            taskDeviceListLD.postValue(filterTaskDeviceMList);
        }
    }

    /**
     * A null input never matches. search is non-empty here, because filterList calls this only
     * after its isEmpty check fails.
     */
    private boolean contains(String input, String search) {
        if (input == null) return false;

        return input.contains(search);
    }

}
