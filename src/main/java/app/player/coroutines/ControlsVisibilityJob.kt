/*
 * Reacts to the controls-visibility state when run is called. When the controls are hidden, it
 * cancels the playback job through PlayerUtils2 and logs against the root requester. When they are
 * shown, it waits 100 ms, then logs against the quick actions requester for LIVE content or the
 * transport requester otherwise.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import app.ui.theme.EventLogger as Logger

class ControlsVisibilityJob(
    private val contentKey: String,
    private val quickActionsLog: FocusRequester,
    private val transportLog: FocusRequester,
    private val viewModel: PlayerViewModel,
    private val rootLog: FocusRequester,
    private val controlsVisible: State<Boolean>,
) {
    suspend fun run() {
        if (!controlsVisible.value) {
            PlayerUtils2.cancelPlaybackJob(viewModel)
            Logger.log(rootLog, "PlayerScreen", "Player root")
        } else {
            // If the coroutine is cancelled during this pause, nothing is logged.
            delay(100)
            if (contentKey == "LIVE") {
                Logger.log(quickActionsLog, "PlayerScreen", "Player quick actions")
            } else {
                Logger.log(transportLog, "PlayerScreen", "Player transport")
            }
        }
    }
}
