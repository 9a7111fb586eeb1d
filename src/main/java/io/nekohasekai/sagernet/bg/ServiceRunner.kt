package io.nekohasekai.sagernet.bg

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import io.nekohasekai.sagernet.LaunchIntentFactory
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProfileManager
import unnamed.ErrorCode
import unnamed.ProxyInstance
import unnamed.SagerNetBinder
import unnamed.State
import unnamed.readableMessage

/**
 * What ProxyService and VpnService share: starting the selected profile in a core instance,
 * stopping it, and telling the bound clients each state.
 */
class ServiceRunner(private val service: Service) {

    companion object {
        const val ACTION_SERVICE = "io.nekohasekai.sagernet.SERVICE"
        const val ACTION_STOP = "io.nekohasekai.sagernet.STOP"
        private const val CHANNEL = "service"
        private const val NOTIFICATION_ID = 1
    }

    val binder = SagerNetBinder()

    fun onBind(intent: Intent?) = if (intent?.action == ACTION_SERVICE) binder else null

    fun onStartCommand(intent: Intent?): Int {
        if (intent?.action == ACTION_STOP) stop() else start()
        return Service.START_NOT_STICKY
    }

    private fun changeState(state: State, msg: String? = null) {
        binder.currentState = state
        DataStore.serviceState = state
        val name = binder.session?.proxy?.displayName
        binder.broadcast { it.stateChanged(state.ordinal, name, msg) }
    }

    fun start() {
        if (binder.currentState.canStop) return
        changeState(State.Connecting)
        val profile = ProfileManager.getProfile(DataStore.selectedProxy)
        if (profile == null) {
            binder.broadcast { it.error(ErrorCode.NO_PROFILE.ordinal, service.getString(R.string.no_profile_selected)) }
            changeState(State.Stopped)
            service.stopSelf()
            return
        }
        val proxy = ProxyInstance(profile)
        try {
            proxy.launch()
        } catch (e: Exception) {
            proxy.close()
            binder.broadcast { it.error(ErrorCode.CORE_FAILED.ordinal, e.readableMessage) }
            changeState(State.Stopped, e.readableMessage)
            service.stopSelf()
            return
        }
        binder.session = ServiceSession(proxy)
        service.startForeground(NOTIFICATION_ID, notification(proxy.displayName))
        changeState(State.Connected)
        binder.broadcast { it.ready() }
    }

    fun stop() {
        val session = binder.session ?: return
        changeState(State.Stopping)
        session.proxy?.close()
        binder.session = null
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        changeState(State.Stopped)
        service.stopSelf()
    }

    private fun notification(profileName: String): android.app.Notification {
        val manager = service.getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, service.getString(R.string.service_channel), NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(service, CHANNEL)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(profileName)
            .setContentText(service.getString(R.string.service_connected))
            .setContentIntent(LaunchIntentFactory.INSTANCE.invoke(service) as PendingIntent)
            .setOngoing(true)
            .build()
    }
}
