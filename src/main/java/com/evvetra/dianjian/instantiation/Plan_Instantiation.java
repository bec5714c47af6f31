/*
 * Keeps one lazily created record of collection-plan settings (Strings, boxed and primitive
 * numbers and two long times) shared by every caller of getInstance. One getInstance overload only
 * creates the object. The other also copies its 28 arguments into the fields, but only on the call
 * that creates it. After that, values change only through the setters, each of which stores its
 * argument without checks.
 */
package com.evvetra.dianjian.instantiation;

/* *
 * 采集计划类
 * */
public class Plan_Instantiation {

    /**
     * Null until the first getInstance call of either overload, then the single shared object.
     */
    private static Plan_Instantiation instantiation;

    /**
     * When the object comes from the no-argument getInstance, the Integer and Long fields start as
     * null and the int and long fields start as 0, so readers of the boxed getters must allow for
     * null.
     */
    private Integer groupID;
    private Integer areaID;
    private Integer testID;
    private Integer startCollect;
    private Integer endCollect;
    private int collectionTimes;
    private int collectSpace;
    private int collectType;
    private Long sonAccount;
    private Long Number;
    private String planDisplay;
    private String checkName;
    private String equipType;
    private String checkZone;
    private String equipmentName;
    private String checkID;
    private String equipmentPoint;
    private String sensorType;
    private String collectTime;
    private String collectStandard;
    private String supportType;
    private String collectModel;
    private String sensorID;
    private String standardISO;
    private String taskNumber;
    private String Name;

    /**
     * Primitive longs, so an unset time reads as 0 and cannot be told apart from an explicit 0.
     */
    private long startTime;
    private long endTime;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private Plan_Instantiation() {
    }

    public static Plan_Instantiation getInstance() {
        if (null == instantiation) {
            instantiation = new Plan_Instantiation();
        }
        return instantiation;
    }

    /**
     * Arguments apply only when no instance exists yet; otherwise all are ignored and the existing
     * object comes back unchanged. The order differs from the field order and puts same-typed
     * parameters side by side, ten Strings from equipType to collectModel, then collectionTimes
     * and collectSpace, then areaID, groupID and testID, so a swapped pair still compiles and
     * lands in the wrong field.
     */
    public static Plan_Instantiation getInstance(String planDisplay, String checkName, long startTime, long endTime, String equipType,
                                                 String checkZone, String equipmentName, String checkID, String equipmentPoint,
                                                 String sensorType, String collectTime, String collectStandard,
                                                 String supportType, String collectModel,
                                                 Integer startCollect, Integer endCollect, String sensorID, String standardISO, String taskNumber,
                                                 int collectionTimes, int collectSpace, Long number, String name, Long sonAccount, Integer areaID, Integer groupID, Integer testID, int collectType) {

        if (null == instantiation) {
            instantiation = new Plan_Instantiation();

            // Each argument goes through its setter before the object is returned, so fields hold
            // exactly what was passed, including null for any boxed argument.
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
            // number and sonAccount are both Long with only name between them, so mixing them up
            // is not caught by the compiler.
            instantiation.setNumber(number);
            instantiation.setName(name);
            instantiation.setSonAccount(sonAccount);
            instantiation.setAreaID(areaID);
            instantiation.setGroupID(groupID);
            instantiation.setTestID(testID);
            instantiation.setCollectType(collectType);
        }
        // Returns the same object on every call, whether or not this call filled it.
        return instantiation;
    }

    /**
     * May return null; assigning the result to a primitive long unboxes it and throws
     * NullPointerException.
     */
    public Long getSonAccount() {
        return sonAccount;
    }

    public void setSonAccount(Long sonAccount) {
        this.sonAccount = sonAccount;
    }

    public Integer getAreaID() {
        return areaID;
    }

    public void setAreaID(Integer areaID) {
        this.areaID = areaID;
    }

    public Integer getGroupID() {
        return groupID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public Integer getTestID() {
        return testID;
    }

    public void setTestID(Integer testID) {
        this.testID = testID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Same null rule as getSonAccount, since the backing field Number is a boxed Long.
     */
    public Long getNumber() {
        return Number;
    }

    public void setNumber(Long number) {
        Number = number;
    }

    public int getCollectSpace() {
        return collectSpace;
    }

    public void setCollectSpace(int collectSpace) {
        this.collectSpace = collectSpace;
    }

    public int getCollectionTimes() {
        return collectionTimes;
    }

    public void setCollectionTimes(int collectionTimes) {
        this.collectionTimes = collectionTimes;
    }

    public String getplanDisplay() {
        return planDisplay;
    }

    public void setplanDisplay(String planDisplay) {
        this.planDisplay = planDisplay;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    /**
     * Returns 0 when the time was never set.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getEquipType() {
        return equipType;
    }

    public void setEquipType(String equipType) {
        this.equipType = equipType;
    }

    public String getCheckZone() {
        return checkZone;
    }

    public void setCheckZone(String checkZone) {
        this.checkZone = checkZone;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getCheckID() {
        return checkID;
    }

    public void setCheckID(String checkID) {
        this.checkID = checkID;
    }

    public String getEquipmentPoint() {
        return equipmentPoint;
    }

    public void setEquipmentPoint(String equipmentPoint) {
        this.equipmentPoint = equipmentPoint;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getCollectStandard() {
        return collectStandard;
    }

    public void setCollectStandard(String collectStandard) {
        this.collectStandard = collectStandard;
    }

    public String getSupportType() {
        return supportType;
    }

    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }

    public String getCollectModel() {
        return collectModel;
    }

    public void setCollectModel(String collectModel) {
        this.collectModel = collectModel;
    }

    /**
     * On an object from the no-argument getInstance, int s = getStartCollect() throws
     * NullPointerException during unboxing; getEndCollect behaves the same way.
     */
    public Integer getStartCollect() {
        return startCollect;
    }

    public void setStartCollect(Integer startCollect) {
        this.startCollect = startCollect;
    }

    public Integer getEndCollect() {
        return endCollect;
    }

    public void setEndCollect(Integer endCollect) {
        this.endCollect = endCollect;
    }

    public String getSensorID() {
        return sensorID;
    }

    public void setSensorID(String sensorID) {
        this.sensorID = sensorID;
    }

    public String getStandardISO() {
        return standardISO;
    }

    public void setStandardISO(String standardISO) {
        this.standardISO = standardISO;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    /**
     * A primitive int, so an unset collect type reads as 0.
     */
    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }
}
