package app.player.coroutines

import app.recording.RecordingManager
import com.bririro.app.ui.screens.player.PlayerViewModel

class ObservePlayerStateCoroutine(
    private val viewModel: PlayerViewModel
) {
    /**
     * Suspends while collecting, so it runs until the calling coroutine is cancelled or the flow
     * completes.
     */
    suspend fun invoke() {
        // The second argument selects which callback the listener runs
        (viewModel.recordingManager as RecordingManager).observeState()
            .collect(PlayerStateListener(viewModel, 16))
    }
}
