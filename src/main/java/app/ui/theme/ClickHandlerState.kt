package app.ui.theme

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * Handles raw mouse and touch events on television, where the D-pad is the way to click: a press
 * moves focus to the control ([focusRequester]) so the remote's OK then clicks it, and a press
 * held past the long-press timeout gives [onLongClick]. [pressed] is true while a press lasts.
 */
class ClickHandlerState(
    private val enabled: Boolean,
    private val focusRequester: FocusRequester?,
    private val onLongClick: (() -> Unit)?,
    private val pressed: MutableState<Boolean>
) : (MotionEvent) -> Boolean {
    private var downTime = 0L

    override fun invoke(event: MotionEvent): Boolean {
        if (!enabled) return false
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressed.value = true
                downTime = event.eventTime
                focusRequester?.let { EventLogger.requestFocus(it, "ClickHandlerState", "Pressed control") }
                true
            }
            MotionEvent.ACTION_UP -> {
                val wasPressed = pressed.value
                pressed.value = false
                if (wasPressed && onLongClick != null &&
                    event.eventTime - downTime >= ViewConfiguration.getLongPressTimeout()
                ) {
                    onLongClick.invoke()
                }
                wasPressed
            }
            MotionEvent.ACTION_CANCEL -> {
                pressed.value = false
                false
            }
            else -> pressed.value
        }
    }
}
