/*
 * Holds wave history and wave data LiveData and a date range kept as whole-day text bounds.
 * setDate sets the range from two dates, and initWaveHistory falls back to the last thirty days
 * when either bound is unset.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.evvetra.dianjian.activity.model.ChartDataM;
import com.evvetra.dianjian.http.jj.JJWaveHistory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskCollectWaveVM extends BaseViewModel {
    /**
     * Both bounds are "yyyy-MM-dd HH:mm:ss" text, covering whole days.
     */
    private String startTime;
    private String endTime;
    private MutableLiveData<List<JJWaveHistory>> waveHistoryLD = new MutableLiveData<>();
    private MutableLiveData<List<ChartDataM>> waveDataLD = new MutableLiveData<>();
    private List<ChartDataM> dataList = new ArrayList<>();

    public MutableLiveData<List<JJWaveHistory>> getWaveHistoryLD() {
        return waveHistoryLD;
    }

    public MutableLiveData<List<ChartDataM>> getWaveDataLD() {
        return waveDataLD;
    }

    public void init(Long taskId, Long equipId) {

    }

    /**
     * Uses only the day part of each date, so the start is widened to 00:00:00 and the end to
     * 23:59:59.
     */
    public void setDate(Date start, Date end) {
        startTime = sdf.format(start) + " 00:00:00";
        endTime = sdf.format(end) + " 23:59:59";
    }

    /**
     * Day-only formatter; the time of day is appended as literal text.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public void initWaveHistory() {
        if (startTime == null || endTime == null) {
            // 30L keeps the product in long: 30 * 24 * 3600 * 1000 = 2,592,000,000 ms, above the
            // int limit of 2,147,483,647, so an int product would wrap.
            startTime = sdf.format(new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000)) + " 00:00:00";
            endTime = sdf.format(new Date()) + " 23:59:59";
        }
    }

    public void initWaveData(Long wavePId, Integer wavePhId) {

    }

    /**
     * Null i gives "-", null v gives i as text, otherwise v * i rounded half up to three decimals,
     * as in "1.500" for v=0.5 and i=3.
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
}
