package io.nekohasekai.sagernet

import android.util.Base64
import com.sun.net.httpserver.HttpServer
import io.nekohasekai.sagernet.ads.AdInterstitialManager
import io.nekohasekai.sagernet.ads.AdUtils
import io.nekohasekai.sagernet.ads.AppOpenAdManager
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.database.ProxyEntity
import io.nekohasekai.sagernet.database.preference.KeyValuePair
import io.nekohasekai.sagernet.utils.NativeHelper
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import unnamed.ConfigMetadata
import unnamed.ProfileTypes
import unnamed.ProxyBean

/** Runs the main looper until the check holds, failing after timeoutMillis (work on other threads goes on meanwhile). */
fun waitFor(timeoutMillis: Long, check: () -> Boolean) {
    // The deadline uses the wall clock, because the main looper's clock stays paused between
    // idles.
    val end = System.currentTimeMillis() + timeoutMillis
    while (!check()) {
        // The deadline is checked only after a failed check, so a condition that already holds
        // passes even with a zero timeout.
        assertTrue(System.currentTimeMillis() < end)
        ShadowLooper.idleMainLooper()
        // The pause gives background threads time to make progress between looper runs.
        Thread.sleep(10)
    }
    // One last run delivers main-thread work posted by whatever made the check pass.
    ShadowLooper.idleMainLooper()
}

/** The ads code keeps its state in statics, which outlive one test's application. */
fun resetAds() {
    AdUtils.sdkInitialized = false
    AppOpenAdManager.instance = null
    AdInterstitialManager.instance = null
}

/** Stores ad settings under "c" as the home screen's import does. */
fun storeAdConfig(config: ConfigMetadata) {
    // use closes the ObjectOutputStream before toByteArray, so its buffered bytes are all flushed
    // into the array.
    val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(config) } }.toByteArray()
    // NO_WRAP keeps the Base64 text on one line.
    val encrypted = NativeHelper.encrypt(Base64.encodeToString(bytes, Base64.NO_WRAP), "", 2)
    DataStore.configurationStore.kvPairDao.put(KeyValuePair("c").also {
        it.valueType = KeyValuePair.TYPE_BYTES
        it.value = encrypted.toByteArray()
    })
}

/**
 * getValue throws NoSuchElementException for a type name BY_NAME does not hold.
 */
fun bean(name: String, port: Int, type: String = "socks") = ProxyBean(ProfileTypes.BY_NAME.getValue(type)).apply {
    this.name = name
    serverAddress = "127.0.0.1"
    serverPort = port
}

fun createProfile(name: String, port: Int, type: String = "socks"): ProxyEntity =
    ProfileManager.createProfile(DataStore.currentGroupId(), bean(name, port, type))

/** A local HTTP server that answers every request with the given status and body. */
fun httpServer(status: Int = 204, body: () -> ByteArray = { ByteArray(0) }): HttpServer =
    HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val bytes = body()
            // A length of -1 sends no body. A length of 0 would mean a chunked body of unknown
            // size.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            // Closing the body stream completes the exchange, even when nothing is written.
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

val HttpServer.url get() = "http://127.0.0.1:${address.port}/"
