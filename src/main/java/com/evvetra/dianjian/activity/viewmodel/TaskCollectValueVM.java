/*
 * Keeps chart LiveData for collected values: a list of chart rows and one selected row, chosen
 * from the stored last, maximum and minimum rows by changeChartType. The maxDouble and minDouble
 * helpers report whether any component of an array goes beyond a given bound.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.evvetra.dianjian.activity.model.ChartDataM;

import java.util.ArrayList;
import java.util.List;

public class TaskCollectValueVM extends BaseViewModel {

    private MutableLiveData<List<ChartDataM>> chartDataListLD = new MutableLiveData<>();
    private MutableLiveData<ChartDataM> chartDataLD = new MutableLiveData<>();

    public MutableLiveData<List<ChartDataM>> getChartDataListLD() {
        return chartDataListLD;
    }

    public MutableLiveData<ChartDataM> getChartDataLD() {
        return chartDataLD;
    }

    private int chartValueType = 1; //1 最后一条 2 最大值 3 最小值
    private ChartDataM lastChartData;
    private ChartDataM maxCharData;
    private ChartDataM minCharData;

    private List<ChartDataM> dataList = new ArrayList<>();

    public void init(Long taskId, Long equipId) {

    }

    public void refreshData(Integer fType, Integer fmType) {

    }

    /**
     * Posts the last row for 1, the max row for 2 and the min row for any other value; postValue
     * lets it run off the main thread.
     */
    public void changeChartType(int valueType) {
        chartValueType = valueType;
        chartDataLD.postValue(chartValueType == 1 ? lastChartData : chartValueType == 2 ? maxCharData : minCharData);
    }


    /**
     * max is a parameter, so raising it changes only the local copy and the caller's value stays
     * as it was; for example max=5 and [3,7,9] return true with the caller still holding 5.
     */
    private boolean maxDouble(Double max, Double[] arr) {
        boolean raised = false;
        for (Double v : arr) {
            if (v != null && (max == null || v > max)) {
                max = v;
                raised = true;
            }
        }
        return raised;
    }

    /**
     * Same as maxDouble with a strict less-than; the caller's min is never changed.
     */
    private boolean minDouble(Double min, Double[] arr) {
        boolean lowered = false;
        for (Double v : arr) {
            if (v != null && (min == null || v < min)) {
                min = v;
                lowered = true;
            }
        }
        return lowered;
    }

}
