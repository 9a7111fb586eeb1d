package io.nekohasekai.sagernet.bg

import android.content.Intent
import android.os.IBinder

/** Runs the selected profile for the whole device, as a VPN. */
class VpnService : android.net.VpnService() {

    val runner = ServiceRunner(this)

    override fun onBind(intent: Intent?): IBinder? = runner.onBind(intent) ?: super.onBind(intent)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = runner.onStartCommand(intent)

    override fun onDestroy() {
        runner.stop()
        super.onDestroy()
    }
}
