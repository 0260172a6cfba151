/*
 * Switches playback to a local rewind snapshot: takes it on the IO dispatcher, swaps the URL and
 * stream type, prepares it, then finishes liveRewind and resets the status to null.
 */
package app.playback

import com.bririro.domain.model.StreamInfo
import com.bririro.domain.model.StreamType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Media3PlayerEngine.localRewindTask(
    info: StreamInfo,
    startPosition: Long?,
    playAfterRewind: Boolean,
    playWhenReady: Boolean,
) {
    val rewind = withContext(Dispatchers.IO) {
        liveRewind.snapshot()
    }
    // A null snapshot returns early with a buffering status, before any engine state is changed.
    if (rewind == null) {
        updatePlaybackStatus("Local live rewind is still buffering.")
        return
    }
    // A newer source replaced this one while the snapshot was being taken.
    if (pendingSourceStream !== info) return
    localRewindActive = true
    pendingStartPosition = startPosition
    pendingPlayWhenReady = playAfterRewind
    val act = rewind.url
    // Example: a URL ending in ".M3U8" is lowercased first, so it is prepared as HLS; any other
    // ending is progressive.
    val active = if (act.lowercase().endsWith(".m3u8")) StreamType.HLS else StreamType.PROGRESSIVE
    val status = info.copy(url = act, streamType = active)
    prepareStream(status, resetAttempts = false, startPosition = null, playWhenReady = playWhenReady)
    withContext(Dispatchers.IO) {
        liveRewind.finish()
    }
    updatePlaybackStatus(null)
}
