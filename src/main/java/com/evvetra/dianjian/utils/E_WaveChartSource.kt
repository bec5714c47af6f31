/*
 * Maps integer codes to wave chart sources.
 */
package com.evvetra.dianjian.utils

enum class E_WaveChartSource(val value: Int) {
    RemoteValueWave(0),
    DiagnosticNotification(1);

    companion object {
        /**
         * Null or unknown codes fall back to RemoteValueWave, so FromValue(5) and FromValue(null)
         * both return it.
         */
        fun FromValue(value: Int?): E_WaveChartSource {
            return when (value) {
                RemoteValueWave.value -> RemoteValueWave
                DiagnosticNotification.value -> DiagnosticNotification
                else -> RemoteValueWave
            }
        }
    }
}
