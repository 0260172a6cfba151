/*
 * When the tick is above zero, resets the overlay counter, waits 2.2 seconds, then runs the
 * callback; a tick of zero or less does nothing.
 */
package app.player.coroutines

import androidx.compose.runtime.State
import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.delay

suspend fun autoHideOverlay(
    viewModel: PlayerViewModel,
    overlayTick: State<Int>,
    interactionTick: () -> Unit
) {
    if (overlayTick.value > 0) {
        viewModel.overlayCounter.value = 0
        // Short pause before the callback runs
        delay(2200L)
        interactionTick()
    }
}
