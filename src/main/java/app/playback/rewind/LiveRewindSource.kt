/*
 * Base for one live-rewind capture source tied to a manager session and stream. Subclasses supply
 * reading, fetching, polling and snapshots. This base checks disk limits, builds requests carrying
 * the stream's user agent and headers, cancels its job and deletes its cache directory on release,
 * and publishes the rewind window to the session's state flow.
 */
package app.playback.rewind

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

import app.sync.ImageLoaderBuilder
import com.bririro.domain.model.StreamInfo
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.concurrent.atomic.AtomicLong

internal abstract class LiveRewindSource(
    val session: LiveRewindManager,
    val streamInfo: StreamInfo,
    request: StreamRequest,
    val storageMode: RewindBackend,
    val cacheDir: File
) {
    var activeJob: Job? = null
    // The memory backend keeps between 1 and 5 minutes.
    val maxRewindMs: Long = if (storageMode == RewindBackend.MEMORY) {
        // For example, 10 requested minutes are coerced to 5, giving 300_000 ms; other backends
        // use the requested milliseconds unchanged.
        request.maxRewindMinutes.coerceIn(1, 5) * 60_000L
    } else request.maxRewindMs
    var partialFile: File? = null
    val downloadedBytes = AtomicLong(0)
    private val startedAtMs = System.currentTimeMillis()

    @Throws(IOException::class)
    fun checkStorage() {
        val free = session.context.cacheDir.usableSpace
        if (free < MIN_FREE_SPACE_BYTES) throw IOException("Insufficient disk space for live rewind (${free / (1024 * 1024)} MB free, need 200 MB).")
        val used = session.storage.totalSize()
        if (used >= MAX_CACHE_BYTES) throw IOException("Live rewind storage limit reached (${MAX_CACHE_BYTES / (1024 * 1024 * 1024)} GB max).")
    }

    @Throws(IOException::class)
    abstract suspend fun readSegment(): Any?

    abstract suspend fun fetchSegment(): Any?

    /** One capture step of the polling loop (LocalRewindStarter runs it until cancelled). */
    abstract suspend fun poll()

    /** Waits until the stream has something new to capture. */
    abstract suspend fun delayUntilNextPoll()

    /** What the player plays to go back: a local address of what is captured, null while nothing is. */
    abstract fun snapshot(): LiveTimeshiftSnapshot?

    fun buildRequest(url: String): okhttp3.Request {
        val builder = ImageLoaderBuilder(1).url(url)
        streamInfo.userAgent?.takeIf { it.isNotBlank() }?.let { builder.header("User-Agent", it) }
        // Stream headers are applied after the user agent, in the map's iteration order.
        streamInfo.headers.forEach { (key, value) -> builder.header(key, value) }
        return builder.build()
    }

    open suspend fun release() {
        // Waiting for the job to finish before deleting keeps it from writing into files being
        // removed.
        activeJob?.cancelAndJoin()
        cacheDir.deleteRecursively()
    }

    fun updateRewindState(durationMs: Long) {
        val now = System.currentTimeMillis()
        val stateFlow = session.stateFlow
        // Clamped at zero, so now = 10_000 with 15_000 ms captured gives an oldest point of 0.
        val oldest = if (now - durationMs >= 0L) now - durationMs else 0L
        // A positive duration reports LIVE with the window ending now; zero or less reports
        // PREPARING.
        stateFlow.value = stateFlow.value.copy(
            true, true, storageMode,
            if (durationMs > 0L) RewindStatus.LIVE else RewindStatus.PREPARING,
            oldest, now, durationMs, 0L, durationMs,
            if (durationMs > 0L) "Local live rewind ready." else "Preparing local live rewind…"
        )
    }

    companion object {
        private const val MIN_FREE_SPACE_BYTES = 209_715_200L
        private const val MAX_CACHE_BYTES = 2_147_483_648L

        @JvmStatic
        fun resolveUrl(baseUrl: String, relative: String?): String? {
            return try {
                URI(baseUrl).resolve(relative).toString()
            } catch (_: Throwable) {
                relative
            }
        }
    }
}
