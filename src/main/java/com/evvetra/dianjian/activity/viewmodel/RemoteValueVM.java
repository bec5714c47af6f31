/*
 * Fetches a time series for one mapping and turns it into chart points, tracking three highlighted
 * points: the latest, the one with the highest value and the one with the lowest. refreshData
 * rebuilds dataList and those points on each success, then publishes the list and the point chosen
 * by chartValueType. changeChartType only switches which stored point is published and makes no
 * new request. Running extremes live in max and min, which maxDouble and minDouble update as the
 * points are scanned in order.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ChartDataM;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJValue;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RemoteValueVM extends BaseViewModel {

    public MutableLiveData<List<ChartDataM>> getChartDataListLD() {
        return chartDataListLD;
    }

    public MutableLiveData<ChartDataM> getChartDataLD() {
        return chartDataLD;
    }

    // 图表
    private MutableLiveData<List<ChartDataM>> chartDataListLD = new MutableLiveData<>();
    private MutableLiveData<ChartDataM> chartDataLD = new MutableLiveData<>(); // 当前显示点
    private int chartType = 1;
    private int chartValueType = 1; // 1当前，2峰值，3谷值
    /**
     * These point into dataList and are null when no point qualifies, for example after an empty
     * response.
     */
    private ChartDataM lastChartData, maxCharData, minCharData;
    private List<ChartDataM> dataList = new ArrayList<>();

    /**
     * chartType selects both the request and how many series each point carries; it must be
     * non-null, since the switch unboxes it.
     */
    public void refreshData(Integer chartType, Integer days, final Long mappingId) { // 刷新图表数据

        new MyApiImpl<List<com.evvetra.dianjian.http.jj.JJValue>>(new MyApiImpl.Callback<List<com.evvetra.dianjian.http.jj.JJValue>>() {
            @Override
            public Call<JJBase<List<com.evvetra.dianjian.http.jj.JJValue>>> http() {
                return MyApi.INSTANCE.api.getDataList((chartType), days, mappingId);
            }

            @Override
            public void onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
            }

            @Override
            public void onSuccess(List<JJValue> jjValues) {
                dataList.clear();
                maxCharData = minCharData = null;

                if (jjValues != null) {
                    // Running extremes restart for each non-null response, so the highest and
                    // lowest are found within this response only.
                    max = min = null;

                    for (JJValue value : jjValues) {
                        ChartDataM chartData = ChartDataM.builder().unit("").
                                xLabel(value.getX()).build();
                        // Types 1, 2, 3, 6, 7, 8 and 10 carry three series (Y1 to Y3); every other
                        // type carries the single value Y.
                        switch (chartType) {
                            case 1:
                            case 2:
                            case 3:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                                chartData.setYArr(new Double[]{value.getY1(), value.getY2(), value.getY3()});
                                break;
                            case 4:
                            case 5:
                            case 9:
                                chartData.setYArr(new Double[]{value.getY()});
                                break;
                            default:
                                chartData.setYArr(new Double[]{value.getY()});
                                break;
                        }
                        // A point is marked only when it sets a new strict extreme, so ties keep
                        // the earlier point. Example: {1, 5, 3} then {5, 2, null}: the first point
                        // becomes both max (5) and min (1), and the second changes neither.
                        if (maxDouble(chartData.getYArr())) // 最大值更新，才会更新
                            maxCharData = chartData;

                        if (minDouble(chartData.getYArr())) // 最小值更新，才会更新
                            minCharData = chartData;

                        dataList.add(chartData);
                    }
                }

                // The latest point is the last one in server order, or null for an empty list.
                lastChartData = dataList.size() >= 1 ? dataList.get(dataList.size() - 1) : null;

                chartDataListLD.postValue(dataList);
                // Values other than 1 and 2 fall through to the lowest point.
                if (chartValueType == 1) {
                    chartDataLD.postValue(lastChartData);
                } else if (chartValueType == 2) {
                    chartDataLD.postValue(maxCharData);
                } else {
                    chartDataLD.postValue(minCharData);
                }

            }


            @Override
            public void onFail(int code, String msg) {
                if (code != -9999) {
                    toastLD.postValue(code + " " + msg);
                }
            }

            @Override
            public void onFinish() {
                waitDialogLD.postValue(waitDialogM.dismiss());
            }
        });

    }

    public void changeChartType(int chartValueType) {
        this.chartValueType = chartValueType;
        // Republishes one of the points stored by the last refreshData; all of them are null
        // before one succeeds.
        chartDataLD.postValue(chartValueType == 1 ? lastChartData : (chartValueType == 2 ? maxCharData : minCharData));
    }

    /**
     * Public running maximum over every series of every point scanned so far in the current
     * refresh.
     */
    public Double max = null;

    /**
     * Returns true if any non-null entry raised max; null entries are skipped, and the first
     * non-null value seen always sets it.
     */
    private boolean maxDouble(Double[] values) { // 最大值更新，才能更新max
        boolean flag = false;
        for (Double value : values) {
            if (value != null) {
                if (max == null) {
                    max = value;
                    flag = true;
                } else if (value > max) {
                    max = value;
                    flag = true;
                }
            }
        }
        return flag;
    }

    public Double min = null;

    /**
     * Mirror of maxDouble: returns true if any non-null entry lowered min or set it for the first
     * time.
     */
    private boolean minDouble(Double[] values) { // 最小值更新，才能更新min
        boolean flag = false;
        for (Double value : values) {
            if (value != null) {
                if (min == null) {
                    min = value;
                    flag = true;
                } else if (value < min) {
                    min = value;
                    flag = true;
                }
            }
        }
        return flag;
    }

}
