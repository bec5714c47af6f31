/*
 * Bundles one chart kind with its data and a language tag. It turns itself into a JavaScript call
 * string, fillChartData(json), for a web chart to evaluate. The companion builders set the chart
 * type that matches the payload they fill and leave the other payload null.
 */
package com.evvetra.dianjian.chart

import com.evvetra.dianjian.http.jj.alarm.JJFaultAnalysisStatistics
import com.evvetra.dianjian.utils.json.JsonUtil

/**
 * lang defaults to currentLang, read each time an instance is built, so it reflects the language
 * setting at construction.
 */
data class UniChartData(
    val chartType: E_UniChartType,
    val lang: String? = currentLang,

    val eigenvalueWave: WaveDataWithAlarmType? = null,
    val faultAnalysisStatistics: JJFaultAnalysisStatistics? = null
) {
    companion object {
        fun buildEigenvalueWave(data: WaveDataWithAlarmType) = UniChartData(
            chartType = E_UniChartType.EigenvalueWaveChart, eigenvalueWave = data
        )

        fun buildFaultRadarChart(data: JJFaultAnalysisStatistics) = UniChartData(
            chartType = E_UniChartType.FaultRadarChart, faultAnalysisStatistics = data
        )

        fun buildFaultPercentageChart(data: JJFaultAnalysisStatistics) = UniChartData(
            chartType = E_UniChartType.FaultPercentageChart, faultAnalysisStatistics = data
        )
    }

    /**
     * Serializes the whole object, including chartType and lang, with the enum-aware Gson
     * instance.
     */
    fun toEvalJS(): String {
        return "fillChartData(${JsonUtil.GSON_WITH_ENUM_HANDLER.toJson(this)})"
    }
}
