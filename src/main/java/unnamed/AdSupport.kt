package unnamed

import io.nekohasekai.sagernet.ads.AdInterstitialManager
import io.nekohasekai.sagernet.ads.AppOpenAdManager
import io.nekohasekai.sagernet.ads.BannerAdView

/** Today's ad clicks, as stored under "cs". */
class DailyAdCount(@JvmField val count: Int, @JvmField val date: String)

/** A report of how long an ad request took. */
data class LatencyReport(
    val timestamp: Long,
    val device_id: String,
    val adslot_id: Int,
    val ad_request_latency_ms: Long,
)

fun formatDeviceId(deviceId: Int) = "%08x".format(deviceId)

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
