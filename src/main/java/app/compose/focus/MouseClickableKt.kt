package app.compose.focus

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import app.device.TelevisionUtils
import app.focus.Analytics
import app.ui.theme.ClickHandlerState

fun Modifier.mouseClickable(
    enabled: Boolean = true,
    analytics: Analytics? = null,
    onLongClick: (() -> Unit)? = null,
    onClick: () -> Unit
): Modifier = composed {
    mouseClickableComposed(
        enabled = enabled,
        onLongClick = onLongClick,
        onClick = onClick,
        analytics = analytics
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun Modifier.mouseClickableComposed(
    enabled: Boolean,
    onLongClick: (() -> Unit)?,
    onClick: () -> Unit,
    analytics: Analytics?
): Modifier {
    val context = LocalContext.current
    // Checked once per context, since the device type does not change during composition.
    val isTelevision = remember(context) { TelevisionUtils.isTelevision(context) }
    val pointerPosition = remember { mutableStateOf(false) }

    if (isTelevision) {
        val state = remember(enabled, analytics, onLongClick) {
            ClickHandlerState(enabled, analytics, onLongClick, pointerPosition)
        }
        // On television, raw motion events go to the state object, which receives no onClick.
        return pointerInteropFilter(onTouchEvent = state)
    } else {
        // When disabled, no pointer handling is added off television.
        if (!enabled) return this
        val handler = remember(onClick, onLongClick) {
            PointerInputEventHandler {
                detectTapGestures(
                    onLongPress = onLongClick?.let { longClick -> { _: Offset -> longClick() } },
                    onTap = { onClick() }
                )
            }
        }
        // Keys restart gesture detection when either callback changes, so a stale lambda is not
        // invoked.
        return this.pointerInput(onLongClick, onClick, handler)
    }
}
