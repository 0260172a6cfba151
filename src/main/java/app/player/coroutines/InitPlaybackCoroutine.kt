package app.player.coroutines

import app.library.browse.ContentRepository
import com.bririro.app.ui.screens.player.PlayerViewModel

class InitPlaybackCoroutine(
    private val viewModel: PlayerViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the given PlayerAutoplayAction launches (its continuation argument is the compiled lambda's). */
    constructor(viewModel: PlayerViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * Loads the saved playback state before refreshing content, so the refresh runs on restored
     * state.
     */
    suspend fun invoke() {
        viewModel.loadPlaybackState()
        (viewModel.contentRepository as ContentRepository).refresh()
    }
}
