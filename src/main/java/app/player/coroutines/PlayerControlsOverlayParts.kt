package app.player.coroutines

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.ui.compose.ChoiceButtons
import com.bririro.app.ui.screens.player.PlayerViewModel

/** The player controls' pieces that app/ui/compose/ScreenLambda3 restarts, written from it. */
object PlayerControlsOverlayParts {
    /**
     * ScreenLambda3, kind 4: the controls shown while visible: Play/Pause ([viewModel]'s toggle, focused by
     * [focusRequester]) and Hide, which clears [visible].
     */
    @JvmStatic
    @Composable
    fun controlsOverlay(focusRequester: FocusRequester, viewModel: PlayerViewModel, first: State<*>, second: State<*>, visible: MutableState<Any?>, scope: AnimatedVisibilityScope): Any {
        ChoiceButtons(listOf("Play/Pause" to { viewModel.togglePlayPause() }, "Hide" to { visible.value = false }), focusRequester)
        return Unit
    }
}
