/*
 * Feeds each player state through a PlayerStateTransform, cancelling any unfinished transform when
 * a newer state arrives, and passes results to a PlayerStateListener.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.transformLatest

class LiveStateWatchJob(
    private val viewModel: PlayerViewModel,
) {
    suspend fun run() {
        viewModel.playerStateFlow
            .transformLatest(PlayerStateTransform(3, 3, null))
            .collect(PlayerStateListener(viewModel, 11))
    }
}
