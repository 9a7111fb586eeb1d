// Stand-ins for the library pieces that the helpers merged into MiscUtil name: the interfaces it
// implements, kotlinx.coroutines' internal Symbol and ContextScope, Kotlin's thread(), protobuf's
// invalid-UTF-8 exception, and the optimizer's singleton holders.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

interface Releaser {
    fun release(param: Any?)
}

interface StartListener {
    fun onStart()
}

interface ConnectionListener {
    fun onConnected(event: Boolean, context: android.content.Context?, value: ClientSession?)
}

interface ClientSession

interface Recyclable {
    fun recycle()
}

class Token(val symbol: String) {
    override fun toString() = "<$symbol>"
}

class InvokableThread(private val action: Invokable<*>) : Thread() {
    override fun run() {
        action.invoke()
    }
}

class Utf8Exception(message: String) : java.io.IOException(message) {
    companion object {
        fun create() = Utf8Exception("Protocol message had invalid UTF-8.")
    }
}

class LifecycleScopeImpl(override val coroutineContext: CoroutineContext) : CoroutineScope

class ZeroSentinel(val value: Int)
class OneSentinel(val value: Int)
class TwoSentinel(val value: Int)
class FourSentinel(val value: Int)
class OneSentinelAlt(val value: Int)
