/*
 * Describes one sensor as the client sees it: identity (id, name, mac, type), permission, an image
 * list, sleep and collection settings, a nested SensorData holding the latest values, and a set of
 * limit values for each channel. Most settings are primitive int and default to 0. The limit
 * values and the two timestamps are boxed and default to null, so an unset limit reads as null
 * rather than zero. Setters return void and do no checking, so calls cannot be chained, unlike the
 * setters of SensorData.
 */
package com.evvetra.dianjian.model;

import java.util.List;

public class Sensor {
    /**
     * setData stores the caller's object by reference, so later changes to that SensorData also
     * show through this sensor.
     */
    private SensorData data;//上传的值

    private int permission;//传感器权限
    /**
     * setImg and getImg pass the same List instance in and out without copying, so changing the
     * returned list changes the sensor's list. A null list is kept as it is.
     */
    private List<String> img;
    private int sleepT;//休眠时间
    private int f;
    private String type;//传感器类型
    private String name;
    private String mac;
    private String id;
    private int collectMode;//采集模式
    private int collectTime;//采集次数
    private int collectSpace;//采集时间间隔
    private Long lastCollectTime;//采集时间
    /**
     * The C limits cover vX, vY, vZ and tem; the D limits cover the same four and add batteryDMax.
     * All are Float, so code that compares a reading against a limit must handle null first.
     */
    private Float vXCMax;
    private Float vYCMax;
    private Float vZCMax;
    private Float temCMax;
    private Float vXDMax;
    private Float vYDMax;
    private Float vZDMax;
    private Float temDMax;
    private Float batteryDMax;//电池电量下限值
    /**
     * lastTime and lastCollectTime are separate nullable Longs; no method here sets one from the
     * other.
     */
    private Long lastTime;
    public SensorData getData() {
        return data;
    }

    public void setData(SensorData data) {
        this.data = data;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public int getSleepT() {
        return sleepT;
    }

    public void setSleepT(int sleepT) {
        this.sleepT = sleepT;
    }

    public int getF() {
        return f;
    }

    public void setF(int f) {
        this.f = f;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCollectMode() {
        return collectMode;
    }

    public void setCollectMode(int collectMode) {
        this.collectMode = collectMode;
    }

    public int getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(int collectTime) {
        this.collectTime = collectTime;
    }

    public int getCollectSpace() {
        return collectSpace;
    }

    public void setCollectSpace(int collectSpace) {
        this.collectSpace = collectSpace;
    }

    public Long getLastCollectTime() {
        return lastCollectTime;
    }

    public void setLastCollectTime(Long lastCollectTime) {
        this.lastCollectTime = lastCollectTime;
    }

    public Float getvXCMax() {
        return vXCMax;
    }

    public void setvXCMax(Float vXCMax) {
        this.vXCMax = vXCMax;
    }

    public Float getvYCMax() {
        return vYCMax;
    }

    public void setvYCMax(Float vYCMax) {
        this.vYCMax = vYCMax;
    }

    public Float getvZCMax() {
        return vZCMax;
    }

    public void setvZCMax(Float vZCMax) {
        this.vZCMax = vZCMax;
    }

    public Float getTemCMax() {
        return temCMax;
    }

    public void setTemCMax(Float temCMax) {
        this.temCMax = temCMax;
    }

    public Float getvXDMax() {
        return vXDMax;
    }

    public void setvXDMax(Float vXDMax) {
        this.vXDMax = vXDMax;
    }

    public Float getvYDMax() {
        return vYDMax;
    }

    public void setvYDMax(Float vYDMax) {
        this.vYDMax = vYDMax;
    }

    public Float getvZDMax() {
        return vZDMax;
    }

    public void setvZDMax(Float vZDMax) {
        this.vZDMax = vZDMax;
    }

    public Float getTemDMax() {
        return temDMax;
    }

    public void setTemDMax(Float temDMax) {
        this.temDMax = temDMax;
    }

    public Float getBatteryDMax() {
        return batteryDMax;
    }

    public void setBatteryDMax(Float batteryDMax) {
        this.batteryDMax = batteryDMax;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }
}
