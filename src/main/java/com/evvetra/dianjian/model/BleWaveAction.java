/*
 * Collects a fixed number of waveform packets that arrive one at a time, storing them in arrival
 * order and reporting when the last one is in; creation time is taken in milliseconds when the
 * object is built.
 */
package com.evvetra.dianjian.model;

import com.ixmero.wskbase.MyLog;

import java.util.Date;

//仅包括波形
public class BleWaveAction {

    private byte[][] chartData;
    private int chartDataN = 0;
    private int receivedCount = 0;
    private Long time;

    public BleWaveAction(int chartDataN) {
        chartData = new byte[chartDataN][];

        this.chartDataN = chartDataN;
        time = new Date().getTime();
    }

    public byte[][] getChartData() {
        return chartData;
    }

    public int getChartDataN() {
        return chartDataN;
    }

    public Long getTime() {
        return time;
    }

    public void setChartData(byte[][] chartData) {
        this.chartData = chartData;
    }

    // 按顺序存入第i包波形，全部收齐时返回true
    public boolean addWave(int i, byte[] data) {
        MyLog.err("kkk len--------------------------- " + chartDataN + " - " + receivedCount);
        // Only the next expected 1-based packet is kept: with chartDataN 3, calls with i = 1, 2, 3
        // fill slots 0 to 2, while a repeated or skipped i is ignored.
        if (i == receivedCount + 1 && i < chartDataN + 1) {
            chartData[receivedCount] = data;
            ++receivedCount;
        }
        // Bumping receivedCount past chartDataN makes true come back only once; a later repeat of
        // the last packet returns false.
        if (i == chartDataN && receivedCount == chartDataN) {
            ++receivedCount;
            return true;
        }
        return false;
    }

}
