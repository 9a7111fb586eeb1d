package io.nekohasekai.sagernet

import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import io.nekohasekai.sagernet.ads.BannerAdView
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.SagerDatabase
import io.nekohasekai.sagernet.ui.MainActivity
import io.nekohasekai.sagernet.utils.NativeHelper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLStreamHandler
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.Deflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfigMetadata
import unnamed.ProfileActivity

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Matches mLine's fields a to h in order; the batch tests expect DataStore.adsConfig to equal
     * it once the m: line has been imported.
     */
    private val config = ConfigMetadata("banner-main", "full-main", "full-stop", 3, 5, "Hello###https://example.org", "banner-nodes", "")

    @Before
    fun reset() {
        resetAds()
        installFailingUrls()
    }

    private fun link(name: String, port: Int, deflate: Boolean): String {
        val bytes = bean(name, port).toBytes()
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        if (!deflate) return "sn://socks:" + Base64.encodeToString(bytes, flags)
        val deflater = Deflater().apply { setInput(bytes); finish() }
        val out = ByteArray(256)
        return "sn://socks?" + Base64.encodeToString(out.copyOf(deflater.deflate(out)), flags)
    }

    private val mLine = """m:{"a":"banner-main","b":"full-main","c":"full-stop","d":3,"e":5,"f":"Hello###https://example.org","g":"banner-nodes","h":""}"""

    /** Opens the home screen and waits until its refresh is over. */
    private fun openHome(): MainActivity {
        Host(SagerNet.application)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(20000) { activity.findViewById<View>(R.id.loading_progress).visibility != View.VISIBLE }
        return activity
    }

    private fun status(activity: MainActivity) = activity.findViewById<TextView>(R.id.loading_status).text.toString()

    /** The texts of the dialogs shown so far. */
    private fun dialogText(): String {
        val texts = ArrayList<String>()
        // Unlike AppLauncher.collect, this walk keeps hidden views and empty texts and covers
        // every dialog from getShownDialogs, whether or not it is still showing.
        fun walk(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        ShadowDialog.getShownDialogs().forEach { walk(it.window!!.decorView) }
        return texts.joinToString("|")
    }

    @Test
    fun batchImportWhenDue() {
        val hits = AtomicInteger()
        val batch = listOf(mLine, link("First", 1080, true), link("Second", 1081, false)).joinToString("\n")
        // Every request counts a hit and gets the same batch, encrypted with NativeHelper.encrypt.
        val server = httpServer(200) { hits.incrementAndGet(); NativeHelper.encrypt(batch, "", 1).toByteArray() }
        try {
            DataStore.remoteUrl = server.url
            // Old is selected before the import; the asserts below require the group to hold only
            // First and Second afterwards, and the selection to be 0.
            DataStore.selectedProxy = createProfile("Old", 1).id
            val activity = openHome()
            assertEquals(listOf("First", "Second"), SagerDatabase.proxyDao.getByGroup(DataStore.currentGroupId()).map { it.displayName() })
            assertEquals(0L, DataStore.selectedProxy)
            assertEquals(config, DataStore.adsConfig)
            assertEquals("Batch updated", status(activity))
            // The f field's ### must appear as a line break in the dialog.
            assertTrue(dialogText().contains("Hello\nhttps://example.org"))
            assertTrue(DataStore.lastBatchImport > 0)
            // A second opening within two minutes fetches nothing.
            openHome()
            assertEquals(1, hits.get())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun batchWithoutSettingsOrProfiles() {
        // A var captured by the server's lambda, so reassigning it below changes what later
        // requests receive.
        var batch = link("First", 1080, true)
        val server = httpServer(200) { NativeHelper.encrypt(batch, "", 1).toByteArray() }
        try {
            DataStore.remoteUrl = server.url
            openHome()
            // A batch with a profile link but no m: line must import nothing.
            assertTrue(SagerDatabase.proxyDao.getByGroup(DataStore.currentGroupId()).isEmpty())
            // Clearing the timestamp makes the next opening due to fetch again.
            DataStore.lastBatchImport = 0
            batch = mLine
            openHome()
            assertTrue(dialogText().contains("The batch holds no profiles"))
            assertEquals(config, DataStore.adsConfig)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun failedRefreshesAreTold() {
        val server = httpServer(500)
        // Binds a free port and closes it at once, so a connection there is expected to be
        // refused.
        val closed = ServerSocket(0).use { it.localPort }
        try {
            for ((url, text) in listOf(
                "fail://unknown/" to "No Internet connection",
                "http://127.0.0.1:$closed/" to "Connection error",
                "fail://slow/" to "The connection is too slow",
                server.url to "The server could not serve the batch",
                "fail://broken/" to "The batch could not be read",
            )) {
                // Reset on each pass so that every opening is due to fetch.
                DataStore.lastBatchImport = 0
                DataStore.remoteUrl = url
                val activity = openHome()
                assertEquals(text, status(activity))
                assertTrue(dialogText().contains(text))
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.home_content).visibility)
            }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun bannerAndProfileSummary() {
        // A fresh timestamp keeps this opening from fetching a batch.
        DataStore.lastBatchImport = System.currentTimeMillis()
        storeAdConfig(config)
        DataStore.selectedProxy = createProfile("Local", 1080).id
        // Host is created inside also, before setup runs the activity's lifecycle and its binds.
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { Host(SagerNet.application) }.setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val container = activity.findViewById<FrameLayout>(R.id.ad_container)
        assertEquals(1, container.childCount)
        val banner = container.getChildAt(0) as BannerAdView
        assertEquals("banner-main", banner.adUnitId)
        assertEquals(3, banner.state)
        // The controller's pause must reach the banner's ad view, and switching to settings must
        // destroy it.
        controller.pause()
        assertTrue(banner.adView.isPaused)
        controller.resume()
        assertEquals("SOCKS", activity.findViewById<TextView>(R.id.status_summary).text)
        assertEquals(View.VISIBLE, activity.findViewById<ImageView>(R.id.status_icon).visibility)
        activity.findViewById<View>(R.id.import_button).performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.displayFragmentWithId(R.id.nav_settings)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(banner.adView.isDestroyed)
    }

    companion object {
        /** fail://unknown, fail://slow and fail://broken fail as an unknown host, a timeout and a read error. */
        fun installFailingUrls() = try {
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "fail") null else object : URLStreamHandler() {
                    override fun openConnection(url: URL) = object : HttpURLConnection(url) {
                        override fun connect() = throw when (url.host) {
                            "unknown" -> UnknownHostException(url.host)
                            "slow" -> SocketTimeoutException("Read timed out")
                            else -> IOException("stream closed")
                        }
                        // Connects first, so asking for the response code fails the same way
                        // instead of returning a value.
                        override fun getResponseCode(): Int = connect().let { 0 }
                        override fun disconnect() {}
                        override fun usingProxy() = false
                    }
                }
            }
        } catch (e: Error) {
            // Already installed by an earlier test in this JVM.
        }
    }
}
