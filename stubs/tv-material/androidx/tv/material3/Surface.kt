// Stand-in for the unserved androidx.tv:tv-material library: the members of TV Material that the
// app calls, built on the served Compose material3 and foundation.
package androidx.tv.material3

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.launch

/**
 * A plain surface: [content] on the [colors]' container colour, clipped to [shape], with the
 * content colour handed down to text and icons inside.
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = SurfaceDefaults.shape,
    colors: SurfaceColors = SurfaceDefaults.colors(),
    content: @Composable BoxScope.() -> Unit
) {
    CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
        Box(
            modifier = modifier
                .background(colors.containerColor, shape)
                .clip(shape),
            propagateMinConstraints = true,
            content = content
        )
    }
}

/**
 * A surface that takes D-pad focus and clicks. Focus and press change its scale, colours, shape
 * and border as [scale], [colors], [shape] and [border] say; the centre/Enter key clicks on
 * release, and holding it gives [onLongClick]. A disabled surface can still be focused, drawn in
 * its (focused) disabled style, and does not click.
 */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable BoxScope.() -> Unit
) {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    val pressed by source.collectIsPressedAsState()
    val state = when {
        !enabled && focused -> SurfaceState.FocusedDisabled
        !enabled -> SurfaceState.Disabled
        pressed -> SurfaceState.Pressed
        focused -> SurfaceState.Focused
        else -> SurfaceState.Idle
    }
    val animatedScale by animateFloatAsState(scale.of(state), label = "surfaceScale")
    val containerColor by animateColorAsState(colors.container(state), label = "surfaceContainer")
    val surfaceShape = shape.of(state)
    val stateBorder = border.of(state)
    val currentOnClick by rememberUpdatedState(onClick)
    val currentOnLongClick by rememberUpdatedState(onLongClick)
    CompositionLocalProvider(LocalContentColor provides colors.content(state)) {
        Box(
            modifier = modifier
                .semantics {
                    role = Role.Button
                    onClick { if (enabled) currentOnClick(); enabled }
                    if (onLongClick != null) onLongClick { if (enabled) currentOnLongClick?.invoke(); enabled }
                    if (!enabled) disabled()
                }
                .graphicsLayer {
                    scaleX = animatedScale
                    scaleY = animatedScale
                }
                .dpadClick(enabled, source, { currentOnClick() }, onLongClick?.let { { currentOnLongClick?.invoke() } })
                .focusable(interactionSource = source)
                .then(
                    if (stateBorder.border.width.value > 0f) {
                        Modifier.border(stateBorder.border, stateBorder.shape ?: surfaceShape)
                    } else {
                        Modifier
                    }
                )
                .background(containerColor, surfaceShape)
                .clip(surfaceShape),
            propagateMinConstraints = true,
            content = content
        )
    }
}

private fun Key.isEnter(): Boolean = this == Key.DirectionCenter || this == Key.Enter || this == Key.NumPadEnter

/**
 * Clicks on release of the centre/Enter key, emitting a press interaction while it is held. A
 * held key that the platform reports as a long press gives [onLongClick] instead of a click.
 */
@Composable
private fun Modifier.dpadClick(
    enabled: Boolean,
    source: MutableInteractionSource,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?
): Modifier {
    val scope = rememberCoroutineScope()
    val press = remember { mutableStateOf<PressInteraction.Press?>(null) }
    val longClicked = remember { mutableStateOf(false) }
    if (!enabled) return this
    return onKeyEvent { event ->
        if (!event.key.isEnter()) return@onKeyEvent false
        when (event.type) {
            KeyEventType.KeyDown -> {
                val native: NativeKeyEvent = event.nativeKeyEvent
                if (native.repeatCount == 0) {
                    longClicked.value = false
                    val interaction = PressInteraction.Press(Offset.Zero)
                    press.value = interaction
                    scope.launch { source.emit(interaction) }
                } else if (onLongClick != null && !longClicked.value && native.isLongPress) {
                    longClicked.value = true
                    onLongClick()
                }
                true
            }
            KeyEventType.KeyUp -> {
                press.value?.let { interaction ->
                    scope.launch { source.emit(PressInteraction.Release(interaction)) }
                }
                press.value = null
                if (!longClicked.value) onClick()
                longClicked.value = false
                true
            }
            else -> false
        }
    }
}
