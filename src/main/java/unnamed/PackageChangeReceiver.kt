package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Reloads the package cache when an app is installed or removed.
 */
class PackageChangeReceiver : BroadcastReceiver() {
    @Suppress("OPT_IN_USAGE")
    override fun onReceive(context: Context, intent: Intent) {
        // onReceive returns at once; the reload runs on the IO dispatcher, not tied to the
        // receiver.
        GlobalScope.launch(Dispatchers.IO) { PackageCache.ReloadAndClearAction.invoke() }
    }
}
