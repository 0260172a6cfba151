package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one of the player's cast actions (the given PlayerActionCallback launches it from the view model's scope):
 * the given [CastLauncherAction] opens the route chooser or enters picture-in-picture, on the main thread.
 */
suspend fun runCastAction(viewModel: PlayerViewModel, action: CastLauncherAction) {
    withContext(Dispatchers.Main.immediate) { action.invoke() }
}
