package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

/** The player's overlay steps the given Java lambdas call by this name (PlayerAutoPlayAction). */
object PlayerOverlayActions {
    /** Closes every overlay over the picture (the given PlayerUtils2's step: the lists, the guide, the controls and their timeouts). */
    @JvmStatic
    fun resetAllOverlayFlags(model: PlayerViewModel) = PlayerUtils2.resetAllOverlayFlags(model)
}
