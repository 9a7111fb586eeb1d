package moe.matsuri.nb4a.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import unnamed.MessageDialogCoroutine
import unnamed.launchCoroutine

object Dialogs {
    /** Shows a cancelable dialog with the title and a message that can be selected and copied. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun message(context: Context, title: String, message: String) =
        launchCoroutine(MessageDialogCoroutine(context, title, message, null) as suspend CoroutineScope.() -> Unit)
}
