/*
 * Resolves a series episode for one request token and discards the returned episode here. When the
 * view model has no current series id, -1 is passed instead.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.CoroutineScope

class PlaybackRetryContinuation(
    private val viewModel: PlayerViewModel,
    private val requestToken: Long,
    private val providerId: Long,
    private val contentId: Long,
    private val seasonNumber: Int?,
    private val episodeNumber: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val seriesId = viewModel.currentSeriesId ?: -1L
        viewModel.resolveEpisode(requestToken, providerId, seriesId, contentId, seasonNumber, episodeNumber)
    }
}
