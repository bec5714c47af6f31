/*
 * Holds three task counts from the statistics request; JJDataDisk keeps one instance and
 * overwrites its fields on each result. Each count has its own setter, so nothing here keeps
 * taskNum equal to finishNum plus nonFinishNum.
 */
package com.evvetra.dianjian.model.dj;

/**
 * 任务统计数
 */

public class JJTaskStatM {
    private int finishNum;  //          finishNum 完成检测的任务数量
    private int nonFinishNum; //        nonFinishNum 未完成检测的任务数量
    private int taskNum;    //          taskNum 任务数量

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getNonFinishNum() {
        return nonFinishNum;
    }

    public void setNonFinishNum(int nonFinishNum) {
        this.nonFinishNum = nonFinishNum;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }
}
