/*
 * Numbers the alarm types 1 to 9, pairs each with a display label, and maps a number back to its
 * label.
 */
package com.evvetra.dianjian.enums;

/**
 * 报警类型
 */
public enum EAlarmType {
    /**
     * 振动烈度
     **/
    VIBRATION(1, "振动烈度"),
    /**
     * 峭度
     **/
    KURTOSIS(2, "峭度"),
    /**
     * 波峰因数
     **/
    CREST_FACTOR(3, "波峰因数"),
    /**
     * 温度
     **/
    TEMPERATURE(4, "溫度"),
    /**
     * 电压
     **/
    VOLTAGE(5, "电压"),
    /**
     * 离线
     **/
    OFFLINE(6, "离线"),
    /**
     * 电流
     **/
    ELECTRICITY(7, "电流"),
    ENVELOPE(8, "包络"),
    HIGHACCELERATION(9, "高频加速度");

    private Integer value;
    private String desc;

    public Integer getValue() {
        return value;
    }

    public String getDesc() {

        return desc;
    }

    EAlarmType(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Compares the boxed values with equals, so 4 returns the TEMPERATURE label, while 0, 10 or
     * null find no match and return null.
     */
    public static String getAlarmTypeDesc(Integer value) {
        for (EAlarmType c : EAlarmType.values()) {
            if (c.value.equals(value)) {
                return c.desc;
            }
        }
        return null;
    }
}
