package moe.matsuri.nb4a.proxy.neko

import android.annotation.SuppressLint
import android.webkit.WebView
import io.nekohasekai.sagernet.SagerNet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import unnamed.PackageCache
import unnamed.PluginWebViewClient
import unnamed.onMainDispatcher

/**
 * Hosts a plugin's page (files/plugins/<id>/) in a WebView and runs its JavaScript entry points.
 */
class NekoJSInterface(val pluginId: String) {

    val pageLoaded = AtomicBoolean(false)
    var pluginConfig: JSONObject? = null
    var initError: Exception? = null
    var webView: WebView? = null
        private set

    /** Loads the plugin's page; returns its config once its init has run. */
    @SuppressLint("SetJavaScriptEnabled")
    suspend fun init(): JSONObject = onMainDispatcher {
        // The page's client reads the plugin's version from the package cache.
        PackageCache.awaitLoadSync()
        // Returns once PluginWebViewClient resumes the continuation; a second resume throws
        // IllegalStateException.
        suspendCoroutine { continuation ->
            val view = WebView(SagerNet.application)
            // Needed for nekoInit() to run.
            view.settings.javaScriptEnabled = true
            view.webViewClient = PluginWebViewClient(this@NekoJSInterface, continuation)
            webView = view
            // The plugin id is used as the host name, so it must be a valid host.
            view.loadUrl("http://$pluginId/index.html")
        }
    }

    /** Runs the page's `nekoInit()` and returns what it answered. */
    suspend fun initInternal(): String = onMainDispatcher {
        suspendCoroutine { continuation ->
            webView!!.evaluateJavascript("nekoInit()") { continuation.resume(it ?: "") }
        }
    }
}
