/*
 * Suspends until playback state emits a value accepted by PlayerComposables(2) and returns it. If
 * the flow completes without a match, first throws.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.first

class PlayerDataCollector(val viewModel: PlayerViewModel) {
    suspend operator fun invoke(): Any? {
        val playbackState = viewModel.playbackState
        val composables = PlayerComposables(2)
        return playbackState.first(composables)
    }
}
