/*
 * Tests the ad code under Robolectric: the app-open ad, the MAIN and STOP interstitials, banners,
 * the daily click cap, and the click and latency reports sent to a stats endpoint. Ad settings are
 * stored with storeAdConfig before the code reads them. The stats URL is pointed at a local HTTP
 * server whose reports are decrypted into a queue the tests read from. The main looper is paused,
 * so retries posted with a delay are driven by idleFor, which lets the tests pin down the spacing
 * of retries to the millisecond.
 */
package io.nekohasekai.sagernet.ads

import io.nekohasekai.sagernet.resetAds
import io.nekohasekai.sagernet.storeAdConfig as storeConfig
import io.nekohasekai.sagernet.Host
import io.nekohasekai.sagernet.SagerNet
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdSize
import com.sun.net.httpserver.HttpServer
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.ads.AdInterstitialManager.AdTrigger
import io.nekohasekai.sagernet.database.AdDataStore
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.ui.MainActivity
import io.nekohasekai.sagernet.utils.NativeHelper
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfigMetadata
import unnamed.DailyAdCount
import unnamed.LatencyReporter
import unnamed.State

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Null until startStatsServer runs; stopServer stops it after each test that started one.
     */
    private var server: HttpServer? = null
    /**
     * The status every stats request gets; a test sets 500 to make reports fail.
     */
    private var statsStatus = 200
    /**
     * Filled on the server's threads and drained by the test thread, hence a blocking queue.
     */
    private val reports = LinkedBlockingQueue<JSONObject>()

    @Before
    fun reset() {
        // The ads code keeps its state in statics, which outlive one test's application.
        resetAds()
        // A recent batch import time keeps the home screen from starting a batch import, and Host
        // is built before any activity needs it.
        DataStore.lastBatchImport = System.currentTimeMillis()
        Host(SagerNet.application)
    }

    @After
    fun stopServer() {
        server?.stop(0)
    }

    /**
     * Runs the tasks due now without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Moves the paused looper's clock forward, so retries posted with a delay run only once their
     * time is reached.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Stores the ad settings as the home screen's import does. */
    private fun storeAdConfig(banner: String = "", main: String = "", stop: String = "", maxClicks: Long = 3, appOpen: String = "") =
        storeConfig(ConfigMetadata(banner, main, stop, maxClicks, 30, "", "", appOpen))

    /** A local stats endpoint that keeps every report it receives. */
    private fun startStatsServer() {
        // Port 0 lets the system choose a free port, which is read back for the stats URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Each body is decrypted back to JSON and queued before the status is sent, so a
            // report is already in the queue when its sender sees the answer; -1 sends no body.
            createContext("/") { exchange ->
                reports.add(JSONObject(NativeHelper.decrypt(exchange.requestBody.readBytes().decodeToString(), "", 3)))
                exchange.sendResponseHeaders(statsStatus, -1)
                exchange.close()
            }
            start()
        }
        DataStore.uploadStatsURL = "http://127.0.0.1:${server!!.address.port}/stats"
    }

    /**
     * Discards reports that do not match while waiting up to 20 seconds for each one, so any
     * report read here is gone for later calls.
     */
    private fun nextReport(match: (JSONObject) -> Boolean): JSONObject {
        while (true) {
            val report = reports.poll(20, TimeUnit.SECONDS) ?: throw AssertionError("no report")
            if (match(report)) return report
        }
    }

    @Test
    fun sdkStartUpLoadsTheAppOpenAdAndShowsItOnTheNextForeground() {
        storeAdConfig(appOpen = "app-open")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // After idle the SDK is started and the manager holds an ad, yet nothing is shown on this
        // first start.
        assertTrue(AdUtils.sdkInitialized)
        val manager = AppOpenAdManager.instance!!
        assertEquals(3, manager.state)
        assertNull(ShadowDialog.getLatestDialog())

        // Stopping and starting the activity is the move to the background and back, which shows
        // the ad as a dialog.
        controller.pause().stop()
        controller.start()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The shown ad carries the app's AppOpenCallback, which handles the dismissal below.
        assertTrue(manager.appOpenAd!!.fullScreenContentCallback is AppOpenCallback)

        dialog.dismiss()
        idle()
        // Dismissal clears the shown ad and loads the next one.
        assertFalse(manager.isLoading)
        assertEquals(3, manager.state)
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
    }

    @Test
    fun appOpenAdWithoutUnitIdFailsAtOnceAndFailedLoadsAndShowsAreRetried() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val manager = AppOpenAdManager.instance!!
        // With no app-open unit stored, the manager ends in state 4 without an ad.
        assertEquals(4, manager.state)
        assertNull(manager.appOpenAd)

        // A load that the SDK refuses is tried three times, six seconds apart.
        manager.loadAd("")
        idle()
        // Worked out: the first attempt counts at once, the second at 6000 ms and the third at
        // 12000 ms; the step to 5999 ms shows that a retry never comes early.
        assertEquals(1, manager.retryCount)
        idleFor(5999)
        assertEquals(1, manager.retryCount)
        idleFor(1)
        assertEquals(2, manager.retryCount)
        idleFor(6000)
        assertEquals(3, manager.retryCount)
        // A further minute adds no attempt, so three is the limit and the manager stays in state
        // 4.
        idleFor(60000)
        assertEquals(3, manager.retryCount)
        assertEquals(4, manager.state)

        // A failed show drops the ad and loads the next one.
        storeAdConfig(appOpen = "app-open")
        // With a unit now stored, maybeLoad fetches an ad to try showing.
        manager.maybeLoad()
        idle()
        val first = manager.appOpenAd
        // Showing into a finished activity makes the show fail.
        activity.finish()
        manager.showAdIfAvailable(activity)
        // The state is 2 during the failed show and 3 once the replacement load finishes, and the
        // new ad is a different object.
        assertEquals(2, manager.state)
        idle()
        assertEquals(3, manager.state)
        assertTrue(manager.appOpenAd !== first)
    }

    @Test
    fun interstitialsLoadPerTriggerMainReloadsAndStopShowsOnDisconnect() {
        startStatsServer()
        storeAdConfig(main = "main", stop = "stop")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ads = AdInterstitialManager.getInstance()
        // Each trigger has its own loader, which loads the unit stored for that trigger.
        ads.load(AdTrigger.MAIN)
        ads.load(AdTrigger.STOP)
        idle()
        val main = ads.loaders[AdTrigger.MAIN]!!
        val stop = ads.loaders[AdTrigger.STOP]!!
        assertEquals("main", main.ad!!.adUnitId)
        assertEquals("stop", stop.ad!!.adUnitId)
        assertTrue(main.ad!!.fullScreenContentCallback is InterstitialCallback)

        main.ad!!.show(activity)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        // Dismissing the MAIN ad records when it was shown and loads a new one, so its loader is
        // back in state 3.
        assertTrue(System.currentTimeMillis() - ads.lastShownMillis < 5000)
        assertEquals(3, main.state)

        // Disconnecting shows the STOP ad; its click counts for its own slot.
        DataStore.serviceState = State.Connected
        activity.toggleService()
        val shown = ShadowDialog.getLatestDialog()
        // A click on the ad's view inside the dialog is counted and reported.
        shown.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertEquals(AdUtils.AdPlacement.INTERSTITIAL_STOP.id, nextReport { it.has("click_count") }.getInt("adslot_id"))
        shown.dismiss()
        idle()
        // Unlike MAIN, the dismissed STOP ad is not reloaded: its loader has no ad and is in state
        // 1.
        assertNull(stop.ad)
        assertEquals(1, stop.state)
    }

    @Test
    fun interstitialIsBlankOnceCappedAndFailedLoadsAreRetriedTwoSecondsApart() {
        storeAdConfig(main = "main", maxClicks = 1)
        // Two clicks stored for today, with the date in AdUtils.dateFormat so that it matches, are
        // already past the cap of one, so the MAIN load is refused with state 4.
        DataStore.configurationStore.putString("cs", AdDataStore.gson.toJson(DailyAdCount(2, AdUtils.dateFormat.format(Date()))))
        val ads = AdInterstitialManager.getInstance()
        ads.load(AdTrigger.MAIN)
        val loader = ads.loaders[AdTrigger.MAIN]!!
        assertEquals(4, loader.state)

        // Calling requestAd directly gives a failing load whose retries are then timed.
        loader.requestAd("")
        idle()
        // Worked out: failures count at 0, 2000 and 4000 ms, and the extra minute shows no fourth
        // try.
        assertEquals(1, loader.failCount)
        idleFor(2000)
        assertEquals(2, loader.failCount)
        idleFor(2000)
        assertEquals(3, loader.failCount)
        idleFor(60000)
        assertEquals(3, loader.failCount)
        assertEquals(4, loader.state)
    }

    @Test
    fun bannersLoadWithTheirPlacementAndForwardTheLifecycle() {
        storeAdConfig(banner = "home")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // MainActivity places the home banner as the first child of ad_container.
        val home = controller.get().findViewById<FrameLayout>(R.id.ad_container).getChildAt(0) as BannerAdView
        assertEquals(3, home.state)
        assertEquals("home", home.adView!!.adUnitId)
        assertEquals(AdSize.MEDIUM_RECTANGLE, home.adView!!.adSize)
        assertEquals("Ad", (home.adView!!.getChildAt(0) as TextView).text)
        // Pausing and resuming the activity are passed on to the banner's AdView.
        controller.pause()
        assertTrue(home.adView!!.isPaused)
        controller.resume()
        assertFalse(home.adView!!.isPaused)

        // A banner built by hand needs its unit and placement set before startLoading.
        val nodeList = BannerAdView(controller.get(), null)
        nodeList.adUnitId = "node-list"
        nodeList.placement = AdUtils.AdPlacement.BANNER_NODE_LIST
        nodeList.startLoading()
        idle()
        assertEquals(3, nodeList.state)
        // The node-list placement gives a full-width banner 100 high instead of the medium
        // rectangle.
        assertEquals(AdSize.FULL_WIDTH, nodeList.adView!!.adSize.width)
        assertEquals(100, nodeList.adView!!.adSize.height)
        nodeList.destroy()
        // destroy is passed on to the AdView.
        assertTrue(nodeList.adView!!.isDestroyed)
    }

    @Test
    fun bannerLoadIsRetriedTwoSecondsApartThreeTimesAtMost() {
        val banner = BannerAdView(RuntimeEnvironment.getApplication(), null)
        banner.placement = AdUtils.AdPlacement.BANNER_MAIN
        banner.startLoading()
        // With no unit set, startLoading ends in state 4; loadAd then fails, and its retries are
        // timed below.
        assertEquals(4, banner.state)

        banner.loadAd()
        idle()
        // Worked out: attempts count at 0, 2000 and 4000 ms; the step to 1999 ms shows none comes
        // early, and the minute after shows three is the limit.
        assertEquals(1, banner.retryCount)
        idleFor(1999)
        assertEquals(1, banner.retryCount)
        idleFor(1)
        assertEquals(2, banner.retryCount)
        idleFor(2000)
        assertEquals(3, banner.retryCount)
        idleFor(60000)
        assertEquals(3, banner.retryCount)
        assertEquals(4, banner.state)
    }

    @Test
    fun adClicksAreCountedAndReportedUntilTheCapBlanksTheAds() {
        startStatsServer()
        storeAdConfig(banner = "home", main = "main", maxClicks = 2)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val banner = activity.findViewById<FrameLayout>(R.id.ad_container).getChildAt(0) as BannerAdView
        val adView = banner.adView!!
        // The first click leaves the count at one, below the cap of two.
        adView.getChildAt(0).performClick()
        assertFalse(AdUtils.isDailyLimitReached())
        assertFalse(adView.isDestroyed)
        adView.getChildAt(0).performClick()
        // The second click reaches the cap, which destroys the banner and makes a new MAIN load
        // refuse with state 4.
        assertTrue(AdUtils.isDailyLimitReached())
        assertTrue(adView.isDestroyed)
        AdInterstitialManager.getInstance().load(AdTrigger.MAIN)
        assertEquals(4, AdInterstitialManager.getInstance().loaders[AdTrigger.MAIN]!!.state)

        // The two click reports may arrive in either order, so their counts are compared as a set;
        // both carry the main banner's slot.
        val clicks = listOf(nextReport { it.has("click_count") }, nextReport { it.has("click_count") })
        assertEquals(setOf(1, 2), clicks.map { it.getInt("click_count") }.toSet())
        assertTrue(clicks.all { it.getInt("adslot_id") == AdUtils.AdPlacement.BANNER_MAIN.id })
    }

    @Test
    fun theClickCountStartsOverOnANewDay() {
        storeAdConfig(maxClicks = 1)
        // A count stored under an earlier date does not apply today: five is past the cap of one,
        // yet the limit is not reached, and the next impression starts the count over at one with
        // today's date.
        DataStore.configurationStore.putString("cs", AdDataStore.gson.toJson(DailyAdCount(5, "2000-01-01")))
        assertFalse(AdUtils.isDailyLimitReached())
        AdUtils.recordDailyImpression(AdUtils.AdPlacement.APP_OPEN_AD)
        val count = AdDataStore.getDailyCount()
        assertEquals(1, count.count)
        assertEquals(AdUtils.dateFormat.format(Date()), count.date)
    }

    @Test
    fun adLoadsReportTheirLatency() {
        startStatsServer()
        storeAdConfig(main = "main")
        // Idling before the load lets start-up work run first.
        idle()
        AdInterstitialManager.getInstance().load(AdTrigger.MAIN)
        idle()
        // Other loads may report latency as well, so only the MAIN interstitial slot's report is
        // taken; it must have exactly four keys and an eight-character device ID.
        val report = nextReport { it.has("ad_request_latency_ms") && it.getInt("adslot_id") == AdUtils.AdPlacement.INTERSTITIAL_MAIN.id }
        assertEquals(setOf("timestamp", "device_id", "adslot_id", "ad_request_latency_ms"), report.keys().asSequence().toSet())
        assertTrue(report.getLong("ad_request_latency_ms") >= 0)
        assertEquals(8, report.getString("device_id").length)
    }

    @Test
    fun aRefusedLatencyReportIsRetriedThreeTimesAndSwallowed() {
        startStatsServer()
        statsStatus = 500
        // runBlocking returns only after all attempts, and no exception reaches the test, so the
        // queue can be drained without waiting.
        runBlocking { LatencyReporter.reportLatency(7, AdUtils.AdPlacement.BANNER_MAIN, 12) }
        val attempts = generateSequence { reports.poll() }.toList()
        // Four attempts are the first report plus three retries, each answered with 500.
        assertEquals(4, attempts.size)
        // Device ID 7 is sent zero-padded to eight digits, and the latency of 12 is sent as given.
        assertEquals("00000007", attempts[0].getString("device_id"))
        assertEquals(12, attempts[0].getLong("ad_request_latency_ms"))
    }
}
