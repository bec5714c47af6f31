/*
 * Associates integer codes with fixed maintenance-advice texts in Chinese and resolves a code back
 * to its text. Codes run 11, 21 and so on up to 161, ten times the constant's position plus one.
 */
package com.evvetra.dianjian.enums;

public enum DiagnosticResults {
    RESONANCE_RECOMMENDATION(11,"建议对于变频设备提高或者降低设备的转速，避开共振区间。"+
            "停机检修时设备基础加固或进行专业模态分析，改变设备整体固有频率。"),
    OUTOFFBALANCE_RECOMMENDATION(21,"建议检查设备是否有部件脱落或者原有平衡质量块丢失，清理叶轮结垢，视运行情况做动平衡校验。"),
    MISALIGNMENT_RECOMMENDATION(31,"建议设备停机，重新效验联轴器对中偏差。"),
    FOUNDATION_LOOSE_RECOMMENDATION(41,"建议检查设备基础、固定螺栓、轴承是否存在松脱，设备基础是否有明显的裂纹。"),
    UNEVEN_AIR_GAP_RECOMMENDATION(51,"建议设备停机检查设备软脚和联轴器不对中情况，如不能改善更换电机，检查电机的转子和定子偏心问题。"),
    DAMAGED_HOLDER_RECOMMENDATION(61,"建议设备停机更换轴承，检查轴承保持架损坏情况。"),
    ROLLING_ELEMENT_DAMAGED_RECOMMENDATION(71,"建议设备停机更换轴承，检查轴承滚动体损坏情况。"),
    INNER_RING_DAMAGED_RECOMMENDATION(81,"建议设备停机更换轴承，检查轴承内圈损坏情况。"),
    OUTER_RING_DAMAGED_RECOMMENDATION(91,"建议设备停机更换轴承，检查轴承外圈损坏情况。"),
    POOR_LUBRICATION_RECOMMENDATION(101,"建议轴承加油处理。"),
    EXPERT_ANALYSIS_RECOMMENDATION(111,"建议专家介入，人工分析故障。"),
    WATER_HOUSING_RECOMMENDATION(121,"建议设备停机时调整水泵叶轮与外壳之间间隙。"),
    GEAR_ANALYSIS_RECOMMENDATION(131,"建议设备停机时检查齿轮磨损情况。"),
    GEAR_LOAD_RECOMMENDATION(141,"建议设备停机时检查齿轮负载情况。"),
    GEAR_ALIGNMENT_RECOMMENDATION(151,"建议设备停机时检查齿轮不对中情况。"),
    GEAR_FRICTION_RECOMMENDATION(161,"建议设备停机时调整风机叶片与外壳之间间隙。");

    private Integer code;
    private String value;

    DiagnosticResults(Integer code, String value) {
        this.code = code;
        this.value = value;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Each enum constant is a single shared instance, so this setter changes the code for every
     * user of the constant and changes what getDiagnosticResultsValue matches.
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
     * Scans the constants in declaration order and returns the text of the first whose code equals
     * the argument. For example, 41 returns the FOUNDATION_LOOSE_RECOMMENDATION text, while an
     * unknown code such as 40, or null, returns null.
     */
    public static String getDiagnosticResultsValue(Integer code) {
        for (DiagnosticResults c : DiagnosticResults.values()) {
            if (c.getCode().equals(code)) {
                return c.value;
            }
        }
        return null;
    }
}
