/*
 * Mutable record of one wireless sensor: its ID and address, gateway name and IP, latest maxima
 * per axis with temperature and battery, heartbeat and discovery times, type and version strings,
 * its full SensorData and the TCPClientV2 object held for it. The fields are independent except
 * sensorType, which starts as a copy of expandType and falls back to type when cleared. Many
 * values use boxed types and stay null until set.
 */
package com.evvetra.dianjian.model;

import com.evvetra.dianjian.utils.TCPClientV2;

/**
 * Title: WifiSensor
 * 无线传感器
 **/
public class WifiSensor {
    /**
     * -1 is the value before any state is set, outside the 0 to 4 codes listed.
     */
    private int state = -1;//连接状态，0成功，1创建失败，2输入输出流URL异常，3IO异常，4连接完成
    private String id;//传感器ID
    private int address;//传感器地址
    private String groupName;//网关名称
    private float battery_max;//电池电压
    private String name;//传感器名称
    private String iconUrl;//传感器图标地址
    private float tem_max;//温度
    /**
     * A Long that is null until set, so unboxing it before then throws NullPointerException.
     */
    private Long lastTime;//最后一次查找到这个传感器的时间
    /**
     * Boxed but starts at false, so getLowBWarn returns null only after setLowBWarn(null).
     */
    private Boolean isLowBWarn = false;//电池电压是否过低
    /**
     * Stays 0 until setLastFindTime is called, so 0 means no time has been recorded.
     */
    private long lastFindTime = 0;//最后一次心跳时间

    private float aX_max;//加速度x-max
    private float aY_max;//加速度y-max
    private float aZ_max;//加速度z-max
    private float vX_max;//速度x-max
    private float vY_max;//速度y-max
    private float vZ_max;//速度z-max
    /**
     * Displacement maxima are Integer, unlike the float acceleration and velocity maxima, so they
     * start as null instead of 0 and need a null check before unboxing.
     */
    private Integer sX_max;//位移x-max
    private Integer sY_max;//位移y-max
    private Integer sZ_max;//位移z-max

    private String ip;//传感器所属网关Ip
    private boolean isCollect = false;//是否接收星尘传感器的振动数据
    private String type;//传感器版本
    private String version;//传感器版本
    /**
     * Field initializers run top to bottom, so this value must be assigned before sensorType
     * copies it below; moving sensorType above this line would leave it null.
     */
    private String expandType = "VB31";//传感器类型
    private Integer aliveV;//心跳时间
    private Long aliveLastTime;//最后心跳时间
    private SensorData sensorData;//传感器全部数据
    /**
     * A separate Integer from the int ftype below; getfType/setfType and getFtype/setFtype differ
     * only in the case of one letter.
     */
    private Integer fType;//网关升级标识
    private TCPClientV2 tcpClientV2;//tcp连接
    private Integer installMode;//安装模式0=横，1=竖
    /**
     * Kept apart from the int address; this class never syncs the two.
     */
    private Integer sensorId;//传感器绑定的ID，一般和address相同
    /**
     * Copied once at construction, so later setExpandType calls leave sensorType unchanged.
     */
    private String sensorType = expandType;
    /**
     * Defaults to 1, while fType above defaults to null.
     */
    private int ftype = 1;//时序波形帧类型标记
    private String uuid;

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

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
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

    public Integer getAliveV() {
        return aliveV;
    }

    public void setAliveV(Integer aliveV) {
        this.aliveV = aliveV;
    }

    public Long getAliveLastTime() {
        return aliveLastTime;
    }

    public void setAliveLastTime(Long aliveLastTime) {
        this.aliveLastTime = aliveLastTime;
    }

    public Integer getfType() {
        return fType;
    }

    public void setfType(Integer fType) {
        this.fType = fType;
    }

    /**
     * Only the reference is stored; this class never opens or closes the connection.
     */
    public TCPClientV2 getTcpClientV2() {
        return tcpClientV2;
    }

    public void setTcpClientV2(TCPClientV2 tcpClientV2) {
        this.tcpClientV2 = tcpClientV2;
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
        // Falls back to type only after sensorType is set to null; a new sensor reports "VB31"
        // here even when type has been set.
        if (this.sensorType == null) {
            return type;
        } else {
            return sensorType;
        }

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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
