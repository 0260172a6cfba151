package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.delay

/**
 * Clears the overlay flag after 1080 ms.
 */
suspend fun PlayerViewModel.overlayHideJob() {
    // Cancelling during the 1080 ms wait keeps the overlay flag set.
    delay(1080L)
    overlayActive.value = false
}
