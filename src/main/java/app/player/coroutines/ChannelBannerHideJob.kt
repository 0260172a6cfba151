package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.delay
import app.playback.PlaybackSeekController

/**
 * Runs the delayed player update after 900 ms.
 */
suspend fun PlayerViewModel.channelBannerHideJob() {
    // Cancelling this job within the 900 ms wait skips the delayed update entirely.
    delay(900L)
    PlaybackSeekController.applyDelayedState(this)
}
