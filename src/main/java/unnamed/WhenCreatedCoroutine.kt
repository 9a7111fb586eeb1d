/*
 * Runs block on the main thread once this lifecycle is at least CREATED, pausing it whenever the
 * state drops lower.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Lifecycle.whenCreated(block: suspend CoroutineScope.() -> Unit) {
    withContext(Dispatchers.Main.immediate) {
        whenStateAtLeast(Lifecycle.State.CREATED, block)
    }
}
