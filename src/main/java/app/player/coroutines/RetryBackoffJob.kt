/*
 * Saves offsetMs, clamped to -2000..2000 (3500 becomes 2000), together with delayMs through the
 * settings repository, then clears the pending seek request.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

class RetryBackoffJob(val offsetMs: Int, val delayMs: Long, val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
                viewModel.settingsRepository.setChannelAudioVideoOffset(delayMs, offsetMs.coerceIn(-2000, 2000))
                viewModel.seekRequest.value = null
            }
}
