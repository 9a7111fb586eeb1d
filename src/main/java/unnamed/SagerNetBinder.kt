/*
 * Holds the service's current session and state, reports the state to clients as its enum ordinal,
 * and keeps the clients' callbacks in a RemoteCallbackList that broadcast walks to deliver each
 * event.
 */
package unnamed

import android.os.RemoteCallbackList
import io.nekohasekai.sagernet.bg.ServiceSession

/**
 * The service's Binder: the state, the running profile, and the clients' callbacks, to which it
 * broadcasts the service's events.
 */
class SagerNetBinder : SagerNetServiceInterface.SagerNetServiceStub() {

    @JvmField
    var session: ServiceSession? = null

    var currentState = State.Idle

    private val callbacks = RemoteCallbackList<SagerNetServiceCallbackInterface>()

    override fun getState() = currentState.ordinal

    override fun registerCallbackWithId(callback: SagerNetServiceCallbackInterface?, cid: Int) {
        callbacks.register(callback, cid)
    }

    override fun unregisterCallback(callback: SagerNetServiceCallbackInterface?) {
        callbacks.unregister(callback)
    }

    /**
     * beginBroadcast and finishBroadcast must pair, so finishBroadcast sits in finally; a callback
     * that throws is logged and the remaining ones still get the event.
     */
    fun broadcast(event: (SagerNetServiceCallbackInterface) -> Unit) {
        val count = callbacks.beginBroadcast()
        try {
            for (i in 0 until count) {
                try {
                    event(callbacks.getBroadcastItem(i))
                } catch (e: Exception) {
                    Logs.e("callback failed: ${e.readableMessage}")
                }
            }
        } finally {
            callbacks.finishBroadcast()
        }
    }
}
