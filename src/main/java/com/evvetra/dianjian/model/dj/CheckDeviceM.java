/*
 * Holds one device's name, its finished and check-point counts, and the check points that belong
 * to it. The two counts are stored as given and are not computed from the point list.
 */
package com.evvetra.dianjian.model.dj;

import java.util.ArrayList;
import java.util.List;

public class CheckDeviceM {
    private int finishedNum, checkPointNum; // 完成数量/检测点数量

    private String name;
    private List<CheckPointM> pointList;

    public CheckDeviceM() {
    }

    public CheckDeviceM(String name, int finishedNum, int checkPointNum) {
        this.name = name;
        this.finishedNum = finishedNum;
        this.checkPointNum = checkPointNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFinishedNum() {
        return finishedNum;
    }

    public void setFinishedNum(int finishedNum) {
        this.finishedNum = finishedNum;
    }

    public int getCheckPointNum() {
        return checkPointNum;
    }

    public void setCheckPointNum(int checkPointNum) {
        this.checkPointNum = checkPointNum;
    }

    /**
     * Creates an empty list on first access, so this never returns null, even after
     * setPointList(null). Items added to the returned list stay in this object.
     */
    public List<CheckPointM> getPointList() {
        if (pointList == null) {
            pointList = new ArrayList<>();
        }
        return pointList;
    }

    public void setPointList(List<CheckPointM> pointList) {
        this.pointList = pointList;
    }
}
