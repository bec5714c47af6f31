/*
 * Enumerates fault diagnoses with consecutive integer codes from 1 to 16 and turns each into a
 * hard-coded Chinese label or a string resource id. Callers hold an entry and read value to get
 * the numeric code. Unlike E_AlarmType, this enum offers no lookup from an integer back to an
 * entry. Both when blocks cover every entry with no else, so a new fault must be added to both
 * before the code compiles.
 */
package com.evvetra.dianjian.http.jj.alarm

import com.evvetra.dianjian.R

enum class E_FaultType(val value: Int) {

    RESONANCE_TYPE(1), //共振
    OUTOFFBALANCE_TYPE(2), //不平衡
    MISALIGNMENT_TYPE(3), //不对中
    FOUNDATION_LOOSE_TYPE(4), //基础松动
    UNEVEN_AIR_GAP_TYPE(5), //转子气隙不均
    DAMAGED_HOLDER_TYPE(6), //轴承保持架损坏
    ROLLING_ELEMENT_DAMAGED_TYPE(7), //轴承滚动体损坏
    INNER_RING_DAMAGED_TYPE(8), //轴承内圈损坏
    OUTER_RING_DAMAGED_TYPE(9), //轴承外圈损坏
    POOR_LUBRICATION_TYPE(10), //轴承润滑不良
    EXPERT_ANALYSIS_TYPE(11), //设备存在异常
    WATER_PUMP_TYPE(12), //水泵叶片摩擦
    GEAR_WEAR_TYPE(13), //齿轮磨损
    GEAR_LOAD_TYPE(14), //齿轮负载高
    GEAR_ALIGNMENT_TYPE(15), //齿轮不对中
    FAN_FRICTION_TYPE(16); //风机叶片摩擦


    /**
     * Gives the same Chinese text as the comment on each entry. That text is fixed in code, so it
     * does not follow the device language; use toStringKey for localized text.
     */
    fun toDisplay(): String {
        return when (this) {
            RESONANCE_TYPE -> "共振"
            OUTOFFBALANCE_TYPE -> "不平衡"
            MISALIGNMENT_TYPE -> "不对中"
            FOUNDATION_LOOSE_TYPE -> "基础松动"
            UNEVEN_AIR_GAP_TYPE -> "转子气隙不均"
            DAMAGED_HOLDER_TYPE -> "轴承保持架损坏"
            ROLLING_ELEMENT_DAMAGED_TYPE -> "轴承滚动体损坏"
            INNER_RING_DAMAGED_TYPE -> "轴承内圈损坏"
            OUTER_RING_DAMAGED_TYPE -> "轴承外圈损坏"
            POOR_LUBRICATION_TYPE -> "轴承润滑不良"
            EXPERT_ANALYSIS_TYPE -> "设备存在异常"
            WATER_PUMP_TYPE -> "水泵叶片摩擦"
            GEAR_WEAR_TYPE -> "齿轮磨损"
            GEAR_LOAD_TYPE -> "齿轮负载高"
            GEAR_ALIGNMENT_TYPE -> "齿轮不对中"
            FAN_FRICTION_TYPE -> "风机叶片摩擦"
        }
    }

    /**
     * Returns an R.string id rather than text, so it must be resolved through a Context or
     * Resources, for example with getString, to get the label for the current locale. Each
     * resource name is the entry name with an E_ prefix, such as E_GEAR_WEAR_TYPE for
     * GEAR_WEAR_TYPE.
     */
    fun toStringKey(): Int {
        return when (this) {
            RESONANCE_TYPE -> R.string.E_RESONANCE_TYPE
            OUTOFFBALANCE_TYPE -> R.string.E_OUTOFFBALANCE_TYPE
            MISALIGNMENT_TYPE -> R.string.E_MISALIGNMENT_TYPE
            FOUNDATION_LOOSE_TYPE -> R.string.E_FOUNDATION_LOOSE_TYPE
            UNEVEN_AIR_GAP_TYPE -> R.string.E_UNEVEN_AIR_GAP_TYPE
            DAMAGED_HOLDER_TYPE -> R.string.E_DAMAGED_HOLDER_TYPE
            ROLLING_ELEMENT_DAMAGED_TYPE -> R.string.E_ROLLING_ELEMENT_DAMAGED_TYPE
            INNER_RING_DAMAGED_TYPE -> R.string.E_INNER_RING_DAMAGED_TYPE
            OUTER_RING_DAMAGED_TYPE -> R.string.E_OUTER_RING_DAMAGED_TYPE
            POOR_LUBRICATION_TYPE -> R.string.E_POOR_LUBRICATION_TYPE
            EXPERT_ANALYSIS_TYPE -> R.string.E_EXPERT_ANALYSIS_TYPE
            WATER_PUMP_TYPE -> R.string.E_WATER_PUMP_TYPE
            GEAR_WEAR_TYPE -> R.string.E_GEAR_WEAR_TYPE
            GEAR_LOAD_TYPE -> R.string.E_GEAR_LOAD_TYPE
            GEAR_ALIGNMENT_TYPE -> R.string.E_GEAR_ALIGNMENT_TYPE
            FAN_FRICTION_TYPE -> R.string.E_FAN_FRICTION_TYPE
        }
    }

}
