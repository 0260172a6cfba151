/*
 * Once the player is ready, starts the episode autoplay countdown for a series episode that has
 * begun playing.
 */
package app.player.coroutines

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.launch

internal class SeriesProgressChecker(private val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        viewModel.awaitPlayerReady()
        if (viewModel.contentType == ContentType.SERIES_EPISODE) {
            val position = viewModel.playerEngine.positionMs.value
            val buffered = viewModel.playerEngine.bufferedPositionMs.value
            // Playback counts as begun past 5 s or with anything buffered: 6_000 ms starts the
            // countdown, while 3_000 ms with nothing buffered does not.
            if (position > 5_000L || buffered > 0L) {
                val episode = viewModel.currentEpisode.value
                if (episode != null && viewModel.autoplayEnabled) {
                    // Cancelling first keeps one countdown at a time.
                    viewModel.autoplayJob?.cancel()
                    viewModel.autoplayJob = viewModel.viewModelScope.launch {
                        viewModel.startEpisodeCountdown(episode)
                    }
                }
            }
        }
    }
}
