/*
 * Runs the view model's player initialization as a suspending call.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

internal class PlayerInitializer(private val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        viewModel.initializePlayer()
    }
}
