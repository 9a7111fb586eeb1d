/*
 * Runs package discovery and plugin loading under Robolectric with fake installed packages.
 * install() registers a package with either the internet permission or a content provider whose
 * authority marks it as a plugin. freshCache() resets the process-wide cache so each test loads it
 * anew. The plugin tests drive the plugin's WebView by hand: init() finishes the page load, feeds
 * in the page's answer, then idles the main looper so the waiting coroutine can finish.
 */
package unnamed

import io.nekohasekai.sagernet.waitFor
import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.net.Uri
import android.webkit.WebResourceRequest
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.database.DataStore
import java.io.File
import moe.matsuri.nb4a.proxy.neko.NekoJSInterface
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PluginsTest {

    /**
     * A getter rather than a stored value, so each access reads the current application.
     */
    private val app get() = SagerNet.application

    private fun install(name: String, authority: String? = null) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = name
        versionName = "1.2"
        applicationInfo = ApplicationInfo().apply { packageName = name }
        // A package gets the permission or a provider, never both, so the tests can tell which
        // group it lands in.
        if (authority == null) requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        else providers = arrayOf(ProviderInfo().apply { this.authority = authority; packageName = name; this.name = "P" })
    })

    /** The cache lives as long as the process; a test starts it over as a new process would. */
    private fun freshCache() {
        PackageCache.loadStarted.set(false)
        PackageCache.uidByPackage = null
        // tryLock takes the mutex if it is free and does nothing if it is held, so the reset works
        // whether or not an earlier load let go of it.
        PackageCache.loadMutex.tryLock()
    }

    /**
     * A bare GET request for the given URL, enough for shouldInterceptRequest to match on.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Runs the plugin's init as its page would: the page loads, then its nekoInit() answers. */
    private fun init(plugin: NekoJSInterface, answer: String): Result<JSONObject>? {
        var result: Result<JSONObject>? = null
        // launchCoroutine does not wait for init(). runCatching keeps a thrown error as the result
        // instead of failing the test, and result stays null if the coroutine has not finished.
        launchCoroutine { result = runCatching { plugin.init() } }
        val view = shadowOf(plugin.webView!!)
        // The shadow WebView loads nothing, so onPageFinished is called by hand with the last URL
        // it was asked to load.
        view.webViewClient.onPageFinished(plugin.webView, view.lastLoadedUrl)
        // The answer goes to the callback of the last evaluateJavascript call, standing in for
        // what nekoInit() returns.
        view.lastEvaluatedJavascriptCallback.onReceiveValue(answer)
        // Idling the main looper runs what the callbacks posted, so result can be set before it is
        // returned.
        ShadowLooper.idleMainLooper()
        return result
    }

    @Test
    fun packageCacheFindsAppsAndPluginsAndReloadsOnChange() {
        install("com.example.browser")
        install("com.example.plugin", "moe.matsuri.plugin.demo")
        freshCache()
        PackageCache.awaitLoadSync()
        assertTrue("com.example.browser" in PackageCache.internetPackages!!)
        // The plugin asked for no internet permission, so it shows up only among the plugins.
        assertFalse("com.example.plugin" in PackageCache.internetPackages!!)
        assertEquals(setOf("com.example.plugin"), PackageCache.pluginPackages.keys)
        val uid = PackageCache.uidByPackage!!.getValue("com.example.browser")
        assertTrue("com.example.browser" in PackageCache.packagesByUid.getValue(uid))
        assertEquals(uid, PackageCache.applicationsByName!!.getValue("com.example.browser").uid)

        install("com.example.added")
        // installPackage alone does not touch the cache; the PACKAGE_ADDED broadcast makes it
        // reload. waitFor polls for up to 5000 ms because the reload may end after sendBroadcast
        // returns.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.added")))
        waitFor(5000) { "com.example.added" in PackageCache.internetPackages!! }
    }

    @Test
    fun pluginInitStoresItsConfigAndItsFilesAreServed() {
        install("com.example.plugin", "moe.matsuri.plugin.demo")
        freshCache()
        val plugin = NekoJSInterface("com.example.plugin")
        val config = init(plugin, """{"ok":true,"minVersion":2}""")!!.getOrThrow()
        // _v_vn is the versionName "1.2" that install() gave the package, added to the config by
        // init.
        assertEquals("1.2", config.getString("_v_vn"))
        assertEquals(config.toString(), DataStore.pluginCache["com.example.plugin"])

        val root = File(app.filesDir, "plugins/com.example.plugin").apply { mkdirs() }
        File(root, "main.js").writeText("nekoInit")
        // A file beside the plugin folder whose name starts with the plugin's name, used by the
        // escape check below.
        File(root.parentFile, "com.example.plugin2.txt").writeText("other")
        val view = plugin.webView!!
        val client = shadowOf(view).webViewClient
        // The URL host names the plugin, and the path is served from filesDir/plugins/<package>.
        val served = client.shouldInterceptRequest(view, request("http://com.example.plugin/main.js"))!!
        assertEquals("application/javascript", served.mimeType)
        assertEquals("nekoInit", served.data.reader().readText())
        // A .. segment that would reach the sibling file gets an empty body instead of that file's
        // text.
        val escaped = client.shouldInterceptRequest(view, request("http://com.example.plugin/../com.example.plugin2.txt"))!!
        assertEquals("", escaped.data.reader().readText())
    }

    @Test
    fun pluginInitErrorsAreKeptAndResumedWith() {
        // Two failures: the page answers ok false with a reason, or it asks for minVersion 3 where
        // 2 passed above.
        for ((answer, reason) in listOf("""{"ok":false,"reason":"busy"}""" to "busy", """{"ok":true,"minVersion":3}""" to ">= 3")) {
            val plugin = NekoJSInterface("com.example.plugin")
            val error = init(plugin, answer)!!.exceptionOrNull()!!
            assertTrue(error.message!!.startsWith("nekoInit: ") && reason in error.message!!)
            // The same error is kept on the plugin as initError.
            assertEquals(error.message, plugin.initError!!.message)
        }
    }
}
