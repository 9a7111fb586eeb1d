package io.nekohasekai.sagernet.ads

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import unnamed.adReportDeviceId
import unnamed.formatDeviceId
import unnamed.postWithRetry

/**
 * Reports an ad click with today's click count to the stats endpoint; a failed report is dropped.
 */
class ImpressionReportContinuation(
    val placement: AdUtils.AdPlacement,
    val count: Ref.IntRef,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val report = JSONObject()
                .put("timestamp", System.currentTimeMillis())
                .put("device_id", formatDeviceId(adReportDeviceId()))
                .put("adslot_id", placement.id)
                .put("click_count", count.element)
            postWithRetry(3, 1000L, report.toString())
        } catch (e: Exception) {
            // Reports are best effort.
        }
    }
}
