package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

/** The player's overlay steps the given Java lambdas call by this name (PlayerAutoPlayAction). */
object PlayerOverlayActions {
    /** Closes every overlay over the picture: the channel and category lists, the guide, the controls and their timeouts. */
    @JvmStatic
    fun resetAllOverlayFlags(model: PlayerViewModel) {
        model.onUserInteraction()
        model.showChannelList.value = false
        model.showCategoryList.value = false
        model.showEpgOverlay.value = false
        model.overlayTimeoutActive.value = false
        model.playerTimeoutActive.value = false
    }
}
