/*
 * Turns one ad request's latency into a Gson JSON report, stamped with the current time, the
 * formatted device id and the placement id, and posts it through postWithRetry.
 */
package unnamed

import com.google.gson.Gson
import io.nekohasekai.sagernet.ads.AdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LatencyReporter {
    companion object {
        private val client = Gson()

        suspend fun reportLatency(deviceId: Int, placement: AdUtils.AdPlacement, latencyMs: Long) {
            try {
                val reportData = LatencyReport(
                    timestamp = System.currentTimeMillis(),
                    device_id = formatDeviceId(deviceId),
                    adslot_id = placement.id,
                    ad_request_latency_ms = latencyMs,
                )

                val request = client.toJson(reportData)

                // Only the send runs on the IO dispatcher, and any exception from building or
                // sending the report is swallowed.
                withContext(Dispatchers.IO) {
                    postWithRetry(3, 1000L, request)
                }
            } catch (e: Exception) {
                // 静默失败
            }
        }
    }
}
