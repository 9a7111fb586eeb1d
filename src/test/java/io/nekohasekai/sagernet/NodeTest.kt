/*
 * Robolectric tests for the node list, the latency tests behind it, and automatic node choice when
 * connecting. Profiles are made against local ports that either listen or were just released, so
 * one node passes and another fails. DataStore.testUrl points at a local HTTP server or at a
 * released port. The list and connect tests drive MainActivity with a Host for its services and
 * poll with waitFor, while the others call doOptimizedTest, runUrlTest and AutoSelectNodeCoroutine
 * directly.
 */
package io.nekohasekai.sagernet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.nekohasekai.sagernet.ads.BannerAdView
import io.nekohasekai.sagernet.bg.ProxyService
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.ui.MainActivity
import java.net.ServerSocket
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import unnamed.AutoSelectNodeCoroutine
import unnamed.NetworkTester
import unnamed.NodeSelectFragment
import unnamed.SingBoxTestTask
import unnamed.State
import unnamed.doOptimizedTest
import unnamed.runUrlTest

@RunWith(RobolectricTestRunner::class)
class NodeTest {

    /**
     * A fresh import timestamp keeps MainActivity from fetching a batch when a test opens it.
     */
    @Before
    fun reset() {
        resetAds()
        DataStore.lastBatchImport = System.currentTimeMillis()
    }

    /**
     * Host is built first so the activity's binds find the services; the looper is idled so the
     * nodes fragment is attached before it is looked up.
     */
    private fun openNodes(): MainActivity {
        Host(SagerNet.application)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.displayFragmentWithId(R.id.nav_nodes)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun fragment(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_holder) as NodeSelectFragment

    @Test
    fun nodeListPingsAndSelection() {
        // Only the seventh field is set; the banner on the nodes screen is expected to use it.
        storeAdConfig(unnamed.ConfigMetadata("", "", "", 3, 5, "", "banner-nodes", ""))
        // open keeps listening for the whole block, while closed is a port released at once, so
        // checks against Up can connect and checks against Down should fail.
        ServerSocket(0).use { open ->
            val closed = ServerSocket(0).use { it.localPort }
            val up = createProfile("Up", open.localPort)
            createProfile("Down", closed)
            DataStore.selectedProxy = up.id
            val activity = openNodes()
            // Waits until both nodes are listed and neither status is still 0.
            waitFor(20000) { fragment(activity).nodes.size == 2 && fragment(activity).nodes.all { it.status != 0 } }
            val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            // Rows follow creation order. Up shows a non-negative number, a green dot and the
            // selected-row background, and Down shows timeout with an orange dot.
            assertEquals(listOf("Up", "Down"), rows.map { it.findViewById<TextView>(R.id.nameText).text.toString() })
            assertTrue(rows[0].findViewById<TextView>(R.id.pingText).text.toString().toInt() >= 0)
            assertEquals("timeout", rows[1].findViewById<TextView>(R.id.pingText).text)
            val dot = { row: View -> row.findViewById<View>(R.id.pingIndicator).backgroundTintList!!.defaultColor }
            assertEquals(activity.getColor(R.color.ping_badge_green), dot(rows[0]))
            assertEquals(activity.getColor(R.color.ping_badge_orange), dot(rows[1]))
            assertEquals(activity.getColor(R.color.selected_row), (rows[0].background as android.graphics.drawable.ColorDrawable).color)
            // The results are saved.
            assertEquals(2, ProfileManager.getProfile(rows.size.toLong())!!.status)
            assertEquals("banner-nodes", activity.findViewById<BannerAdView>(R.id.bannerAd).adUnitId)

            // Tapping the second row selects it and returns to the dashboard.
            rows[1].performClick()
            waitFor(20000) { activity.supportActionBar!!.title == "Dashboard" }
            // Tapping Down must move the selection away from Up and record a selection time.
            assertNotEquals(up.id, DataStore.selectedProxy)
            assertNotEquals(0L, DataStore.lastSelectTimeMillis)
            assertEquals("Dashboard", activity.supportActionBar!!.title)

            // The close item records the time and returns too.
            activity.displayFragmentWithId(R.id.nav_nodes)
            shadowOf(Looper.getMainLooper()).idle()
            // Cleared first, so the next check proves that the close item wrote a new time.
            DataStore.lastSelectTimeMillis = 0
            assertTrue(fragment(activity).onOptionsItemSelected(RoboMenuItem(1)))
            shadowOf(Looper.getMainLooper()).idle()
            assertNotEquals(0L, DataStore.lastSelectTimeMillis)
            assertEquals("Dashboard", activity.supportActionBar!!.title)
        }
    }

    @Test
    fun latencyTestRules() = runBlocking {
        val server = httpServer()
        try {
            DataStore.testUrl = server.url
            val tester = NetworkTester()
            // A TCP-tested profile fails when nothing listens.
            val closed = ServerSocket(0).use { it.localPort }
            try {
                // coroutineScope gives doOptimizedTest a scope to run in; the failure has to
                // surface as an exception with exactly this message.
                coroutineScope { doOptimizedTest(tester, createProfile("Down", closed)) }
                fail("a closed port passed")
            } catch (e: Exception) {
                assertEquals("TCP connection test timeout or failed", e.message)
            }
            // Otherwise the ICMP ping and the URL test run side by side and the smaller wins.
            val udp = createProfile("Udp", server.address.port, "hysteria")
            assertTrue(coroutineScope { doOptimizedTest(tester, udp) } in 0 until 9999)
            // A failed URL test fails the test.
            DataStore.testUrl = "http://127.0.0.1:$closed/"
            try {
                coroutineScope { doOptimizedTest(tester, udp) }
                fail("a failed URL test passed")
            } catch (e: Exception) {
                assertTrue(e.message!!.contains("refused"))
            }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun urlTestThroughItsOwnCore() = runBlocking {
        // Each request sleeps 300 ms before an empty reply, which sets the floor of the latency
        // check below.
        val server = httpServer { Thread.sleep(300); ByteArray(0) }
        try {
            val task = SingBoxTestTask(createProfile("Plugin", server.address.port, "hysteria"), server.url, 3000)
            val started = System.currentTimeMillis()
            // runUrlTest takes a continuation, so suspendCoroutine hands it one and the latency
            // comes back through it; the inner runBlocking gives the call a coroutine to run in.
            val latency = suspendCoroutine { continuation -> runBlocking { runUrlTest(task, continuation) } }
            // The figure is the real time of the fetch through the profile's server.
            assertTrue(latency in 300..2000)
            // A plugin config waits 500 ms for its process before the test.
            assertTrue(System.currentTimeMillis() - started >= 500)
            assertTrue(task.box.isForTest)
            assertTrue(task.box.isClosed)
            // A config that the core refuses fails the test, and the box is closed all the same.
            val broken = SingBoxTestTask(createProfile("Broken", 0), server.url, 3000)
            try {
                suspendCoroutine<Int> { continuation -> runBlocking { runUrlTest(broken, continuation) } }
                fail("a broken profile passed")
            } catch (e: IllegalArgumentException) {
                assertTrue(broken.box.isClosed)
            }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun autoSelectWhenConnectingWithoutANode() {
        val server = httpServer()
        try {
            DataStore.testUrl = server.url
            // Down fails its URL test, since nothing listens on its port; Up is taken.
            val down = createProfile("Down", ServerSocket(0).use { it.localPort })
            val up = createProfile("Up", server.address.port)
            val host = Host(SagerNet.application)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.toggleService()
            // With no node selected, toggling the service is expected to test the nodes and pick
            // Up. Each poll runs the service starts the app has asked for, then reads
            // ProxyService's state through its binder.
            waitFor(20000) {
                host.runStartedServices()
                host.binderOf(ProxyService::class.java).state == State.Connected.ordinal
            }
            assertEquals(up.id, DataStore.selectedProxy)
            // selectedKey is expected to hold the chosen profile's name.
            assertEquals("Up", DataStore.selectedKey)
            assertEquals(State.Connected.ordinal, host.binderOf(ProxyService::class.java).state)
            // When every node fails, one of them is picked at random.
            DataStore.testUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
            // Cleared so that AutoSelectNodeCoroutine has to choose again, this time with every
            // URL test failing.
            DataStore.selectedProxy = 0
            runBlocking { AutoSelectNodeCoroutine() }
            assertTrue(DataStore.selectedProxy in setOf(down.id, up.id))
        } finally {
            server.stop(0)
        }
    }
}
