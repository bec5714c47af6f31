/*
 * Lists the maintenance recommendations that can go with an alarm diagnosis. Each constant has a
 * numeric code and two ways to show its text. toDisplay returns a fixed Chinese sentence written
 * in the code. toStringKey returns an Android string resource id, so the text can be resolved
 * through app resources instead. Both methods switch over every constant.
 */
package com.evvetra.dianjian.http.jj.alarm

import com.evvetra.dianjian.R

/**
 * The codes start at 0x0b and rise by 0x0a per constant, so RESONANCE is 11, OUTOFFBALANCE is 21
 * and GEAR_FRICTION is 161. No two constants share a code.
 */
enum class E_SuggestType(val value: Int)
{
    RESONANCE_RECOMMENDATION(0x0b),
    OUTOFFBALANCE_RECOMMENDATION(0x15),
    MISALIGNMENT_RECOMMENDATION(0x1f),
    FOUNDATION_LOOSE_RECOMMENDATION(0x29),
    UNEVEN_AIR_GAP_RECOMMENDATION(0x33),
    DAMAGED_HOLDER_RECOMMENDATION(0x3d),
    ROLLING_ELEMENT_DAMAGED_RECOMMENDATION(0x47),
    INNER_RING_DAMAGED_RECOMMENDATION(0x51),
    OUTER_RING_DAMAGED_RECOMMENDATION(0x5b),
    POOR_LUBRICATION_RECOMMENDATION(0x65),
    
    EXPERT_ANALYSIS_RECOMMENDATION(0x6f),
    WATER_HOUSING_RECOMMENDATION(0x79),
    GEAR_ANALYSIS_RECOMMENDATION(0x83),
    GEAR_LOAD_RECOMMENDATION(0x8d),
    GEAR_ALIGNMENT_RECOMMENDATION(0x97),
    /**
     * The semicolon closes the constant list and is required because member functions follow it.
     */
    GEAR_FRICTION_RECOMMENDATION(0xa1);

    /**
     * The text is fixed in code and does not change with the device locale, unlike the resource
     * looked up through toStringKey.
     */
    fun toDisplay(): String
    {
        // This when is an expression over the enum with no else branch, so adding a constant
        // without a matching branch here fails to compile.
        return when (this)
        {
            RESONANCE_RECOMMENDATION -> {"建议对于变频设备提高或者降低设备的转速，避开共振区间。停机检修时设备基础加固或进行专业模态分析，改变设备整体固有频率。"}
            OUTOFFBALANCE_RECOMMENDATION -> {"建议检查设备是否有部件脱落或者原有平衡质量块丢失，清理叶轮结垢，视运行情况做动平衡校验。"}
            MISALIGNMENT_RECOMMENDATION -> {"建议设备停机，重新效验联轴器对中偏差。"}
            FOUNDATION_LOOSE_RECOMMENDATION -> {"建议检查设备基础、固定螺栓、轴承是否存在松脱，设备基础是否有明显的裂纹。"}
            UNEVEN_AIR_GAP_RECOMMENDATION -> {"建议设备停机检查设备软脚和联轴器不对中情况，如不能改善更换电机，检查电机的转子和定子偏心问题。"}
            DAMAGED_HOLDER_RECOMMENDATION -> {"建议设备停机更换轴承，检查轴承保持架损坏情况。"}
            ROLLING_ELEMENT_DAMAGED_RECOMMENDATION -> {"建议设备停机更换轴承，检查轴承滚动体损坏情况。"}
            INNER_RING_DAMAGED_RECOMMENDATION -> {"建议设备停机更换轴承，检查轴承内圈损坏情况。"}
            OUTER_RING_DAMAGED_RECOMMENDATION -> {"建议设备停机更换轴承，检查轴承外圈损坏情况。"}
            POOR_LUBRICATION_RECOMMENDATION -> {"建议轴承加油处理。"}

            EXPERT_ANALYSIS_RECOMMENDATION -> {"建议专家介入，人工分析故障。"}
            WATER_HOUSING_RECOMMENDATION -> {"建议设备停机时调整水泵叶轮与外壳之间间隙。"}
            GEAR_ANALYSIS_RECOMMENDATION -> {"建议设备停机时检查齿轮磨损情况。"}
            GEAR_LOAD_RECOMMENDATION -> {"建议设备停机时检查齿轮负载情况。"}
            GEAR_ALIGNMENT_RECOMMENDATION -> {"建议设备停机时检查齿轮不对中情况。"}
            GEAR_FRICTION_RECOMMENDATION -> {"建议设备停机时调整风机叶片与外壳之间间隙。"}
        }
    }

    /**
     * Returns an R.string id, not text; callers resolve it through Context or Resources to get the
     * sentence. As in toDisplay, every constant needs its own branch.
     */
    fun toStringKey(): Int {
        return when (this) {
            RESONANCE_RECOMMENDATION -> R.string.E_RESONANCE_RECOMMENDATION
            OUTOFFBALANCE_RECOMMENDATION -> R.string.E_OUTOFFBALANCE_RECOMMENDATION
            MISALIGNMENT_RECOMMENDATION -> R.string.E_MISALIGNMENT_RECOMMENDATION
            FOUNDATION_LOOSE_RECOMMENDATION -> R.string.E_FOUNDATION_LOOSE_RECOMMENDATION
            UNEVEN_AIR_GAP_RECOMMENDATION -> R.string.E_UNEVEN_AIR_GAP_RECOMMENDATION
            DAMAGED_HOLDER_RECOMMENDATION -> R.string.E_DAMAGED_HOLDER_RECOMMENDATION
            ROLLING_ELEMENT_DAMAGED_RECOMMENDATION -> R.string.E_ROLLING_ELEMENT_DAMAGED_RECOMMENDATION
            INNER_RING_DAMAGED_RECOMMENDATION -> R.string.E_INNER_RING_DAMAGED_RECOMMENDATION
            OUTER_RING_DAMAGED_RECOMMENDATION -> R.string.E_OUTER_RING_DAMAGED_RECOMMENDATION
            POOR_LUBRICATION_RECOMMENDATION -> R.string.E_POOR_LUBRICATION_RECOMMENDATION

            EXPERT_ANALYSIS_RECOMMENDATION -> R.string.E_EXPERT_ANALYSIS_RECOMMENDATION
            WATER_HOUSING_RECOMMENDATION -> R.string.E_WATER_HOUSING_RECOMMENDATION
            GEAR_ANALYSIS_RECOMMENDATION -> R.string.E_GEAR_ANALYSIS_RECOMMENDATION
            GEAR_LOAD_RECOMMENDATION -> R.string.E_GEAR_LOAD_RECOMMENDATION
            GEAR_ALIGNMENT_RECOMMENDATION -> R.string.E_GEAR_ALIGNMENT_RECOMMENDATION
            GEAR_FRICTION_RECOMMENDATION -> R.string.E_GEAR_FRICTION_RECOMMENDATION
        }
    }
}
