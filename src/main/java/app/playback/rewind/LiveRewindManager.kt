/*
 * Runs local live rewind for one player. It decides whether a stream can be captured, then hands
 * starting and stopping to helper classes that work on its own fields. Start, disable, snapshot
 * and the memory-trim job each run under the one mutex, which guards the rewinder, the queued
 * files and the state. State is published through a StateFlow that starts from the all-defaults
 * value, and the manager registers itself for memory callbacks when it is created.
 */
package app.playback.rewind

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import com.bririro.domain.model.StreamInfo
import com.bririro.domain.model.StreamType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LiveRewindManager(
    val context: Context,
    val options: RewindOptions,
) : ComponentCallbacks2 {
    /**
     * SupervisorJob keeps one failing capture job from cancelling the whole scope, and IO suits
     * the file work.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val mutex = Mutex()
    val stateFlow =
        MutableStateFlow(
            LiveTimeshiftState()
        )
    val state: StateFlow<LiveTimeshiftState> = stateFlow.asStateFlow()
    val storage: TimeshiftStorage = TimeshiftStorage(context)
    /**
     * Files waiting to be deleted, kept in queue order; clearCacheFiles empties it and memory
     * trimming walks it.
     */
    internal val cacheFiles = ArrayDeque<File>()

    internal var rewinder: LiveRewindSource? = null

    init {
        context.registerComponentCallbacks(this)
    }

    companion object {
        /**
         * 2 GiB, the cap on everything under the timeshift folder.
         */
        internal const val MAX_STORAGE_BYTES: Long = 2_147_483_648L

        internal fun resolveSupport(info: StreamInfo): StreamSupport {
            if (info.drmInfo != null) {
                return StreamSupport(
                    supported = false,
                    reason = "DRM-protected streams cannot use local rewind yet.",
                    streamType = info.streamType
                )
            }
            val streamType = when (info.streamType) {
                StreamType.UNKNOWN -> when {
                    // These are suffix checks, so a URL with a query string after the extension
                    // falls through to PROGRESSIVE.
                    info.url.lowercase().endsWith(".m3u8") -> StreamType.HLS
                    info.url.lowercase().endsWith(".mpd") -> StreamType.DASH
                    info.url.lowercase().endsWith(".ts") -> StreamType.MPEG_TS
                    info.url.lowercase().startsWith("rtsp") -> StreamType.RTSP
                    else -> StreamType.PROGRESSIVE
                }

                else -> info.streamType
            }
            // When the URL has no '://', the scheme is empty and the plain-HTTP rule does not
            // apply.
            val scheme = info.url.substringBefore("://", "").lowercase()
            val isPlainHttpStream = (scheme == "http" || scheme == "https") &&
                    (streamType == StreamType.MPEG_TS || streamType == StreamType.PROGRESSIVE || streamType == StreamType.UNKNOWN)
            if (isPlainHttpStream) {
                return StreamSupport(
                    supported = false,
                    reason = "Live rewind isn't available for this channel.",
                    streamType = streamType
                )
            }
            if (streamType == StreamType.RTSP) {
                return StreamSupport(
                    supported = false,
                    reason = "RTSP streams cannot use local rewind yet.",
                    streamType = streamType
                )
            }
            return StreamSupport(supported = true, reason = null, streamType = streamType)
        }
    }

    /**
     * Takes no lock itself; the starter and disabler call it while they hold the mutex.
     */
    suspend fun clearCacheFiles() {
        cacheFiles.forEach { it.deleteRecursively() }
        cacheFiles.clear()
        rewinder?.release()
        rewinder = null
    }

    /** Starts capturing [info] for rewind as [request] asks (or resets, when it is off). */
    suspend fun start(request: StreamRequest, info: StreamInfo, channelId: String) {
        // The URL names the session directory, and the channel id takes its place when the URL is
        // blank.
        LocalRewindStarter(this, request, info, info.url.ifBlank { channelId }).invoke()
    }

    /** Stops capturing and deletes what was captured. */
    suspend fun disable() {
        LocalRewindDisabler(this).invoke()
    }

    /** What the player can go back to now, null while nothing is captured. */
    suspend fun snapshot(): LiveTimeshiftSnapshot? = mutex.withLock { rewinder?.snapshot() }

    /** After the player took the snapshot: its partial file is queued for deletion and capture goes on. */
    suspend fun finish() {
        EvictFileCoroutine(this).evictFile()
    }

    override fun onLowMemory() {}

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onTrimMemory(level: Int) {
        // Example: with 1,000 MB stored the target is 500 MB, and queued files are deleted in
        // queue order while the total stays above that. A level below running-critical does
        // nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            scope.launch {
                mutex.withLock {
                    val target = storage.totalSize() * 50 / 100
                    cacheFiles.forEach { file ->
                        if (storage.totalSize() > target) {
                            file.deleteRecursively()
                        }
                    }
                }
            }
        }
    }
}
