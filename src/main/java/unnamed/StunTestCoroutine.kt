/*
 * Runs a STUN test against the server typed into the activity, then shows either its output or an
 * error dialog.
 */
package unnamed

import io.nekohasekai.sagernet.ui.StunActivity
import libcore.Libcore

internal suspend fun StunTestCoroutine(activity: StunActivity) {
    val output = try {
        val result = Libcore.stunTest(activity.binding!!.serverInput.text.toString())
        if (result.success) {
            result.text
        } else {
            // Turning a failed result into an exception sends it down the same error-dialog path.
            throw Exception(result.text)
        }
    } catch (e: Exception) {
        onMainDispatcher { ShowStunErrorCoroutine(activity, e) }
        return
    }
    onMainDispatcher { ShowStunResultCoroutine(activity, output) }
}
