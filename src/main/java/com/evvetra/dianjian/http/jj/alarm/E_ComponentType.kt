/*
 * Names component kinds by integer code from 1 to 10 and maps each to a hard-coded Chinese label
 * or a string resource id. Both when blocks are exhaustive with no else, so a new entry must be
 * added to each before the code compiles.
 */
package com.evvetra.dianjian.http.jj.alarm

import com.evvetra.dianjian.R

/***
 * 组件类型
 */
enum class E_ComponentType(val value: Int) {
    Motor(1),
    Fan(2),
    WaterPump(3),
    Belt(4),
    AirPressure(5),
    Centrifugal(6),
    Cogs(7),
    Roller(8),
    Other(9), // 其它
    PickupPump(10); // 真空取水泵

    /**
     * Returns fixed text no matter what the device locale is; toStringKey gives the resource id
     * for localized text.
     */
    fun toDisplay(): String {
        return when (this) {
            Motor -> "电机"
            Fan -> "风机"
            WaterPump -> "水泵"
            Belt -> "皮带"
            AirPressure -> "空压机"
            Centrifugal -> "离心"
            Cogs -> "齿轮"
            Roller -> "辊子"
            Other -> "其它"
            PickupPump -> "真空泵"
        }
    }
    fun toStringKey(): Int {
        return when (this) {
            Motor -> R.string.e_componmentType_Motor
            Fan -> R.string.e_componmentType_Fan
            WaterPump -> R.string.e_componmentType_WaterPump
            Belt -> R.string.e_componmentType_Belt
            AirPressure -> R.string.e_componmentType_AirPressure
            Centrifugal -> R.string.e_componmentType_Centrifugal
            Cogs -> R.string.e_componmentType_Cogs
            Roller -> R.string.e_componmentType_Roller
            Other -> R.string.e_componmentType_Other
            PickupPump -> R.string.e_componmentType_PickupPump
        }
    }

}
