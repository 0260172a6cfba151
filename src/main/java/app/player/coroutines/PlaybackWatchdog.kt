/*
 * Every five seconds, until cancelled, asks for a live-stream recheck when checking is enabled and
 * the engine reports playing behind live.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.delay

class PlaybackWatchdog(
    private val viewModel: PlayerViewModel
) {
    suspend operator fun invoke() {
        while (true) {
            delay(5000)
            if (viewModel.shouldCheckBehindLive && viewModel.playerEngine().playingBehindLiveFlow.value) {
                viewModel.recheckLiveStream()
            }
        }
    }
}
