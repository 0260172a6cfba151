package app.util

import com.bririro.app.ui.screens.player.PlayerViewModel

/** Steps PlayerUtils2's overlay and command helpers share. */
object PlayerHelpers {
    /** An overlay is about to open or close: it counts as the user's interaction (the overlays' timeouts start from it). */
    @JvmStatic
    fun beforeOverlayChange(model: PlayerViewModel) = model.onUserInteraction()

    @JvmStatic
    fun checkState(expression: Boolean) = check(expression)
}
