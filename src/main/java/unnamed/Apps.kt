package unnamed

import kotlinx.coroutines.CoroutineScope

/** Tells a client on the main thread that the service's binder has died. */
fun onBinderDied(block: suspend CoroutineScope.() -> Unit) = launchCoroutine(block)
