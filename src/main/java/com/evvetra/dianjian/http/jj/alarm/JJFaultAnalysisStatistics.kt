package com.evvetra.dianjian.http.jj.alarm

/**
 * How often each fault type was diagnosed for one fault number, for the radar and percentage
 * charts of the alarm page. The reply must carry the list (empty when there is nothing to count):
 * Gson fills a missing one with null despite the non-null type.
 */
data class JJFaultAnalysisStatistics(
    val faultSn: String?,
    val faultTypeCountList: List<FaultTypeCount>
) {
    data class FaultTypeCount(
        val faultType: E_FaultType,
        val count: Int
    )
}
