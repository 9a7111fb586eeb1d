package unnamed

import android.os.SystemClock
import io.nekohasekai.sagernet.ads.AdInterstitialManager
import io.nekohasekai.sagernet.ads.AdUtils
import io.nekohasekai.sagernet.ads.AppOpenAdManager
import io.nekohasekai.sagernet.ads.BannerAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Today's ad clicks, as stored under "cs". */
class DailyAdCount(@JvmField val count: Int, @JvmField val date: String)

/** A report of how long an ad request took. */
data class LatencyReport(
    val timestamp: Long,
    val device_id: String,
    val adslot_id: Int,
    val ad_request_latency_ms: Long,
)

/**
 * Negative values print in two's complement: -1 gives "ffffffff", 255 gives "000000ff".
 */
fun formatDeviceId(deviceId: Int) = "%08x".format(deviceId)

/** The device id that the ad reports carry: the hash of the Android id. */
fun adReportDeviceId() = androidId().hashCode()

/** Reports, in the background, how long the ad request sent at [requestedAt] (elapsed realtime) took. */
fun reportAdLatency(placement: AdUtils.AdPlacement, requestedAt: Long) {
    /**
     * requestedAt must come from elapsedRealtime too, which keeps counting in sleep and ignores
     * wall-clock changes.
     */
    val latencyMs = SystemClock.elapsedRealtime() - requestedAt
    /**
     * Measured before the launch, so scheduling time is not counted; the report is not tied to any
     * lifecycle.
     */
    CoroutineScope(Dispatchers.IO).launch { LatencyReporter.reportLatency(adReportDeviceId(), placement, latencyMs) }
}

/** Retries an app-open ad load. */
class lc0(private val manager: AppOpenAdManager, private val kind: Int, private val adUnitId: String) : Runnable {
    override fun run() = manager.loadAd(adUnitId)
}

/** Retries an interstitial request. */
class sr(private val loader: AdInterstitialManager.InterstitialLoader, private val adUnitId: String) : Runnable {
    override fun run() = loader.requestAd(adUnitId)
}

/** Retries a banner load. */
class u7(private val kind: Int, private val view: BannerAdView) : Runnable {
    override fun run() = view.loadAd()
}
