package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import androidx.annotation.AttrRes
import com.google.gson.Gson
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.utils.NativeHelper
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Main.immediate runs the block without a redispatch when the caller is already on the main
 * thread.
 */
suspend fun <T> onMainDispatcher(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.Main.immediate, block)

/** Runs the block on the main thread, outside any screen's lifecycle. */
@OptIn(DelicateCoroutinesApi::class)
fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = GlobalScope.launch(Dispatchers.Main.immediate, block = block)

fun Context.getColorAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // With true, references are resolved, so an attr that points to a color resource sets
    // resourceId.
    theme.resolveAttribute(attr, value, true)
    // A resourceId of 0 means the attr held a literal color, which is in data.
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

val Throwable.readableMessage: String
    get() = localizedMessage.takeIf { !it.isNullOrBlank() } ?: javaClass.simpleName

object ExceptionFormatter {
    @JvmStatic
    fun readableMessage(e: Throwable) = e.readableMessage

    @JvmStatic
    fun appContext(): Context = SagerNet.application

    @JvmStatic
    fun app(): Context = SagerNet.application
}

object Logs {
    fun e(message: String) = Log.e("SagerNet", message)
}

object JsonHelper {
    @JvmField
    val gson = Gson()

    /**
     * null, blank, "[]" and "null" count as empty, but "{}" does not.
     */
    fun isEmpty(value: String?) = value.isNullOrBlank() || value == "[]" || value == "null"
}

/** The backend's address as a URL: trimmed, with http:// when it names no scheme. */
fun normalizeUrl(url: String): String {
    val trimmed = url.trim()
    return if (trimmed.contains("://")) trimmed else "http://$trimmed"
}

/** This device's Android id; empty where the system has none. */
fun androidId(): String = Settings.Secure.getString(SagerNet.application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/** Signs a request to the backend with this device's details, encrypted as the stats are. */
fun attachEncryptedDeviceInfo(connection: HttpURLConnection) {
    val app = SagerNet.application
    val info = JSONObject()
        .put("device_id", androidId())
        .put("model", Build.MODEL ?: "")
        .put("sdk", Build.VERSION.SDK_INT)
        .put("package", app.packageName)
    // This must happen before the connection connects, because setRequestProperty throws
    // IllegalStateException after that.
    connection.setRequestProperty("X-Device-Info", NativeHelper.encrypt(info.toString(), "", 3))
}
