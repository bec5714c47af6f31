/*
 * Carries one set of values reported by a sensor: axis readings, battery, temperature, sleep time,
 * alarm level, signal strength, and an optional version, extension type and extension object. Most
 * setters return this so a reading can be filled in one chain. setExpandData, setVersion and
 * setExpandType return void and must be called as separate statements. Core readings are
 * primitives that default to 0, while rssi, createTime and fX through rZ are boxed and default to
 * null.
 */
package com.evvetra.dianjian.model;

public class SensorData {
    /**
     * highA is a primitive float with no matching field in LocalData or SensorVB12, so copying
     * values between those types leaves it at 0 unless it is set separately.
     */
    private float highA;
    private float vX;//X轴速度
    private float vY;//Y轴速度
    private float vZ;//Z轴速度
    private float aX;//X轴加速度
    private float aY;//Y轴加速度
    private float aZ;//Z轴加速度
    private int sX;//X轴位移
    private int sY;//Y轴位移
    private int sZ;//Z轴位移
    private int sleepT;//休眠时间
    /**
     * battery and tem are primitive floats, so an unset value reads as 0.0 and cannot be told
     * apart from a measured zero.
     */
    private float battery;//电量
    private float tem;//温度
    private Long createTime;//时间
    /**
     * alarmLevel appears here and in SensorVB12 but has no matching field in LocalData.
     */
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
     * setExpandData keeps the object by reference. Null is allowed, and nothing here checks that
     * expandType agrees with it.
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
     * Returning this lets calls chain. For example, new SensorData().setvX(1.2f).setvY(0.5f)
     * leaves vX at 1.2 and vY at 0.5, with every other primitive still at 0.
     */
    public SensorData setvX(float vX) {
        this.vX = vX;
        return this;
    }

    public float getvY() {
        return vY;
    }

    public SensorData setvY(float vY) {
        this.vY = vY;
        return this;
    }

    public float getvZ() {
        return vZ;
    }

    public SensorData setvZ(float vZ) {
        this.vZ = vZ;
        return this;
    }

    public float getaX() {
        return aX;
    }

    public SensorData setaX(float aX) {
        this.aX = aX;
        return this;
    }

    public float getaY() {
        return aY;
    }

    public SensorData setaY(float aY) {
        this.aY = aY;
        return this;
    }

    public float getaZ() {
        return aZ;
    }

    public SensorData setaZ(float aZ) {
        this.aZ = aZ;
        return this;
    }

    public int getsX() {
        return sX;
    }

    public SensorData setsX(int sX) {
        this.sX = sX;
        return this;
    }

    public int getsY() {
        return sY;
    }

    public SensorData setsY(int sY) {
        this.sY = sY;
        return this;
    }

    public int getsZ() {
        return sZ;
    }

    public SensorData setsZ(int sZ) {
        this.sZ = sZ;
        return this;
    }

    public int getSleepT() {
        return sleepT;
    }

    public SensorData setSleepT(int sleepT) {
        this.sleepT = sleepT;
        return this;
    }

    public float getBattery() {
        return battery;
    }

    public SensorData setBattery(float battery) {
        this.battery = battery;
        return this;
    }

    public float getTem() {
        return tem;
    }

    public SensorData setTem(float tem) {
        this.tem = tem;
        return this;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public SensorData setCreateTime(Long createTime) {
        this.createTime = createTime;
        return this;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public SensorData setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
        return this;
    }

    public Integer getRssi() {
        return rssi;
    }

    public SensorData setRssi(Integer rssi) {
        this.rssi = rssi;
        return this;
    }

    public Float getfX() {
        return fX;
    }

    /**
     * Takes a Float, so null is accepted and stored; reading it back into a float variable then
     * throws NullPointerException.
     */
    public SensorData setfX(Float fX) {
        this.fX = fX;
        return this;
    }

    public Float getfY() {
        return fY;
    }

    public SensorData setfY(Float fY) {
        this.fY = fY;
        return this;
    }

    public Float getfZ() {
        return fZ;
    }

    public SensorData setfZ(Float fZ) {
        this.fZ = fZ;
        return this;
    }

    public Float getrX() {
        return rX;
    }

    public SensorData setrX(Float rX) {
        this.rX = rX;
        return this;
    }

    public Float getrY() {
        return rY;
    }

    public SensorData setrY(Float rY) {
        this.rY = rY;
        return this;
    }

    public Float getrZ() {
        return rZ;
    }

    public SensorData setrZ(Float rZ) {
        this.rZ = rZ;
        return this;
    }

    public SensorData setHighA(float highA) {
        this.highA = highA;
        return this;
    }

    public float getHighA() {
        return highA;
    }
}
