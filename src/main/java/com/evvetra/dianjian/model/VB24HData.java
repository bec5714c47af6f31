package com.evvetra.dianjian.model;

import lombok.Data;

@Data
public class VB24HData {
    private float middleAX;//加速度X
    private float middleAY;//加速度Y
    private float middleAZ;//加速度Z
    private float highAZ;//高频加速度Z
    private float middleVX;//速度X
    private float middleVY;//速度Y
    private float middleVZ;//速度Z

    private int middleSX;//位移X
    private int middleSY;//位移Y
    private int middleSZ;//位移Z

    private float rX;//角速度X
    private float rY;//角速度Y
    private float rZ;//角速度Z

    private int middleEX;//包络X
    private int middleEY;//包络Y
    private int middleEZ;//包络Z

    private float tem;//温度
    private float battery;//电池压
    private int batteryPercent;//电量百分比
    private int wlanRSSI;//WiFi信号强度
    private int snr;//TCP信号强度
    private int rSpend;//循环消耗时间
    private long time;//时间戳

}
