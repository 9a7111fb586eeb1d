/*
 * Measures a proxy profile's latency and returns it as an Int. Profiles whose bean asks for TCP
 * ping get one TCP ping on the IO dispatcher. Otherwise an ICMP ping and the tester's URL test run
 * at the same time as children of the receiver scope, and their results are merged. In each path,
 * a value of 9999 or more counts as a failure and ends in an exception.
 */
package unnamed

import io.nekohasekai.sagernet.database.ProxyEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.doOptimizedTest(tester: NetworkTester, profile: ProxyEntity): Int {
    val bean = profile.requireBean()
    profile.displayName()
    if (bean.useTcpPing()) {
        return try {
            // The TCP ping runs on the IO dispatcher, not the caller's.
            withContext(Dispatchers.IO) {
                tcpPing(bean.serverAddress, bean.serverPort)
            }.also {
                // A result of 9999 or more is treated as timeout or failure and is not returned as
                // a latency.
                if (it >= 9999) {
                    throw Exception("TCP connection test timeout or failed")
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }
    // 同时进行 ICMP ping 与 URL 测试，取较优结果
    return try {
        val icmpDeferred = async {
            withContext(Dispatchers.IO) {
                icmpPing(bean.serverAddress)
            }
        }
        val urlTestDeferred = async {
            tester.test(profile)
        }
        // The ICMP result is awaited first, and the URL test is awaited after it.
        val icmpPing = icmpDeferred.await()
        try {
            val urlTest = urlTestDeferred.await()
            when {
                icmpPing < 9999 && urlTest < 9999 -> {
                    // When both succeed, the lower value wins; for example, ICMP 80 and URL 120
                    // give 80.
                    kotlin.math.min(icmpPing, urlTest)
                }
                urlTest < 9999 -> {
                    // When only the URL test succeeds, values above 150 are scaled by 0.8, so 300
                    // becomes 240, and 150 or less is kept as is.
                    if (urlTest > 150) (urlTest * 0.8).toInt() else urlTest
                }
                else -> {
                    throw Exception("Network test timeout - both ICMP ping and URL test failed")
                }
            }
        } catch (e: Exception) {
            profile.displayName()
            e.message
            throw e
        }
    } catch (e: Exception) {
        e.message
        throw e
    }
}
