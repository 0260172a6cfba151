/*
 * When invoked, the callback launches a cast action in the view model's scope, so it does not
 * block the caller and stops when that scope is cancelled.
 */
package app.player.coroutines

import androidx.lifecycle.viewModelScope
import com.bririro.app.MainActivity
import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.launch

internal class PlayerActionCallback(
    private val viewModel: PlayerViewModel,
    private val activity: MainActivity,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Kind 0 passes 1 to CastLauncherAction; every other kind passes 0.
        when (kind) {
            0 -> viewModel.viewModelScope.launch { runCastAction(viewModel, CastLauncherAction(activity, 1)) }
            else -> viewModel.viewModelScope.launch { runCastAction(viewModel, CastLauncherAction(activity, 0)) }
        }
    }
}
