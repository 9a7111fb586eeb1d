/*
 * A WebViewClient that hosts a plugin page and, once the page has loaded, runs the plugin's init
 * call in a coroutine. It checks the JSON that init returns, caches it, and completes the given
 * continuation with that JSON or with an error. It also serves every WebView request from the
 * plugin's own folder under the app files directory, refusing paths that resolve outside it, and
 * logs load errors. The pageLoaded flag on the plugin object makes init run at most once, even if
 * onPageFinished fires repeatedly.
 */
package unnamed

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.database.DataStore
import moe.matsuri.nb4a.proxy.neko.NekoJSInterface

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import org.json.JSONObject

class PluginWebViewClient(
    val plugin: NekoJSInterface,
    val callback: Continuation<JSONObject>
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // getAndSet flips the flag atomically, so only the first finished load starts init. Later
        // reloads skip it, so the continuation is resumed at most once from here.
        if (!plugin.pageLoaded.getAndSet(true)) {
            launchCoroutine {
                // Declared outside the try so the error message can include the raw text returned
                // before parsing failed. It stays empty if initInternal itself throws.
                var resultString = ""
                try {
                    resultString = plugin.initInternal()
                    val result = JSONObject(resultString)
                    if (!result.getBoolean("ok")) {
                        throw Exception("plugin refuse to run: " + result.optString("reason"))
                    }
                    val minVersion = result.getInt("minVersion")
                    // Here the manager counts as version 2, so a plugin asking for minVersion 3
                    // fails while 1 or 2 pass. A missing minVersion makes getInt throw, which also
                    // lands in the catch.
                    if (minVersion > 2) {
                        throw Exception("manager version 2 too old, this plugin requires >= $minVersion")
                    }
                    plugin.pluginConfig = result

                    // The version name is added under "_v_vn" only when PackageCache knows the
                    // package. pluginConfig holds this same object, so it sees the key too.
                    PackageCache.pluginPackages[plugin.pluginId]?.let {
                        result.put("_v_vn", it.versionName)
                    }

                    DataStore.pluginCache[plugin.pluginId] = result.toString()

                    callback.resume(result)
                } catch (e: Exception) {
                    // Every failure (parse error, refusal or version check) is wrapped with the
                    // prefix and the raw result text, stored on the plugin and handed to the
                    // waiting caller.
                    val error = Exception(
                        "nekoInit: " + e.readableMessage + "\n\n" + resultString
                    )
                    plugin.initError = error
                    callback.resumeWithException(error)
                }
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        if (error != null) {
            Logs.e(
                "WebView error description: " + error.description
            )
        }
        // Runs even when error is null, so each call logs at least one line.
        Logs.e("WebView error: $error")
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        // A request with no URL or path falls back to "404", which normally names no file and so
        // gets an empty response.
        val requestingFileName = request?.url?.path ?: "404"
        // Canonical paths resolve ".." and symlinks, so the prefix check below compares real
        // locations.
        val wwwroot = File(SagerNet.application.filesDir.absolutePath + "/plugins/" + plugin.pluginId).canonicalPath
        val file = File(wwwroot, requestingFileName).canonicalFile
        // Requiring the root plus a separator rejects escapes such as "/../x", sibling folders
        // whose names merely start with the plugin id, and the root itself.
        val data: FileInputStream? = if (file.path.startsWith(wwwroot + File.separator) && file.exists()) {
            file.inputStream()
        } else {
            null
        }

        // The type comes from the requested path's suffix: anything other than .js or .html is
        // served as text/plain.
        var mimeType = "text/plain"
        if (requestingFileName.endsWith(".js")) {
            mimeType = "application/javascript"
        }
        if (requestingFileName.endsWith(".html")) {
            mimeType = "text/html"
        }
        return if (data != null) {
            WebResourceResponse(
                mimeType, "UTF-8", data
            )
        } else {
            // A missing or out-of-root file gets an empty body rather than null, so the WebView
            // does not go on to load that URL itself.
            WebResourceResponse(
                "text/plain", "UTF-8", ByteArrayInputStream("".toByteArray())
            )
        }
    }
}
