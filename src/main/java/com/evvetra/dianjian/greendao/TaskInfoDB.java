package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

/**
 * Local copy of an inspection task. taskId is the server task id, id the local row id.
 * The equipment of the task is not a column: getEquipmentList() reads it from
 * EQUIPMENT_INFO_DB (TASK_INFO_ID = id), each equipment with its mapping rows.
 */
@Entity
public class TaskInfoDB {
    @Id(autoincrement = true)
    private Long id;
    private Long createTime;
    // server task id
    private Long taskId;
    private String inspectClock;
    private Integer inspectType;
    private Long operatorId;
    private String operatorName;
    private String taskBeginTime;
    private String taskEndTime;
    private String taskName;
    private Integer taskStatus;
    private Boolean hasClock;
    private Boolean cancelClock;
    // user the task was downloaded for
    private Long userId;
    // local upload state (-1: no longer on the server)
    private Integer cloudStatus;

    // 任务下的设备 (not a column; filled by getEquipmentList)
    @Transient
    private List<EquipmentInfoDB> equipmentList;

    @Generated
    public TaskInfoDB(Long id, Long createTime, Long taskId, String inspectClock, Integer inspectType, Long operatorId, String operatorName, String taskBeginTime, String taskEndTime, String taskName, Integer taskStatus, Boolean hasClock, Boolean cancelClock, Long userId, Integer cloudStatus) {
        this.id = id;
        this.createTime = createTime;
        this.taskId = taskId;
        this.inspectClock = inspectClock;
        this.inspectType = inspectType;
        this.operatorId = operatorId;
        this.operatorName = operatorName;
        this.taskBeginTime = taskBeginTime;
        this.taskEndTime = taskEndTime;
        this.taskName = taskName;
        this.taskStatus = taskStatus;
        this.hasClock = hasClock;
        this.cancelClock = cancelClock;
        this.userId = userId;
        this.cloudStatus = cloudStatus;
    }

    @Generated
    public TaskInfoDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getInspectClock() {
        return this.inspectClock;
    }

    public void setInspectClock(String inspectClock) {
        this.inspectClock = inspectClock;
    }

    public Integer getInspectType() {
        return this.inspectType;
    }

    public void setInspectType(Integer inspectType) {
        this.inspectType = inspectType;
    }

    public Long getOperatorId() {
        return this.operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getTaskBeginTime() {
        return this.taskBeginTime;
    }

    public void setTaskBeginTime(String taskBeginTime) {
        this.taskBeginTime = taskBeginTime;
    }

    public String getTaskEndTime() {
        return this.taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public String getTaskName() {
        return this.taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Integer getTaskStatus() {
        return this.taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Boolean getHasClock() {
        return this.hasClock;
    }

    public void setHasClock(Boolean hasClock) {
        this.hasClock = hasClock;
    }

    public Boolean getCancelClock() {
        return this.cancelClock;
    }

    public void setCancelClock(Boolean cancelClock) {
        this.cancelClock = cancelClock;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getCloudStatus() {
        return this.cloudStatus;
    }

    public void setCloudStatus(Integer cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    /**
     * The task's equipment (EQUIPMENT_INFO_DB rows whose taskInfoId is this id, in orderNum order),
     * each with its mapping list set (MAPPING_DB rows of that equipment). Read on first call and
     * kept until resetEquipmentList; an empty list when the task has no equipment.
     */
    @Keep
    public List<EquipmentInfoDB> getEquipmentList() {
        if (equipmentList == null) {
            List<EquipmentInfoDB> equipmentListNew = EquipmentInfoHelper.getByTaskInfoId(id);
            for (EquipmentInfoDB equipmentInfoDB : equipmentListNew) {
                equipmentInfoDB.setMappingList(MappingHelper.getByEquipmentInfoId(equipmentInfoDB.getId()));
            }
            synchronized (this) {
                if (equipmentList == null) {
                    equipmentList = equipmentListNew;
                }
            }
        }
        return equipmentList;
    }

    /** Drops the loaded equipment so that the next getEquipmentList reads it again. */
    @Keep
    public synchronized void resetEquipmentList() {
        equipmentList = null;
    }

}
