/*
 * Starts local live rewind for a channel's stream request on the IO dispatcher, then resets the
 * playback status to null.
 */
package app.playback

import app.playback.rewind.StreamRequest
import com.bririro.domain.model.StreamInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Media3PlayerEngine.prepareSourceAction(
    info: StreamInfo,
    channelId: String,
    request: StreamRequest,
) {
    withContext(Dispatchers.IO) {
        liveRewind.start(request, info, channelId)
    }
    updatePlaybackStatus(null)
}
