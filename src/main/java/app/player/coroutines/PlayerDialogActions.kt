package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

/** The player's dialog actions (the given app.ui.movies.PlayerActionReference's dismiss cases). */
object PlayerDialogActions {
    /** Closes the dialog open over the player (the compact guide's) and drops an A/V offset left in preview. */
    @JvmStatic
    fun dismissDialog(viewModel: PlayerViewModel) {
        viewModel.closeCompactGuideDialog()
        viewModel.resetAudioVideoOffset()
    }
}
