/*
 * Tests the STUN test screen against a local UDP responder, the anonymous-mode switch in settings
 * and the message dialog. The results of the STUN test and of the switch appear only after work on
 * other threads. The tests therefore poll with waitFor, which also runs the paused main looper
 * until the check holds.
 */
package io.nekohasekai.sagernet.ui

import io.nekohasekai.sagernet.waitFor
import io.nekohasekai.sagernet.Host
import io.nekohasekai.sagernet.SagerNet
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.SagerDatabase
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import kotlin.concurrent.thread
import moe.matsuri.nb4a.ui.Dialogs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppScreensTest {

    /**
     * A recent batch import time keeps the home screen from starting a batch import, and Host is
     * built before the activity.
     */
    private fun main(): MainActivity {
        DataStore.lastBatchImport = System.currentTimeMillis()
        Host(SagerNet.application)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Answers one binding request with the sender's address as XOR-MAPPED-ADDRESS. */
    private fun stunResponder() = DatagramSocket(0, InetAddress.getLoopbackAddress()).also { socket ->
        thread(isDaemon = true) {
            // The daemon thread answers one request and then ends, and it cannot keep the test JVM
            // running.
            val request = DatagramPacket(ByteArray(512), 512)
            socket.receive(request)
            // The reply is a 20-byte binding success header with a length field of 12. It echoes
            // the 16 request bytes from offset 4, the magic cookie and transaction ID, so the
            // client can match it. One IPv4 XOR-MAPPED-ADDRESS attribute follows, with the port
            // XORed with 0x2112 and the address with the cookie 0x2112A442, 32 bytes in all.
            val response = ByteBuffer.allocate(32).putShort(0x0101).putShort(12).put(request.data, 4, 16)
                .putShort(0x0020).putShort(8).putShort(1).putShort((request.port xor 0x2112).toShort())
                .putInt(ByteBuffer.wrap(request.address.address).int xor 0x2112A442)
            // The reply goes to the address and port the request came from.
            socket.send(DatagramPacket(response.array(), 32, request.socketAddress))
        }
    }

    @Test
    fun stunTestShowsTheMappedAddress() {
        val stun = Robolectric.buildActivity(StunActivity::class.java).setup().get()
        val binding = stun.binding!!
        // use closes the responder's socket once the result is in.
        stunResponder().use {
            binding.serverInput.setText("127.0.0.1:${it.localPort}")
            binding.stunTest.performClick()
            waitFor(10000) { binding.resultText.text.isNotEmpty() }
        }
        // Only the prefix is checked because the mapped port is the client's own ephemeral port.
        assertTrue(binding.resultText.text.startsWith("NAT mapping: 127.0.0.1:"))
        assertEquals(View.GONE, binding.progress.visibility)
    }

    @Test
    fun stunErrorShowsTheDialogThatClosesTheScreen() {
        val stun = Robolectric.buildActivity(StunActivity::class.java).setup().get()
        // With no server entered the test fails, and its error dialog says the server is invalid.
        stun.binding!!.stunTest.performClick()
        waitFor(10000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("invalid server"))
        // Pressing the positive button of the error dialog finishes the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(stun.isFinishing)
    }

    @Test
    fun anonymousModeSwitchTogglesTheTable() {
        val main = main()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_settings
        ShadowLooper.idleMainLooper()
        val switch = main.findViewById<SwitchCompat>(R.id.anonymous_mode_switch)
        // In the settings tab the switch starts checked and reads "On".
        assertTrue(switch.isChecked)
        assertEquals("On", switch.text)
        switch.performClick()
        // Turning it off fills the anonymous table and shows "Off" with a gray thumb; turning it
        // on again empties the table.
        waitFor(10000) { SagerDatabase.anonymousDao.getAll().isNotEmpty() }
        assertEquals("Off", switch.text)
        val gray = ContextCompat.getColor(main, android.R.color.darker_gray)
        assertEquals(ColorStateList.valueOf(gray).defaultColor, switch.thumbTintList!!.defaultColor)
        switch.performClick()
        waitFor(10000) { SagerDatabase.anonymousDao.getAll().isEmpty() }
        assertEquals("On", switch.text)
    }

    @Test
    fun messageDialogIsCancelableAndSelectable() {
        Dialogs.message(main(), "Note", "Copy me")
        ShadowLooper.idleMainLooper()
        // The home screen may show a dialog of its own as well.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        val message = dialog.findViewById<TextView>(android.R.id.message)!!
        assertEquals("Copy me", message.text.toString())
        assertTrue(message.isTextSelectable)
        assertTrue(shadowOf(dialog).isCancelable)
        dialog.cancel()
        assertFalse(dialog.isShowing)
    }
}
