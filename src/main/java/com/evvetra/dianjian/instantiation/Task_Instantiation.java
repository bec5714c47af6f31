/*
 * Holds one shared set of inspection-task settings for the whole process. Both getInstance
 * overloads read and write the same static field, so every caller works on one object. The
 * overload that takes arguments fills all nineteen fields only when it is the call that creates
 * the instance. Once either overload has run, later calls return that same object unchanged, and
 * its values can then be changed only through the setters. Getters return the last stored value:
 * null for Integer and String fields never set, and 0 for the int fields.
 */
package com.evvetra.dianjian.instantiation;

public class Task_Instantiation {
    /**
     * The single shared instance; it stays null until the first getInstance call of either
     * overload, and this class never resets it.
     */
    private static Task_Instantiation instantiation;
    private Task_Instantiation(){
    }

    /**
     * On first use this creates an instance with every field at its default and returns it. After
     * that it returns the existing object, including one built by the other overload.
     */
    public static Task_Instantiation getInstance(){
        if(instantiation == null){
            instantiation = new Task_Instantiation();
        }
        return instantiation;
    }
    /**
     * Fills the shared instance only when this call creates it. For example, if getInstance() ran
     * earlier, this call returns that object and all nineteen arguments are dropped, so new values
     * must go through the setters. collectTime and taskNumber are int parameters, so a null
     * Integer passed for them fails at unboxing before the body runs. The Integer parameters may
     * be null and are stored as null.
     */
    public static Task_Instantiation getInstance
            (String checkTask,String checkName,Integer startTime,Integer endTime,String equipType,String checkZone,
             String equipmentName,String checkID,String equipmentPoint,String sensorType,int collectTime,String collectStandard,String supportType,
             String collectModel,Integer startCollect,Integer endCollect,String sensorID,String standardISO,int taskNumber){
        if(instantiation == null){
            instantiation = new Task_Instantiation();
            // Each setter is a plain assignment, so the order of these calls does not matter.
            // Arguments are stored as given, with no range check and no check that a start comes
            // before an end.
            instantiation.setCheckTask(checkTask);
            instantiation.setCheckName(checkName);
            instantiation.setStartTime(startTime);
            instantiation.setEndTime(endTime);
            instantiation.setEquipType(equipType);
            instantiation.setCheckZone(checkZone);
            instantiation.setEquipmentName(equipmentName);
            instantiation.setCheckID(checkID);
            instantiation.setEquipmentPoint(equipmentPoint);
            instantiation.setSensorType(sensorType);
            instantiation.setCollectTime(collectTime);
            instantiation.setCollectStandard(collectStandard);
            instantiation.setSupportType(supportType);
            instantiation.setCollectModel(collectModel);
            instantiation.setStartCollect(startCollect);
            instantiation.setEndCollect(endCollect);
            instantiation.setSensorID(sensorID);
            instantiation.setStandardISO(standardISO);
            instantiation.setTaskNumber(taskNumber);
        }
        return instantiation;
    }
    /*
    检查任务
     */
    private String checkTask;
    public String getCheckTask() {
        return checkTask;
    }

    public void setCheckTask(String checkTask) {
        this.checkTask = checkTask;
    }
    /*
    检查计划名
     */
    private String checkName;
    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }
    /*
    检查任务开始时间
     */
    private Integer startTime;
    /**
     * startTime is a boxed Integer, so this returns null until a value is set; callers that unbox
     * it into an int need a null check first.
     */
    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }
    /*
    检查任务结束时间
     */
    private Integer endTime;
    public Integer getEndTime() {
        return endTime;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }
    /*
    检查设备类型
     */
    private String equipType;
    public  String getEquipType() {
        return equipType;
    }

    public void setEquipType(String equipType) {
        this.equipType = equipType;
    }
    /*
    检查位置/区域
     */
    private String checkZone;
    public String getCheckZone() {
        return checkZone;
    }

    public void setCheckZone(String checkZone) {
        this.checkZone = checkZone;
    }
    /*
    检查设备名称
     */
    private String equipmentName;
    public  String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }
    /*
    检查设备ID
     */
    private String checkID;
    public  String getCheckID() {
        return checkID;
    }

    public void setCheckID(String checkID) {
        this.checkID = checkID;
    }

    private String equipmentPoint;

    public String getEquipmentPoint() {
        return equipmentPoint;
    }

    public void setEquipmentPoint(String equipmentPoint) {
        this.equipmentPoint = equipmentPoint;
    }

    private String sensorType;

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }
    /*
    采集时间
     */
    private int collectTime;

    /**
     * collectTime is a primitive int, so an unset task reads 0 here rather than null, unlike the
     * Integer start and end fields.
     */
    public int getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(int collectTime) {
        this.collectTime = collectTime;
    }
    /*
    采集属性
     */
    private String collectStandard;

    public String getCollectStandard() {
        return collectStandard;
    }

    public void setCollectStandard(String collectStandard) {
        this.collectStandard = collectStandard;
    }
    /*
    支撑方式
     */
    private String supportType;
    public String getSupportType() {
        return supportType;
    }

    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }
    /*
    检查模式
     */
    private String collectModel;
    public String getCollectModel() {
        return collectModel;
    }

    public void setCollectModel(String collectModel) {
        this.collectModel = collectModel;
    }
    /*
    开始采集时间
     */
    private Integer startCollect;

    public Integer getStartCollect() {
        return startCollect;
    }

    public void setStartCollect(Integer startCollect) {
        this.startCollect = startCollect;
    }
    /*
    结束采集时间
     */
    private Integer endCollect;
    public Integer getEndCollect() {
        return endCollect;
    }

    public void setEndCollect(Integer endCollect) {
        this.endCollect = endCollect;
    }
    /*
     传感器ID
     */
    private String sensorID;

    public String getSensorID() {
        return sensorID;
    }

    public void setSensorID(String sensorID) {
        this.sensorID = sensorID;
    }

    /*
    ISO标准
     */
    private String standardISO;

    public String getStandardISO() {
        return standardISO;
    }

    public void setStandardISO(String standardISO) {
        this.standardISO = standardISO;
    }

    /*
    任务编号
     */
    private int taskNumber;

    /**
     * taskNumber is also a primitive int, so 0 is returned until a value is set.
     */
    public int getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(int taskNumber) {
        this.taskNumber = taskNumber;
    }
}
