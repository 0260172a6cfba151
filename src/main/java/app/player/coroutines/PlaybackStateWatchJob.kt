/*
 * Same pipeline shape as the live state watch: player states pass through transformLatest into a
 * PlayerStateListener, with different constructor arguments.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.transformLatest

class PlaybackStateWatchJob(
    private val viewModel: PlayerViewModel,
) {
    suspend fun run() {
        viewModel.playerStateFlow
            .transformLatest(PlayerStateTransform(3, 1, null))
            .collect(PlayerStateListener(viewModel, 8))
    }
}
