/*
 * Replaces the progress indicator with the STUN output text, and throws if the activity's binding
 * is null.
 */
package unnamed

import androidx.core.view.isVisible
import io.nekohasekai.sagernet.ui.StunActivity

internal suspend fun ShowStunResultCoroutine(activity: StunActivity, output: String) {
    activity.binding!!.progress.isVisible = false
    activity.binding!!.resultText.text = output
}
