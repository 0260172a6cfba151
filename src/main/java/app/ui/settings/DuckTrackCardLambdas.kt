package app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The media-sync card's load effect: reads the stored webhook URL and sync state into the view model once shown. */
class ConnectionObserver(private val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadDuckTrackSettings()
    }
}

/** Flips the library sync switch: [onEnabledChange] gets the opposite of [enabled]. */
class ToggleLambdaFactory(private val onEnabledChange: (Boolean) -> Unit, private val enabled: Boolean, private val kind: Int) : () -> Unit {
    override fun invoke() = onEnabledChange(!enabled)
}

/** Moves the focus into the webhook URL field when it opens for editing. */
class ValueSetterLambda(private val focusRequester: FocusRequester, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}

/**
 * The webhook URL field's keys: Enter or the D-pad centre stores the [draft] through [onUrlChange] and closes the
 * editor; Back puts the stored [url] back and closes it. Other keys go on to the field.
 */
class MultiViewState2(
    private val url: String,
    private val onUrlChange: (String) -> Unit,
    private val draft: MutableState<Any?>,
    private val editing: MutableState<Any?>,
    private val kind: Int,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyUp) return false
        return when (event.key) {
            Key.Enter, Key.NumPadEnter, Key.DirectionCenter -> {
                onUrlChange((draft.value as String).trim())
                editing.value = false
                true
            }
            Key.Back, Key.Escape -> {
                draft.value = url
                editing.value = false
                true
            }
            else -> false
        }
    }
}
