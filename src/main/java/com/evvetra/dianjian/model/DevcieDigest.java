/*
 * Bundles five Integer device counts with a list of Device objects. The counts are boxed, so each
 * reads null until its setter runs, and nothing ties them to one another or to the list's size.
 */
package com.evvetra.dianjian.model;

import java.util.List;

public class DevcieDigest {
    private Integer allDeviceNum;
    private Integer nDeviceNum;
    private Integer cDeviceNum;
    private Integer dDeviceNum;
    private Integer offDeviceNum;
    /**
     * The setter keeps the caller's list reference, so later changes made to that list show
     * through getDeviceList.
     */
    private List<Device> deviceList;

    public Integer getAllDeviceNum() {
        return allDeviceNum;
    }

    public Integer getnDeviceNum() {
        return nDeviceNum;
    }

    public void setnDeviceNum(Integer nDeviceNum) {
        this.nDeviceNum = nDeviceNum;
    }

    public void setAllDeviceNum(Integer allDeviceNum) {
        this.allDeviceNum = allDeviceNum;
    }

    public Integer getcDeviceNum() {
        return cDeviceNum;
    }

    public void setcDeviceNum(Integer cDeviceNum) {
        this.cDeviceNum = cDeviceNum;
    }

    public Integer getdDeviceNum() {
        return dDeviceNum;
    }

    public void setdDeviceNum(Integer dDeviceNum) {
        this.dDeviceNum = dDeviceNum;
    }

    public List<Device> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<Device> deviceList) {
        this.deviceList = deviceList;
    }

    public Integer getOffDeviceNum() {
        return offDeviceNum;
    }

    public void setOffDeviceNum(Integer offDeviceNum) {
        this.offDeviceNum = offDeviceNum;
    }
}
