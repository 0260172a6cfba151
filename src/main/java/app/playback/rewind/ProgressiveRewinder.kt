package app.playback.rewind

import android.net.Uri
import com.bririro.domain.model.StreamInfo
import java.io.File
import java.io.IOException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * Local rewind of a continuous stream (MPEG-TS or progressive): the stream is recorded into a
 * partial file for as long as it runs; the snapshot plays that file from its start. Once the
 * recording covers the rewind window a fresh file is begun and the old one is queued for deletion.
 */
internal class ProgressiveRewinder(
    session: LiveRewindManager,
    streamInfo: StreamInfo,
    request: StreamRequest,
    storageMode: RewindBackend,
    cacheDir: File,
) : LiveRewindSource(session, streamInfo, request, storageMode, cacheDir) {
    private var fileStartedAtMs = 0L

    override suspend fun poll() {
        fetchSegment()
    }

    override suspend fun delayUntilNextPoll() {
        delay(session.options.minPollIntervalMs)
    }

    /** Opens the stream; the answer's body is what [fetchSegment] records. */
    @Throws(IOException::class)
    override suspend fun readSegment(): Any? {
        checkStorage()
        val response = session.options.okHttpClient.newCall(buildRequest(streamInfo.url)).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} for ${streamInfo.url}")
        }
        return response
    }

    override suspend fun fetchSegment(): Any? {
        cacheDir.mkdirs()
        // A finished recording waits in the manager's cache files until the next clear.
        partialFile?.let(session.cacheFiles::addLast)
        val file = File(cacheDir, "capture-${System.currentTimeMillis()}.ts")
        partialFile = file
        fileStartedAtMs = System.currentTimeMillis()
        (readSegment() as okhttp3.Response).use { response ->
            val input = response.body?.byteStream() ?: return null
            file.outputStream().use { out ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    currentCoroutineContext().ensureActive()
                    val read = input.read(buffer)
                    if (read < 0) break
                    out.write(buffer, 0, read)
                    downloadedBytes.addAndGet(read.toLong())
                    val recordedMs = System.currentTimeMillis() - fileStartedAtMs
                    updateRewindState(recordedMs)
                    if (recordedMs >= maxRewindMs) break
                }
            }
        }
        return file
    }

    override fun snapshot(): LiveTimeshiftSnapshot? {
        val file = partialFile?.takeIf { it.exists() && it.length() > 0 } ?: return null
        return LiveTimeshiftSnapshot(Uri.fromFile(file).toString(), System.currentTimeMillis() - fileStartedAtMs, storageMode)
    }
}
