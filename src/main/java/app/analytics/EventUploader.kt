/*
 * Stores each batch body as a file in batchDir and sends stored files to the ingest service,
 * oldest first. writeBatch saves the file, trims the folder to the newest 50 and then calls
 * uploadBatches. lock guards folder listing, writes and deletes, while uploadLock lets only one
 * upload pass run at a time. A file leaves the folder once it is delivered, rejected or found
 * empty. A retryable outcome ends the pass and leaves that file and all later ones for the next
 * write.
 */
package app.analytics

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.UUID

class EventUploader(private val batchDir: File) {
    private val lock = Mutex()
    private val uploadLock = Mutex()
    /**
     * The client is created on the first send, so writing files alone never builds one.
     */
    private val client by lazy { OkHttpClient() }

    suspend fun writeBatch(payloadJson: String) {
        try {
            lock.withLock {
                if (!batchDir.exists()) batchDir.mkdirs()
                // The millisecond prefix makes name order follow write order, and the UUID keeps
                // two writes in the same millisecond apart.
                val fileName = "${System.currentTimeMillis()}-${UUID.randomUUID()}.batch"
                val f = File(batchDir, fileName)
                f.writeText(payloadJson)
                // Trim to limit
                val files = batchDir.listFiles()?.filter { it.isFile && it.name.endsWith(".batch") }?.sortedBy { it.name } ?: emptyList()
                if (files.size > 50) {
                    // Example: 53 files after the write means the 3 with the lowest names, the
                    // oldest, are deleted.
                    val toDelete = files.size - 50
                    for (i in 0 until toDelete) {
                        files[i].delete()
                    }
                }
            }
            // Try to upload whatever is queued
            uploadBatches()
        } catch (_: Throwable) {
            // ignore
        }
    }

    suspend fun uploadBatches() {
        uploadLock.withLock {
        try {
            // The folder lock is held only while listing, so writeBatch can add files while sends
            // run; those files wait for a later pass.
            val files = lock.withLock {
                batchDir.listFiles()?.filter { it.isFile && it.name.endsWith(".batch") }?.sortedBy { it.name } ?: emptyList()
            }
            if (files.isEmpty()) return

            for (file in files) {
                val body = try {
                    file.readText()
                } catch (_: Throwable) {
                    null
                }
                if (body.isNullOrEmpty()) {
                    lock.withLock { file.delete() }
                    continue
                }

                // sendBatch blocks the coroutine's thread for the whole request.
                val outcome = sendBatch(body)
                when (outcome) {
                    UploadOutcome.DELIVERED, UploadOutcome.REJECTED -> {
                        lock.withLock { file.delete() }
                    }
                    UploadOutcome.RETRY -> {
                        // Stop processing, will retry later
                        return
                    }
                }
            }
        } catch (_: Throwable) {
            // ignore
        }
        }
    }

    fun sendBatch(payloadJson: String): UploadOutcome {
        return try {
            val request = Request.Builder()
                .url("${baseUrl()}/v1/ingest/INGEST_KEY")
                .header("User-Agent", "DuckTV/DuckTV 1.0.40")
                .post(payloadJson.toRequestBody(jsonMediaType))
                .build()
            // execute blocks until a response arrives. Any exception, from the network or from
            // building the request, becomes RETRY below, so the file is kept.
            val resp = client.newCall(request).execute()
            val code = resp.code
            resp.use {
                // Example: 503 or 429 gives RETRY and the file is kept; 400 or a 3xx code gives
                // REJECTED and the file is deleted, as on success.
                when (code) {
                    in 200..299 -> UploadOutcome.DELIVERED
                    408, 429 -> UploadOutcome.RETRY
                    in 500..Int.MAX_VALUE -> UploadOutcome.RETRY
                    else -> UploadOutcome.REJECTED
                }
            }
        } catch (_: Throwable) {
            UploadOutcome.RETRY
        }
    }

    companion object {
        private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

        /** Default address of the analytics ingest service. */
        const val BASE_URL = "https://analytics.example"

        /** Setting (JVM system property) that points the ingest service at another server, for example a local stand-in. */
        const val BASE_URL_PROPERTY = "bririro.analytics.baseUrl"

        /** The service root in force: the setting when present, else BASE_URL. */
        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, BASE_URL)
    }
}
