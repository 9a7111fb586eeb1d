/*
 * Tests MiscUtil helpers under Robolectric. The helpers cover coroutine scope cancellation,
 * searching and walking view trees, header validation and named threads. Others parse JSON string
 * lists, choose a custom tabs browser, decode UTF-8 and map status codes. The rest copy streams,
 * compare chars ignoring case and wait on a lifecycle state.
 */
package unnamed

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.nekohasekai.sagernet.SagerNet
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MiscUtilTest {

    /**
     * A getter, so the application context is looked up on every use.
     */
    private val context get() = SagerNet.application

    /**
     * Keeps the low 8 bits, so 0xF0 becomes the signed byte -16 that the decoders take.
     */
    private fun Int.b() = toByte()

    @Test
    fun scopeGetsAJobAndIsCancelledThroughIt() {
        val scope = MiscUtil.asLifecycleScope(EmptyCoroutineContext)
        MiscUtil.cancelScope(scope)
        // A scope built from an empty context still carries a Job, which cancelScope cancels.
        assertTrue(scope.coroutineContext[Job]!!.isCancelled)
        // A scope made directly with no Job in its context cannot be cancelled and throws.
        assertThrows(IllegalStateException::class.java) { MiscUtil.cancelScope(LifecycleScopeImpl(EmptyCoroutineContext)) }
    }

    @Test
    fun findViewInTreeSearchesBelowTheRoot() {
        val target = View(context).apply { id = 2 }
        val root = FrameLayout(context).apply { id = 1; addView(LinearLayout(context).apply { addView(target) }) }
        assertSame(target, MiscUtil.findViewInTree(root, 2))
        // The search covers only descendants: the root's own id 1 is not matched, and a leaf view
        // has nothing below it.
        assertNull(MiscUtil.findViewInTree(root, 1))
        assertNull(MiscUtil.findViewInTree(target, 2))
    }

    @Test
    fun checkHeadersRejectsBadNamesAndValues() {
        // A leading space and a trailing tab in a value pass.
        MiscUtil.checkHeaders("Accept", " text/plain\t")
        fun error(vararg headers: String?) = assertThrows(IllegalArgumentException::class.java) { MiscUtil.checkHeaders(*headers) }.message
        // An odd count, a null entry and a space or control character each give their own message.
        // A bad name is quoted in the message; a bad value is prefixed for X but left out for
        // Cookie.
        assertEquals("Expected alternating header names and values", error("Accept"))
        assertEquals("Headers cannot be null", error("Accept", null))
        assertEquals("Unexpected char 0x20 at 1 in header name: a b", error("a b", "v"))
        assertEquals("x\ny: Unexpected char 0x0a at 1 in X value", error("X", "x\ny"))
        assertEquals("Unexpected char 0x0a at 1 in Cookie value", error("Cookie", "x\ny"))
    }

    @Test
    fun startNamedThreadRunsTheActionUnderItsName() {
        val name = CompletableFuture<String>()
        MiscUtil.startNamedThread("worker", object : Invokable<Unit> {
            override fun invoke() {
                name.complete(Thread.currentThread().name)
            }
        })
        // The thread name is read inside the action, which proves the action runs on the named
        // thread; the wait is bounded to five seconds.
        assertEquals("worker", name.get(5, TimeUnit.SECONDS))
    }

    @Test
    fun parseStringListReadsJson() {
        assertEquals(listOf("a", "b"), MiscUtil.parseStringList("""["a","b"]"""))
        // An empty input yields an empty list instead of a parse error.
        assertEquals(emptyList<Any>(), MiscUtil.parseStringList(""))
    }

    @Test
    fun customTabsPackageIsTheDefaultBrowserWhenItHasTheService() {
        val packageManager = shadowOf(context.packageManager)
        // Both packages answer the view intent and offer the custom tabs service, so the choice
        // falls to the default browser, the first one resolved.
        for (name in listOf("org.example.browser", "com.android.chrome")) {
            val view = Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"))
            packageManager.addResolveInfoForIntent(view, ResolveInfo().apply { activityInfo = ActivityInfo().also { it.packageName = name } })
            val service = Intent("android.support.customtabs.action.CustomTabsService").setPackage(name)
            packageManager.addResolveInfoForIntent(service, ResolveInfo().apply { serviceInfo = ServiceInfo().also { it.packageName = name } })
        }
        // Clears the cached answer so the lookup runs against these resolve entries.
        MiscUtil.cachedCustomTabsPackage = null
        assertEquals("org.example.browser", MiscUtil.getCustomTabsPackage(context))
    }

    @Test
    fun fourByteUtf8BecomesASurrogatePair() {
        val out = CharArray(2)
        // F0 9F 98 80 encodes U+1F600, which is above U+FFFF and so needs two chars: high D83D,
        // then low DE00.
        MiscUtil.decodeFourByteUtf8(0xF0.b(), 0x9F.b(), 0x98.b(), 0x80.b(), out, 0)
        assertEquals("\uD83D\uDE00", String(out))
        // F0 8F 80 80 would give U+F000, which is below U+10000, in four bytes; this overlong form
        // is rejected.
        assertThrows(Utf8Exception::class.java) { MiscUtil.decodeFourByteUtf8(0xF0.b(), 0x8F.b(), 0x80.b(), 0x80.b(), out, 0) }
    }

    @Test
    fun threeByteUtf8RejectsSurrogates() {
        val out = CharArray(1)
        // E2 82 AC decodes to U+20AC, the euro sign.
        MiscUtil.decodeThreeByteUtf8(0xE2.b(), 0x82.b(), 0xAC.b(), out, 0)
        assertEquals('€', out[0])
        // ED A0 80 would decode to U+D800, a surrogate, which UTF-8 may not encode.
        assertThrows(Utf8Exception::class.java) { MiscUtil.decodeThreeByteUtf8(0xED.b(), 0xA0.b(), 0x80.b(), out, 0) }
    }

    @Test
    fun statusCodesMap() {
        // Expected mapping: 0 to 1, 1 to 2, 1000 to 1001, and 7 to 0.
        assertEquals(listOf(1, 2, 1001, 0), listOf(0, 1, 1000, 7).map(MiscUtil::mapStatusCode))
    }

    @Test
    fun copyStreamCopiesPastOneBuffer() {
        // 20000 bytes with varying values, so a copy that stops early or reorders chunks fails the
        // array comparison.
        val data = ByteArray(20000) { it.toByte() }
        val out = ByteArrayOutputStream()
        MiscUtil.copyStream(ByteArrayInputStream(data), out)
        assertArrayEquals(data, out.toByteArray())
    }

    @Test
    fun charsEqualIgnoreCaseAlsoComparesLowerCase() {
        assertTrue(MiscUtil.charsEqualIgnoreCase('a', 'A', true))
        // With the flag false, a difference in case is not ignored.
        assertFalse(MiscUtil.charsEqualIgnoreCase('a', 'A', false))
        // U+03F4 upper-cases to itself, not to U+0398, so only the lower-case pass, where it
        // becomes U+03B8, finds the match.
        assertTrue(MiscUtil.charsEqualIgnoreCase('\u03F4', '\u03B8', true))
    }

    @Test
    fun whenCreatedWaitsForTheCreatedState() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        var ran = false
        // whenCreated waits until the lifecycle reaches CREATED; a fresh registry starts in
        // INITIALIZED, so idling the looper alone does not run the block.
        launchCoroutine { owner.lifecycle.whenCreated { ran = true } }
        ShadowLooper.idleMainLooper()
        assertFalse(ran)
        // Moving to CREATED lets the waiting block run on the next idle.
        owner.registry.currentState = Lifecycle.State.CREATED
        ShadowLooper.idleMainLooper()
        assertTrue(ran)
    }

    @Test
    fun allViewsWalksParentsBeforeChildren() {
        val inner = View(context)
        val group = LinearLayout(context).apply { addView(inner) }
        val last = View(context)
        val root = FrameLayout(context).apply { addView(group); addView(last) }
        // A view is yielded before its children, depth first, so inner comes before last, which is
        // its parent's sibling.
        assertEquals(listOf(root, group, inner, last), sequence<View> { AllViewsCoroutine(root) }.toList())
    }
}
