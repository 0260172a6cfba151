package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

/**
 * Shows the player's own controls, or hides them (as the Menu key does on the player screen): the call the given
 * PlayerTapHandler (GameDetailActions.kt) makes on a tap.
 */
internal fun PlayerViewModel.toggleControls() {
    overlayTimeoutActive.value = !overlayTimeoutActive.value
}
