/*
 * Models alarm types by integer code and turns each one into a hard-coded Chinese label or a
 * string resource id. Raw integers go through fromInt, which falls back to Unknown, so both
 * display methods always have a branch to take. Both when blocks list every entry with no else, so
 * adding an entry means extending each of them.
 */
package com.evvetra.dianjian.http.jj.alarm

import com.evvetra.dianjian.R

/***
 * 告警类型
 */
enum class E_AlarmType(val value: Int) {
    Vibration(1), //振动烈度
    Steepness(2), //峭度指标
    Crest(3), //峰值指标
    Temperature(4), //温度
    Voltage(5), //电压
    Offline(6), //离线
    Electricity(7), //电流
    Envelope(8), //包络
    HighFrequencyAcceleration(9), //高频加速度
    Code_10(10), //趋势
    Unknown(-1);

    fun toDisplay():String{
        return when(this){

            Vibration -> "振动烈度"
            Steepness -> "峭度指标"
            Crest -> "峰值指标"
            Temperature -> "溫度"
            Voltage -> "电压"
            Offline -> "离线"
            Electricity -> "电流"
            Envelope -> "包络"
            HighFrequencyAcceleration -> "高频加速度"
            Code_10 -> "趋势"
            Unknown -> "未知"
        }
    }

    fun toStringKey(): Int {
        return when (this) {
            Vibration -> R.string.e_alarmType_Vibration
            Steepness -> R.string.e_alarmType_Steepness
            Crest -> R.string.e_alarmType_Crest
            Temperature -> R.string.e_alarmType_Temperature
            Voltage -> R.string.e_alarmType_Voltage
            Offline -> R.string.e_alarmType_Offline
            Electricity -> R.string.e_alarmType_Electricity
            Envelope -> R.string.e_alarmType_Envelope
            HighFrequencyAcceleration -> R.string.e_alarmType_HighFrequencyAcceleration
            Code_10 -> R.string.e_alarmtype_code_10
            Unknown -> R.string.e_alarmtype_unknown
        }
    }

    companion object{
        @JvmStatic
        fun fromInt(value:Int):E_AlarmType{
            // Scans the entries one by one for a matching value. A code with no match, such as 0
            // or 11, returns Unknown, and -1 also gives Unknown because that is its own code.
            return entries.firstOrNull { it.value == value } ?:Unknown
        }
    }

}
