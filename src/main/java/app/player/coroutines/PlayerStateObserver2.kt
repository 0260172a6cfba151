/*
 * Combines four overlay preferences into one boolean and passes each value to a
 * PlayerStateListener built with 0. Nothing is emitted until all four flows have emitted once. The
 * result is true when the player, program or channel overlay is enabled.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class PlayerStateObserver2(val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        val preferences = viewModel.preferencesRepository
        val observeOverlays: Flow<Boolean> = combine(
            preferences.playerOverlayEnabled,
            preferences.programOverlayEnabled,
            preferences.channelOverlayEnabled,
            preferences.pipEnabled
        ) { p, pr, ch, pip ->
            val showPlayerChrome = p || pr || ch
            showPlayerChrome
        }
        observeOverlays.collect(
            PlayerStateListener(this.viewModel, 0)
        )
    }
}
