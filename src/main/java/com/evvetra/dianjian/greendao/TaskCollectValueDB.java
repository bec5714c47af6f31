/*
 * Plain data holder for one set of sensor readings keyed to taskCollectId. It holds force,
 * acceleration, vibration velocity, speed and rotation for each axis, plus temperature, battery,
 * sleep interval, a flag, a uuid and two timestamps. Every field is boxed, so null means a value
 * that was never set, and the no-argument constructor leaves all fields null. The axis accessors
 * use short names rather than the field names; for example getFX reads forceX and setRZ writes
 * rotationZ, so searching by field name will not find them.
 */
package com.evvetra.dianjian.greendao;

public class TaskCollectValueDB {
    private Long id;
    private Long taskCollectId;
    private Float forceX; //轴向力X
    private Float forceY; //轴向力Y
    private Float forceZ; //轴向力Z
    private Float accelX; //加速度X
    private Float accelY; //加速度Y
    private Float accelZ; //加速度Z
    private Float velocityX; //振动速度X
    private Float velocityY; //振动速度Y
    private Float velocityZ;  //振动速度Z
    /**
     * The speed values are Integer, while every other axis reading is Float.
     */
    private Integer speedX;  //转速X
    private Integer speedY; //转速Y
    private Integer speedZ;  //转速Z
    private Float tem;        //环境温度
    private Float battery;   //电池电量
    private Float rotationX;    //转角X
    private Float rotationY;    //转角Y
    private Float rotationZ;    //转角Z
    private Integer sleepT;    //休眠间隔
    private Integer flag;
    private String uuid;
    /**
     * 时间戳
     */
    private Long createTime;
    /**
     * 时间戳
     */
    private Long updateTime;

    /**
     * Takes its arguments in field declaration order, 24 in all, with X, Y, Z inside each group.
     * Swapping two Float arguments still compiles, so the order has to be checked by eye at each
     * call site.
     */
    public TaskCollectValueDB(Long id, Long taskCollectId, Float forceX, Float forceY, Float forceZ, Float accelX, Float accelY, Float accelZ, Float velocityX, Float velocityY, Float velocityZ, Integer speedX, Integer speedY, Integer speedZ, Float tem, Float battery, Float rotationX, Float rotationY, Float rotationZ, Integer sleepT, Integer flag, String uuid, Long createTime, Long updateTime) {
        this.id = id;
        this.taskCollectId = taskCollectId;
        this.forceX = forceX;
        this.forceY = forceY;
        this.forceZ = forceZ;
        this.accelX = accelX;
        this.accelY = accelY;
        this.accelZ = accelZ;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.velocityZ = velocityZ;
        this.speedX = speedX;
        this.speedY = speedY;
        this.speedZ = speedZ;
        this.tem = tem;
        this.battery = battery;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
        this.sleepT = sleepT;
        this.flag = flag;
        this.uuid = uuid;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field null, ready to be filled in through the setters.
     */
    public TaskCollectValueDB() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTaskCollectId() {
        return taskCollectId;
    }

    public void setTaskCollectId(Long taskCollectId) {
        this.taskCollectId = taskCollectId;
    }

    /**
     * Named FX but reads forceX. Likewise the AX, VX, SX and RX accessor pairs below read and
     * write accelX, velocityX, speedX and rotationX, with the same pattern for Y and Z.
     */
    public Float getFX() {
        return forceX;
    }

    public void setFX(Float FX) {
        this.forceX = FX;
    }

    public Float getFY() {
        return forceY;
    }

    public void setFY(Float FY) {
        this.forceY = FY;
    }

    public Float getFZ() {
        return forceZ;
    }

    public void setFZ(Float FZ) {
        this.forceZ = FZ;
    }

    public Float getAX() {
        return accelX;
    }

    public void setAX(Float AX) {
        this.accelX = AX;
    }

    public Float getAY() {
        return accelY;
    }

    public void setAY(Float AY) {
        this.accelY = AY;
    }

    public Float getAZ() {
        return accelZ;
    }

    public void setAZ(Float AZ) {
        this.accelZ = AZ;
    }

    public Float getVX() {
        return velocityX;
    }

    public void setVX(Float VX) {
        this.velocityX = VX;
    }

    public Float getVY() {
        return velocityY;
    }

    public void setVY(Float VY) {
        this.velocityY = VY;
    }

    public Float getVZ() {
        return velocityZ;
    }

    public void setVZ(Float VZ) {
        this.velocityZ = VZ;
    }

    public Integer getSX() {
        return speedX;
    }

    public void setSX(Integer SX) {
        this.speedX = SX;
    }

    public Integer getSY() {
        return speedY;
    }

    public void setSY(Integer SY) {
        this.speedY = SY;
    }

    public Integer getSZ() {
        return speedZ;
    }

    public void setSZ(Integer SZ) {
        this.speedZ = SZ;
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

    public Float getRX() {
        return rotationX;
    }

    public void setRX(Float RX) {
        this.rotationX = RX;
    }

    public Float getRY() {
        return rotationY;
    }

    public void setRY(Float RY) {
        this.rotationY = RY;
    }

    public Float getRZ() {
        return rotationZ;
    }

    public void setRZ(Float RZ) {
        this.rotationZ = RZ;
    }

    public Integer getSleepT() {
        return sleepT;
    }

    public void setSleepT(Integer sleepT) {
        this.sleepT = sleepT;
    }

    /**
     * getF and setF are the accessor pair for the flag field.
     */
    public Integer getF() {
        return flag;
    }

    public void setF(Integer F) {
        this.flag = F;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returned exactly as stored; nothing in the class creates or checks a uuid.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
