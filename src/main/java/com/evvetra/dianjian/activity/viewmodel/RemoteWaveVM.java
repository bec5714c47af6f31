/*
 * Loads a sensor's wave history records over a date range, and loads one wave record as chart
 * points. setDate stores the range as whole-day bounds. initWaveHistory falls back to the last 30
 * days when no range is set and keeps that fallback for later calls. initWaveData turns each
 * sample's index into an x label using the wave's interval and publishes three series per point.
 * Both requests show and hide the wait dialog and toast failures, except code -9999.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ChartDataM;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJWave;
import com.evvetra.dianjian.http.jj.JJWaveData;
import com.evvetra.dianjian.http.jj.JJWaveHistory;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class RemoteWaveVM extends BaseViewModel {

    public MutableLiveData<List<JJWaveHistory>> getWaveHistoryLD() {
        return waveHistoryLD;
    }

    public MutableLiveData<List<ChartDataM>> getWaveDataLD() {
        return waveDataLD;
    }

    private MutableLiveData<List<JJWaveHistory>> waveHistoryLD = new MutableLiveData<>();
    private MutableLiveData<List<ChartDataM>> waveDataLD = new MutableLiveData<>();
    private List<ChartDataM> dataList = new ArrayList<>();

    /**
     * Date-only pattern; the time of day is appended separately.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private String startTime, endTime; // 格式化好带上时分秒

    public void setDate(Date start, Date end) {
        // The start day begins at 00:00:00 and the end day finishes at 23:59:59, so both days are
        // included whole.
        startTime = sdf.format(start) + " 00:00:00";
        endTime = sdf.format(end) + " 23:59:59";
    }

    public void initWaveHistory(final Long id) {

        // Runs only while a bound is unset; once filled here, later calls reuse this range until
        // setDate replaces it.
        if (startTime == null || endTime == null) {
            // 30 * 24 * 60 * 60 is 2,592,000 seconds; the 1000L makes the product a long, because
            // 2,592,000,000 ms would overflow int (max 2,147,483,647).
            startTime = sdf.format(new Date(System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L)) + " 00:00:00";
            endTime = sdf.format(new Date()) + " 23:59:59";
        }

        new MyApiImpl<List<JJWaveHistory>>(new MyApiImpl.Callback<List<JJWaveHistory>>() {
            @Override
            public Call<JJBase<List<JJWaveHistory>>> http() {
                return MyApi.INSTANCE.api.getWaveDataList(id, startTime, endTime);
            }

            @Override
            public void onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
            }


            @Override
            public void onSuccess(List<JJWaveHistory> data) {
                waveHistoryLD.postValue(data);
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

    public void initWaveData(final Long id, final Integer type) {

        new MyApiImpl<JJWave>(new MyApiImpl.Callback<JJWave>() {
            @Override
            public Call<JJBase<JJWave>> http() {
                return MyApi.INSTANCE.api.getWaveData(id, type);
            }

            @Override
            public void onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
            }

            @Override
            public void onSuccess(JJWave data) {
                // dataList is cleared and reused, so the same list object is posted on every
                // success, and a null response posts it empty.
                dataList.clear();
                if (data != null) {
                    // The interval scales a sample index to its x-axis value.
                    Double scale = data.getInterval();
                    for (JJWaveData waveData : data.getWaveData()) {
                        dataList.add(ChartDataM.builder()
                                .xLabel(getXLabel(scale, waveData.getX()))
                                .yArr(new Double[]{waveData.getY1(), waveData.getY2(), waveData.getY3()})
                                .unit("")
                                .build());
                    }
                }
                waveDataLD.postValue(dataList);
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

    /**
     * Example: scale 0.5 and x 3 give 1.5, labelled "1.500"; a null x gives "-", and a null scale
     * gives the raw index.
     */
    private String getXLabel(Double scale, Integer x) { // 取小数点后三位
        if (x == null) return "-";
        if (scale == null) return "" + x;
        return new BigDecimal(scale * x).setScale(3, BigDecimal.ROUND_HALF_UP).toString(); // 四舍五入
    }

}
