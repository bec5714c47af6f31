/*
 * Holds one reading for a sensor, linked to a collection run by collectID, as plain fields with
 * one getter and one setter each. Every measurement field is a boxed type, so a value that was
 * never set reads back as null rather than 0. A caller that unboxes such a value into a float or
 * int throws NullPointerException. No setter checks or converts its argument.
 */
package com.evvetra.dianjian.model;

public class LocalData {
    /**
     * id and collectID are primitive int, so unlike the measurement fields they default to 0 when
     * never set, and that 0 cannot be told apart from a real value of zero.
     */
    private int id;
    private int collectID;
    private String sensorID;
    private Float aX;//X轴加速度
    private Float aY;//Y轴加速度
    private Float aZ;//Z轴加速度
    private Float vX;//X轴速度
    private Float vY;//Y轴速度
    private Float vZ;//Z轴速度
    /**
     * The sX, sY and sZ fields are Integer while the fields around them are Float, so they hold
     * whole numbers only.
     */
    private Integer sX;//X轴位移
    private Integer sY;//Y轴位移
    private Integer sZ;//Z轴位移
    private Float tem;//温度
    private Float battery;//电量
    private Integer sleepT;//休眠时间
    /**
     * A nullable Long; nothing in this class fixes its unit or fills it in automatically.
     */
    private Long createTime;//时间
    private Integer rssi;//信号强度
    private Float fX;//X轴角度
    private Float fY;//Y轴角度
    private Float fZ;//Z轴角度
    private Float rX;//X轴角速度
    private Float rY;//Y轴角速度
    private Float rZ;//Z轴角速度

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCollectID() {
        return collectID;
    }

    public void setCollectID(int collectID) {
        this.collectID = collectID;
    }

    public String getSensorID() {
        return sensorID;
    }

    public void setSensorID(String sensorID) {
        this.sensorID = sensorID;
    }

    /**
     * Accessor names keep the field's lowercase first letter, as in getaX and setaX, rather than
     * capitalising it.
     */
    public Float getaX() {
        return aX;
    }

    /**
     * SensorData.setaX takes a primitive float, so passing a null aX from here into it unboxes the
     * null and throws NullPointerException.
     */
    public void setaX(Float aX) {
        this.aX = aX;
    }

    public Float getaY() {
        return aY;
    }

    public void setaY(Float aY) {
        this.aY = aY;
    }

    public Float getaZ() {
        return aZ;
    }

    public void setaZ(Float aZ) {
        this.aZ = aZ;
    }

    public Float getvX() {
        return vX;
    }

    public void setvX(Float vX) {
        this.vX = vX;
    }

    public Float getvY() {
        return vY;
    }

    public void setvY(Float vY) {
        this.vY = vY;
    }

    public Float getvZ() {
        return vZ;
    }

    public void setvZ(Float vZ) {
        this.vZ = vZ;
    }

    public Integer getsX() {
        return sX;
    }

    public void setsX(Integer sX) {
        this.sX = sX;
    }

    public Integer getsY() {
        return sY;
    }

    public void setsY(Integer sY) {
        this.sY = sY;
    }

    public Integer getsZ() {
        return sZ;
    }

    public void setsZ(Integer sZ) {
        this.sZ = sZ;
    }

    public Float getTem() {
        return tem;
    }

    public void setTem(Float tem) {
        this.tem = tem;
    }

    public Float getBattery() {
        return battery;
    }

    public void setBattery(Float battery) {
        this.battery = battery;
    }

    public Integer getSleepT() {
        return sleepT;
    }

    public void setSleepT(Integer sleepT) {
        this.sleepT = sleepT;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getRssi() {
        return rssi;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public Float getfX() {
        return fX;
    }

    public void setfX(Float fX) {
        this.fX = fX;
    }

    public Float getfY() {
        return fY;
    }

    public void setfY(Float fY) {
        this.fY = fY;
    }

    public Float getfZ() {
        return fZ;
    }

    public void setfZ(Float fZ) {
        this.fZ = fZ;
    }

    public Float getrX() {
        return rX;
    }

    public void setrX(Float rX) {
        this.rX = rX;
    }

    public Float getrY() {
        return rY;
    }

    public void setrY(Float rY) {
        this.rY = rY;
    }

    public Float getrZ() {
        return rZ;
    }

    public void setrZ(Float rZ) {
        this.rZ = rZ;
    }
}
