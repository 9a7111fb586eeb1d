/*
 * Shows a failure dialog for a STUN test and closes the activity however the dialog goes away.
 */
package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.ui.StunActivity

/**
 * Returns the Result from runCatching, so an exception thrown by show() is captured rather than
 * propagated.
 */
internal suspend fun ShowStunErrorCoroutine(activity: StunActivity, e: Exception) =
    AlertDialog.Builder(activity)
        .setTitle(R.string.error_title)
        .setMessage(ExceptionFormatter.readableMessage(e))
        .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { dialog, which ->
            activity.finish()
        })
        .setOnDismissListener {
            activity.finish()
        }
        .runCatching { show() }
