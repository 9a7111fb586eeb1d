/*
 * Tests the proxy service end to end under Robolectric: a connect and disconnect started from
 * MainActivity, URL tests through the running core, the choice of service by service mode, and
 * callback events carried across the binder. A Host built on the application supplies the binders
 * that binding returns and runs the services the app asked to start through runStartedServices.
 * The main looper is paused, so each step is followed by idle before its effect is checked.
 * DataStore settings are written before the activity or service that reads them is built.
 */
package io.nekohasekai.sagernet

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import io.nekohasekai.sagernet.bg.ProxyService
import io.nekohasekai.sagernet.bg.VpnService
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.ui.MainActivity
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfigMetadata
import unnamed.ConnectionRunner
import unnamed.ErrorCode
import unnamed.RouteUpdate
import unnamed.SagerConnection
import unnamed.SagerNetBinder
import unnamed.SagerNetServiceCallbackInterface
import unnamed.SagerNetServiceInterface
import unnamed.State

@RunWith(RobolectricTestRunner::class)
class ServiceTest {

    /**
     * With no argument only tasks due now run; a larger value moves the paused looper's clock
     * forward, so delayed posts due within that many seconds run too.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Calls the Binder code as a client does and returns the reply, its exception rethrown. */
    private fun call(binder: SagerNetBinder, code: Int): Parcel {
        // The interface token goes first, as a generated AIDL client writes it, and the stub
        // checks it before it reads the call.
        val data = Parcel.obtain().apply { writeInterfaceToken("io.nekohasekai.sagernet.aidl.ISagerNetService") }
        val reply = Parcel.obtain()
        // Flags 0 make a two-way call, so the reply is filled when transact returns; the data
        // parcel is rewound first so the stub reads from its start.
        binder.transact(code, data.apply { setDataPosition(0) }, reply, 0)
        reply.setDataPosition(0)
        // readException rethrows an exception the service wrote into the reply, such as the
        // IllegalStateException that urlTestError catches; otherwise it moves past the status so
        // the result can be read.
        reply.readException()
        return reply
    }

    private fun name(binder: SagerNetBinder) = call(binder, 2).readString()!!

    /**
     * The int the service returns for code 5 is checked below as a delay in milliseconds.
     */
    private fun urlTest(binder: SagerNetBinder) = call(binder, 5).readInt()

    /**
     * fail throws an AssertionError, which this catch does not take, so only an
     * IllegalStateException from the call yields a message; the empty string only gives the try
     * its type.
     */
    private fun urlTestError(binder: SagerNetBinder) = try {
        urlTest(binder)
        fail("the URL test passed")
        ""
    } catch (e: IllegalStateException) {
        e.message!!
    }

    @Test
    fun connectAndDisconnectFromMainActivity() {
        // A recent batch import time keeps the home screen from starting a batch import that would
        // outlive the test.
        DataStore.lastBatchImport = System.currentTimeMillis()
        DataStore.selectedProxy = createProfile("Local", 1080).id
        // Only the MAIN and STOP interstitial units are set, with a cap of three clicks, so the
        // state changes have interstitials to show and load.
        storeAdConfig(ConfigMetadata("", "main-unit", "stop-unit", 3, 5, "", "", ""))
        val host = Host(SagerNet.application)
        val binder = host.binderOf(ProxyService::class.java)
        // After setup the bind is answered on the main looper, so idle must run before
        // connection.connected is true.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(activity.connection.connected)

        activity.toggleService()
        idle()
        // toggleService asks for the service to start, runStartedServices then runs that start,
        // and a second of looper time lets the core report its state.
        host.runStartedServices()
        idle(1)
        // The binder reports the state as an ordinal, while DataStore keeps the State itself.
        assertEquals(State.Connected.ordinal, binder.state)
        assertEquals(State.Connected, DataStore.serviceState)
        assertEquals("Local", name(binder))
        assertTrue(binder.session!!.proxy!!.box.isRunning)
        // The state changes show the loaded MAIN interstitial once, then load STOP.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        assertFalse(activity.isSwitching)
        assertEquals(3, io.nekohasekai.sagernet.ads.AdInterstitialManager.getInstance().loaders[io.nekohasekai.sagernet.ads.AdInterstitialManager.AdTrigger.STOP]!!.state)
        // The notification opens MainActivity.
        val service = host.services.getValue(ProxyService::class.java).get()
        // The content intent is a PendingIntent; its shadow keeps the Intent it was built from.
        val opened = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, opened.flags)

        // The box is kept now because the check after the stop needs this same instance.
        val box = binder.session!!.proxy!!.box
        activity.toggleService()
        host.runStartedServices()
        // Six seconds of looper time let the work posted by the stop, delayed or not, run before
        // the state is read.
        idle(6)
        assertEquals(State.Stopped.ordinal, binder.state)
        assertTrue(box.isClosed)
        assertEquals("Idle", name(binder))
    }

    @Test
    fun urlTestThroughTheRunningCore() {
        // The runner comes from a service that is created but not started, so the first URL test
        // fails with "core not started".
        val runner = Robolectric.buildService(ProxyService::class.java).create().get().runner
        assertEquals("core not started", urlTestError(runner.binder))
        // Each response waits 300 ms, so a URL test through this server takes at least that long;
        // the check allows up to 2000 ms.
        val server = httpServer { Thread.sleep(300); ByteArray(0) }
        DataStore.selectedProxy = createProfile("Local", server.address.port).id
        try {
            DataStore.testUrl = server.url
            runner.start()
            assertTrue(urlTest(runner.binder) in 300..2000)
            // This socket listens but never accepts or answers, so the request hangs until the URL
            // test gives up with "Timeout".
            ServerSocket(0).use { silent ->
                DataStore.testUrl = "http://127.0.0.1:${silent.localPort}/"
                assertEquals("Timeout", urlTestError(runner.binder))
            }
            // The socket is closed right after its port is read, so nothing listens there and the
            // test fails with "Connection refused".
            DataStore.testUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
            assertEquals("Connection refused", urlTestError(runner.binder))
        } finally {
            // stop(0) closes the server without waiting for open exchanges, and runs even when an
            // assertion failed.
            server.stop(0)
        }
    }

    @Test
    fun serviceModeChoosesTheService() {
        // An unknown service mode makes bind throw UnknownError; reaching fail means the mode was
        // accepted.
        DataStore.serviceMode = "socks"
        try {
            SagerConnection().bind(SagerNet.application, Recorder())
            fail("an unknown service mode was accepted")
        } catch (e: UnknownError) {
        }
        DataStore.serviceMode = "vpn"
        // The VPN binder is registered before binding so the service the connection receives can
        // be compared with it by identity.
        val vpn = Host(SagerNet.application).binderOf(VpnService::class.java)
        val recorder = Recorder()
        SagerConnection().bind(SagerNet.application, recorder)
        idle()
        assertSame(vpn, recorder.service)
    }

    @Test
    fun eventsReachTheCallbackThroughTheBinder() {
        val recorder = Recorder()
        val connection = SagerConnection().also { it.callback = recorder }
        // Each call on this proxy becomes a transaction on ConnectionRunner(connection), which
        // hands it on to the connection's callback; the expected list shows that stateChanged
        // arrives as onMessage with the name and message, and that error codes travel as ordinals.
        val proxy = SagerNetServiceCallbackInterface.SagerNetServiceCallbackStub.SagerNetServiceCallbackProxy(ConnectionRunner(connection))
        proxy.stateChanged(State.Connected.ordinal, "Local", "up")
        proxy.ready()
        proxy.error(ErrorCode.CORE_FAILED.ordinal, "broken")
        proxy.trafficUpdated(42)
        proxy.routeUpdated("example.org", "proxy")
        assertEquals(listOf("message Local up", "ready", "error CORE_FAILED broken", "traffic 42", "route example.org proxy"), recorder.events)
        // A dead binder reaches the callback on the main thread.
        connection.binderDied()
        // binderDied posts to the main looper, so its event appears only after idle.
        idle()
        assertEquals("binder died", recorder.events.last())
    }

    /**
     * Records each callback as one string in call order, so a test can compare the whole sequence;
     * onConnected only keeps the service for identity checks.
     */
    class Recorder : SagerConnection.SagerConnectionCallback {
        val events = mutableListOf<String>()
        var service: SagerNetServiceInterface? = null
        override fun onConnected(service: SagerNetServiceInterface) {
            this.service = service
        }
        override fun onMessage(name: String, message: String) { events += "message $name $message" }
        override fun onDisconnected() { events += "disconnected" }
        override fun onServiceStarted() { events += "binder died" }
        override fun onReady() { events += "ready" }
        override fun onError(code: ErrorCode, message: String) { events += "error $code $message" }
        override fun onTrafficUpdate(time: Long) { events += "traffic $time" }
        override fun onRouteUpdate(update: RouteUpdate) { events += "route ${update.destination} ${update.outbound}" }
    }
}
