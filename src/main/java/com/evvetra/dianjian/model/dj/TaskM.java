/*
 * Holds the full record of one inspection task: planned and actual times, totals and finished
 * counts for points, equipment and items, reminder and alarm-clock flags, the task's content list
 * and the owning factory. Every count and flag is a boxed Integer, so a value never set stays
 * null, while factoryId is a primitive int that defaults to 0. As with the task summary model,
 * four *Show getters format the stored time strings through StringUtil.formatDate3 with "-" for
 * display. Apart from those getters the class only stores and returns values, with no checks or
 * derived fields.
 */
package com.evvetra.dianjian.model.dj;

import com.ixmero.wskbase.utils.StringUtil;

import java.util.List;

public class TaskM {

    /**
     * Boxed Integer fields stay null until set; unboxing one of them into an int, for example by
     * comparing it with ==, throws NullPointerException.
     */
    private Integer alarmClockStatus;
    private String beginTime;
    private Integer completionDegree;
    /**
     * The content entries of this task; setContents keeps the list that is passed in and
     * getContents returns that same list, so changes made through either reference are seen by
     * both.
     */
    private List<TaskContentM> contents;
    private String endTime;
    private Integer equipNum;
    private String executor;
    private Integer finishEquipNum;
    private Integer finishItemNum;
    private Integer finishPointNum;
    private String inspectWay;
    /**
     * Stored independently of the point and equipment counts; nothing in this class keeps the
     * different counts consistent with each other.
     */
    private Integer inspectionNum;
    /**
     * Flag kept as an Integer rather than a boolean, so the meaning of each value comes from
     * whatever sets it, and null means it was never set.
     */
    private Integer isRemind;
    private Integer itemNum;
    private Integer pointNum;
    private String realityBeginTime;
    private String realityEndTime;
    private Integer taskId;
    private String taskName;
    private String taskNumber;
    private String taskStatus;
    private Integer waitInspectNum;

    /**
     * Primitive unlike the other numbers, so a task without a factory reports 0 here rather than
     * null.
     */
    private int factoryId;
    private String factoryName;

    /**
     * Returns the stored reference, which is null if setContents was never called.
     */
    public List<TaskContentM> getContents() {
        return contents;
    }

    public void setContents(List<TaskContentM> contents) {
        this.contents = contents;
    }

    public Integer getAlarmClockStatus() {
        return alarmClockStatus;
    }

    public void setAlarmClockStatus(Integer alarmClockStatus) {
        this.alarmClockStatus = alarmClockStatus;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRealityBeginTime() {
        return realityBeginTime;
    }

    public void setRealityBeginTime(String realityBeginTime) {
        this.realityBeginTime = realityBeginTime;
    }

    public String getRealityEndTime() {
        return realityEndTime;
    }

    public void setRealityEndTime(String realityEndTime) {
        this.realityEndTime = realityEndTime;
    }

    public Integer getPointNum() {
        return pointNum;
    }

    public void setPointNum(Integer pointNum) {
        this.pointNum = pointNum;
    }

    public Integer getFinishPointNum() {
        return finishPointNum;
    }

    public void setFinishPointNum(Integer finishPointNum) {
        this.finishPointNum = finishPointNum;
    }

    public Integer getEquipNum() {
        return equipNum;
    }

    public void setEquipNum(Integer equipNum) {
        this.equipNum = equipNum;
    }

    public Integer getFinishEquipNum() {
        return finishEquipNum;
    }

    public void setFinishEquipNum(Integer finishEquipNum) {
        this.finishEquipNum = finishEquipNum;
    }

    public Integer getWaitInspectNum() {
        return waitInspectNum;
    }

    public void setWaitInspectNum(Integer waitInspectNum) {
        this.waitInspectNum = waitInspectNum;
    }

    public Integer getInspectionNum() {
        return inspectionNum;
    }

    public void setInspectionNum(Integer inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public Integer getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(Integer isRemind) {
        this.isRemind = isRemind;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    /**
     * Boxed here, unlike the primitive int completionDegree of the task summary model, so it can
     * be null when no degree was supplied.
     */
    public Integer getCompletionDegree() {
        return completionDegree;
    }

    public void setCompletionDegree(Integer completionDegree) {
        this.completionDegree = completionDegree;
    }

    public Integer getItemNum() {
        return itemNum;
    }

    public void setItemNum(Integer itemNum) {
        this.itemNum = itemNum;
    }

    public Integer getFinishItemNum() {
        return finishItemNum;
    }

    public void setFinishItemNum(Integer finishItemNum) {
        this.finishItemNum = finishItemNum;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public String getInspectWay() {
        return inspectWay;
    }

    public void setInspectWay(String inspectWay) {
        this.inspectWay = inspectWay;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    /**
     * Computed on every call from the current beginTime; the next three getters do the same for
     * endTime, realityBeginTime and realityEndTime.
     */
    public String getBeginTimeShow() {
        return StringUtil.formatDate3(beginTime, "-");
    }

    public String getEndTimeShow() {
        return StringUtil.formatDate3(endTime, "-");
    }

    public String getRealityBeginTimeShow() {
        return StringUtil.formatDate3(realityBeginTime, "-");
    }

    public String getRealityEndTimeShow() {
        return StringUtil.formatDate3(realityEndTime, "-");
    }

    public int getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(int factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }
}
