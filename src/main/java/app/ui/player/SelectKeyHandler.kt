/*
 * Turns select-key presses into a run-now-then-repeat action, keeping the repeat job in shared
 * state so key down and key up can both find it.
 */
package app.ui.player

import android.view.KeyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/**
 * Handles DPAD_CENTER / ENTER / NUMPAD_ENTER key events.
 * The action runs on key down and keeps repeating while the key is held, until key up.
 */
internal class SelectKeyHandler(
    private val scope: CoroutineScope,
    private val repeatJobState: MutableState<Job?>,
    private val actionState: State<() -> Unit>
) : (ComposeKeyEvent) -> Boolean {
    override fun invoke(event: ComposeKeyEvent): Boolean {
        val keyEvent = event.nativeKeyEvent
        val isSelectKey =
            keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                keyEvent.keyCode == KeyEvent.KEYCODE_ENTER ||
                keyEvent.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
        // Other keys return false and stay unconsumed.
        if (!isSelectKey) return false

        return when (keyEvent.action) {
            KeyEvent.ACTION_DOWN -> {
                // A held key sends repeated ACTION_DOWN events; the active-job check stops them
                // from rerunning the action or starting a second repeater.
                if (repeatJobState.value?.isActive != true) {
                    // Runs at once; the launched job repeats it after 350 ms, then every 180 ms.
                    actionState.value()
                    repeatJobState.value = scope.launch(block = DelayedRepeatAction(actionState))
                }
                true
            }
            KeyEvent.ACTION_UP -> {
                // Cancels and clears even when no job exists, and still returns true, so a stray
                // key up is consumed.
                repeatJobState.value?.cancel(null)
                repeatJobState.value = null
                true
            }
            else -> false
        }
    }
}
