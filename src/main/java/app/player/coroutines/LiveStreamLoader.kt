/*
 * Resolves a live stream using the model's current provider and category. It starts playback only
 * if the request for streamId and requestTime is still current, filling a missing title from the
 * model. The stream-started notice follows only when startPlayback returns true.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.ContentType

class LiveStreamLoader(private val requestTime: Long, private val model: PlayerViewModel, private val streamId: String) {

    suspend fun load() {
            val stream = model.resolveStream(
                streamId,
                model.currentProviderId,
                model.currentCategoryId,
                ContentType.LIVE
            )
            if (stream != null && model.isCurrentRequest(streamId, requestTime)) {
                val playableStream = stream.copy(title = stream.title ?: model.currentTitle)
                if (model.startPlayback(playableStream, requestTime, false)) {
                    model.playerController().onStreamStarted()
                }
            }
        }
}
