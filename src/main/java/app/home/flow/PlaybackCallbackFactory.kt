package app.home.flow

import app.playback.PlayerState
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The preview engine's playback states as the home's start collects them (InitialLoadCollector, kind 1): each state
 * goes to the previewed channel's PlaybackStateCollector (its errors to the given PlaybackErrorHandler).
 */
class PlaybackCallbackFactory(private val viewModel: HomeViewModel, private val kind: Int) : FlowCollector<PlayerState> {
    override suspend fun emit(value: PlayerState) {
        PlaybackStateCollector(viewModel, viewModel._uiState.value.previewChannel, null).invoke(value)
    }
}
