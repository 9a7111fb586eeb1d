/*
 * Posts a stats payload to the configured upload URL, retrying after a growing delay until it gets
 * a 2xx response or runs out of retries. The payload passes through NativeHelper.encrypt, and
 * attachEncryptedDeviceInfo is given the connection before the body is written. There are up to
 * maxRetries + 1 attempts, and the last failure is rethrown to the caller.
 */
package unnamed

import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.utils.NativeHelper

import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException

import kotlinx.coroutines.delay

suspend fun postWithRetry(
    maxRetries: Int, initialDelayMillis: Long, postData: String
) {
    val url = normalizeUrl(DataStore.uploadStatsURL)

    var currentDelayMillis = initialDelayMillis
    var lastException: Exception? = null
    // The range is inclusive: maxRetries 2 gives attempts 0, 1 and 2, so three tries; maxRetries 0
    // gives a single try with no delay.
    for (attempt in 0..maxRetries) {
        if (attempt > 0) {
            // Back off before each retry, growing the delay by half each time
            delay(currentDelayMillis)
            // With initialDelayMillis 1000 the waits are 1000, then 1500, then 2250 ms.
            currentDelayMillis = (currentDelayMillis * 1.5).toLong()
        }

        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.connectTimeout = 30 * 1000
            connection.readTimeout = 30 * 1000
            connection.doOutput = true

            connection.setRequestProperty("Content-Type", "text/plain")

            val encryptedData = NativeHelper.encrypt(postData, "", 3)
            attachEncryptedDeviceInfo(connection)
            connection.outputStream.use { os ->
                os.write(encryptedData.toByteArray())
                os.flush()
            }

            val responseCode = connection.responseCode
            // Any status outside 2xx becomes an exception, so it takes the same retry path as I/O
            // failures.
            if (responseCode !in 200..299) {
                throw Exception("HTTP error code: $responseCode")
            }

            connection.disconnect()
            return
        } catch (e: Exception) {
            lastException = e
            connection?.disconnect()

            if ((e is UnknownHostException || e is ConnectException) && attempt >= maxRetries) {
                throw lastException
            }

            // Before the final attempt errors are swallowed and the loop retries; on the final
            // attempt the stored exception is rethrown.
            if (attempt == maxRetries) {
                throw lastException
            }
        }
    }
    // Reached only if the loop body never runs, as with a negative maxRetries, because every
    // attempt either returns or throws on the last pass.
    throw lastException ?: Exception("Unknown error during network request")
}
