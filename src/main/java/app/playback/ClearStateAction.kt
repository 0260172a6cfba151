/*
 * Leaves local live rewind: disables it on the IO dispatcher, re-prepares live streams, then sets
 * the playback status to null.
 */
package app.playback

import com.bririro.domain.model.StreamInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Media3PlayerEngine.clearStateAction(
    isLive: Boolean,
    info: StreamInfo?,
) {
    withContext(Dispatchers.IO) {
        liveRewind.disable()
    }
    // Non-live playback or a null info skips the re-prepare.
    if (isLive && info != null) {
        prepareStream(info, resetAttempts = false, startPosition = null, playWhenReady = true)
    }
    updatePlaybackStatus(null)
}
