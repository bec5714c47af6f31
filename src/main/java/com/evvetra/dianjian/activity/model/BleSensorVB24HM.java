/*
 * Holds one sensor's configuration and status for display, filled from a BleSensorVB24H by init.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString. init copies most
 * values as they are, builds sensorId from the address, and turns each of the three intervals into
 * an enabled flag plus a nullable interval. Until init runs, the flags are false and the other
 * fields are at their Java defaults (null, or 0 for address).
 */
package com.evvetra.dianjian.activity.model;

import com.evvetra.dianjian.activity.viewmodel.SensorConfigVM;
import com.evvetra.dianjian.model.BleSensorVB24H;

import java.util.Locale;

import lombok.Data;

/**
 * @Description: 传感器相关信息
 */
@Data
public class BleSensorVB24HM {

    /**
     * 传感器地址
     *
     */
    private int address;

    /**
     * sensorId
     */
    private String sensorId;

    /**
     * middle频率设置
     */
    private boolean middleBool = false;

    /**
     * high频率设置
     */
    private boolean highBool = false;

    /**
     * high longF频率设置
     */
    private boolean highLongBool = false;


    /**
     * middle等级
     *
     */
    private Integer middleFLevel;

    /**
     * high等级
     *
     */
    private Integer highFLevel;

    /**
     * middle点数
     *
     */
    private Integer middleFPoint;

    /**
     * high点数
     *
     */
    private Integer highFPoint;

    /**
     * high long点数
     *
     */
    private Integer highFLongPoint;

    /**
     * middle设定时间间隔
     */
    private Long middleFInterval;

    /**
     * high设定间隔
     */
    private Long highFInterval;

    /**
     * high long设定间隔
     */
    private Long highFLongInterval;

    /**
     * 侦听模块时间间隔设定值
     */
    private Long listerTime;

    /**
     * 采集模块时间间隔设定值
     */
    private Long characterCollectInterval;

    /**
     * 上传模块时间间隔设定值
     */
    private Long characterUploadInterval;


    /**
     * middle包络最大值
     */
    private Integer middleFEnvelopeMaxX;

    /**
     * middle包络最小值
     */
    private Integer middleFEnvelopeMinX;

    /**
     * middle包络最大值
     */
    private Integer middleFEnvelopeMaxY;

    /**
     * middle包络最小值
     */
    private Integer middleFEnvelopeMinY;


    /**
     * middle包络最大值
     */
    private Integer middleFEnvelopeMaxZ;

    /**
     * middle包络最小值
     */
    private Integer middleFEnvelopeMinZ;

    /**
     * middle时域最大值
     */
    private Integer middleFVMaxX;

    /**
     * middle时域最大值
     */
    private Integer middleFVMaxY;

    /**
     * middle时域最大值
     */
    private Integer middleFVMaxZ;

    /**
     * high状态参数值
     */
    private Integer highFAMaxZ;

    /**
     * middle状态参数值
     */
    private Integer middleFAStopZ;

    /**
     * high状态参数值
     */
    private Integer highFAStopZ;

    /**
     * wlanF
     */
    private Integer wlanF;

    /**
     * wlanChannel
     */
    private Integer wlanChannel;

    /**
     * wlanRssi
     */
    private Integer wlanRssi;




    /**
     * 传感器硬件版本号
     */
    private String hardwareV;

    /**
     * 传感器软件版本号
     */
    private String softwareV;


    /**
     * Overwrites every field from the given model, so a reused instance keeps nothing from an
     * earlier sensor. The argument must not be null.
     */
    public void init(BleSensorVB24H bleSensorVB24H){
        this.address = bleSensorVB24H.getAddress();
        // Prefixes "24" to the address, zero-padded to at least six digits. For example, address
        // 123 gives "24000123", and 1234567 gives "241234567" because wider numbers are not cut.
        // Locale.CHINA fixes the digits used by the formatting.
        this.sensorId = String.format(Locale.CHINA,"24%06d",bleSensorVB24H.getAddress());
        this.middleFLevel = bleSensorVB24H.getMiddleFLevel();
        this.highFLevel = bleSensorVB24H.getHighFLevel();
        this.middleFPoint= bleSensorVB24H.getMiddleFPoint();
        this.highFPoint= bleSensorVB24H.getHighFPoint();
        this.highFLongPoint= bleSensorVB24H.getHighFLongPoint();
        //间隔为空或0xFFFFFFFF时视为未启用
        if (bleSensorVB24H.getMiddleFInterval()==null||bleSensorVB24H.getMiddleFInterval().longValue()==SensorConfigVM.INTERVAL_OFF)  {
            // The null check runs before longValue(), so a missing interval is treated as disabled
            // instead of throwing when it is unboxed.
            this.middleBool = false;
            // A disabled interval is stored as null rather than as the sentinel value, so code
            // reading middleFInterval never sees the off marker.
            this.middleFInterval =null;
        }else {
            // Any other value, including 0, counts as enabled and is kept unchanged.
            this.middleBool = true;
            this.middleFInterval =bleSensorVB24H.getMiddleFInterval();
        }
        // The same disabled-or-enabled rule applied to middle is used here for the high interval.
        if (bleSensorVB24H.getHighFInterval()==null||bleSensorVB24H.getHighFInterval().longValue()==SensorConfigVM.INTERVAL_OFF) {
            this.highBool = false;
            this.highFInterval = null;
        }else {
            this.highBool = true;
            this.highFInterval =bleSensorVB24H.getHighFInterval();
        }
        // The same rule is used here for the long high interval, which sets highLongBool
        // independently of highBool.
        if (bleSensorVB24H.getHighFLongInterval()==null||bleSensorVB24H.getHighFLongInterval().longValue() == SensorConfigVM.INTERVAL_OFF) {
            this.highLongBool = false;
            this.highFLongInterval= null;
        }else {
            this.highLongBool = true;
            this.highFLongInterval =bleSensorVB24H.getHighFLongInterval();
        }
        // These three module intervals are copied as they are, with no off-sentinel handling, so a
        // null or sentinel value passes straight through.
        this.listerTime = bleSensorVB24H.getListerTime();
        this.characterCollectInterval = bleSensorVB24H.getCharacterCollectInterval();
        this.characterUploadInterval = bleSensorVB24H.getCharacterUploadInterval();
        // The envelope limits, time-domain maxima and state parameters are copied per axis without
        // range checks.
        this.middleFEnvelopeMaxX = bleSensorVB24H.getMiddleFEnvelopeMaxX();
        this.middleFEnvelopeMinX = bleSensorVB24H.getMiddleFEnvelopeMinX();
        this.middleFEnvelopeMaxY = bleSensorVB24H.getMiddleFEnvelopeMaxY();
        this.middleFEnvelopeMinY = bleSensorVB24H.getMiddleFEnvelopeMinY();
        this.middleFEnvelopeMaxZ = bleSensorVB24H.getMiddleFEnvelopeMaxZ();
        this.middleFEnvelopeMinZ = bleSensorVB24H.getMiddleFEnvelopeMinZ();
        this.middleFVMaxX= bleSensorVB24H.getMiddleFVMaxX();
        this.middleFVMaxY = bleSensorVB24H.getMiddleFVMaxY();
        this.middleFVMaxZ = bleSensorVB24H.getMiddleFVMaxZ();
        this.highFAMaxZ = bleSensorVB24H.getHighFAMaxZ();
        this.middleFAStopZ = bleSensorVB24H.getMiddleFAStopZ();
        this.highFAStopZ = bleSensorVB24H.getHighFAStopZ();
        // The wireless frequency, channel and signal strength are copied as reported.
        this.wlanF = bleSensorVB24H.getWlanF();
        this.wlanChannel = bleSensorVB24H.getWlanChannel();
        this.wlanRssi = bleSensorVB24H.getWlanRssi();
        // The hardware and software version strings are copied by reference.
        this.hardwareV = bleSensorVB24H.getHardwareV();
        this.softwareV = bleSensorVB24H.getSoftwareV();
    }

}
