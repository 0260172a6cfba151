/*
 * After the view model's configured delay, clears both the resume flag and the pending flag.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

internal class PlaybackFlagReset(private val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(viewModel.flagResetDelayMs)
        viewModel._resumeFlag.value = false
        viewModel._pendingFlag.value = false
    }
}
