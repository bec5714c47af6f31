/*
 * Runs one sensor collection session for a task, equipment and mapping, and turns its results into
 * LiveData for the screen. init resolves the three records, and it must run before startCollect,
 * which reads them. startCollect checks the equipment's status and a limit of ten stored
 * collections, then hands the session to JJTaskCollectHelper with the callback field. The callback
 * appends value rows and wave records to two lists: refreshChartData turns the value rows into
 * chart rows and a selected row, and initWaveHistory and initWaveData turn the wave records into
 * history entries and point lists. Results are published with postValue, so any thread may call
 * these methods; the value list and chart state are guarded by the view model's lock.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.JJLocalDataManager;
import com.evvetra.dianjian.activity.model.ChartDataM;
import com.evvetra.dianjian.activity.model.TaskWaveM;
import com.evvetra.dianjian.activity.view.utils.JJTaskCollectHelper;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.MappingDB;
import com.evvetra.dianjian.greendao.TaskCollectDB;
import com.evvetra.dianjian.greendao.TaskCollectHelper;
import com.evvetra.dianjian.greendao.TaskCollectValueDB;
import com.evvetra.dianjian.greendao.TaskCollectValueHelper;
import com.evvetra.dianjian.greendao.TaskCollectWaveDB;
import com.evvetra.dianjian.greendao.TaskCollectWaveHelper;
import com.evvetra.dianjian.greendao.TaskInfoDB;
import com.evvetra.dianjian.http.jj.JJWaveHistory;
import com.evvetra.dianjian.model.WavePoint;
import com.evvetra.dianjian.utils.FFTUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TaskCollectVM extends BaseViewModel {

    /**
     * Set to 1 whenever startCollect refuses because of the equipment or task status, so the
     * screen can close.
     */
    private MutableLiveData<Integer> endLD = new MutableLiveData<>();
    /**
     * Carries each state passed to callback.refreshState; state 3 also wipes the session's stored
     * data.
     */
    private MutableLiveData<Integer> stateLD = new MutableLiveData<>();
    /**
     * Id of the current collection as reported by refreshState; set to null after a state-3 reset.
     */
    private MutableLiveData<Long> collectLD = new MutableLiveData<>();
    /**
     * Set when the collection limit is reached, to the first kept collection in the order
     * TaskCollectHelper returned, which can be passed to removeLongAgoCollect.
     */
    private MutableLiveData<Long> longAgoCollectLD = new MutableLiveData<>();
    private MutableLiveData<List<TaskWaveM>> taskCollectWaveLD = new MutableLiveData<>(); //历史波形数据
    private MutableLiveData<List<JJWaveHistory>> waveHistoryLD = new MutableLiveData<>();
    private MutableLiveData<List<ChartDataM>> waveDataLD = new MutableLiveData<>();
    private MutableLiveData<List<ChartDataM>> chartDataListLD = new MutableLiveData<>();
    private MutableLiveData<ChartDataM> chartDataLD = new MutableLiveData<>();

    public MutableLiveData<Integer> getEndLD() {
        return endLD;
    }

    public MutableLiveData<Integer> getStateLD() {
        return stateLD;
    }

    public MutableLiveData<Long> getCollectLD() {
        return collectLD;
    }

    public MutableLiveData<Long> getLongAgoCollectLD() {
        return longAgoCollectLD;
    }

    public MutableLiveData<List<JJWaveHistory>> getWaveHistoryLD() {
        return waveHistoryLD;
    }

    public MutableLiveData<List<ChartDataM>> getWaveDataLD() {
        return waveDataLD;
    }

    public MutableLiveData<List<ChartDataM>> getChartDataListLD() {
        return chartDataListLD;
    }

    public MutableLiveData<ChartDataM> getChartDataLD() {
        return chartDataLD;
    }

    public MutableLiveData<List<TaskWaveM>> getTaskCollectWaveLD() {
        return taskCollectWaveLD;
    }

    private List<ChartDataM> dataList = new ArrayList<>();
    /**
     * Set by refreshChartData and reused by callback.refreshData, so each new value is drawn in
     * the last chosen type.
     */
    private int chartType = 5; //3 温度  2 电量  4 频率 5 加速度 6 速度 7 位移 1 角度
    /**
     * Any value other than 1 or 2 selects the minimum row.
     */
    private int chartValueType = 1; //1 最后一条 2 最大值 3 最小值
    /**
     * These three rows are reset at the start of each refreshChartData and hold references into
     * dataList.
     */
    private ChartDataM lastChartData;
    private ChartDataM maxCharData;
    private ChartDataM minCharData;
    private TaskInfoDB taskInfoDB;
    private MappingDB mappingDB = null;
    private EquipmentInfoDB equipDB = null;
    /**
     * Appended by callback.refreshData and read by refreshChartData; both touch it only while
     * holding this view model's lock.
     */
    private List<TaskCollectValueDB> taskCollectValueDBList = new ArrayList<>();  //数据
    /**
     * Appended by callback.refreshWave and read by initWaveHistory and initWaveData, without the
     * lock.
     */
    private List<TaskCollectWaveDB> taskCollectWaveDBList = new ArrayList<>();   //波形


    /**
     * Only the first equipment whose id equals equipId is used, and within it the first matching
     * mapping; equipId and mappingId must be non-null because equals is called on them.
     */
    public void init(Long taskId, Long equipId, Long mappingId) {
        taskInfoDB = JJLocalDataManager.INSTANCE.getTaskInfoById(taskId);
        for (EquipmentInfoDB equipmentInfoDB : taskInfoDB.getEquipmentList()) {
            if (equipId.equals(equipmentInfoDB.getId())) {
                equipDB = equipmentInfoDB;
                for (MappingDB mappingDB : equipmentInfoDB.getMappingList()) {
                    if (mappingId.equals(mappingDB.getId())) {
                        this.mappingDB = mappingDB;
                        break;
                    }
                }
                // Leaves the equipment loop once the matching equipment is searched, whether or
                // not a mapping was found in it.
                break;
            }
        }
        // Loads the equipment record again from the local data manager only to log it as JSON.
        EquipmentInfoDB equipmentInfoDB = JJLocalDataManager.INSTANCE.getEquipInfoById(taskInfoDB.getId(), equipDB.getId());
        LogUtils.json("equipmentInfoDB: ", new Gson().toJson(equipmentInfoDB));
    }

    /**
     * Stops the helper's collection on the executor thread rather than the caller's.
     */
    public void endCollect() {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                JJTaskCollectHelper.INSTANCE.stopCollect();
            }
        });
    }

    /**
     * Reloads the equipment record, not the cached equipDB, so the status checks see its latest
     * stored state. Each refusal posts a toast and endLD=1 and returns before any stored
     * collection is touched.
     */
    public void startCollect(String mac, Integer installMode, Integer sensorId, String sensorType, boolean isWifi) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                //更新任务数据
                EquipmentInfoDB equipmentInfoDB = JJLocalDataManager.INSTANCE.getEquipInfoById(taskInfoDB.getId(), equipDB.getId());
                if (equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 1) {
                    toastLD.postValue(StringUtils.getString(R.string.task_collect_toast_taskend));
                    endLD.postValue(1);
                    return;
                }
                // Inspect status 4 refuses only while the task status is not 3.
                if (taskInfoDB.getTaskStatus() != 3 && equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 4) {
                    toastLD.postValue(StringUtils.getString(R.string.task_collect_toast_taskunstart));
                    endLD.postValue(1);
                    return;
                }
                // && binds tighter than ||, so either a local task status of -1 or an inspect
                // status of 6 refuses on its own.
                if (equipmentInfoDB.getLocalTaskStatus() != null && equipmentInfoDB.getLocalTaskStatus() == -1
                        || equipmentInfoDB.getInspectStatus() != null && equipmentInfoDB.getInspectStatus() == 6
                ) {
                    toastLD.postValue(StringUtils.getString(R.string.task_collect_toast_taskpass));
                    endLD.postValue(1);
                    return;
                }
                // Stored collections with a null isNeedCloud are deleted together with their
                // values and waves and are not counted. Example: 12 stored, 3 with null
                // isNeedCloud gives 3 deletions and count 9, so collection starts.
                int count = 0;
                Long minTaskCollectId = null;
                List<TaskCollectDB> taskCollectDBList = TaskCollectHelper.getByTaskAndEquipAndMappingID(taskInfoDB.getId(), equipDB.getId(), mappingDB.getId());
                if (taskCollectDBList != null && taskCollectDBList.size() > 0) {
                    for (TaskCollectDB taskCollectDB : taskCollectDBList) {
                        if (taskCollectDB.getIsNeedCloud() == null) {
                            TaskCollectHelper.delete(taskCollectDB.getId());
                            TaskCollectValueHelper.deleteByTaskCollectID(taskCollectDB.getId());
                            TaskCollectWaveHelper.deleteByTaskCollectID(taskCollectDB.getId());
                        } else {
                            if (minTaskCollectId == null) {
                                minTaskCollectId = taskCollectDB.getId();
                            }
                            count++;
                        }
                    }
                }
                // Ten or more kept collections refuse a new one; the first kept id is offered for
                // removal instead.
                if (count >= 10) {
                    toastLD.postValue(StringUtils.getString(R.string.task_collect_toast_limit));
                    longAgoCollectLD.postValue(minTaskCollectId);
                    return;
                }
                // Progress and data come back through the callback field; an exception thrown
                // while starting is shown only as a toast of its message.
                try {
                    JJTaskCollectHelper.INSTANCE.startCollect(taskInfoDB, equipDB, mappingDB, mac, installMode, sensorId, sensorType, isWifi, callback);
                } catch (Exception e) {
                    toastLD.postValue(e.getMessage());
                }
            }
        });
    }

    /**
     * Deletes the collection row and the values and waves stored under it on the executor, then
     * always posts the removal toast.
     */
    public void removeLongAgoCollect(Long id) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                TaskCollectHelper.delete(id);
                TaskCollectValueHelper.deleteByTaskCollectID(id);
                TaskCollectWaveHelper.deleteByTaskCollectID(id);
                toastLD.postValue(StringUtils.getString(R.string.task_collect_toast_remove));
            }
        });
    }

    /**
     * Builds one history entry per wave record in list order, with the record id, its formatted
     * createTime, and the same fixed frequency text for every entry, then posts the whole list.
     */
    public void initWaveHistory() {
        List<JJWaveHistory> jjWaveHistories = new ArrayList<>();
        taskCollectWaveDBList.forEach(taskCollectWaveDB -> {
            JJWaveHistory jjWaveHistory = new JJWaveHistory();
            jjWaveHistory.setWaveId(taskCollectWaveDB.getId());
            jjWaveHistory.setCreateTime(sdf.format(taskCollectWaveDB.getCreateTime()));
            jjWaveHistory.setMhfHz("6600hz");
            jjWaveHistories.add(jjWaveHistory);
        });
        waveHistoryLD.postValue(jjWaveHistories);
    }

    /**
     * Shared formatter for history times and the chart row x-labels.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * id is a wave record id. type 100 gives time points, 101 the acceleration spectrum, 102
     * velocity and 103 displacement; any other type leaves points null.
     */
    public void initWaveData(Long id, int type) {
        // Points from every wave record with a matching id are joined; hz comes from the fType of
        // the last match, with null, 1 and any unlisted value giving 6660, 2 giving 3330, 3 giving
        // 1660 and 4 giving 833.
        List<WavePoint> wavePointList = new ArrayList<>();
        int hz = 6660;
        for (TaskCollectWaveDB taskCollectWaveDB : taskCollectWaveDBList) {
            if (id.equals(taskCollectWaveDB.getId())) {
                if (taskCollectWaveDB.getFType() == null || taskCollectWaveDB.getFType() == 1) {
                    hz = 6660;
                } else if (taskCollectWaveDB.getFType() == 2) {
                    hz = 3330;
                } else if (taskCollectWaveDB.getFType() == 3) {
                    hz = 1660;
                } else if (taskCollectWaveDB.getFType() == 4) {
                    hz = 833;
                } else {
                    hz = 6660;
                }
                // waveJson is parsed by Gson as a list of WavePoint.
                wavePointList.addAll(new Gson().fromJson(taskCollectWaveDB.getWaveJson(), new TypeToken<List<WavePoint>>() {
                }.getType()));
            }
        }
        List<WavePoint> points = null;
        float scale = 1;
        // scale reduces to 1000 / hz; at 6660 Hz it is about 0.15015, so sample n=100 gets the
        // label 15.015.
        if (type == 100) { //点
            scale = ((1000f / hz) * 1000) / 1000;
            points = wavePointList;
        } else if (type == 101) { //f加速度
            points = FFTUtils.getaF(wavePointList, null, hz, 8192, 5d, 3329d);
            // Hz per point, e.g. 6660 / 2 / 4096 ≈ 0.813 Hz when points has 4096 entries.
            scale = hz * 1.0f / 2 / points.size();
        } else if (type == 102) { //f速度
            points = FFTUtils.getvF(wavePointList, null, true, hz, 8192, 5d, 3329d);
            // Uses the same 1000 / hz scale as type 100.
            scale = ((1000f / hz) * 1000) / 1000;
        } else if (type == 103) { //f位移
            points = FFTUtils.getvF(wavePointList, null, false, hz, 8192, 5d, 3329d);
            // Hz per point, computed as for type 101 from the spectrum's size.
            scale = hz * 1.0f / 2 / points.size();
        }
        // This local list shadows the dataList field, so chart rows are untouched. Each label is n
        // * scale truncated toward zero to three decimals by the int cast, and yArr holds x, y and
        // z.
        List<ChartDataM> dataList = new ArrayList<>();
        for (WavePoint wavePoint : points) {
            dataList.add(ChartDataM.builder()
                    .xLabel(((int) (wavePoint.getN() * scale * 1000)) / 1000f + "")
                    .yArr(new Double[]{wavePoint.getX() * 1.0, wavePoint.getY() * 1.0, wavePoint.getZ() * 1.0})
                    .unit("")
                    .build());
        }
        waveDataLD.postValue(dataList);
    }

    /**
     * Running extremes over every non-null component of every row built by the last
     * refreshChartData; reset to null at its start.
     */
    public Double max = null;
    public Double min = null;

    /**
     * Every row is rebuilt from a copy of the received values in the chosen chart type. Null
     * components stay null in yArr.
     */
    public synchronized void refreshChartData(Integer chartType) {
        // Synchronized like the callback's blocks, so the reset, the copy and the rebuild never
        // interleave with an append or a state-3 clear.
        this.chartType = chartType;
        dataList.clear();
        lastChartData = null;
        maxCharData = null;
        minCharData = null;
        max = null;
        min = null;

        // Iterates over a snapshot of the received values.
        List<TaskCollectValueDB> taskCollectValueDBList = new ArrayList<>();
        taskCollectValueDBList.addAll(this.taskCollectValueDBList);

        for (TaskCollectValueDB taskCollectValueDB : taskCollectValueDBList) {
            // Every row is labelled with its record's createTime.
            ChartDataM chartDataM = ChartDataM.builder().unit("").xLabel(sdf.format(taskCollectValueDB.getCreateTime())).build();
            switch (this.chartType) {
                case 7: //位移
                    chartDataM.setUnit("μm");
                    chartDataM.setYArr(new Double[]{
                            taskCollectValueDB.getSX() == null ? null : Double.valueOf(taskCollectValueDB.getSX().doubleValue()),
                            taskCollectValueDB.getSY() == null ? null : Double.valueOf(taskCollectValueDB.getSY().doubleValue()),
                            taskCollectValueDB.getSZ() == null ? null : Double.valueOf(taskCollectValueDB.getSZ().doubleValue())
                    });
                    break;
                case 6: //速度
                    chartDataM.setUnit("mm/s");
                    chartDataM.setYArr(new Double[]{
                            taskCollectValueDB.getVX() == null ? null : Double.valueOf(taskCollectValueDB.getVX().doubleValue()),
                            taskCollectValueDB.getVY() == null ? null : Double.valueOf(taskCollectValueDB.getVY().doubleValue()),
                            taskCollectValueDB.getVZ() == null ? null : Double.valueOf(taskCollectValueDB.getVZ().doubleValue())
                    });
                    break;
                case 1: //角度
                    chartDataM.setUnit("°");
                    chartDataM.setYArr(new Double[]{
                            taskCollectValueDB.getRX() == null ? null : Double.valueOf(taskCollectValueDB.getRX().doubleValue()),
                            taskCollectValueDB.getRY() == null ? null : Double.valueOf(taskCollectValueDB.getRY().doubleValue()),
                            taskCollectValueDB.getRZ() == null ? null : Double.valueOf(taskCollectValueDB.getRZ().doubleValue())
                    });
                    break;
                case 2: //电量
                    chartDataM.setUnit("V");
                    chartDataM.setYArr(new Double[]{
                            taskCollectValueDB.getBattery() == null ? null : Double.valueOf(taskCollectValueDB.getBattery().doubleValue())
                    });
                    break;
                case 3: //温度
                    chartDataM.setUnit("℃");
                    chartDataM.setYArr(new Double[]{
                            taskCollectValueDB.getTem() == null ? null : Double.valueOf(taskCollectValueDB.getTem().doubleValue())
                    });
                    break;
                case 4: //频率
                    chartDataM.setUnit("Hz");
                    chartDataM.setYArr(new Double[]{
                            taskCollectValueDB.getFX() == null ? null : Double.valueOf(taskCollectValueDB.getFX().doubleValue()),
                            taskCollectValueDB.getFY() == null ? null : Double.valueOf(taskCollectValueDB.getFY().doubleValue()),
                            taskCollectValueDB.getFZ() == null ? null : Double.valueOf(taskCollectValueDB.getFZ().doubleValue())
                    });
                    break;
                case 5: //加速度
                    chartDataM.setUnit("m/s" + "²");
                    chartDataM.setYArr(new Double[]{
                            taskCollectValueDB.getAX() == null ? null : Double.valueOf(taskCollectValueDB.getAX().doubleValue()),
                            taskCollectValueDB.getAY() == null ? null : Double.valueOf(taskCollectValueDB.getAY().doubleValue()),
                            taskCollectValueDB.getAZ() == null ? null : Double.valueOf(taskCollectValueDB.getAZ().doubleValue())
                    });
                    break;
                // An unknown type gives an empty yArr, so the row is still listed but can never
                // become the max or min row.
                default:
                    chartDataM.setYArr(new Double[]{
                    });
            }
            // The max row is the latest row that raised the running maximum. Example: rows [1,5,2]
            // then [4,3,6] raise max to 5 and then 6, so the second row is kept; a later row whose
            // best value is also 6 does not replace it, as the comparison is strict.
            if (maxDouble(chartDataM.getYArr())) {
                maxCharData = chartDataM;
            }
            if (minDouble(chartDataM.getYArr())) {
                minCharData = chartDataM;
            }
            dataList.add(chartDataM);
        }
        // With no values lastChartData stays null, and so does the posted selection.
        if (dataList.size() >= 1) {
            lastChartData = dataList.get(dataList.size() - 1);
        }
        // Posts a copy so observers never see the field list being cleared or refilled by a later
        // call.
        chartDataListLD.postValue(new ArrayList<>(dataList));
        chartDataLD.postValue(chartValueType == 1 ? lastChartData : chartValueType == 2 ? maxCharData : minCharData);
    }

    /**
     * Only reselects among the last, max and min rows already computed; nothing is rebuilt.
     */
    public void changeChartType(int valueType) {
        chartValueType = valueType;
        chartDataLD.postValue(chartValueType == 1 ? lastChartData : chartValueType == 2 ? maxCharData : minCharData);
    }

    /**
     * Updates the max field with each non-null component and returns true if any of them raised
     * it; minDouble does the same for min with a strict less-than.
     */
    private boolean maxDouble(Double[] arr) {
        boolean raised = false;
        for (Double v : arr) {
            if (v != null && (max == null || v > max)) {
                max = v;
                raised = true;
            }
        }
        return raised;
    }

    private boolean minDouble(Double[] arr) {
        boolean lowered = false;
        for (Double v : arr) {
            if (v != null && (min == null || v < min)) {
                min = v;
                lowered = true;
            }
        }
        return lowered;
    }

    /**
     * Null i gives "-", null v gives i as text, otherwise v * i rounded half up to three decimals;
     * for example v=0.5 and i=3 give "1.500".
     */
    private String getXLabel(Double v, Integer i) {
        if (i == null) {
            return "-";
        }
        if (v == null) {
            return i + "";
        }
        return new BigDecimal(v * i).setScale(3, RoundingMode.HALF_UP).toString();
    }


    /**
     * State 3 deletes the stored collection with that id and its values and waves, then empties
     * the in-memory lists and posts empty or null results; any other state publishes id as the
     * current collection.
     */
    private JJTaskCollectHelper.Callback callback = new JJTaskCollectHelper.Callback() {
        @Override
        public void refreshState(int state, Long id) {
            stateLD.postValue(state);
            if (state == 3) {
                LogUtils.e("refreshState: " + state);
                //根据id移除数据
                TaskCollectHelper.delete(id);
                TaskCollectValueHelper.deleteByTaskCollectID(id);
                TaskCollectWaveHelper.deleteByTaskCollectID(id);
                // Value list and chart rows are cleared under the lock so a concurrent
                // refreshChartData cannot rebuild from a half-cleared list.
                synchronized (TaskCollectVM.this) {
                    taskCollectValueDBList.clear();
                    dataList.clear();
                    chartDataListLD.postValue(new ArrayList<>());
                    lastChartData = null;
                    maxCharData = null;
                    minCharData = null;
                }
                // All three rows were just set to null, so null is posted whichever value type is
                // chosen.
                chartDataLD.postValue(chartValueType == 1 ? lastChartData : chartValueType == 2 ? maxCharData : minCharData);
                taskCollectWaveDBList.clear();
                waveHistoryLD.postValue(new ArrayList<>());
                collectLD.postValue(null);
            } else {
                collectLD.postValue(id);
            }
        }

        @Override
        public void refreshData(TaskCollectValueDB taskCollectValueDB) {
            synchronized (TaskCollectVM.this) {
                taskCollectValueDBList.add(taskCollectValueDB);
            }
            refreshChartData(chartType);
        }

        @Override
        public void refreshWave(TaskCollectWaveDB taskCollectWaveDB) {
            taskCollectWaveDBList.add(taskCollectWaveDB);
            initWaveHistory();
        }
    };
}
