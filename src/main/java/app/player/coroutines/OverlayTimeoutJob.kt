package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.delay

/**
 * Clears the overlay timeout flag once [PlayerViewModel.overlayTimeoutMs] has passed.
 */
suspend fun PlayerViewModel.overlayTimeoutJob() {
    // The flag stays set unless the delay finishes; cancelling the job during the wait leaves it
    // set.
    delay(overlayTimeoutMs)
    overlayTimeoutActive.value = false
}
