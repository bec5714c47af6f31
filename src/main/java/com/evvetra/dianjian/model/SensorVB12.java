/*
 * Holds the same fields as SensorData, with matching names and types, except highA, so values can
 * be copied field by field between the two. Readings use primitives that default to 0, while
 * createTime, rssi and fX through rZ are boxed and default to null. Setters for the readings
 * return this for chaining, whereas setExpandData, setVersion and setExpandType return void and
 * break a chain.
 */
package com.evvetra.dianjian.model;

public class SensorVB12 {
    /**
     * LocalData declares these axis fields as Float, but here they are float, so copying a null
     * from LocalData into them throws NullPointerException on unboxing.
     */
    private float vX;//X轴速度
    private float vY;//Y轴速度
    private float vZ;//Z轴速度
    private float aX;//X轴加速度
    private float aY;//Y轴加速度
    private float aZ;//Z轴加速度
    /**
     * sX, sY and sZ are int, so a float value needs a cast before it reaches the setter, and a
     * cast of 2.7f gives 2.
     */
    private int sX;//X轴位移
    private int sY;//Y轴位移
    private int sZ;//Z轴位移
    private int sleepT;//休眠时间
    private float battery;//电量
    private float tem;//温度
    /**
     * createTime here is a Long while SensorWave.createTime is a long, so a null here cannot be
     * passed on there without a check.
     */
    private Long createTime;//时间
    private int alarmLevel;//报警级别
    private Integer rssi;//信号强度
    private Float fX;//X轴角度
    private Float fY;//Y轴角度
    private Float fZ;//Z轴角度
    private Float rX;//X轴角速度
    private Float rY;//Y轴角速度
    private Float rZ;//Z轴角速度

    private String version;//版本号
    private String expandType;//扩展类型
    /**
     * setExpandData stores the object by reference, so if the same ExpandData is also held by a
     * SensorData, a change made through one shows in the other.
     */
    private ExpandData expandData;//扩展数据

    public void setExpandData(ExpandData expandData) {
        this.expandData = expandData;
    }

    public ExpandData getExpandData() {
        return expandData;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getExpandType() {
        return expandType;
    }

    public void setExpandType(String expandType) {
        this.expandType = expandType;
    }
    public float getvX() {
        return vX;
    }

    /**
     * Chained calls return this object, not a copy, so new SensorVB12().setvX(2f).setTem(30f)
     * yields one instance with vX 2.0 and tem 30.0.
     */
    public SensorVB12 setvX(float vX) {
        this.vX = vX;
        return this;
    }

    public float getvY() {
        return vY;
    }

    public SensorVB12 setvY(float vY) {
        this.vY = vY;
        return this;
    }

    public float getvZ() {
        return vZ;
    }

    public SensorVB12 setvZ(float vZ) {
        this.vZ = vZ;
        return this;
    }

    public float getaX() {
        return aX;
    }

    public SensorVB12 setaX(float aX) {
        this.aX = aX;
        return this;
    }

    public float getaY() {
        return aY;
    }

    public SensorVB12 setaY(float aY) {
        this.aY = aY;
        return this;
    }

    public float getaZ() {
        return aZ;
    }

    public SensorVB12 setaZ(float aZ) {
        this.aZ = aZ;
        return this;
    }

    public int getsX() {
        return sX;
    }

    public SensorVB12 setsX(int sX) {
        this.sX = sX;
        return this;
    }

    public int getsY() {
        return sY;
    }

    public SensorVB12 setsY(int sY) {
        this.sY = sY;
        return this;
    }

    public int getsZ() {
        return sZ;
    }

    public SensorVB12 setsZ(int sZ) {
        this.sZ = sZ;
        return this;
    }

    public int getSleepT() {
        return sleepT;
    }

    public SensorVB12 setSleepT(int sleepT) {
        this.sleepT = sleepT;
        return this;
    }

    public float getBattery() {
        return battery;
    }

    public SensorVB12 setBattery(float battery) {
        this.battery = battery;
        return this;
    }

    public float getTem() {
        return tem;
    }

    public SensorVB12 setTem(float tem) {
        this.tem = tem;
        return this;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public SensorVB12 setCreateTime(Long createTime) {
        this.createTime = createTime;
        return this;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public SensorVB12 setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
        return this;
    }

    public Integer getRssi() {
        return rssi;
    }

    /**
     * rssi is an Integer, so a missing signal strength stays null instead of becoming 0 as the
     * primitive fields do.
     */
    public SensorVB12 setRssi(Integer rssi) {
        this.rssi = rssi;
        return this;
    }

    public Float getfX() {
        return fX;
    }

    public SensorVB12 setfX(Float fX) {
        this.fX = fX;
        return this;
    }

    public Float getfY() {
        return fY;
    }

    public SensorVB12 setfY(Float fY) {
        this.fY = fY;
        return this;
    }

    public Float getfZ() {
        return fZ;
    }

    public SensorVB12 setfZ(Float fZ) {
        this.fZ = fZ;
        return this;
    }

    public Float getrX() {
        return rX;
    }

    public SensorVB12 setrX(Float rX) {
        this.rX = rX;
        return this;
    }

    public Float getrY() {
        return rY;
    }

    public SensorVB12 setrY(Float rY) {
        this.rY = rY;
        return this;
    }

    public Float getrZ() {
        return rZ;
    }

    public SensorVB12 setrZ(Float rZ) {
        this.rZ = rZ;
        return this;
    }
}
