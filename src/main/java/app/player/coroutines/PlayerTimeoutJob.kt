package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.delay

/**
 * Clears the player timeout flag once [PlayerViewModel.playerTimeoutMs] has passed.
 */
suspend fun PlayerViewModel.playerTimeoutJob() {
    // The flag is cleared only if the full delay elapses without cancellation.
    delay(playerTimeoutMs)
    playerTimeoutActive.value = false
}
