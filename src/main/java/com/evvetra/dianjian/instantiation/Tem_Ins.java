/*
 * Holds one process-wide record of a planned check: its device and sensor details, collection
 * settings and several numeric identifiers. Both getInstance overloads share one static field. The
 * overload that takes arguments stores all twenty-eight values only if it is the call that creates
 * the object; otherwise it returns the existing object untouched. Every getter and setter then
 * reads or writes that one shared object, so a value set in one place is seen by all later
 * callers. It keeps its own fields, independent of Task_Instantiation, with long times and String
 * collectTime and taskNumber.
 */
package com.evvetra.dianjian.instantiation;

public class Tem_Ins {
    /**
     * Null until the first getInstance call; after that it always holds the same object, since
     * nothing in this class clears it.
     */
    private static Tem_Ins instantiation;
    private Tem_Ins(){
    }

    /**
     * Returns the shared object, first creating an empty one if none exists. An object made here
     * stops the overload that takes arguments from ever applying its values.
     */
    public static Tem_Ins getInstance(){
        if(instantiation == null){
            instantiation = new Tem_Ins();
        }
        return instantiation;
    }
    /**
     * Fills the shared object only when it creates it. For example, a second call with a different
     * planDisplay returns the first object, and getplanDisplay still gives the first value.
     * startTime, endTime, collectionTimes, collectSpace and collectType are primitives and read 0
     * until set. number, sonAccount, areaID, groupID, testID, startCollect and endCollect are
     * boxed and may be stored as null.
     */
    public static Tem_Ins getInstance
            (String planDisplay, String checkName, long startTime, long endTime, String equipType, String checkZone,
             String equipmentName,String checkID,String equipmentPoint,String sensorType,String collectTime,String collectStandard,String supportType,
             String collectModel,Integer startCollect,Integer endCollect,String sensorID,String standardISO,String taskNumber,
             int collectionTimes,int collectSpace,Long number,String name,Long sonAccount,Integer areaID,Integer groupID,Integer testID,int collectType){
        if(instantiation == null){
            instantiation = new Tem_Ins();
            // The setters only assign, so these twenty-eight calls can run in any order; no value
            // is checked or converted on the way in.
            instantiation.setplanDisplay(planDisplay);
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
            instantiation.setCollectionTimes(collectionTimes);
            instantiation.setCollectSpace(collectSpace);
            instantiation.setNumber(number);
            instantiation.setName(name);
            instantiation.setSonAccount(sonAccount);
            instantiation.setAreaID(areaID);
            instantiation.setGroupID(groupID);
            instantiation.setTestID(testID);
            instantiation.setCollectType(collectType);
        }
        return instantiation;
    }


    /**
     * Boxed Long, so it is null until set and can be explicitly set back to null.
     */
    private Long sonAccount;
    public Long getSonAccount() {
        return sonAccount;
    }

    public void setSonAccount(Long sonAccount) {
        this.sonAccount = sonAccount;
    }


    /**
     * areaID, groupID and testID are boxed Integers; each reads null until set, so unboxing them
     * needs a null check.
     */
    private Integer areaID;

    public Integer getAreaID() {
        return areaID;
    }

    public void setAreaID(Integer areaID) {
        this.areaID = areaID;
    }

    private Integer groupID;
    public Integer getGroupID() {
        return groupID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    private Integer testID;
    public Integer getTestID() {
        return testID;
    }

    public void setTestID(Integer testID) {
        this.testID = testID;
    }


    /**
     * The field is spelled Name with a capital N and its setter parameter is lowercase name.
     * Because the two differ in case, the assignment in setName needs no this prefix; renaming
     * either to match the other would require adding it.
     */
    private String Name;
    public String getName() {
        return Name;
    }
    public void setName(String name) {
        Name = name;
    }


    /**
     * Same pattern as Name: the field Number differs in case from the setter parameter number,
     * which is why setNumber assigns without this.
     */
    private Long Number;
    public Long getNumber() {
        return Number;
    }

    public void setNumber(Long number) {
        Number = number;
    }


    /**
     * collectSpace is a primitive int, so it reads 0 until set and cannot hold null.
     */
    private int collectSpace;
    public int getCollectSpace() {
        return collectSpace;
    }

    public void setCollectSpace(int collectSpace) {
        this.collectSpace = collectSpace;
    }


    /**
     * collectionTimes is likewise a primitive int defaulting to 0.
     */
    private int collectionTimes;
    public int getCollectionTimes() {
        return collectionTimes;
    }

    public void setCollectionTimes(int collectionTimes) {
        this.collectionTimes = collectionTimes;
    }


    /*
    检查任务
     */
    private String planDisplay;
    /**
     * The accessors for this field are spelled with a lowercase p, getplanDisplay and
     * setplanDisplay, so calls must match that spelling.
     */
    public String getplanDisplay() {
        return planDisplay;
    }

    public void setplanDisplay(String planDisplay) {
        this.planDisplay = planDisplay;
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
    private long startTime;
    /**
     * Stored as a primitive long, so it reads 0 until set. This class fixes no unit and keeps the
     * number exactly as given.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    /*
    检查任务结束时间
     */
    private long endTime;
    /**
     * endTime is also a primitive long defaulting to 0; nothing here compares it with startTime.
     */
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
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
    private String collectTime;

    /**
     * Here collectTime is a String rather than Task_Instantiation's int, so it is kept as text
     * without parsing.
     */
    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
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
    private String taskNumber;

    /**
     * taskNumber is also a String in this class, stored and returned without conversion.
     */
    public String getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    /*
    采集类型
     */
    private int collectType;

    /**
     * collectType is a primitive int, so it reads 0 until the creating overload or setCollectType
     * assigns it.
     */
    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }
}
