/*
 * Fetches text from the configured remote URL with HTTP GET and retries after any failure, waiting
 * longer before each new attempt. Each attempt opens a new connection with 30-second timeouts and
 * passes it to attachEncryptedDeviceInfo before sending. A 200 response body is read as UTF-8 and
 * returned. Any other status code, and any exception, is logged with the caller's class and
 * method, and the last failure is rethrown once the attempts run out.
 */
package unnamed

import io.nekohasekai.sagernet.database.DataStore
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.delay
import libcore.Libcore

suspend fun fetchWithRetry(maxRetries: Int, initialDelay: Long): String {
    val url = normalizeUrl(DataStore.remoteUrl)
    var currentDelay = initialDelay
    var lastException: Exception = Exception("Unknown error during network request")

    // The range is inclusive, so there are maxRetries + 1 attempts; with maxRetries 0 there is one
    // attempt and no delay.
    for (attempt in 0..maxRetries) {
        // 重试前先等待，之后等待时间按 1.5 倍递增
        if (attempt > 0) {
            delay(currentDelay)
            // With initialDelay 1000 the waits before attempts 2, 3 and 4 are 1000, 1500 and 2250
            // ms.
            currentDelay = (currentDelay * 1.5).toLong()
        }
        var connection: java.net.HttpURLConnection? = null
        try {
            connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
            connection.setRequestMethod("GET")
            connection.setConnectTimeout(30000)
            connection.setReadTimeout(30000)
            attachEncryptedDeviceInfo(connection)

            val responseCode = connection.getResponseCode()
            if (responseCode == java.net.HttpURLConnection.HTTP_OK) {
                val inputStream = connection.getInputStream()
                val reader = BufferedReader(
                    InputStreamReader(
                        inputStream,
                        Charsets.UTF_8
                    ), 8192
                )
                val response = reader.use { it.readText() }
                connection.disconnect()
                return response
            } else {
                // Thrown inside the try, so a bad status is logged and retried like any other
                // failure.
                throw Exception("HTTP error code: $responseCode")
            }
        } catch (e: Exception) {
            lastException = e
            connection?.disconnect()
            // The counter shows the total of maxRetries + 1 attempts.
            val message = "Network request failed (attempt ${attempt + 1}/${maxRetries + 1}): ${e.message}"
            // Frame 4 of the current thread's stack is used as the log label, so the label depends
            // on how deep this call sits.
            val caller = Thread.currentThread().stackTrace[4]
            Libcore.nekoLogPrintln("[Warning] [${caller.className}.${caller.methodName}] $message")
            if (e is java.net.UnknownHostException || e is java.net.ConnectException) {
                if (attempt >= maxRetries) {
                    throw e
                }
            }
            if (attempt == maxRetries) {
                throw e
            }
        }
    }
    // Reached only when the loop runs no attempts, as with a negative maxRetries, and then the
    // default exception is thrown.
    throw lastException
}
