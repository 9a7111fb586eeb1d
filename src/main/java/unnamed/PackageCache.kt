/*
 * Keeps process-wide snapshots of installed packages: those requesting internet access, plugin
 * packages, applications by name, and UID lookups in both directions. startLoad fills them once,
 * registers a receiver for package added and removed broadcasts, then unlocks loadMutex. The mutex
 * starts locked, so awaitLoadSync callers block until the first load ends. ReloadAndClearAction
 * rebuilds every map and then empties pendingCache.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

object PackageCache {

    var internetPackages: Map<String, PackageInfo>? = null
    lateinit var pluginPackages: Map<String, PackageInfo>
    var applicationsByName: Map<String, ApplicationInfo>? = null
    var uidByPackage: Map<String, Int>? = null

    /**
     * Holds a set per UID because several packages can share one UID; it is rebuilt in place on
     * every reload.
     */
    val packagesByUid = HashMap<Int, HashSet<String>>()
    /**
     * Created locked. Only startLoad unlocks it, after the first successful load and receiver
     * registration.
     */
    val loadMutex = Mutex(true)
    val loadStarted = AtomicBoolean(false)
    val pendingCache = LinkedHashMap<Any, Any>()

    object ReloadAndClearAction : Invokable<Unit> {
        override fun invoke() {
            reloadPackages()
            pendingCache.clear()
        }
    }

    /**
     * Returns at once when uidByPackage is set, and loads on the calling thread when no load has
     * begun. Otherwise it waits for the running load.
     */
    fun awaitLoadSync() {
        if (uidByPackage != null) {
            return
        }
        if (!loadStarted.get()) {
            startLoad()
            return
        }
        // Blocks until the running load releases the mutex.
        runBlocking {
            loadMutex.lock()
            loadMutex.unlock()
        }
    }

    fun startLoad() {
        // getAndSet lets only the first caller load; later callers return at once, even while that
        // load still runs.
        if (loadStarted.getAndSet(true)) {
            return
        }

        try {
            reloadPackages()
        } catch (e: Exception) {
            // A failed load is not a started one: the next awaitLoadSync loads again.
            loadStarted.set(false)
            throw e
        }

        val app = ExceptionFormatter.appContext()
        val receiver = PackageChangeReceiver()
        val intentFilter = IntentFilter().apply {
            addAction("android.intent.action.PACKAGE_ADDED")
            addAction("android.intent.action.PACKAGE_REMOVED")
            addDataScheme("package")
        }
        app.registerReceiver(receiver, intentFilter)

        loadMutex.unlock()
    }


    @SuppressLint("InlinedApi")
    fun reloadPackages() {
        val packageManager = ExceptionFormatter.appContext().packageManager
        // MATCH_UNINSTALLED_PACKAGES also lists packages removed with their data kept. The
        // permission and provider flags fill requestedPermissions and providers for the filters
        // below.
        val allPackages = packageManager.getInstalledPackages(
            PackageManager.GET_PERMISSIONS
                    or PackageManager.GET_PROVIDERS
                    or PackageManager.MATCH_UNINSTALLED_PACKAGES
                    or PackageManager.GET_META_DATA,
        )

        internetPackages = allPackages
            .filter {
                // The system package "android" is always kept. Others need INTERNET among their
                // requested permissions, and a null permission array excludes the package.
                it.packageName == "android" ||
                        it.requestedPermissions?.contains(android.Manifest.permission.INTERNET) == true
            }
            .associateBy { it.packageName }

        pluginPackages = allPackages
            .filter { packageInfo ->
                packageInfo.providers?.firstOrNull()?.authority.let {
                    // Only the first provider's authority is checked, against three fixed
                    // prefixes; a package with no providers is excluded.
                    it?.startsWith("io.example.sagernet.plugin.") == true
                            || it?.startsWith("moe.matsuri.exe.") == true
                            || it?.startsWith("moe.matsuri.plugin.") == true
                }
            }
            .associateBy { it.packageName }

        val allApps =
            ExceptionFormatter
                .appContext()
                .packageManager
                .getInstalledApplications(
                    PackageManager.GET_META_DATA,
                )

        applicationsByName = allApps.associateBy { it.packageName }
        uidByPackage = allApps.associate { it.packageName to it.uid }

        // Cleared before refilling so UIDs of removed packages do not remain.
        packagesByUid.clear()
        for (app in allApps) {
            packagesByUid.getOrPut(app.uid) { HashSet() }.add(app.packageName)
        }
    }

}
