/*
 * Holds five Integer alarm counts, each null until set, and a last-time value for them; no count
 * is derived from another.
 */
package com.evvetra.dianjian.model;

public class DeviceAlarm {
    private Integer allAlarm;
    private Integer nAlarm;
    private Integer cAlarm;
    private Integer dAlarm;
    private Integer offAlarm;
    /**
     * Primitive, so getLastTime returns 0 before any set; setLastTime takes a Long and unboxes it,
     * so passing null throws NullPointerException.
     */
    private long lastTime;

    public Integer getOffAlarm() {
        return offAlarm;
    }

    public void setOffAlarm(Integer offAlarm) {
        this.offAlarm = offAlarm;
    }

    public Integer getAllAlarm() {
        return allAlarm;
    }

    public void setAllAlarm(Integer allAlarm) {
        this.allAlarm = allAlarm;
    }

    public Integer getnAlarm() {
        return nAlarm;
    }

    public void setnAlarm(Integer nAlarm) {
        this.nAlarm = nAlarm;
    }

    public Integer getcAlarm() {
        return cAlarm;
    }

    public void setcAlarm(Integer cAlarm) {
        this.cAlarm = cAlarm;
    }

    public Integer getdAlarm() {
        return dAlarm;
    }

    public void setdAlarm(Integer dAlarm) {
        this.dAlarm = dAlarm;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(Long time) {
        this.lastTime = time;
    }
}
