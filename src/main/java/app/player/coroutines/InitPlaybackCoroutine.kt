package app.player.coroutines

import app.library.browse.ContentRepository
import com.bririro.app.ui.screens.player.PlayerViewModel

class InitPlaybackCoroutine(
    private val viewModel: PlayerViewModel
) {
    /**
     * Loads the saved playback state before refreshing content, so the refresh runs on restored
     * state.
     */
    suspend fun invoke() {
        viewModel.loadPlaybackState()
        (viewModel.contentRepository as ContentRepository).refresh()
    }
}
