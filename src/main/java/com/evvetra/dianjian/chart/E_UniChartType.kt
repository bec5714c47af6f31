/*
 * Chart kinds, each paired with an integer value from 0 to 2.
 */
package com.evvetra.dianjian.chart

enum class E_UniChartType(val value: Int) {
    EigenvalueWaveChart(0), FaultRadarChart(1), FaultPercentageChart(2),
}
