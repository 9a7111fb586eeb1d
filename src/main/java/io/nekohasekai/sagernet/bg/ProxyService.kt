package io.nekohasekai.sagernet.bg

import android.app.Service
import android.content.Intent

/** Runs the selected profile as a local proxy. */
class ProxyService : Service() {

    val runner = ServiceRunner(this)

    override fun onBind(intent: Intent?) = runner.onBind(intent)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = runner.onStartCommand(intent)

    override fun onDestroy() {
        runner.stop()
        super.onDestroy()
    }
}
