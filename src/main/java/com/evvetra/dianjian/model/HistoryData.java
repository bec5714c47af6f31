/*
 * Holds one stored reading for a sensor: per-axis v, f, r, a and s values, plus rssi, sleep time,
 * battery, temperature, creation time and two ids. Setters return this, so a record can be filled
 * in one chained expression. The getters differ in how they treat unset fields, which matters when
 * a record was only partly filled.
 */
package com.evvetra.dianjian.model;

public class HistoryData {
    /**
     * id and collectID are ints, so they read 0 when never set.
     */
    private int id;                                 //唯一标识
    private String sensorID;                        //所属传感器的id
    private Long createTime;                        //创建时间
    /**
     * Integer in both getter and setter, so a missing rssi stays null and callers must check it.
     */
    private Integer rssi;                        //RSSI

    /**
     * The v, a and s fields, sleepT, battery and tem are wrappers, but their getters return
     * primitives, so each of those getters throws NullPointerException if its field was never set;
     * their setters take primitives, so once set the field is never null again, e.g. new
     * HistoryData().getvX() throws while new HistoryData().getfX() returns null.
     */
    private Float vX;                               //x轴速度
    private Float vY;                               //y轴速度
    private Float vZ;                               //z轴速度

    /**
     * The f and r values keep the Float type in both getter and setter, so null passes through
     * unchanged.
     */
    private Float fX;
    private Float fY;
    private Float fZ;

    private Float rX;
    private Float rY;
    private Float rZ;

    private Float aX;                               //x轴加速度
    private Float aY;                               //y轴加速度
    private Float aZ;                               //z轴加速度

    private Integer sX;                             //x轴位移
    private Integer sY;                             //y轴位移
    private Integer sZ;                             //z轴位移

    private Integer sleepT;                         //休眠时间
    private Float battery;                             //电池电量
    private Float tem;                               //温度

    private int collectID;

    public int getId() {
        return id;
    }

    public HistoryData setId(int id) {
        this.id = id;
        return this;
    }

    public int getCollectID() {
        return collectID;
    }

    public HistoryData setCollectID(int collectID) {
        this.collectID = collectID;
        return this;
    }

    public String getSensorID() {
        return sensorID;
    }

    public HistoryData setSensorID(String sensorID) {
        this.sensorID = sensorID;
        return this;
    }

    public float getvX() {
        return vX;
    }

    public HistoryData setvX(float vX) {
        this.vX = vX;
        return this;
    }

    public float getvY() {
        return vY;
    }

    public HistoryData setvY(float vY) {
        this.vY = vY;
        return this;
    }

    public float getvZ() {
        return vZ;
    }

    public HistoryData setvZ(float vZ) {
        this.vZ = vZ;
        return this;
    }

    public float getaX() {
        return aX;
    }

    public HistoryData setaX(float aX) {
        this.aX = aX;
        return this;
    }

    public float getaY() {
        return aY;
    }

    public HistoryData setaY(float aY) {
        this.aY = aY;
        return this;
    }

    public float getaZ() {
        return aZ;
    }

    public HistoryData setaZ(float aZ) {
        this.aZ = aZ;
        return this;
    }

    public int getsX() {
        return sX;
    }

    public HistoryData setsX(int sX) {
        this.sX = sX;
        return this;
    }

    public int getsY() {
        return sY;
    }

    public HistoryData setsY(int sY) {
        this.sY = sY;
        return this;
    }

    public int getsZ() {
        return sZ;
    }

    public HistoryData setsZ(int sZ) {
        this.sZ = sZ;
        return this;
    }

    public int getSleepT() {
        return sleepT;
    }

    public HistoryData setSleepT(int sleepT) {
        this.sleepT = sleepT;
        return this;
    }

    public float getBattery() {
        return battery;
    }

    public HistoryData setBattery(float battery) {
        this.battery = battery;
        return this;
    }

    public float getTem() {
        return tem;
    }

    public HistoryData setTem(float tem) {
        this.tem = tem;
        return this;
    }

    /**
     * Long in both directions, so an unset createTime comes back as null rather than 0.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public HistoryData setCreateTime(Long createTime) {
        this.createTime = createTime;
        return this;
    }

    public Integer getRssi() {
        return rssi;
    }

    public HistoryData setRssi(Integer rssi) {
        this.rssi = rssi;
        return this;
    }

    public Float getfX() {
        return fX;
    }

    public HistoryData setfX(Float fX) {
        this.fX = fX;
        return this;
    }

    public Float getfY() {
        return fY;
    }

    public HistoryData setfY(Float fY) {
        this.fY = fY;
        return this;
    }

    public Float getfZ() {
        return fZ;
    }

    public HistoryData setfZ(Float fZ) {
        this.fZ = fZ;
        return this;
    }

    public Float getrX() {
        return rX;
    }

    public HistoryData setrX(Float rX) {
        this.rX = rX;
        return this;
    }

    public Float getrY() {
        return rY;
    }

    public HistoryData setrY(Float rY) {
        this.rY = rY;
        return this;
    }

    public Float getrZ() {
        return rZ;
    }

    public HistoryData setrZ(Float rZ) {
        this.rZ = rZ;
        return this;
    }
}
