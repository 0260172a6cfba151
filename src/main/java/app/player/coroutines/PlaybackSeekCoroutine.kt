/*
 * Runs ChannelLoadCoroutine with the channel repository and the given position on the repository's
 * ioContext, then clears the view model's pending item. withContext suspends until that work
 * returns, so pendingItemState is reset only afterwards.
 */
package app.player.coroutines

import kotlinx.coroutines.withContext
import app.data.query.ChannelLoadCoroutine
import com.bririro.domain.repository.ChannelRepository
import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.player.PlayerViewModel

class PlaybackSeekCoroutine(
    private val viewModel: PlayerViewModel,
    private val position: Long
) {
    suspend fun invoke() {
        val settingsRepository: ContentSettingsRepository = viewModel.contentSettingsRepository
        val repository = settingsRepository.repository as ChannelRepository
        // Runs the repository work on the repository's own coroutine context
        withContext(repository.ioContext, ChannelLoadCoroutine(repository, position, null, null))
        viewModel.pendingItemState.update(null)
    }
}
