/*
 * Plain data holder for one sensor reading with 24 boxed fields, so every field, including id, can
 * be null until set. A caller fills it either through the all-arguments constructor or through the
 * no-argument constructor followed by setters, and reads it back through the matching getters. No
 * method checks or converts values; whatever is stored is returned unchanged.
 */
package com.evvetra.dianjian.greendao;

public class SensorDataDB {
    /**
     * Boxed Long, so an unsaved object can hold null here instead of 0.
     */
    private Long id;
    private String deviceID;
    private Float fX;
    private Float fY;
    private Float fZ;
    private Float aX;
    private Float aY;
    private Float aZ;
    private Float vX;
    private Float vY;
    private Float vZ;
    private Integer sX;
    private Integer sY;
    private Integer sZ;
    private Float tem;
    private Float battery;
    private Float rX;
    private Float rY;
    private Float rZ;
    private Integer sleepT;
    private Integer f;
    private Long createTime;
    /**
     * collectID is a Long while serverCollectID below is an Integer, so a value moved from one to
     * the other must be narrowed or widened by the caller.
     */
    private Long collectID;
    private Integer serverCollectID;

    /**
     * Leaves every field null; the caller must set the fields it needs.
     */
    public SensorDataDB() {
    }

    /**
     * Positional constructor: many neighbouring parameters share a type (for example fX, fY and fZ
     * are all Float), so swapped arguments still compile. Callers must follow this exact order.
     */
    public SensorDataDB(Long id, String deviceID, Float fX, Float fY, Float fZ, Float aX,
            Float aY, Float aZ, Float vX, Float vY, Float vZ, Integer sX, Integer sY, Integer sZ,
            Float tem, Float battery, Float rX, Float rY, Float rZ, Integer sleepT,
            Integer f, Long createTime, Long collectID, Integer serverCollectID) {
        this.id = id;
        this.deviceID = deviceID;
        this.fX = fX;
        this.fY = fY;
        this.fZ = fZ;
        this.aX = aX;
        this.aY = aY;
        this.aZ = aZ;
        this.vX = vX;
        this.vY = vY;
        this.vZ = vZ;
        this.sX = sX;
        this.sY = sY;
        this.sZ = sZ;
        this.tem = tem;
        this.battery = battery;
        this.rX = rX;
        this.rY = rY;
        this.rZ = rZ;
        this.sleepT = sleepT;
        this.f = f;
        this.createTime = createTime;
        this.collectID = collectID;
        this.serverCollectID = serverCollectID;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Accepts null, which the boxed type allows, so a caller cannot rely on id being present.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceID() {
        return this.deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public Float getFX() {
        return this.fX;
    }

    public void setFX(Float fX) {
        this.fX = fX;
    }

    public Float getFY() {
        return this.fY;
    }

    public void setFY(Float fY) {
        this.fY = fY;
    }

    public Float getFZ() {
        return this.fZ;
    }

    public void setFZ(Float fZ) {
        this.fZ = fZ;
    }

    public Float getAX() {
        return this.aX;
    }

    public void setAX(Float aX) {
        this.aX = aX;
    }

    public Float getAY() {
        return this.aY;
    }

    public void setAY(Float aY) {
        this.aY = aY;
    }

    public Float getAZ() {
        return this.aZ;
    }

    public void setAZ(Float aZ) {
        this.aZ = aZ;
    }

    public Float getVX() {
        return this.vX;
    }

    public void setVX(Float vX) {
        this.vX = vX;
    }

    public Float getVY() {
        return this.vY;
    }

    public void setVY(Float vY) {
        this.vY = vY;
    }

    public Float getVZ() {
        return this.vZ;
    }

    public void setVZ(Float vZ) {
        this.vZ = vZ;
    }

    public Integer getSX() {
        return this.sX;
    }

    public void setSX(Integer sX) {
        this.sX = sX;
    }

    public Integer getSY() {
        return this.sY;
    }

    public void setSY(Integer sY) {
        this.sY = sY;
    }

    public Integer getSZ() {
        return this.sZ;
    }

    public void setSZ(Integer sZ) {
        this.sZ = sZ;
    }

    public Float getTem() {
        return this.tem;
    }

    public void setTem(Float tem) {
        this.tem = tem;
    }

    public Float getBattery() {
        return this.battery;
    }

    public void setBattery(Float battery) {
        this.battery = battery;
    }

    public Float getRX() {
        return this.rX;
    }

    public void setRX(Float rX) {
        this.rX = rX;
    }

    public Float getRY() {
        return this.rY;
    }

    public void setRY(Float rY) {
        this.rY = rY;
    }

    public Float getRZ() {
        return this.rZ;
    }

    public void setRZ(Float rZ) {
        this.rZ = rZ;
    }

    public Integer getSleepT() {
        return this.sleepT;
    }

    public void setSleepT(Integer sleepT) {
        this.sleepT = sleepT;
    }

    public Integer getF() {
        return this.f;
    }

    public void setF(Integer f) {
        this.f = f;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getCollectID() {
        return this.collectID;
    }

    /**
     * Stores the value as given; null is accepted, and no link to any other record is checked.
     */
    public void setCollectID(Long collectID) {
        this.collectID = collectID;
    }

    public Integer getServerCollectID() {
        return this.serverCollectID;
    }

    /**
     * Integer, not Long: a caller holding a long value must narrow it before passing it here, and
     * values beyond the int range will not fit.
     */
    public void setServerCollectID(Integer serverCollectID) {
        this.serverCollectID = serverCollectID;
    }

}
