/*
 * Drives a data-sync screen. initAll resets eight status rows, then starts one request per data
 * set and one for the unread-message count. Each request callback moves its row to 0 on start, 1
 * on success and 2 on failure, then reposts the shared row list through updateView so observers of
 * getDataSyncLD redraw progress. Failures other than code -9999 are also posted as toast text. The
 * task request also writes the server list to the local database and keeps the returned id set in
 * cloudIds. Its onFinish then reconciles each stored task's status and device inspection states
 * against the clock and that set.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.DataSyncM;
import com.evvetra.dianjian.activity.model.TaskBriefM;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.EquipmentInfoHelper;
import com.evvetra.dianjian.greendao.TaskHelper;
import com.evvetra.dianjian.greendao.TaskInfoDB;
import com.evvetra.dianjian.greendao.TaskInfoHelper;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJCompanyInfo;
import com.evvetra.dianjian.http.jj.JJDangerLib;
import com.evvetra.dianjian.http.jj.JJEquipment;
import com.evvetra.dianjian.http.jj.JJRepairLabel;
import com.evvetra.dianjian.http.jj.JJRepairLib;
import com.evvetra.dianjian.http.jj.JJServiceLib;
import com.evvetra.dianjian.http.jj.JJTaskInfo;
import com.evvetra.dianjian.http.jj.alarm.MessageUnreadVO;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiCacheImpl;
import com.evvetra.dianjian.http.rx2.MyApiImpl;
import com.ixmero.wskbase.AppManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;

/**
 * 同步管理的ViewModel
 */
public class DataSyncVM extends BaseViewModel {
    /**
     * Parses task begin and end times in initTaskStat. A string in any other layout throws, and
     * initTaskStat catches the exception, so that task keeps its stored status.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    // LiveData数据
    private MutableLiveData<List<DataSyncM>> dataSyncLD = new MutableLiveData<>();

    // 各项同步状态
    private DataSyncM taskDataSyncM = new DataSyncM("task", R.string.data_sync_task, -1);
    /**
     * Every row, the task row above included, starts at state -1. The request callbacks below set
     * 0 on start, 1 on success and 2 on failure.
     */
    private DataSyncM upkeepLibDataSyncM = new DataSyncM("upkeep_lib", R.string.data_sync_upkeep_lib, -1);
    private DataSyncM dangerLibDataSyncM = new DataSyncM("trouble_lib", R.string.data_sync_trouble_lib, -1);
    private DataSyncM repairLibDataSyncM = new DataSyncM("repair_lib", R.string.data_sync_repair_lib, -1);
    private DataSyncM repairDemandDataSyncM = new DataSyncM("repair_dmand", R.string.data_sync_repair_dmand, -1);
    private DataSyncM repairMeasureDataSyncM = new DataSyncM("repair_measure", R.string.data_sync_repair_measure, -1);
    private DataSyncM companyDataSyncM = new DataSyncM("company", R.string.data_sync_company, -1);
    private DataSyncM equipmentDataSyncM = new DataSyncM("equipment", R.string.data_sync_equipment, -1);


    // list
    private List<DataSyncM> dataSyncList = null;


    //ouput
    private MutableLiveData<MessageUnreadVO> messagesUnreadCount = new MutableLiveData<>();


    /**
     * Observers get the same list instance on every post. The rows inside it are changed in place,
     * so the order fixed in updateView stays the same.
     */
    public LiveData<List<DataSyncM>> getDataSyncLD() {
        return dataSyncLD;
    }
    /**
     * Set only by a successful initMessagesUnreadCount; a failed request leaves the last posted
     * value in place.
     */
    public LiveData<MessageUnreadVO> getMessagesUnreadCount() {
        return messagesUnreadCount;
    }


    /** 更新页面数据 */
    private void updateView() {
        // The list is built once, by the first callback that calls updateView, and then reused.
        // Later calls only repost it so the UI rereads the changed row states.
        if (dataSyncList == null) {
            dataSyncList = new ArrayList<>();
            // 排列数据同步的排序
            dataSyncList.add(taskDataSyncM);
            dataSyncList.add(upkeepLibDataSyncM);
            dataSyncList.add(dangerLibDataSyncM);
            dataSyncList.add(repairLibDataSyncM);
            dataSyncList.add(repairDemandDataSyncM);
            dataSyncList.add(repairMeasureDataSyncM);
            dataSyncList.add(companyDataSyncM);
            dataSyncList.add(equipmentDataSyncM);
        }

        // postValue can be called off the main thread. Several posts before the main thread runs
        // are merged into one delivery, and nothing is lost because every post carries the same
        // list.
        dataSyncLD.postValue(dataSyncList);
    }

    /** 初始化所有 */
    public void initAll() {
        // Resetting to -1 first means a row whose request has not started yet shows as not
        // started, not with the result of an earlier run.
        taskDataSyncM.setState(-1);
        upkeepLibDataSyncM.setState(-1);
        dangerLibDataSyncM.setState(-1);
        repairLibDataSyncM.setState(-1);
        repairDemandDataSyncM.setState(-1);
        repairMeasureDataSyncM.setState(-1);
        companyDataSyncM.setState(-1);
        equipmentDataSyncM.setState(-1);
        dataSyncLD.postValue(dataSyncList);

        // The requests are started one after another without waiting on each other. Each callback
        // touches only its own row, so the order in which they complete does not change the list
        // layout.
        initTaskStat();

        // 同步数据
        initDangerLib();
        initUpkeepLib();
        initRepairLib();
        initRepairDemand();
        initRepairMeasure();
        initCompany();
        initEquipmentList();
        // The unread count has no status row and never calls updateView.
        initMessagesUnreadCount();
    }




    /** 任务列表 */
    public void initTaskStat(){

        // Uses MyApiImpl with a separate Callback object. Its onSuccess and onFinish write to the
        // local task tables, which none of the cached requests below do.
        new MyApiImpl<>(new MyApiImpl.Callback<List<JJTaskInfo>>() {
            @Override
            public Call<JJBase<List<JJTaskInfo>>> http() {
                // Tasks are requested for the user id held by AppManager.
                return MyApi.INSTANCE.api.getTaskList(AppManager.getUserId());
            }

            @Override
            public void onStart() {
                taskDataSyncM.setState(0);
                updateView();
            }

            @Override
            public void onFail(int code, String msg) {
                taskDataSyncM.setState(2);
                updateView();
                // Failures with code -9999 change the row state but show no toast.
                if (code != -9999) {
                    toastLD.postValue(code + " " + msg);
                }
            }

            @Override
            public void onSuccess(List<JJTaskInfo> data) {
                // The row turns to 1 before the database write. The set returned by
                // TaskHelper.addTaskInfos is kept in cloudIds for onFinish to compare against. A
                // failed request leaves cloudIds unchanged: null before any success, otherwise the
                // set from the last successful run.
                taskDataSyncM.setState(1);
                updateView();
                // 同步结果到数据库
                cloudIds =  TaskHelper.addTaskInfos(data);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure and reads tasks back from the local database, not
                // from the response, so stored tasks are reconciled even when the request failed.
                List<TaskInfoDB> taskInfoList = TaskHelper.getTaskInfos();
                // 任务概要列表
                List<TaskBriefM> baseTsks=new ArrayList<>();
                // With no stored tasks there is nothing to reconcile.
                if (taskInfoList==null||taskInfoList.size()<=0){
                    // 任务数据为空
                    return;
                }

                for (TaskInfoDB dbTaskInfo:taskInfoList){
                    // Membership is checked with the server task id, but the update uses the local
                    // row id. When cloudIds is null, every task is kept.
                    if (cloudIds!=null&&!cloudIds.contains(dbTaskInfo.getTaskId())){
                        // 云端已不存在的本地任务，标记云端状态
                        TaskInfoHelper.updateCloudStates(dbTaskInfo.getId(),-1);
                        // A task missing from the server gets no brief item and skips the status
                        // and device checks below.
                        continue;
                    }

                    TaskBriefM item=new TaskBriefM();
                    item.setTaskId(dbTaskInfo.getId());
                    item.setName(dbTaskInfo.getTaskName());
                    item.setStartTime(dbTaskInfo.getTaskBeginTime());
                    item.setEndTime(dbTaskInfo.getTaskEndTime());


                    LogUtils.e("kkkk",dbTaskInfo.getTaskName(),dbTaskInfo.getTaskStatus(),dbTaskInfo.getCloudStatus());

                    // 根据起止时间判断任务状态
                    if(!Integer.valueOf(2).equals(dbTaskInfo.getTaskStatus())){
                        // A stored status of 2 is left as it is. Integer.valueOf(2).equals treats
                        // a null status as not 2, so tasks with no status are checked against the
                        // clock too. In both branches below, a cloud status of 2 sets status 2 in
                        // memory only, with no database write.
                        try{

                            Date sDate = sdf.parse(dbTaskInfo.getTaskBeginTime());
                            Date eDate = sdf.parse(dbTaskInfo.getTaskEndTime());
                            //任务已过期--过期超过一天的不再处理
                            if(System.currentTimeMillis()>eDate.getTime()){
                                // Past the end time: a cloud status of 2 wins. Otherwise status 3
                                // is written to the database and to the in-memory row.
                                if (dbTaskInfo.getCloudStatus()!=null&&dbTaskInfo.getCloudStatus()==2){
                                    dbTaskInfo.setTaskStatus(2);
                                }else {
                                    //标记本地已过期
                                    TaskInfoHelper.updateTaskStates(dbTaskInfo.getId(),3);
                                    dbTaskInfo.setTaskStatus(3);

                                    // 24*3600*1000 is 86,400,000 ms, one day, and fits in an int.
                                    // A task that ended 30 hours ago is skipped here with no brief
                                    // item; one that ended 5 hours ago stays, with status 3.
                                    if (System.currentTimeMillis()-eDate.getTime()>24*3600*1000){
                                        continue;
                                    }
                                }
                            }else if  (System.currentTimeMillis()>sDate.getTime()){
                                //任务进行中
                                if (dbTaskInfo.getCloudStatus()!=null&&dbTaskInfo.getCloudStatus()==2){
                                    dbTaskInfo.setTaskStatus(2);
                                }else {
                                    //本地标记改动
                                    TaskInfoHelper.updateTaskStates(dbTaskInfo.getId(),1);
                                    // Between the begin and end times the task is marked 1 in the
                                    // database and in memory. A task whose begin time is still
                                    // ahead falls through both branches and keeps its stored
                                    // status.
                                    dbTaskInfo.setTaskStatus(1);
                                }
                            }
                        }catch (Exception e){
                            // Any parse failure leaves the status as it was, and the task still
                            // gets a brief item.
                            e.printStackTrace();
                        }
                    }


                    // Hint text and color come from the status after the changes above, and some
                    // of those changes exist in memory only.
                    item.setStateHint(JJTaskInfo.getTaskStatusStr(dbTaskInfo.getTaskStatus()));
                    item.setStateColor(JJTaskInfo.getTaskStatusColor(dbTaskInfo.getTaskStatus()));


                    //统计设备巡检完成数并修正设备巡检状态
                    if (dbTaskInfo.getEquipmentList()!=null&&dbTaskInfo.getEquipmentList().size()>=1){
                        // Example: three devices with inspect statuses 1, 4 and null give total 3
                        // and finishCount 1. If the task status is 1, the 4 is also rewritten to
                        // 2.
                        int total=dbTaskInfo.getEquipmentList().size();
                        int finishCount=0;
                        for (EquipmentInfoDB child:dbTaskInfo.getEquipmentList()){
                            if(child.getInspectStatus()!=null&&child.getInspectStatus()==1){
                                finishCount++;
                            }
                            //任务状态为进行时
                            if(dbTaskInfo.getTaskStatus()!=null&&dbTaskInfo.getTaskStatus()==1){
                                //巡检状态4、5改为2
                                if(child.getInspectStatus()!=null&&(child.getInspectStatus()==4||child.getInspectStatus()==5)){
                                    // The database write goes through
                                    // EquipmentInfoHelper.updateCloudStates with the device row
                                    // id. The in-memory child is then set to 2 so it matches.
                                    EquipmentInfoHelper.updateCloudStates(child.getId(),2);
                                    child.setInspectStatus(2);
                                }
                            }
                        }
                        item.setTotal(total);
                        item.setFinishCount(finishCount);
                    }else{
                        // A task with no devices, or a null device list, shows 0 of 0.
                        item.setTotal(0);
                        item.setFinishCount(0);
                    }
                    baseTsks.add(item);

                    if(dbTaskInfo.getTaskStatus()!=null&&dbTaskInfo.getTaskStatus()==3){
                        continue;
                    }
                }
            }
        });
    }





    /** 维修需求-维修库 */
    public void initRepairDemand() {
        // Same lifecycle as the task request, but through an anonymous MyApiCacheImpl subclass
        // whose instance is not kept. onSuccess only sets the row to 1; it does not touch the
        // returned labels.
        new MyApiCacheImpl<List<JJRepairLabel>>() {
            @Override
            public Call<JJBase<List<JJRepairLabel>>> http() {
                return MyApi.INSTANCE.api.getRepairDemandList();
            }

            @Override
            public void onStart() {
                repairDemandDataSyncM.setState(0);
                updateView();
            }

            @Override
            public void onFail(int code, String msg) {
                repairDemandDataSyncM.setState(2);
                updateView();
                if (code != -9999) {
                    toastLD.postValue(code + " " + msg);
                }
            }

            @Override
            public void onSuccess(List<JJRepairLabel> data) {
                repairDemandDataSyncM.setState(1);
                updateView();
            }

            @Override
            public void onFinish() {
            }
        };
    }


    /** 维修措施-维修库 */
    public void initRepairMeasure() {
        // Follows initRepairDemand; only the endpoint and the row it updates differ.
        new MyApiCacheImpl<List<JJRepairLabel>>() {
            @Override
            public Call<JJBase<List<JJRepairLabel>>> http() {
                return MyApi.INSTANCE.api.getRepairMeasureList();
            }

            @Override
            public void onStart() {
                repairMeasureDataSyncM.setState(0);
                updateView();
            }

            @Override
            public void onFail(int code, String msg) {
                repairMeasureDataSyncM.setState(2);
                updateView();
                if (code != -9999) {
                    toastLD.postValue(code + " " + msg);
                }
            }

            @Override
            public void onSuccess(List<JJRepairLabel> data) {
                repairMeasureDataSyncM.setState(1);
                updateView();
            }

            @Override
            public void onFinish() {
            }
        };
    }


    /** 公司同步数据 */
    public void initCompany() {
        // Loads companies and areas through getHomeCompanyAndArea. onFinish is empty, so nothing
        // happens after the state update.
        new MyApiCacheImpl<List<JJCompanyInfo>>() {
            @Override
            public Call<JJBase<List<JJCompanyInfo>>> http() {
                return MyApi.INSTANCE.api.getHomeCompanyAndArea();
            }

            @Override
            public void onStart() {
                companyDataSyncM.setState(0);
                updateView();
            }

            @Override
            public void onFail(int code, String msg) {
                companyDataSyncM.setState(2);
                updateView();
                if (code != -9999) {
                    toastLD.postValue(code + " " + msg);
                }
            }

            @Override
            public void onSuccess(List<JJCompanyInfo> data) {
                companyDataSyncM.setState(1);
                updateView();
            }

            @Override
            public void onFinish() {
            }
        };
    }


    /** 设备同步数据 */
    public void initEquipmentList() {
        // Fetches all devices. The reconciliation in initTaskStat reads devices from the stored
        // task rows, not from this response.
        new MyApiCacheImpl<List<JJEquipment>>() {
            @Override
            public Call<JJBase<List<JJEquipment>>> http() {
                return MyApi.INSTANCE.api.getAllEquipment();
            }

            @Override
            public void onStart() {
                equipmentDataSyncM.setState(0);
                updateView();
            }

            @Override
            public void onFail(int code, String msg) {
                equipmentDataSyncM.setState(2);
                updateView();
                if (code != -9999) {
                    toastLD.postValue(code + " " + msg);
                }
            }

            @Override
            public void onSuccess(List<JJEquipment> data) {
                equipmentDataSyncM.setState(1);
                updateView();
            }

            @Override
            public void onFinish() {
            }
        };

    }



    /** 维修库 */
    public void initRepairLib() {
        // Repair library request; its row follows the same 0, 1, 2 states and the same toast rule.
        new MyApiCacheImpl<List<JJRepairLib>>() {
            @Override
            public Call<JJBase<List<JJRepairLib>>> http() {
                return MyApi.INSTANCE.api.getRepairLibList();
            }

            @Override
            public void onStart() {
                repairLibDataSyncM.setState(0);
                updateView();
            }

            @Override
            public void onFail(int code, String msg) {
                repairLibDataSyncM.setState(2);
                updateView();
                if (code != -9999) {
                    toastLD.postValue(code + " " + msg);
                }
            }

            @Override
            public void onSuccess(List<JJRepairLib> data) {
                repairLibDataSyncM.setState(1);
                updateView();
            }

            @Override
            public void onFinish() {
            }
        };
    }


    /** 保养库 */
    public void initUpkeepLib() {
        // Upkeep library request; only the row state reflects the result.
        new MyApiCacheImpl<List<JJServiceLib>>() {
            @Override
            public Call<JJBase<List<JJServiceLib>>> http() {
                return MyApi.INSTANCE.api.getUpkeepLibList();
            }

            @Override
            public void onStart() {
                upkeepLibDataSyncM.setState(0);
                updateView();
            }

            @Override
            public void onFail(int code, String msg) {
                upkeepLibDataSyncM.setState(2);
                updateView();
                if (code != -9999) {
                    toastLD.postValue(code + " " + msg);
                }
            }

            @Override
            public void onSuccess(List<JJServiceLib> data) {
                upkeepLibDataSyncM.setState(1);
                updateView();
            }

            @Override
            public void onFinish() {
            }
        };
    }


    /** 隐患库 */
    public void initDangerLib() {
        // initAll starts this request first among the library requests, but its row is listed
        // third in updateView.
        new MyApiCacheImpl<List<JJDangerLib>>() {
            @Override
            public Call<JJBase<List<JJDangerLib>>> http() {
                return MyApi.INSTANCE.api.getDangerLibList();
            }

            @Override
            public void onStart() {
                dangerLibDataSyncM.setState(0);
                updateView();
            }

            @Override
            public void onFail(int code, String msg) {
                dangerLibDataSyncM.setState(2);
                updateView();
                if (code != -9999) {
                    toastLD.postValue(code + " " + msg);
                }
            }

            @Override
            public void onSuccess(List<JJDangerLib> data) {
                dangerLibDataSyncM.setState(1);
                updateView();
            }

            @Override
            public void onFinish() {
            }
        };
    }



    /** 获取未读消息条数 */
    public void initMessagesUnreadCount(){
        // Has no row state. onStart, onFail and onFinish are empty, so a failed count request
        // shows nothing and the previous count stays on screen.
        new MyApiCacheImpl<MessageUnreadVO>(){
            @Override
            public Call<JJBase<MessageUnreadVO>> http() {
                return MyApi.INSTANCE.api.getMessageUnreadCount();
            }


            @Override
            public void onSuccess(MessageUnreadVO data) {
                messagesUnreadCount.postValue(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        };
    }

    /**
     * Package-private. Written only by the task onSuccess and read in its onFinish. It keeps its
     * value between initAll runs, so after a failed task sync the comparison uses the ids from the
     * last successful one.
     */
    HashSet<Long> cloudIds;
}
