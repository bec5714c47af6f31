/*
 * Turns the stored records of one inspection point into chart data posted through LiveData. init
 * walks the task's equipment to find the equipment and mapping, loads the value and wave records
 * of the last collection returned for that point, then runs refreshChartData and initWaveHistory.
 * refreshChartData maps each value record to a timestamped point for the selected measurement
 * kind, and keeps the last, maximum and minimum points. changeChartType chooses among those three
 * without rebuilding them. initWaveData parses the points of one chosen wave, optionally passes
 * them through FFTUtils, and posts them with a computed x step.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.activity.JJLocalDataManager;
import com.evvetra.dianjian.activity.model.ChartDataM;
import com.evvetra.dianjian.activity.model.TaskWaveM;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds chart data from the collected value and wave records held in its lists. init must run
 * first: it picks the task, equipment and mapping and loads the newest collection's records.
 */
public class TaskFinishCollectVM extends BaseViewModel {

    private MutableLiveData<List<TaskWaveM>> taskCollectWaveLD = new MutableLiveData<List<TaskWaveM>>();
    /**
     * Carries the id of the collection init loaded; nothing is posted when the point has no
     * collection.
     */
    private MutableLiveData<Long> collectLD = new MutableLiveData<>();

    public MutableLiveData<Long> getCollectLD() {
        return collectLD;
    }

    public MutableLiveData<List<JJWaveHistory>> getWaveHistoryLD() {
        return waveHistoryLD;
    }

    /**
     * One entry per wave record, built by initWaveHistory in list order.
     */
    private MutableLiveData<List<JJWaveHistory>> waveHistoryLD = new MutableLiveData<List<JJWaveHistory>>();

    public MutableLiveData<List<ChartDataM>> getWaveDataLD() {
        return waveDataLD;
    }

    /**
     * Holds the points of the single wave last requested through initWaveData; each call posts a
     * fresh list.
     */
    private MutableLiveData<List<ChartDataM>> waveDataLD = new MutableLiveData<List<ChartDataM>>();
    /**
     * refreshChartData posts the dataList instance itself, which the next refresh clears and
     * refills in place.
     */
    private MutableLiveData<List<ChartDataM>> chartDataListLD = new MutableLiveData<List<ChartDataM>>();
    /**
     * Holds the single point picked by chartValueType from lastChartData, maxCharData or
     * minCharData.
     */
    private MutableLiveData<ChartDataM> chartDataLD = new MutableLiveData<ChartDataM>();
    private TaskInfoDB taskInfoDB;
    /**
     * Set by refreshChartData to the last record in list order, or to null when there are no value
     * records.
     */
    private ChartDataM lastChartData;
    /**
     * The record that first reached the running maximum; it stays null while no non-null value has
     * been seen.
     */
    private ChartDataM maxCharData;
    private ChartDataM minCharData;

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
     * Selects which fields refreshChartData reads. The default 5 makes init chart the A fields in
     * m/s².
     */
    private int chartType = 5;
    //1、当前值 2、最大值 3、最小值
    private int chartValueType = 1;

    private MappingDB mappingDB = null;
    private EquipmentInfoDB equipDB = null;
    private List<TaskCollectValueDB> taskCollectValueDBList = new ArrayList<>();
    private List<TaskCollectWaveDB> taskCollectWaveDBList = new ArrayList<>();


    /**
     * Shared pattern for the x labels of value records and the create times in the wave history.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    //需要先调用这个方法再别的方法
    public void init(Long taskID, Long equipID, Long mappingID) {
        //查询数据
        taskInfoDB = JJLocalDataManager.INSTANCE.getTaskInfoById(taskID);
        // The loop variable shadows the field, hence the this.equipDB assignment. If no id
        // matches, both fields keep their earlier values, which are null on a first call.
        for (EquipmentInfoDB equipDB : taskInfoDB.getEquipmentList()) {
            if (equipID.equals(equipDB.getId())) {
                this.equipDB = equipDB;
                for (MappingDB mappingdb : equipDB.getMappingList()) {
                    if (mappingID.equals(mappingdb.getId())) {
                        mappingDB = mappingdb;
                        break;
                    }
                }
                // Only the first equipment with the id is used, even when none of its mappings
                // matched.
                break;
            }
        }
        // The newest collection of this point fills the lists, and its id goes out for the remark.
        List<TaskCollectDB> collects = TaskCollectHelper.getByTaskAndEquipAndMappingID(taskID, equipID, mappingID);
        // With no collection the record lists keep their previous contents and nothing is posted.
        if (collects.size() > 0) {
            Long collectId = collects.get(collects.size() - 1).getId();
            taskCollectValueDBList = TaskCollectValueHelper.getByTaskCollectID(collectId);
            taskCollectWaveDBList = TaskCollectWaveHelper.getByTaskCollectID(collectId);
            collectLD.postValue(collectId);
            // Uses the stored chartType, so a type chosen before init is kept.
            refreshChartData(chartType);
            initWaveHistory();
        }
    }


    /**
     * Every entry gets the same fixed rate text, whatever the wave's FType; initWaveData is the
     * only code here that maps FType to a rate.
     */
    public void initWaveHistory() {
        List<JJWaveHistory> waveHistories = new ArrayList<>();
        taskCollectWaveDBList.forEach(wave -> {
            JJWaveHistory waveHistory = new JJWaveHistory();
            waveHistory.setWaveId(wave.getId());
            waveHistory.setCreateTime(sdf.format(wave.getCreateTime()));
            waveHistory.setMhfHz("6600hz");
            waveHistories.add(waveHistory);
        });
        waveHistoryLD.postValue(waveHistories);
    }

    /**
     * All waves with this ID are parsed and their points concatenated, and the last match sets
     * the sample rate hz. An unknown ID leaves no points and hz at 6660.
     */
    public void initWaveData(Long waveID, int chartType) {
        int hz = 6660;
        List<WavePoint> wavePoints = new ArrayList<>();
        for (TaskCollectWaveDB wave : taskCollectWaveDBList) {
            if (waveID.equals(wave.getId())) {
                // FType null or 1 gives 6660, 2 gives 3330, 3 gives 1660, 4 gives 833, and any
                // other value falls back to 6660.
                if (wave.getFType() == null || wave.getFType() == 1) {
                    hz = 6660;
                } else {
                    if (wave.getFType() == 2) {
                        hz = 3330;
                    } else if (wave.getFType() == 3) {
                        hz = 1660;
                    } else if (wave.getFType() == 4) {
                        hz = 833;
                    } else {
                        hz = 6660;
                    }
                }
                // The parsed points of each matching record are appended in list order, so
                // duplicate ids give one longer series.
                wavePoints.addAll(new Gson().fromJson(wave.getWaveJson(), new TypeToken<List<WavePoint>>() {
                }.getType()));
            }
        }

        //转换数据
        float time = 1000f / hz * 1000 / 1000;
        List<WavePoint> points = wavePoints;
        // The x step per point index is 1000/hz for 100 and 102, e.g. 1000/6660 ≈ 0.15015. For
        // 101 and 103 it is hz/2 divided by the result length, e.g. 6660/2/3330 = 1.0.
        switch (chartType) {
            case 103:
                // 101 and 103 pass the same size and range arguments; only the function and the
                // flag differ.
                points = FFTUtils.getvF(wavePoints, null, false, hz, 8192, 5, 3329.000f);
                time = hz / 2f / points.size();
                break;
            case 101:
                points = FFTUtils.getaF(wavePoints, null, hz, 8192, 5, 3329.000f);
                time = hz / 2f / points.size();
                break;
            case 100:
                time = 1000f / hz * 1000 / 1000;
                break;
            case 102:
                // This is the same call as 103 with the flag set to true, but the x step stays the
                // time-domain one, 1000/hz.
                points = FFTUtils.getvF(wavePoints, null, true, hz, 8192, 5, 3329.000f);
                time = 1000f / hz * 1000 / 1000;
                break;
            default:
                time = 1;
                points = null;
                break;
        }
        List<ChartDataM> chartDataMS = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            WavePoint point = points.get(i);
            // The label truncates n times the step to three decimals through an int cast. For
            // example, n = 7 and step 0.15015 give 1.05105, then 1051.05, then 1051, then "1.051".
            // The three axes become yArr.
            ChartDataM chartDataM = ChartDataM.builder()
                    .xLabel((((int) (point.getN() * time * 1000)) / 1000f) + "")
                    .yArr(new Double[]{point.getX() * 1.0, point.getY() * 1.0, point.getZ() * 1.0})
                    .unit("")
                    .build();
            chartDataMS.add(chartDataM);
        }
        waveDataLD.postValue(chartDataMS);
    }

    //改变图标的数据类型
    public void refreshChartData(Integer chartType) {
        // Stored so that a later init or refresh reuses the same type.
        this.chartType = chartType;
        this.dataList.clear();
        // Clearing the extremes first makes max and min describe only this type's records.
        // Otherwise values from the previous type could block new extremes from being found.
        maxCharData = null;
        minCharData = null;
        max = null;
        min = null;
        taskCollectValueDBList.forEach(value -> {
            ChartDataM chartDataM = ChartDataM.builder()
                    .unit("")
                    .xLabel(sdf.format(value.getCreateTime()))
                    .build();
            // 5 reads the A fields (m/s²), 6 the V fields (mm/s), 3 Tem (℃), 7 the S fields (μm),
            // 1 the R fields (°), 2 Battery (V) and 4 the F fields (Hz). A null field becomes a
            // null entry.
            switch (this.chartType) {
                case 5:
                    chartDataM.setUnit("m/s²");
                    chartDataM.setYArr(new Double[]{
                            value.getAX() == null ? null : value.getAX().doubleValue(),
                            value.getAY() == null ? null : value.getAY().doubleValue(),
                            value.getAZ() == null ? null : value.getAZ().doubleValue()
                    });
                    break;
                case 6:
                    chartDataM.setUnit("mm/s");
                    chartDataM.setYArr(new Double[]{
                            value.getVX() == null ? null : value.getVX().doubleValue(),
                            value.getVY() == null ? null : value.getVY().doubleValue(),
                            value.getVZ() == null ? null : value.getVZ().doubleValue()
                    });
                    break;
                case 3:
                    chartDataM.setUnit("℃");
                    chartDataM.setYArr(new Double[]{
                            value.getTem() == null ? null : value.getTem().doubleValue()
                    });
                    break;
                case 7:
                    chartDataM.setUnit("μm");
                    chartDataM.setYArr(new Double[]{
                            value.getSX() == null ? null : value.getSX().doubleValue(),
                            value.getSY() == null ? null : value.getSY().doubleValue(),
                            value.getSZ() == null ? null : value.getSZ().doubleValue()
                    });
                    break;
                case 1:
                    chartDataM.setUnit("°");
                    chartDataM.setYArr(new Double[]{
                            value.getRX() == null ? null : value.getRX().doubleValue(),
                            value.getRY() == null ? null : value.getRY().doubleValue(),
                            value.getRZ() == null ? null : value.getRZ().doubleValue()
                    });
                    break;
                case 2:
                    chartDataM.setUnit("V");
                    chartDataM.setYArr(new Double[]{
                            value.getBattery() == null ? null : value.getBattery().doubleValue()
                    });
                    break;
                case 4:
                    chartDataM.setUnit("Hz");
                    chartDataM.setYArr(new Double[]{
                            value.getFX() == null ? null : value.getFX().doubleValue(),
                            value.getFY() == null ? null : value.getFY().doubleValue(),
                            value.getFZ() == null ? null : value.getFZ().doubleValue()
                    });
                    break;
                default:
                    // An empty array changes neither extreme, and the unit stays "".
                    chartDataM.setYArr(new Double[]{});
                    break;
            }
            // The comparison in maxDouble is strict, so ties keep the earlier record. Values 3, 5,
            // 5 make the second record the maximum.
            if (maxDouble(chartDataM.getYArr())) {
                maxCharData = chartDataM;
            }
            if (minDouble(chartDataM.getYArr())) {
                minCharData = chartDataM;
            }
            dataList.add(chartDataM);
        });
        this.lastChartData = dataList.size() < 1 ? null : dataList.get(dataList.size() - 1);
        chartDataListLD.postValue(dataList);
        // chartValueType 1 picks the last record, 2 the maximum, and any other value the minimum.
        chartDataLD.postValue(this.chartValueType == 1 ? this.lastChartData : (this.chartValueType == 2 ? maxCharData : minCharData));
    }

    //改变chartLabel的数据类型
    public void changeChartType(int type) {
        // Only reselects among the stored points. Before any refresh all three are null, so null
        // is posted.
        this.chartValueType = type;
        chartDataLD.postValue(this.chartValueType == 1 ? this.lastChartData : (this.chartValueType == 2 ? maxCharData : minCharData));
    }

    /**
     * Running extremes across every axis of the current type. Each refreshChartData resets them,
     * and maxDouble and minDouble update them.
     */
    public Double max = null;
    public Double min = null;

    /**
     * Skips nulls and raises max as a side effect. It returns true only if this array set a new
     * maximum, so an empty or all-null array returns false.
     */
    private boolean maxDouble(Double[] arr) {
        boolean result = false;
        for (Double v : arr) {
            if (v == null) {
                continue;
            } else {
                if (max == null) {
                    max = v;
                    result = true;
                } else if (v > max) {
                    max = v;
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Mirror of maxDouble: it lowers min and reports whether this array set a new minimum.
     */
    private boolean minDouble(Double[] arr) {
        boolean result = false;
        for (Double v : arr) {
            if (v == null) {
                continue;
            } else {
                if (min == null) {
                    min = v;
                    result = true;
                } else if (v < min) {
                    min = v;
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * A null index gives "-", and a null rate gives the bare index. Otherwise the product is
     * rounded half up to three places, so 0.5 and 3 give "1.500".
     */
    private String getXLabel(Double fRate, Integer index) {
        if (index == null) {
            return "-";
        }
        if (fRate == null) {
            return index + "";
        }
        return new BigDecimal(fRate * index).setScale(3, BigDecimal.ROUND_HALF_UP).toString();
    }

}
