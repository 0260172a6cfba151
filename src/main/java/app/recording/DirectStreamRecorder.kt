package app.recording

import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Copies a plain stream (MPEG-TS) into the output until the planned end or until the server ends
 * the stream. Returns the bytes written.
 */
class DirectStreamRecorder(private val okHttpClient: OkHttpClient) {
    suspend fun record(url: String, output: OutputStream, plannedEndMs: Long, onProgress: suspend (Long) -> Unit): Long =
        withContext(Dispatchers.IO) {
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for the recording stream")
                val input = response.body!!.byteStream()
                val buffer = ByteArray(64 * 1024)
                var total = 0L
                var lastReport = 0L
                while (System.currentTimeMillis() < plannedEndMs) {
                    coroutineContext.ensureActive()
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    total += read
                    if (total - lastReport >= PROGRESS_STEP_BYTES) {
                        lastReport = total
                        onProgress(total)
                    }
                }
                output.flush()
                onProgress(total)
                total
            }
        }

    private companion object {
        const val PROGRESS_STEP_BYTES = 256 * 1024L
    }
}
