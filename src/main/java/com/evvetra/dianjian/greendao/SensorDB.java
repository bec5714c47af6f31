/*
 * Holds one sensor's record as a greenDAO entity keyed by a string id, with its display data,
 * last-seen time in milliseconds, per-axis maximum readings, temperature and battery maxima, a
 * low-battery flag, and type, version and expansion codes. The fields aliveV and aliveLastTime are
 * marked transient, so they exist only on the object in memory and are never written to or read
 * back from the database. Callers build an instance with the empty, full or three-argument
 * constructor, then read and change it through plain getters and setters.
 */
package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class SensorDB {
    /**
     * The primary key is a String, unlike the Long keys of the repair entities, so loads and
     * deletes by key take this text value.
     */
    @Id
    private String id;
    /**
     * As a primitive int, an address that was never set reads as 0, not null.
     */
    private int address;
    private String name;
    private String iconUrl;
    private String groupName;// 可能为空
    private Long lastTime; //毫秒
    /**
     * The a, v, tem and battery maxima are primitive floats that start at 0, while the three s
     * maxima below are Integer and start as null.
     */
    private float aX_max;
    private float aY_max;
    private float aZ_max;
    private float vX_max;
    private float vY_max;
    private float vZ_max;
    /**
     * As an Integer this can be null, and unboxing it into an int while unset throws
     * NullPointerException.
     */
    private Integer sX_max;
    private Integer sY_max;
    private Integer sZ_max;
    private float tem_max;

    private float battery_max;

    /**
     * Starts as false on every constructor path, but the full constructor overwrites it with
     * whatever is passed, including null.
     */
    private Boolean isLowBWarn = false;

    /**
     *
     * 传感器类型 1.单轴  0.三轴
     */
    private String type;
    /**
     *
     * 传感器版本 1.单轴也分v3 v4 v5 v6三个版本，分别对应设置采样频率方式、Pid地址字节
     */
    private String version;

    /**
     * 扩展类型 0:默认1:带电流2:带电流和电量
     */
    private String expandType;

    /**
     * 返回心跳间隔，0:未设置心跳，1分钟，2分钟，3分钟...
     */
    @Transient
    private Integer aliveV;

    /**
     * 传感器类型取值
     */
    private Integer fType;

    /**
     *心跳时间
     */
    @Transient
    private Long aliveLastTime;

    public SensorDB(){

    }

    /**
     * Copies each argument into its field unchanged, with no checks, so null values are stored as
     * given.
     */
    public SensorDB(String id, int address, String name, String iconUrl,
                    String groupName, Long lastTime, float aX_max, float aY_max,
                    float aZ_max, float vX_max, float vY_max, float vZ_max, Integer sX_max,
                    Integer sY_max, Integer sZ_max, float tem_max, float battery_max, Boolean isLowBWarn,
                    String type, String version, String extendType, Integer aliveV, Integer fType, Long aliveLastTime) {
        this.id = id;
        this.address = address;
        this.name = name;
        this.iconUrl = iconUrl;
        this.groupName = groupName;
        this.lastTime = lastTime;
        this.aX_max = aX_max;
        this.aY_max = aY_max;
        this.aZ_max = aZ_max;
        this.vX_max = vX_max;
        this.vY_max = vY_max;
        this.vZ_max = vZ_max;
        this.sX_max = sX_max;
        this.sY_max = sY_max;
        this.sZ_max = sZ_max;
        this.tem_max = tem_max;
        this.battery_max = battery_max;
        this.isLowBWarn = isLowBWarn;
        this.type = type;
        this.version = version;
        // The parameter named extendType is stored in expandType, so getExpandType returns the
        // value passed here.
        this.expandType = extendType;
        // aliveV and aliveLastTime are set here, but because they are transient they are lost once
        // the entity is saved and loaded back.
        this.aliveV = aliveV;
        this.fType = fType;
        this.aliveLastTime = aliveLastTime;
    }

    /**
     * Sets only id, name and type; address and the float maxima stay 0, lastTime and the Integer
     * fields stay null, and isLowBWarn stays false.
     */
    public SensorDB(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * This is a boxed Long that stays null until set, so callers comparing times need to check for
     * null first.
     */
    public Long getLastTime() {
        return lastTime;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public float getAX_max() {
        return aX_max;
    }

    public void setAX_max(float aX_max) {
        this.aX_max = aX_max;
    }

    public float getAY_max() {
        return aY_max;
    }

    public void setAY_max(float aY_max) {
        this.aY_max = aY_max;
    }

    public float getAZ_max() {
        return aZ_max;
    }

    public void setAZ_max(float aZ_max) {
        this.aZ_max = aZ_max;
    }

    public float getVX_max() {
        return vX_max;
    }

    public void setVX_max(float vX_max) {
        this.vX_max = vX_max;
    }

    public float getVY_max() {
        return vY_max;
    }

    public void setVY_max(float vY_max) {
        this.vY_max = vY_max;
    }

    public float getVZ_max() {
        return vZ_max;
    }

    public void setVZ_max(float vZ_max) {
        this.vZ_max = vZ_max;
    }

    public Integer getSX_max() {
        return sX_max;
    }

    public void setSX_max(Integer sX_max) {
        this.sX_max = sX_max;
    }

    public Integer getSY_max() {
        return sY_max;
    }

    public void setSY_max(Integer sY_max) {
        this.sY_max = sY_max;
    }

    public Integer getSZ_max() {
        return sZ_max;
    }

    public void setSZ_max(Integer sZ_max) {
        this.sZ_max = sZ_max;
    }

    public float getTem_max() {
        return tem_max;
    }

    public void setTem_max(float tem_max) {
        this.tem_max = tem_max;
    }

    public float getBattery_max() {
        return battery_max;
    }

    public void setBattery_max(float battery_max) {
        this.battery_max = battery_max;
    }

    public Boolean getIsLowBWarn() {
        return this.isLowBWarn;
    }

    public void setIsLowBWarn(Boolean isLowBWarn) {
        this.isLowBWarn = isLowBWarn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    /**
     * Returns null on an object freshly loaded from the database, because this field is not
     * persisted.
     */
    public Integer getAliveV() {
        return aliveV;
    }

    public void setAliveV(Integer aliveV) {
        this.aliveV = aliveV;
    }

    public Integer getFType() {
        return fType;
    }

    public void setFType(Integer fType) {
        this.fType = fType;
    }

    public Long getAliveLastTime() {
        return aliveLastTime;
    }

    public void setAliveLastTime(Long aliveLastTime) {
        this.aliveLastTime = aliveLastTime;
    }
}
