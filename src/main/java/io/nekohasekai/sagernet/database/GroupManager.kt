package io.nekohasekai.sagernet.database

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the screens that show a group when its profiles have changed.
 */
object GroupManager {

    interface Listener {
        suspend fun groupUpdated(groupId: Long)
    }

    val listeners = CopyOnWriteArrayList<Listener>()

    suspend fun forEachListener(block: suspend Listener.() -> Unit) {
        for (listener in listeners) listener.block()
    }
}
