package io.nekohasekai.sagernet

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import io.nekohasekai.sagernet.bg.ProxyService
import io.nekohasekai.sagernet.bg.ServiceRunner
import io.nekohasekai.sagernet.bg.VpnService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import unnamed.SagerNetBinder

/**
 * The host's part that Robolectric leaves to the caller: it creates the app's services, hands
 * their binders to bindService, and runs the services that the app starts.
 */
class Host(private val app: Application) {

    val services = listOf(ProxyService::class.java, VpnService::class.java).associateWith { cls ->
        val controller: ServiceController<out Service> = Robolectric.buildService(cls).create()
        val intent = Intent(app, cls).setAction(ServiceRunner.ACTION_SERVICE)
        // Robolectric does not bind services by itself. This makes a bindService call with this
        // intent receive this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), controller.get().onBind(intent))
        controller
    }

    fun binderOf(cls: Class<out Service>) =
        services.getValue(cls).get().onBind(Intent(app, cls).setAction(ServiceRunner.ACTION_SERVICE)) as SagerNetBinder

    /** Runs each service start that the app has asked for since the last call (bindings aside). */
    fun runStartedServices() {
        while (true) {
            // A null means no start is queued, which ends the loop.
            val intent = shadowOf(app).nextStartedService ?: return
            // Intents with ACTION_SERVICE come from bindings, not starts.
            if (intent.action == ServiceRunner.ACTION_SERVICE) continue
            // The service is matched by class name, so a start for a service not in the map throws
            // NoSuchElementException. It runs with flags 0 and start id 1.
            services.entries.first { it.key.name == intent.component!!.className }.value.withIntent(intent).startCommand(0, 1)
        }
    }
}
