package io.nekohasekai.sagernet.ads

import android.provider.Settings
import io.nekohasekai.sagernet.SagerNet
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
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
            val androidId = Settings.Secure.getString(SagerNet.application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            val report = JSONObject()
                .put("timestamp", System.currentTimeMillis())
                .put("device_id", formatDeviceId(androidId.hashCode()))
                .put("adslot_id", placement.id)
                .put("click_count", count.element)
            postWithRetry(3, 1000L, report.toString())
        } catch (e: Exception) {
            // Reports are best effort.
        }
    }
}
