/*
 * Checks the remaining time for index once a second and calls onTimerExpired once it is zero or
 * below.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.delay

class PlaybackTimerLoop(
    private val index: Int,
    private val viewModel: PlayerViewModel
) {
    suspend operator fun invoke() {
        while (viewModel.remainingTimeMs(index).millis > 0) {
            delay(1000)
        }
        viewModel.onTimerExpired()
    }
}
