/*
 * Loads the collected data for one collection record and turns it into chart rows. init looks up
 * the task, equipment and mapping, and then, on a background executor, loads stored readings and
 * waveforms for the collect id. refreshChartData builds one chart row per reading for the chosen
 * measurement type and keeps the highest, lowest and final rows; changeChartType picks which of
 * these chartDataLD shows. initWaveHistory lists the stored waveforms, and initWaveData decodes
 * one of them, optionally through FFTUtils, into chart rows with numeric x labels. Both wave
 * methods read the lists filled by init, so init must run first.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.activity.JJLocalDataManager;
import com.evvetra.dianjian.activity.model.ChartDataM;
import com.evvetra.dianjian.activity.model.TaskWaveM;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.MappingDB;
import com.evvetra.dianjian.greendao.TaskCollectValueDB;
import com.evvetra.dianjian.greendao.TaskCollectValueHelper;
import com.evvetra.dianjian.greendao.TaskCollectWaveDB;
import com.evvetra.dianjian.greendao.TaskCollectWaveHelper;
import com.evvetra.dianjian.greendao.TaskInfoDB;
import com.evvetra.dianjian.http.dj.MyExecutorService;
import com.evvetra.dianjian.http.jj.JJWaveHistory;
import com.evvetra.dianjian.model.WavePoint;
import com.evvetra.dianjian.utils.FFTUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TaskHistoryInfoVM extends BaseViewModel{
    public static SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

    /**
     * Declared with a getter here, but this class never posts a value to it.
     */
    private MutableLiveData<Integer> stateLD = new MutableLiveData<>();

    private MutableLiveData<List<TaskWaveM>> taskCollectWaveLD = new MutableLiveData<>();

    private MutableLiveData<List<JJWaveHistory>> waveHistoryLD = new MutableLiveData<>();
    private MutableLiveData<List<ChartDataM>> waveDataLD = new MutableLiveData<>();

    public MutableLiveData<Integer> getStateLD() {
        return stateLD;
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

    private MutableLiveData<List<ChartDataM>> chartDataListLD = new MutableLiveData<>();
    private MutableLiveData<ChartDataM> chartDataLD = new MutableLiveData<>();

    private List<ChartDataM> dataList = new ArrayList<>();

    /**
     * The rows holding the running maximum and minimum; both are reset at the start of each
     * refreshChartData.
     */
    private ChartDataM maxCharData;
    private ChartDataM minCharData;
    private ChartDataM lastChartData;
    /**
     * Defaults to type 5, the three-axis series with unit m/s².
     */
    private int chartType = 5;
    /**
     * 1 selects the last row, 2 the max row, and any other value the min row.
     */
    private int chartValueType = 1;

    private TaskInfoDB taskInfoDB;
    private MappingDB mappingDB = null;
    private EquipmentInfoDB equipDB = null;

    private List<TaskCollectValueDB> taskCollectValueDBList = new ArrayList<>();
    private List<TaskCollectWaveDB> taskCollectWaveDBList = new ArrayList<>();

    public MutableLiveData<List<TaskWaveM>> getTaskCollectWaveLD() {
        return taskCollectWaveLD;
    }

    /**
     * taskInfoDB must be found for this id; equipDB and mappingDB stay null if no id matches.
     */
    public void init(Long taskId, Long equipId, Long mappingId, Long collectId){
        taskInfoDB = JJLocalDataManager.INSTANCE.getTaskInfoById(taskId);
        List<EquipmentInfoDB> equipmentInfoList = taskInfoDB.getEquipmentList();
        for (EquipmentInfoDB equipmentInfoDB : equipmentInfoList) {
            if (equipId.equals(equipmentInfoDB.getId())) {
                equipDB = equipmentInfoDB;
                List<MappingDB> mappingList = equipmentInfoDB.getMappingList();
                for (MappingDB mappingDB : mappingList) {
                    if (mappingId.equals(mappingDB.getId())) {
                        this.mappingDB = mappingDB;
                        break;
                    }
                }
                break;
            }
        }

        // Readings are loaded and charted before the waves are loaded and listed, all on the
        // executor thread; results reach the UI only through postValue.
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                taskCollectValueDBList = TaskCollectValueHelper.getByTaskCollectID(collectId);
                refreshChartData(chartType);
                taskCollectWaveDBList = TaskCollectWaveHelper.getByTaskCollectID(collectId);
                initWaveHistory();
            }
        });
    }

    /**
     * Reads the current wave list, so a call before init's background task has finished posts an
     * empty list.
     */
    public void initWaveHistory( ){
        List<JJWaveHistory> list = new ArrayList<>();
        taskCollectWaveDBList.forEach(taskCollectWaveDB -> {
            JJWaveHistory jjWaveHistory = new JJWaveHistory();
            jjWaveHistory.setWaveId(taskCollectWaveDB.getId());
            String creTime = sdf.format(taskCollectWaveDB.getCreateTime());
            jjWaveHistory.setCreateTime(creTime);
            jjWaveHistory.setMhfHz("6600hz");
            list.add(jjWaveHistory);
        });
        waveHistoryLD.postValue(list);
    }


    /**
     * Every wave whose id matches waveId is decoded and its points are appended; with no match the
     * point list stays empty and an empty row list is posted.
     */
    public void initWaveData(Long waveId, int waveType){
        int hz = 6660;
        List<WavePoint> dataList = new ArrayList<>();
        for (TaskCollectWaveDB taskCollectWaveDB : taskCollectWaveDBList) {
            if (waveId.equals(taskCollectWaveDB.getId())) {
                // fType maps to hz: null or 1 gives 6660, 2 gives 3330, 3 gives 1660, 4 gives 833,
                // and any other value gives 6660.
                if (taskCollectWaveDB.getFType() == null || taskCollectWaveDB.getFType()==1) {
                    hz = 6660;
                }else if (taskCollectWaveDB.getFType()==2) {
                    hz = 3330;
                }else if (taskCollectWaveDB.getFType()==3) {
                    hz = 1660;
                }else if (taskCollectWaveDB.getFType()==4) {
                    hz = 833;
                }else {
                    hz = 6660;
                }
                String waveJson = taskCollectWaveDB.getWaveJson();
                Gson gson = new Gson();
                List<WavePoint> pointList = gson.fromJson(waveJson, new TypeToken<List<WavePoint>>() {
                }.getType());
                dataList.addAll(pointList);
                LogUtils.e("taskfinishkkkk  ",pointList.size());
            }
        }
        // each is the x step per point index. Types 100, 102 and any unlisted type use 1000/hz,
        // while 101 and 103 use hz/2 divided by the result size. Example: hz 6660 gives about
        // 0.15015 per point, and a 4096-point result gives about 0.813 per point.
        float each = 0;
        if (waveType == 100)
        {
            each = 1000f/hz*1000/1000;
        } else if (waveType == 101) {
            // Replaces the raw points with the output of FFTUtils.getaF, passing hz, 8192 and the
            // 5.0 to 3329.0 range; 102 and 103 call getvF the same way and differ only in the
            // boolean flag.
            dataList = FFTUtils.getaF(dataList, null, hz, 8192, 5.0, 3329.0);
            each = hz/2.0f / dataList.size();
        }else if (waveType == 102) {
            dataList = FFTUtils.getvF(dataList, null, true, hz, 8192, 5.0, 3329.0);
            each = 1000f/hz*1000/1000;
        }else if (waveType == 103) {
            dataList = FFTUtils.getvF(dataList, null, false, hz, 8192, 5.0, 3329.0);
            each = hz/2.0f / dataList.size();
        }else{
            each = 1000f/hz*1000/1000;
        }
        List<ChartDataM> dataListRes = new ArrayList<>();
        ChartDataM chartDataM;
        for (WavePoint point : dataList) {
            // The label is n·each truncated toward zero to three decimals. Example: n=100 with
            // each 0.15015 gives (int)15015.0 / 1000 = "15.015".
            chartDataM = ChartDataM.builder().yArr(new Double[]{(double)(point.getX()*1), (double)(point.getY()*1), (double)(point.getZ()*1)})
                    .xLabel(""+((int)(point.getN()*each*1000))/1000f).unit("").build();
            dataListRes.add(chartDataM);
        }
        waveDataLD.postValue(dataListRes);
    }

    /**
     * Rebuilds all rows for the given type, resets the extremes first, and posts both the row list
     * and the selected single row.
     */
    public void refreshChartData(Integer chartType) {
        this.chartType = chartType;
        dataList.clear();
        maxCharData = null;
        minCharData = null;
        max = null;
        min = null;
        ChartDataM chartData;
        for (TaskCollectValueDB arrayValue : taskCollectValueDBList) {
            chartData = ChartDataM.builder().unit("").xLabel(sdf.format(arrayValue.getCreateTime())).build();
            switch (this.chartType) {
                case 5:
                    chartData.setUnit("m/s²");
                    // Null axis values stay as null entries in yArr; the max/min scan skips them.
                    chartData.setYArr(new Double[]{arrayValue.getAX()==null?null:(double) arrayValue.getAX(),
                            arrayValue.getAY()==null?null:(double) arrayValue.getAY(),
                            arrayValue.getAZ()==null?null:(double) arrayValue.getAZ()});
                    break;
                case 6:
                    chartData.setUnit("mm/s");
                    chartData.setYArr(new Double[]{arrayValue.getVX()==null?null:(double)arrayValue.getVX(),
                            arrayValue.getVY()==null?null:(double)arrayValue.getVY(),
                            arrayValue.getVZ()==null?null:(double)arrayValue.getVZ()});
                    break;
                case 7:
                    chartData.setUnit("\u03bcm");
                    chartData.setYArr(new Double[]{arrayValue.getSX()==null?null:(double)arrayValue.getSX(),
                            arrayValue.getSY()==null?null:(double)arrayValue.getSY(),
                            arrayValue.getSZ()==null?null:(double)arrayValue.getSZ()});
                    break;
                case 4:
                    chartData.setUnit("Hz");
                    chartData.setYArr(new Double[]{arrayValue.getFX()==null?null:(double)arrayValue.getFX(),
                            arrayValue.getFY()==null?null:(double)arrayValue.getFY(),
                            arrayValue.getFZ()==null?null:(double)arrayValue.getFZ()});
                    break;
                case 3: {
                    chartData.setUnit("℃");
                    chartData.setYArr(new Double[]{arrayValue.getTem()==null?null:(double)arrayValue.getTem()});
                    break;
                }
                case 2: {
                    chartData.setUnit("V");
                    chartData.setYArr(new Double[]{arrayValue.getBattery()==null?null:(double)arrayValue.getBattery()});
                    break;
                }
                case 1: {
                    chartData.setUnit("°");
                    chartData.setYArr(new Double[]{arrayValue.getRX()==null?null:(double)arrayValue.getRX(),
                            arrayValue.getRY()==null?null:(double)arrayValue.getRY(),
                            arrayValue.getRZ()==null?null:(double)arrayValue.getRZ()});
                    break;
                }
                // An unlisted type gives an empty yArr, so no row can become max or min.
                default:
                    chartData.setYArr(new Double[]{});
                break;
            }
            // The max row is the row that last raised the running maximum, which is the first row
            // holding the overall maximum because the comparison is strict. Example: rows [1,3,2]
            // and [5,null,0] make the second row both max (5) and min (0).
            if (maxDouble(chartData.getYArr())){
                maxCharData = chartData;
            }
            if (minDouble(chartData.getYArr())){
                minCharData = chartData;
            }
            dataList.add(chartData);
        }
        lastChartData = null;
        // lastChartData is the final row in list order, or null when there are no readings.
        if (dataList.size()>=1){
            lastChartData = dataList.get(dataList.size()-1);
        }

        chartDataListLD.postValue(dataList);
        chartDataLD.postValue(chartValueType==1?lastChartData:(chartValueType==2?maxCharData:minCharData));
    }

    /**
     * Only re-posts from the cached rows; nothing is reloaded, so it shows null until
     * refreshChartData has run.
     */
    public void changeChartType(int valueType){
        this.chartValueType = valueType;
        chartDataLD.postValue(chartValueType==1?lastChartData:(chartValueType==2?maxCharData:minCharData));
    }

    /**
     * Running extremes shared by maxDouble and minDouble across all rows of one refresh.
     */
    public Double max = null;
    public Double min = null;
    /**
     * Returns true when any non-null value in the array beats the current max; the first non-null
     * value always does, because max starts null.
     */
    private boolean maxDouble( Double[] doubleList){
        boolean raised = false;
        for (int i = 0; i < doubleList.length; i++) {
            if (doubleList[i]!=null){
                if (this.max==null || doubleList[i]>this.max) {
                    LogUtils.e("max xx", doubleList[i], this.max);
                    this.max = doubleList[i];
                    raised = true;
                }
            }
        }
        return raised;
    }

    private boolean minDouble( Double[] doubleList){
        boolean lowered = false;
        for (int i = 0; i < doubleList.length; i++) {
            if (doubleList[i]!=null) {
                if (this.min == null || doubleList[i] < this.min) {
                    this.min = doubleList[i];
                    lowered = true;
                }
            }
        }
        return lowered;
    }

    /**
     * Returns "-" when k is null, k as text when d is null, and otherwise d·k rounded half-up to
     * three places. Example: d=0.15015 and k=7 give 1.05105, shown as "1.051".
     */
    private String getXLabel(Double d, Integer k){
        if (k==null ){
            return "-";
        }
        if (d==null) {
            return ""+k;
        }else{
            return new BigDecimal(d*k).setScale(3, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

}
