/*
 * Holds one sensor's configuration and context (area, company, equipment, gateway, wireless
 * settings, baselines and axis mounting codes) plus its list of sampling settings. Lombok's @Data
 * supplies the plain accessors. The hand-written getters turn codes into display text and pick
 * entries out of sensorSetList. Entries are chosen by mhfFlag: values 0, 1 and 2 each select the
 * first matching entry, and paired getters return that entry's id and samplingInterval. The
 * derived getters only read fields and change no state.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class EvveTraInfo {

    /**
     * AZ高频基线
     */
    private Double aZHighCMax;

    /**
     * 区域ID
     */
    private Long areaId;

    /**
     * 区域名称
     */
    private String areaName;

    /**
     * 公司ID
     */
    private Long companyId;

    private String companyName;

    /**
     * 驱动类型 1-驱动端 2-非驱动端
     */
    private Integer driveType;

    /**
     * X轴包络线峰峰值
     */
    private Double envelopeXCMax;
    /**
     * Y轴包络线峰峰值
     */
    private Double envelopeYCMax;
    /**
     * Z轴包络线峰峰值
     */
    private Double envelopeZCMax;

    /**
     * 设备ID
     */
    private Long equipmentId;
    /**
     * 设备名称
     */
    private String equipmentName;

    /**
     * 硬件版本号
     */
    private String hardwareVersion;

    /**
     * Z轴高频设置值
     */
    private Double highZSs;

    /**
     * 传感器编号id
     */
    private String id;

    /**
     * 安装方式
     */
    private String installMode;

    /**
     * Z轴低频波设置值
     */
    private Double lowZSs;

    /**
     * 映射ID
     */
    private Long mappingId;

    /**
     * 感知映射名称
     */
    private String mappingName;

    /**
     * 监测类型ID
     */
    private Long modelTypeId;

    /**
     * 监测类型
     */
    private String modelTypeName;

    private String name;


    private String gateWayName;

    private Integer gatewayId;

    /**
     * 信号心跳包间隔
     */
    private Integer signalHeart;

    /**
     * 休眠时间
     */
    private Integer sleepT;

    /**
     * 软件版本号
     */
    private String softwareVersion;

    /**
     * 型号
     */
    private String type;

    /**
     * 振动高频基线X轴峰峰值
     */
    private Double vXCMax;
    /**
     * 振动高频基线y轴峰峰值
     */
    private Double vYCMax;
    /**
     * 振动高频基线Z轴峰峰值
     */
    private Double vZCMax;

    /**
     * 传感器无线信道
     */
    private Integer wirelessChannel;

    /**
     * 传感器无线频率
     */
    private Integer wirelessFrequency;

    /**
     * 各轴安装方向 1-水平 2-轴向 其他-垂直
     */
    private Integer x1;

    /**
     * Uses the same code scheme as x1, decoded by getInstallDir.
     */
    private Integer y1;

    private Integer z1;

    /**
     * Entries are told apart by mhfFlag. Entries whose flag is null, or not 0, 1 or 2, are ignored
     * by every lookup below.
     */
    private List<EvveTraSet> sensorSetList;


    /**
     * Returns "-" for null, the text for codes 1 and 2, and otherwise the code as a decimal
     * string, so 3 yields "3".
     */
    public String getDriveTypeStr() {
        if (this.driveType == null) {
            return "-";
        }
        if (this.driveType == 1) {
            return "驱动端";
        }
        if (this.driveType == 2) {
            return "非驱动端";
        }
        return driveType + "";
    }

    /**
     * Each axis reads "-" for null, 水平 for 1, 轴向 for 2 and 垂直 for any other value. For example,
     * x1=1, y1=2, z1=0 gives "X轴(水平)，Y轴(轴向)，Z轴(垂直)".
     */
    public String getInstallDir() {
        return String.format("X轴(%s)，Y轴(%s)，Z轴(%s)",
                x1 == null ? "-" : x1==1 ? "水平" : x1 == 2 ? "轴向" : "垂直",
                y1 == null ? "-" : y1 == 1 ? "水平" : y1 == 2 ? "轴向" : "垂直",
                z1 == null ? "-" : z1 == 1 ? "水平" : z1 == 2 ? "轴向" : "垂直");
    }

    /**
     * Returns the id of the first entry in list order with mhfFlag 0. It returns null when the
     * list is null or empty, or when no entry matches.
     */
    public Long getMiddleSetId() {
        if (sensorSetList == null || sensorSetList.size() == 0) {
            return null;
        }
        for (EvveTraSet evveTraSet : sensorSetList) {
            if (evveTraSet.getMhfFlag() != null && evveTraSet.getMhfFlag() == 0) {
                return evveTraSet.getId();
            }
        }
        return null;
    }

    /**
     * Scans in the same order as getMiddleSetId, so with duplicate flag-0 entries both getters
     * describe the same first entry.
     */
    public Integer getMiddleSetInterval() {
        if (sensorSetList == null || sensorSetList.size() == 0) {
            return null;
        }
        for (EvveTraSet evveTraSet : sensorSetList) {
            if (evveTraSet.getMhfFlag() != null && evveTraSet.getMhfFlag() == 0) {
                return evveTraSet.getSamplingInterval();
            }
        }
        return null;
    }



    /**
     * Same lookup as getMiddleSetId, but for mhfFlag 1.
     */
    public Long getHighSetId() {
        if (sensorSetList == null || sensorSetList.size() == 0) {
            return null;
        }
        for (EvveTraSet evveTraSet : sensorSetList) {
            if (evveTraSet.getMhfFlag() != null && evveTraSet.getMhfFlag() == 1) {
                return evveTraSet.getId();
            }
        }
        return null;
    }

    /**
     * Interval of the same flag-1 entry whose id getHighSetId returns.
     */
    public Integer getHighSetInterval() {
        if (sensorSetList == null || sensorSetList.size() == 0) {
            return null;
        }
        for (EvveTraSet evveTraSet : sensorSetList) {
            if (evveTraSet.getMhfFlag() != null && evveTraSet.getMhfFlag() == 1) {
                return evveTraSet.getSamplingInterval();
            }
        }
        return null;
    }

    /**
     * Same lookup for mhfFlag 2. It returns null if no such entry exists.
     */
    public Long getHighLongSetId() {
        if (sensorSetList == null || sensorSetList.size() == 0) {
            return null;
        }
        for (EvveTraSet evveTraSet : sensorSetList) {
            if (evveTraSet.getMhfFlag() != null && evveTraSet.getMhfFlag() == 2) {
                return evveTraSet.getId();
            }
        }
        return null;
    }

    /**
     * Interval of the flag-2 entry found by getHighLongSetId. The interval may itself be null even
     * when an entry matches.
     */
    public Integer getHighLongSetInterval() {
        if (sensorSetList == null || sensorSetList.size() == 0) {
            return null;
        }
        for (EvveTraSet evveTraSet : sensorSetList) {
            if (evveTraSet.getMhfFlag() != null && evveTraSet.getMhfFlag() == 2) {
                return evveTraSet.getSamplingInterval();
            }
        }
        return null;
    }


}
