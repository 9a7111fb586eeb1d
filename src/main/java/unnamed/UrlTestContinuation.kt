/*
 * Runs one URL test on a SingBoxTestTask and reports the result or error through a continuation;
 * use closes the task afterwards. Prepare and start run first, and a 500 ms pause follows when
 * config.count is positive. A second resume is ignored.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import libcore.Libcore

suspend fun runUrlTest(
    testInstance: SingBoxTestTask,
    continuation: Continuation<Int>,
) {
    testInstance.use {
        try {
            TestSetup.prepare(it)
            it.start()

            if (testInstance.config.count > 0) {
                delay(500)
            }

            val result = Libcore.urlTest(it.box, it.label, it.attempts)
            try {
                continuation.resume(result)
            } catch (ignored: IllegalStateException) {
                // The continuation has already been resumed.
            }
        } catch (e: Exception) {
            try {
                continuation.resumeWithException(e)
            } catch (ignored: IllegalStateException) {
                // The continuation has already been resumed.
            }
        }
    }
}
