/*
 * Numbers the fault kinds 1 to 16, pairs each with a Chinese label, and maps a number back to its
 * label.
 */
package com.evvetra.dianjian.enums;

public enum FaultType {
    RESONANCE_TYPE(1,"共振"),
    OUTOFFBALANCE_TYPE(2,"不平衡"),
    MISALIGNMENT_TYPE(3,"不对中"),
    FOUNDATION_LOOSE_TYPE(4,"基础松动"),
    UNEVEN_AIR_GAP_TYPE(5,"转子气隙不均"),
    DAMAGED_HOLDER_TYPE(6,"轴承保持架损坏"),
    ROLLING_ELEMENT_DAMAGED_TYPE(7,"轴承滚动体损坏"),
    INNER_RING_DAMAGED_TYPE(8,"轴承内圈损坏"),
    OUTER_RING_DAMAGED_TYPE(9,"轴承外圈损坏"),
    POOR_LUBRICATION_TYPE(10,"轴承润滑不良"),
    EXPERT_ANALYSIS_TYPE(11,"设备存在异常"),
    WATER_PUMP_TYPE(12,"水泵叶片摩擦"),
    GEAR_WEAR_TYPE(13,"齿轮磨损"),
    GEAR_LOAD_TYPE(14,"齿轮负载高"),
    GEAR_ALIGNMENT_TYPE(15,"齿轮不对中"),
    FAN_FRICTION_TYPE(16,"风机叶片摩擦");

    private Integer code;
    private String value;

    FaultType(Integer code, String value) {
        this.code = code;
        this.value = value;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Each constant is one shared instance, so changing its code here alters every later
     * getFaultTypeValue lookup.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the label of the first constant, in declaration order, whose code equals the
     * argument, so 3 yields MISALIGNMENT_TYPE's label. An argument of 0, 17 or null yields null.
     */
    public static String getFaultTypeValue(Integer code) {
        for (FaultType c : FaultType.values()) {
            if (c.getCode().equals(code)) {
                return c.value;
            }
        }
        return null;
    }
}
