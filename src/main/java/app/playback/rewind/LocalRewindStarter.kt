/*
 * Handles one start request under the manager's mutex, so it never overlaps disable, snapshot or
 * another start. It first drops the previous capture. It then stops early with a published state
 * when rewind is off, the stream is unsupported or storage is full. Otherwise it picks a backend,
 * creates a fresh session directory, builds the type-specific rewinder and launches its polling
 * loop.
 */
package app.playback.rewind

import com.bririro.domain.model.StreamInfo
import com.bririro.domain.model.StreamType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class LocalRewindStarter(
    private val manager: LiveRewindManager,
    private val request: StreamRequest,
    private val info: StreamInfo,
    private val url: String,
) {
    suspend operator fun invoke() = manager.mutex.withLock {
        // Cleared even when rewind is off, so switching it off also discards old captures.
        manager.clearCacheFiles()
        if (!request.enabled) {
            manager.stateFlow.value =
                LiveTimeshiftState()
            return@withLock
        }

        val support = app.playback.rewind.LiveRewindManager.Companion.resolveSupport(info)
        val appContext = manager.context
        val storage = manager.storage
        val stateFlow = manager.stateFlow
        if (!support.supported) {
            stateFlow.value = LiveTimeshiftState(
                enabled = true,
                supported = false,
                backend = RewindBackend.NONE,
                status = RewindStatus.UNSUPPORTED,
                message = support.reason,
            )
            return@withLock
        }

        // DISK only when the cache directory exists or can be made and is writable; any exception
        // here falls back to MEMORY.
        val backend = runCatching {
            appContext.cacheDir
                ?.takeIf { dir -> dir.exists() || dir.mkdirs() }
                ?.takeIf { dir -> dir.canWrite() }
                ?.let { RewindBackend.DISK }
                ?: RewindBackend.MEMORY
        }.getOrDefault(RewindBackend.MEMORY)
        // The URL hash plus the current time gives each start a new directory, even for the same
        // channel. It sits in the same timeshift folder that TimeshiftStorage measures.
        val directory = java.io.File(
            appContext.cacheDir,
            "timeshift/${url.hashCode()}-${System.currentTimeMillis()}"
        ).apply { mkdirs() }

        // Remove every other session directory
        storage.directory.listFiles()?.forEach { oldDir ->
            if (oldDir != directory) oldDir.deleteRecursively()
        }

        // Enforce storage limit before adding
        if (storage.totalSize() >= app.playback.rewind.LiveRewindManager.Companion.MAX_STORAGE_BYTES) {
            // Evicts other session directories toward 80% of the limit. If the total is still at
            // or over 2 GiB, the new directory is dropped and FAILED is published with a message
            // reading 2 GB.
            storage.evictOldDirectories(directory)
            if (storage.totalSize() >= app.playback.rewind.LiveRewindManager.Companion.MAX_STORAGE_BYTES) {
                directory.deleteRecursively()
                stateFlow.value = LiveTimeshiftState(
                    enabled = true,
                    supported = false,
                    backend = RewindBackend.NONE,
                    status = RewindStatus.FAILED,
                    message = "Not enough storage for local live rewind (limit: ${app.playback.rewind.LiveRewindManager.Companion.MAX_STORAGE_BYTES / (1024 * 1024 * 1024)} GB).",
                )
                return@withLock
            }
        }

        // The stream type here is the one resolveSupport inferred, which can differ from
        // info.streamType.
        val rewinder = when (support.streamType) {
            StreamType.HLS -> HlsRewinder(manager, info, request, backend, directory)
            StreamType.DASH -> DashRewinder(manager, info, request, backend, directory)
            StreamType.MPEG_TS, StreamType.PROGRESSIVE, StreamType.UNKNOWN ->
                ProgressiveRewinder(manager, info, request, backend, directory)

            StreamType.RTSP -> null
        }
        if (rewinder == null) {
            stateFlow.value = LiveTimeshiftState(
                enabled = true,
                supported = false,
                backend = RewindBackend.NONE,
                status = RewindStatus.UNSUPPORTED,
                message = "This live stream type cannot use local rewind yet.",
            )
            return@withLock
        }

        // Stored before the loop starts, so snapshot and clearCacheFiles reach this rewinder.
        manager.rewinder = rewinder
        stateFlow.value = LiveTimeshiftState(
            enabled = true,
            supported = true,
            backend = backend,
            status = RewindStatus.PREPARING,
            message = "Preparing local live rewind…",
        )
        // The loop keeps running after the lock is released and polls until its job is cancelled.
        // A failed poll marks the state FAILED but does not stop the loop. CancellationException
        // is rethrown, because runCatching would otherwise swallow it and keep looping.
        rewinder.activeJob = manager.scope.launch {
            while (isActive) {
                runCatching { rewinder.poll() }.onFailure { error ->
                    if (error is CancellationException) throw error
                    stateFlow.update {
                        it.copy(
                            status = RewindStatus.FAILED,
                            message = error.message ?: "Local rewind failed."
                        )
                    }
                }
                rewinder.delayUntilNextPoll()
            }
        }
    }
}
