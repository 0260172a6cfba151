/*
 * Waits 1.3 seconds, then tells the view model to apply its pending seek.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

internal class DelayedPlayerRefresh(private val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(1300L)
        viewModel.applyPendingSeek()
    }
}
