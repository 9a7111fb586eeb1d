package unnamed

import android.app.Activity
import android.content.Intent
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.ui.AppListActivity
import io.nekohasekai.sagernet.ui.RouteSettingsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies the apps picked in AppListActivity to the route settings. Java callers hand it to
 * launchCoroutine with a null completion, as they did the compiled lambda.
 */
class RouteResultTask(
    val data: Intent?,
    val activity: RouteSettingsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the picker was cancelled, there is no data or no list, and then nothing is stored or
        // shown.
        val packages = data?.getStringArrayListExtra(AppListActivity.EXTRA_PACKAGES) ?: return
        // There is one package per line, as in "a.b\nc.d". An empty list stores an empty string.
        val value = packages.joinToString("\n")
        // The store is written off the main thread. The summary below is set back on the caller's
        // dispatcher.
        withContext(Dispatchers.IO) { DataStore.routePackages = value }
        activity.appsPreference.summary = value
        // The running connection routes by the old list until it is restarted.
        activity.setResult(Activity.RESULT_OK)
    }
}
