/*
 * Holds one inspection task's summary as plain fields: planned and actual start and end times kept
 * as strings, point and equipment totals with their finished counts, a completion degree, and the
 * executor, inspection way, name, number and status. The four *Show getters pass each stored time
 * string through StringUtil.formatDate3 with "-" as the second argument and return the result,
 * leaving the stored value untouched.
 */
package com.evvetra.dianjian.model.dj;

import com.ixmero.wskbase.utils.StringUtil;

public class TaskInfoM {

    /**
     * Planned times as received; nothing here parses or checks their format, so whatever string is
     * set is what formatDate3 later gets.
     */
    private String beginTime;
    /**
     * Primitive int, so a degree never set reads as 0 rather than null.
     */
    private int completionDegree;
    private String endTime;
    /**
     * The counts are all primitive int, so a missing count reads as 0 rather than null.
     */
    private int equipNum;
    private String executor;
    private int finishEquipNum;
    private int finishPointNum;
    private String inspectWay;
    private int pointNum;
    /**
     * Actual start and end times, kept apart from the planned beginTime and endTime and formatted
     * by their own *Show getters.
     */
    private String realityBeginTime;
    private String realityEndTime;
    private String taskName;
    private String taskNumber;
    private String taskStatus;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getCompletionDegree() {
        return completionDegree;
    }

    public void setCompletionDegree(int completionDegree) {
        this.completionDegree = completionDegree;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getEquipNum() {
        return equipNum;
    }

    public void setEquipNum(int equipNum) {
        this.equipNum = equipNum;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public int getFinishEquipNum() {
        return finishEquipNum;
    }

    public void setFinishEquipNum(int finishEquipNum) {
        this.finishEquipNum = finishEquipNum;
    }

    public int getFinishPointNum() {
        return finishPointNum;
    }

    public void setFinishPointNum(int finishPointNum) {
        this.finishPointNum = finishPointNum;
    }

    public String getInspectWay() {
        return inspectWay;
    }

    public void setInspectWay(String inspectWay) {
        this.inspectWay = inspectWay;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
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

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * Computed on every call with no caching, so a later setBeginTime changes the next result; the
     * three getters below follow the same pattern for their own time field.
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
}
