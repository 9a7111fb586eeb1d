package unnamed

import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProxyEntity
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Milliseconds, used for the TCP connect, the echo request and the URL test alike.
 */
private const val PING_TIMEOUT = 3000

/** A result of 9999 or more means the ping failed. */
private const val PING_FAILED = 9999

/**
 * Tests a profile by fetching the test URL through its own core instance.
 */
class NetworkTester {
    suspend fun test(profile: ProxyEntity): Int = coroutineScope {
        suspendCancellableCoroutine { continuation ->
            launch(Dispatchers.IO) {
                runUrlTest(SingBoxTestTask(profile, DataStore.testUrl, PING_TIMEOUT), continuation)
            }
        }
    }
}

/** Milliseconds to open a TCP connection to the server. */
fun tcpPing(host: String, port: Int): Int {
    val start = System.nanoTime()
    return try {
        Socket().use { it.connect(InetSocketAddress(host, port), PING_TIMEOUT) }
        ((System.nanoTime() - start) / 1_000_000).toInt()
    } catch (e: Exception) {
        // A failure returns 9999 instead of throwing, so callers must check the value.
        PING_FAILED
    }
}

/** Milliseconds for the host to answer an echo request. */
fun icmpPing(host: String): Int {
    val start = System.nanoTime()
    return try {
        // An unknown host or no answer within the timeout both give 9999.
        if (InetAddress.getByName(host).isReachable(PING_TIMEOUT)) ((System.nanoTime() - start) / 1_000_000).toInt() else PING_FAILED
    } catch (e: Exception) {
        PING_FAILED
    }
}

/**
 * Tests each listed node in turn and shows each result as it arrives: status 1 with the ping, or
 * status 2 with the error.
 */
suspend fun NodeSelectFragment.watchNodes() {
    val tester = NetworkTester()
    // A snapshot, so changes to nodes during the loop do not affect which nodes are tested.
    for (node in nodes.toList()) {
        try {
            // coroutineScope brings a failed test back here as an exception, so one bad node does
            // not stop the rest.
            node.ping = coroutineScope { doOptimizedTest(tester, node) }
            node.status = 1
            node.error = null
        } catch (e: Exception) {
            node.status = 2
            node.error = e.readableMessage
        }
        // Each node is shown as soon as it is tested, not after the whole loop.
        onMainDispatcher { updateNode(node) }
    }
}
