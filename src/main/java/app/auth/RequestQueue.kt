/*
 * Persists JSON payloads as files in a directory and posts them in order to the resolved auth
 * target. enqueue writes a file, trims the directory to MAX_QUEUE_SIZE entries and then calls
 * flushQueue. flushQueue delivers each file and deletes it unless delivery asks for a retry.
 * sendLock serialises directory listing, writing and deletion, while network calls run outside it.
 */
package app.auth

import app.catalog.CatalogComparator
import app.ui.provider.FileSuffixFilter
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.UUID

internal class RequestQueue(
    private val directory: File,
    val httpClient: OkHttpClient,
    private val authSource: Api,
) {
    private val sendLock = Mutex()

    suspend fun flushQueue() {
        try {
            val target = authSource.resolveRequest() ?: return

            // Listing under the lock keeps it from interleaving with an enqueue's write and trim.
            // Delivery then runs unlocked.
            val entries = sendLock.withLock {
                directory.listFiles(FileSuffixFilter(3))
                    ?.sortedWith(CatalogComparator(9))
                    ?: emptyList()
            }

            if (entries.isNotEmpty()) {
                entries.size
            }

            for (entry in entries) {
                val json = try {
                    entry.readText()
                } catch (e: Throwable) {
                    null
                }

                // Unreadable or empty files are deleted rather than posted.
                if (json.isNullOrEmpty()) {
                    sendLock.withLock { entry.delete() }
                    continue
                }

                val outcome = deliver(target, json)
                when (outcome) {
                    DeliveryResult.DELIVERED,
                    DeliveryResult.REJECTED,
                    -> sendLock.withLock { entry.delete() }

                    // A retryable outcome stops the whole flush, keeping this file and every later
                    // one for the next flush.
                    DeliveryResult.RETRY -> return
                }
            }
        } catch (e: Throwable) {
            e.message
        }
    }

    suspend fun enqueue(json: String) {
        try {
            sendLock.withLock {
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                val filename = "${System.currentTimeMillis()}-${UUID.randomUUID()}.json"
                File(directory, filename).writeText(json)

                // Trim the queue down to MAX_QUEUE_SIZE files
                val files = directory.listFiles(FileSuffixFilter(3))
                    ?.sortedWith(CatalogComparator(9))
                    ?: emptyList()
                // With 203 files, overflow is 3, and the last three files in the comparator's
                // order are deleted.
                val overflow = files.size - MAX_QUEUE_SIZE
                if (overflow > 0) {
                    files.takeLast(overflow).forEach { it.delete() }
                }
            }

            // This is called after the lock is released because Mutex is not reentrant. Flushing
            // inside withLock would suspend forever on its own lock.
            flushQueue()
        } catch (e: Throwable) {
            e.message
        }
    }

    fun deliver(target: DuckTrackTarget, json: String): DeliveryResult {
        return try {
            val request = buildRequest(target, json)
            httpClient.newCall(request).execute().use { response ->
                when {
                    response.code in 200..299 -> DeliveryResult.DELIVERED
                    // Timeouts (408), rate limiting (429) and server errors are retried. Any other
                    // non-2xx code, such as 400, counts as rejected, and its file is deleted.
                    response.code == 408 || response.code == 429 || response.code >= 500 -> DeliveryResult.RETRY
                    else -> DeliveryResult.REJECTED
                }
            }
        } catch (e: Throwable) {
            e.message
            // Network and other exceptions are treated as retryable.
            DeliveryResult.RETRY
        }
    }

    companion object {
        private const val MAX_QUEUE_SIZE = 200

        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

        fun buildRequest(target: DuckTrackTarget, json: String): Request {
            val request = Request.Builder()
            request.url(target.endpoint)
            target.headers.forEach { (key, value) -> request.addHeader(key, value) }
            request.post(json.toRequestBody(JSON_MEDIA_TYPE))
            return request.build()
        }
    }
}
