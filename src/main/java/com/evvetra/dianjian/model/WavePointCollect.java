/*
 * Carries a single waveform point together with its sensor ID, sensor address, the maximum point
 * count, the frame type flag and whether reception has ended. One instance describes one step of
 * receiving a waveform, and the class has accessors only, with no logic between fields.
 */
package com.evvetra.dianjian.model;

public class WavePointCollect {
    //传感器ID
    private String id;
    //时序波形点
    private WavePoint wavePoint;
    //时序波形点最大数量
    private int maxCount;
    //传感器地址
    private int address;
    //是否接收结束
    private boolean isEnd;
    //时序波形帧类型标记
    private int ftype;


    /**
     * Arguments come in the order id, point, address, maxCount, isEnd, ftype, unlike the field
     * order; address and maxCount are both int, so swapping them still compiles.
     */
    public WavePointCollect(String id, WavePoint wavePoint, int address, int maxCount, boolean isEnd, int ftype) {
        this.id = id;
        this.address = address;
        this.maxCount = maxCount;
        this.wavePoint = wavePoint;
        this.isEnd = isEnd;
        this.ftype = ftype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public WavePoint getWavePoint() {
        return wavePoint;
    }

    public void setWavePoint(WavePoint wavePoint) {
        this.wavePoint = wavePoint;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public int getFtype() {
        return ftype;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }
}
