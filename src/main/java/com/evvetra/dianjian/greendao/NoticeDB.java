/*
 * Holds one row of the NOTICE_DB table as a plain mutable object that NoticeDBDao builds from
 * cursors and binds into insert and update statements. Each field maps to a named column through
 * its annotation. The twenty-argument constructor takes the fields in column order so the DAO can
 * fill an instance in one call. Boxed Integer and Long fields may be null and are stored as SQL
 * NULL, while the primitive collectTime and taskNumber always carry a value.
 */
package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Property;

/**
 * greenDAO maps this class to NOTICE_DB. The matching table definition, column order and statement
 * binding live in NoticeDBDao.
 */
@Entity(nameInDb = "NOTICE_DB")
public class NoticeDB {
    /**
     * Null until the row is inserted; the DAO then writes the generated key back through setId.
     * From that point the DAO treats the entity as already stored.
     */
    @Id (autoincrement = true)
    private Long id;

    @Property(nameInDb = "CHECK_TASK")
    private String checkTask;

    @Property(nameInDb = "CHECK_NAME")
    private String checkName;

    /**
     * Boxed, so this column may hold NULL, and a missing start time comes back as null rather than
     * 0.
     */
    @Property(nameInDb = "START_TIME")
    private Integer startTime;

    @Property(nameInDb = "END_TIME")
    private Integer endTime;

    @Property(nameInDb = "EQUIP_TYPE")
    private String equipType;

    @Property(nameInDb = "CHECK_ZONE")
    private String checkZone;

    @Property(nameInDb = "EQUIPMENT_NAME")
    private String equipmentName;


    @Property(nameInDb = "CHECK_ID")
    private String checkID;

    @Property(nameInDb = "EQUIPMENT_POINT")
    private String equipmentPoint;

    @Property(nameInDb = "SENSOR_TYPE")
    private String sensorType;

    /**
     * Primitive, so its column is declared NOT NULL and a value that was never set is stored as 0.
     */
    @Property(nameInDb = "COLLECT_TIME")
    private int collectTime;

    @Property(nameInDb = "COLLECT_STANDARD")
    private String collectStandard;

    @Property(nameInDb = "SUPPORT_TYPE")
    private String supportType;

    @Property(nameInDb = "COLLECT_MODEL")
    private String collectModel;

    /**
     * Nullable like startTime; an absent value stays null after a round trip through the DAO
     * instead of becoming 0.
     */
    @Property(nameInDb = "START_COLLECT")
    private Integer startCollect;

    @Property(nameInDb = "END_COLLECT")
    private Integer endCollect;

    @Property(nameInDb = "SENSOR_ID")
    private String sensorID;

    @Property(nameInDb = "STANDARD_ISO")
    private String standardISO;

    /**
     * The second primitive column. Like collectTime it is always bound and defaults to 0.
     */
    @Property(nameInDb = "TASK_NUMBER")
    private int taskNumber;


    /**
     * The argument order must match the column ordinals in NoticeDBDao.Properties, because
     * readEntity passes cursor values by position. Swapping two String parameters here would
     * silently swap their columns.
     */
    @Keep
    public NoticeDB(Long id, String checkTask, String checkName, Integer startTime, Integer endTime, String equipType, String checkZone, String equipmentName, String checkID, String equipmentPoint, String sensorType, int collectTime, String collectStandard, String supportType, String collectModel, Integer startCollect, Integer endCollect, String sensorID, String standardISO, int taskNumber) {
        this.id = id;
        this.checkTask = checkTask;
        this.checkName = checkName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.equipType = equipType;
        this.checkZone = checkZone;
        this.equipmentName = equipmentName;
        this.checkID = checkID;
        this.equipmentPoint = equipmentPoint;
        this.sensorType = sensorType;
        this.collectTime = collectTime;
        this.collectStandard = collectStandard;
        this.supportType = supportType;
        this.collectModel = collectModel;
        this.startCollect = startCollect;
        this.endCollect = endCollect;
        this.sensorID = sensorID;
        this.standardISO = standardISO;
        this.taskNumber = taskNumber;
    }

    /**
     * Leaves every object field null and both int fields 0. The DAO's in-place readEntity can then
     * fill such an instance, since it overwrites every field through the setters.
     */
    @Keep
    public NoticeDB() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Setting a non-null id makes NoticeDBDao.hasKey report the entity as already keyed.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getCheckTask() {
        return checkTask;
    }

    public void setCheckTask(String checkTask) {
        this.checkTask = checkTask;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public void setEndTime(Integer endTime) {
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

    /**
     * Returns the primitive, so callers cannot tell a stored 0 from a value that was never set.
     */
    public int getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(int collectTime) {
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

    public int getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(int taskNumber) {
        this.taskNumber = taskNumber;
    }
}
