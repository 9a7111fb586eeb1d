/*
 * Collects unrelated static helpers in one companion: HTTP header checks, UTF-8 sequence decoding
 * into UTF-16 chars, Custom Tabs provider lookup with a process-wide cache, coroutine scope setup
 * and cancellation, stream copying and character tests. Both decoders use isNotTrailingByte to
 * check continuation bytes. asLifecycleScope adds the Job that cancelScope needs. The class itself
 * implements three listener interfaces: two callbacks do nothing and release recycles its
 * argument. The companion also holds several prebuilt instances, tokens and sentinels.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ResourceManagerInternal
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader

/**
 * The lint suppression covers getDrawableFromContext, which calls appcompat's restricted
 * ResourceManagerInternal.
 */
@SuppressLint("RestrictedAPI")
class MiscUtil : Releaser, StartListener, ConnectionListener {

    companion object {

        /**
         * Holds the result of getCustomTabsPackage across calls. While it is null nothing counts
         * as cached, so a device with no provider repeats the full lookup on each call.
         */
        @JvmField
        var cachedCustomTabsPackage: String? = null

        @JvmField
        val EMPTY_TOKEN = Token("EMPTY")

        @JvmField
        val OFFER_SUCCESS_TOKEN = Token("OFFER_SUCCESS")

        @JvmField
        val OFFER_FAILED_TOKEN = Token("OFFER_FAILED")

        @JvmField
        val POLL_FAILED_TOKEN = Token("POLL_FAILED")

        @JvmField
        val ENQUEUE_FAILED_TOKEN = Token("ENQUEUE_FAILED")

        @JvmField
        val ON_CLOSE_HANDLER_TOKEN = Token("ON_CLOSE_HANDLER_INVOKED")

        @JvmField
        val styleAttrs: IntArray = intArrayOf(2130968986)

        @JvmField
        val defaultTag: String = "default"

        /**
         * Cancels through the scope's Job. A context without a Job throws IllegalStateException
         * naming the scope; asLifecycleScope adds a Job to contexts that lack one.
         */
        fun cancelScope(scope: CoroutineScope) {
            scope.coroutineContext[Job]?.cancel(null)
                ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
        }

        fun checkRadixRange() {
            val range = IntRange(2, 36)
            val radix = 10
            // The radix is fixed at 10, so the requirement holds on every call.
            require(radix <= range.last) {
                "radix $radix was not in valid range $range"
            }
        }

        /**
         * Searches only the root's direct children, each through findViewById, which also looks
         * through that child's descendants. The root's own id is never matched, and the first
         * child in index order with a match wins. A null root, or one that is not a ViewGroup,
         * gives null.
         */
        fun findViewInTree(root: View?, id: Int): View? {
            if (root is ViewGroup) {
                for (i in 0 until root.childCount) {
                    val view = root.getChildAt(i).findViewById<View?>(id)
                    if (view != null) {
                        return view
                    }
                }
                return null
            }
            return null
        }

        /**
         * Takes alternating names and values, for example ("Accept", " text/html "), trims every
         * entry and checks each pair. Any violation throws IllegalArgumentException through
         * require.
         */
        fun checkHeaders(vararg headers: String?) {
            // The count is checked before nulls, so an odd-length array fails on its count even if
            // it also holds a null.
            require(headers.size % 2 == 0) { "Expected alternating header names and values" }
            val trimmed = headers.map {
                require(it != null) { "Headers cannot be null" }
                it.trim()
            }.toTypedArray()
            var i = 0
            while (i < trimmed.size) {
                val name = trimmed[i]
                val value = trimmed[i + 1]
                // Names must be non-empty and may contain only visible ASCII from '!' to '~', so a
                // space or tab inside a name fails.
                require(!name.isEmpty()) { "name is empty" }
                for (j in name.indices) {
                    val c = name[j]
                    require(c in '!'..'~') { format("Unexpected char %#04x at %d in header name: %s", c.code, j, name) }
                }
                // Values may be empty and allow tab plus the range from space to '~', so inner
                // spaces pass.
                for (j in value.indices) {
                    val c = value[j]
                    require((c == '\t' || c in ' '..'~')) {
                        val detail = format("Unexpected char %#04x at %d in %s value", c.code, j, name)
                        "${if (isSensitiveHeader(name)) "" else "$value: "}$detail"
                    }
                }
                // Steps by two to the next pair; the even count checked above keeps i + 1 in
                // range.
                i += 2
            }
        }

        /**
         * A null name keeps the thread's default name, and the thread is started before the call
         * returns.
         */
        fun startNamedThread(name: String?, action: Invokable<*>) {
            val thread = InvokableThread(action)
            if (name != null) {
                thread.name = name
            }
            thread.start()
        }

        /**
         * Input that JsonHelper.isEmpty accepts returns an empty list without calling Gson.
         * Otherwise Gson parses the JSON into an untyped list, so element types are whatever Gson
         * picks for untyped values.
         */
        fun parseStringList(value: String): List<*> {
            if (JsonHelper.isEmpty(value)) {
                return emptyList<Any>()
            }
            return JsonHelper.gson.fromJson(value, MutableList::class.java) as List<*>
        }

        /**
         * Finds the default handler for a plain http VIEW intent, then keeps every browser
         * handling that intent whose package resolves the Custom Tabs service action. The chosen
         * package is stored in the shared cache.
         */
        fun getCustomTabsPackage(context: Context): String? {
            if (cachedCustomTabsPackage != null) {
                return cachedCustomTabsPackage
            }
            val pm: PackageManager = context.packageManager
            val browserIntent = Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"))
            val resolveInfo = pm.resolveActivity(browserIntent, 0)
            // Either step may be null; then no default browser can be preferred.
            val defaultBrowserPackage = resolveInfo?.activityInfo?.packageName
            val browsersList = pm.queryIntentActivities(browserIntent, 0)
            val customTabsPackages = ArrayList<String>()
            for (info in browsersList) {
                val serviceIntent = Intent()
                serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                serviceIntent.setPackage(info.activityInfo.packageName)
                if (pm.resolveService(serviceIntent, 0) != null) {
                    customTabsPackages.add(info.activityInfo.packageName)
                }
            }
            // No provider leaves null and exactly one is taken as is. With several, the default
            // browser wins unless a specialized handler exists, and otherwise a fixed list of
            // package names is tried in order.
            if (customTabsPackages.isEmpty()) {
                cachedCustomTabsPackage = null
            } else if (customTabsPackages.size == 1) {
                cachedCustomTabsPackage = customTabsPackages[0]
            } else {
                if (!defaultBrowserPackage.isNullOrEmpty()) {
                    var isSpecialized = false
                    val handlers = try {
                        context.packageManager.queryIntentActivities(browserIntent, PackageManager.GET_RESOLVED_FILTER)
                    } catch (e: RuntimeException) {
                        Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
                        null
                    }
                    if (!handlers.isNullOrEmpty()) {
                        // A handler counts as specialized when its resolved filter lists at least
                        // one data authority and one data path and it has activity info.
                        isSpecialized = handlers.any { handler ->
                            handler.filter?.let { filter ->
                                filter.countDataAuthorities() != 0 &&
                                    filter.countDataPaths() != 0 &&
                                    handler.activityInfo != null
                            }  == true
                        }
                    }
                    if (!isSpecialized && customTabsPackages.contains(defaultBrowserPackage)) {
                        cachedCustomTabsPackage = defaultBrowserPackage
                        return cachedCustomTabsPackage
                    }
                }
                // Reached when the default browser was not chosen. If none of the listed names is
                // present, the cache keeps its null and null is returned.
                if (customTabsPackages.contains("com.android.chrome")) {
                    cachedCustomTabsPackage = "com.android.chrome"
                } else if (customTabsPackages.contains("com.chrome.beta")) {
                    cachedCustomTabsPackage = "com.chrome.beta"
                } else if (customTabsPackages.contains("com.chrome.dev")) {
                    cachedCustomTabsPackage = "com.chrome.dev"
                } else if (customTabsPackages.contains("com.google.android.apps.chrome")) {
                    cachedCustomTabsPackage = "com.google.android.apps.chrome"
                }
            }
            return cachedCustomTabsPackage
        }

        // Decodes a four-byte UTF-8 sequence into a surrogate pair at dest[destOffset].
        fun decodeFourByteUtf8(b1: Byte, b2: Byte, b3: Byte, b4: Byte, dest: CharArray, destOffset: Int) {
            // Bytes two to four must be continuation bytes, and one arithmetic test on b1 and b2
            // rejects further invalid pairings. Any failure throws before dest is written.
            if (isNotTrailingByte(b2) || (b2 + 112 + (b1.toInt() shl 28)) shr 30 != 0 || isNotTrailingByte(b3) || isNotTrailingByte(b4)) {
                throw Utf8Exception.create()
            }
            // The low three bits of the lead byte and six bits from each continuation byte form a
            // 21-bit code point; F0 9F 98 80 gives 0x1F600.
            val codePoint = (b1.toInt() and 0x07 shl 18) or (b2.toInt() and 0x3F shl 12) or (b3.toInt() and 0x3F shl 6) or (b4.toInt() and 0x3F)
            // High surrogate from the upper bits: 0x1F600 ushr 10 is 125, and 125 plus 55232 gives
            // 0xD83D.
            dest[destOffset] = ((codePoint ushr 10) + 55232).toChar()
            // Low surrogate from the bottom ten bits: 0x1F600 and 1023 is 512, and 512 plus 56320
            // gives 0xDE00. dest needs room for two chars at destOffset.
            dest[destOffset + 1] = ((codePoint and 1023) + 56320).toChar()
        }

        // Decodes a three-byte UTF-8 sequence, rejecting overlong forms and surrogates.
        fun decodeThreeByteUtf8(b1: Byte, b2: Byte, b3: Byte, dest: CharArray, destOffset: Int) {
            // As signed bytes, -32 is lead 0xE0, where a second byte below 0xA0 (-96) would be
            // overlong. -19 is lead 0xED, where a second byte of 0xA0 or more would encode a
            // surrogate.
            if (isNotTrailingByte(b2) || (b1.toInt() == -32 && b2 < -96) || (b1.toInt() == -19 && b2 >= -96) || isNotTrailingByte(b3)) {
                throw Utf8Exception.create()
            }
            // Four bits from the lead byte and six from each continuation byte make one char; E2
            // 82 AC gives 0x20AC.
            dest[destOffset] = (b1.toInt() and 0x0F shl 12 or (b2.toInt() and 0x3F shl 6) or (b3.toInt() and 0x3F)).toChar()
        }

        fun asLifecycleScope(context: CoroutineContext): LifecycleScopeImpl {
            // A Job is added only when missing, so the scope can be cancelled as a unit; an
            // existing Job is reused.
            val ctx = if (context[Job] == null) context + Job() else context
            return LifecycleScopeImpl(ctx)
        }

        fun getDrawableFromContext(context: Context, resId: Int): Drawable? {
            return ResourceManagerInternal.get().getDrawable(context, resId)
        }

        fun isSpaceChar(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        /**
         * Maps exactly three inputs: 0 to 1, 1 to 2 and 1000 to 1001. Every other code, negatives
         * included, gives 0.
         */
        fun mapStatusCode(code: Int): Int {
            return when (code) {
                0 -> 1
                1 -> 2
                1000 -> 1001
                else -> 0
            }
        }

        // True if the byte is not a UTF-8 continuation byte.
        fun isNotTrailingByte(b: Byte): Boolean {
            // Continuation bytes 0x80..0xBF are -128..-65 as signed bytes, so anything above -65
            // is not one. 0x41 (65) gives true and 0x80 (-128) gives false.
            return b > -65
        }

        fun copyStream(src: InputStream, dst: OutputStream) {
            // Copies in 8192-byte chunks until read returns -1. Neither stream is closed or
            // flushed, so the caller owns both.
            val buffer = ByteArray(8192)
            var bytesRead: Int
            while (src.read(buffer).also { bytesRead = it } >= 0) {
                dst.write(buffer, 0, bytesRead)
            }
        }

        @JvmField
        val instanceOne: MiscUtil = MiscUtil()

        fun charsEqualIgnoreCase(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
            // An exact match returns at once. With ignoreCase, the uppercase forms are compared,
            // then their lowercase forms, which also catches letters whose uppercase forms differ
            // but whose lowercase forms agree.
            if (c1 == c2) return true
            if (!ignoreCase) return false
            val c1u = Character.toUpperCase(c1)
            val c2u = Character.toUpperCase(c2)
            return c1u == c2u || Character.toLowerCase(c1u) == Character.toLowerCase(c2u)
        }

        @JvmField
        val instanceTwo = MiscUtil()

        @JvmField
        val zeroSentinel: ZeroSentinel = ZeroSentinel(0)

        @JvmField
        val instanceThree: MiscUtil = MiscUtil()

        @JvmField
        val oneSentinel: OneSentinel = OneSentinel(1)

        @JvmField
        val fourSentinel: FourSentinel = FourSentinel(4)

        @JvmField
        val instanceFour: MiscUtil = MiscUtil()

        @JvmField
        val twoSentinel: TwoSentinel = TwoSentinel(2)

        @JvmField
        val oneSentinelAlt: OneSentinelAlt = OneSentinelAlt(1)
    }

    /**
     * The connection and start callbacks ignore their input and do nothing.
     */
    override fun onConnected(event: Boolean, context: Context?, value: ClientSession?) {
    }

    /**
     * Any argument that is not a Recyclable, null included, makes the cast throw.
     */
    override fun release(param: Any?) {
        (param as Recyclable).recycle()
    }

    override fun onStart() {
    }

}
