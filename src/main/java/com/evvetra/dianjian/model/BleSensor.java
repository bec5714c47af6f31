/*
 * Holds the state of one Bluetooth LE sensor: its identifiers (id, mac, numeric address, type),
 * its latest SensorData, the FastBle BleDevice handle, per-axis maximum values and scan
 * bookkeeping. The identifier getters fall back on each other, so a sensor known only by id or
 * only by mac still yields a value from both getters. Setters are plain assignments with no
 * validation. The address, lastTime and sensorData fields are protected, so subclasses can read
 * and update them directly.
 */
package com.evvetra.dianjian.model;

import com.clj.fastble.data.BleDevice;

import java.util.UUID;

public class BleSensor {
    private String id;
    private String mac;
    protected int address;
    private String type;
    private String version;
    private String name;
    private String iconUrl;
    private String groupName;
    protected Long lastTime;
    private UUID[] uuids;
    private Integer installMode;
    private String sensorType;
    private Integer sensorId;

    protected SensorData sensorData;
    /**
     * Public and mutable, so callers read or replace the FastBle device handle without a setter;
     * nothing here keeps it in step with mac or address.
     */
    public BleDevice bleDevice;
    /**
     * Boxed but initialised to false, so getLowBWarn returns false rather than null until set;
     * passing null to setLowBWarn makes it null.
     */
    private Boolean isLowBWarn = false;

    /**
     * The a*, v*, tem and battery maxima are primitive floats starting at 0.0, while the three
     * s*_max values are Integer and read null until set; the setters never compare with the stored
     * value, so any maximum tracking is left to the caller.
     */
    private float aX_max;
    private float aY_max;
    private float aZ_max;
    private float vX_max;
    private float vY_max;
    private float vZ_max;
    private Integer sX_max;
    private Integer sY_max;
    private Integer sZ_max;
    private float tem_max;
    private float battery_max;

    /**
     * Starts at -1 until setState is called; later values are stored without any range check.
     */
    private int state = -1;
    private long lastFindTime = 0L;

    private String expandType;

    /**
     * Defaults to 1 rather than 0 when never set.
     */
    private int ftype = 1;          //频率类型

    public UUID[] getUuids() {
        return uuids;
    }

    public void setUuids(UUID[] uuids) {
        this.uuids = uuids;
    }

    public String getMac() {
        // Falls back to id when mac is null; if both are null the result is null.
        return mac == null ? id : mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSensorData(SensorData sensorData) {
        this.sensorData = sensorData;
    }

    public SensorData getSensorData() {
        return sensorData;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getId() {
        // Mirror of getMac: returns id, or mac when id is null, so either field alone is enough
        // for both getters.
        return id == null ? mac : id;
    }

    public String getIdString() {
        // For type "VB24H" the address is zero-padded to six digits after a "24" prefix, e.g.
        // address 123 gives "24000123"; any other type, including null, gives the plain decimal,
        // e.g. "123"; addresses wider than six digits are not cut, so 1234567 gives "241234567".
        return "VB24H".equals(this.type) ? String.format("24%06d", address) : address + "";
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

    public Long getLastTime() {
        return lastTime;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public float getaX_max() {
        return aX_max;
    }

    public void setaX_max(float aX_max) {
        this.aX_max = aX_max;
    }

    public float getaY_max() {
        return aY_max;
    }

    public void setaY_max(float aY_max) {
        this.aY_max = aY_max;
    }

    public float getaZ_max() {
        return aZ_max;
    }

    public void setaZ_max(float aZ_max) {
        this.aZ_max = aZ_max;
    }

    public float getvX_max() {
        return vX_max;
    }

    public void setvX_max(float vX_max) {
        this.vX_max = vX_max;
    }

    public float getvY_max() {
        return vY_max;
    }

    public void setvY_max(float vY_max) {
        this.vY_max = vY_max;
    }

    public float getvZ_max() {
        return vZ_max;
    }

    public void setvZ_max(float vZ_max) {
        this.vZ_max = vZ_max;
    }

    public Integer getsX_max() {
        return sX_max;
    }

    public void setsX_max(Integer sX_max) {
        this.sX_max = sX_max;
    }

    public Integer getsY_max() {
        return sY_max;
    }

    public void setsY_max(Integer sY_max) {
        this.sY_max = sY_max;
    }

    public Integer getsZ_max() {
        return sZ_max;
    }

    public void setsZ_max(Integer sZ_max) {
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

    public Boolean getLowBWarn() {
        return isLowBWarn;
    }

    public void setLowBWarn(Boolean lowBWarn) {
        isLowBWarn = lowBWarn;
    }

    public long getLastFindTime() {
        return lastFindTime;
    }

    public void setLastFindTime(long lastFindTime) {
        this.lastFindTime = lastFindTime;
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


    public Integer getInstallMode() {
        return installMode;
    }

    public void setInstallMode(Integer installMode) {
        this.installMode = installMode;
    }

    public Integer getSensorId() {
        return sensorId;
    }

    public void setSensorId(Integer sensorId) {
        this.sensorId = sensorId;
    }

    public String getSensorType() {
        // Returns type while sensorType is null; note that getIdString tests type directly, not
        // this value.
        return sensorType == null ? type : sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public int getFtype() {
        return ftype;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }
}
