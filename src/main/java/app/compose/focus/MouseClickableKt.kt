@file:JvmName("MouseClickableKt")

package app.compose.focus

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.focus.FocusRequester
import app.device.isTelevisionDevice
import app.ui.theme.ClickHandlerState

fun Modifier.mouseClickable(
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    onLongClick: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
): Modifier = composed {
    mouseClickableComposed(
        enabled = enabled,
        onLongClick = onLongClick,
        onClick = onClick,
        focusRequester = focusRequester,
        interactionSource = interactionSource
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun Modifier.mouseClickableComposed(
    enabled: Boolean,
    onLongClick: (() -> Unit)?,
    onClick: () -> Unit,
    focusRequester: FocusRequester?,
    interactionSource: MutableInteractionSource?
): Modifier {
    val context = LocalContext.current
    // Checked once per context, since the device type does not change during composition.
    val isTelevision = remember(context) { isTelevisionDevice(context) }
    val pointerPosition = remember { mutableStateOf(false) }

    if (isTelevision) {
        val state = remember(enabled, focusRequester, onLongClick) {
            ClickHandlerState(enabled, focusRequester, onLongClick, pointerPosition)
        }
        // On television, raw motion events go to the state object, which receives no onClick.
        return pointerInteropFilter(onTouchEvent = state)
    } else {
        // When disabled, no pointer handling is added off television.
        if (!enabled) return this
        val handler: suspend PointerInputScope.() -> Unit = remember(onClick, onLongClick, interactionSource) {
            {
                detectTapGestures(
                    onLongPress = onLongClick?.let { longClick -> { _: Offset -> longClick() } },
                    // A shared interaction source shows the press the same way the remote does.
                    onPress = { offset ->
                        interactionSource?.let { source ->
                            val press = PressInteraction.Press(offset)
                            source.emit(press)
                            source.emit(if (tryAwaitRelease()) PressInteraction.Release(press) else PressInteraction.Cancel(press))
                        }
                    },
                    onTap = { onClick() }
                )
            }
        }
        // Keys restart gesture detection when either callback changes, so a stale lambda is not
        // invoked.
        return this.pointerInput(onLongClick, onClick, handler)
    }
}

/**
 * [mouseClickable] in the compiled form a compiled Java caller writes (app/pin's CategoryRowItem): the receiver, the
 * arguments, then the bits of those left at their defaults (1 [enabled]; 2 and 4 the two after it, which that caller
 * always leaves at their defaults, so they are not read).
 */
@Suppress("UNUSED_PARAMETER")
fun mouseClickable(modifier: Modifier, enabled: Boolean, unused2: Any?, unused3: Any?, onClick: () -> Unit, defaults: Int): Modifier =
    modifier.mouseClickable(enabled = if (defaults and 1 != 0) true else enabled, onClick = onClick)

/**
 * [mouseClickable]'s composed factory in the compiled form a compiled Java caller writes (app/fantasy/ui's
 * ThreeArgComposableRouter, kind 1): the captured values in the order the factory first reads them, then the
 * factory's receiver. The modifier [mouseClickable] gives [modifier] is materialized with it, so it is the same.
 */
@Suppress("UNUSED_PARAMETER")
fun mouseClickableComposed(enabled: Boolean, onLongClick: (() -> Unit)?, onClick: () -> Unit, focusRequester: FocusRequester?, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int): Modifier =
    modifier.mouseClickable(enabled = enabled, focusRequester = focusRequester, onLongClick = onLongClick, onClick = onClick)
