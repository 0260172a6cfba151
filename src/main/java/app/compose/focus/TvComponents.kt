@file:JvmName("TvComponentsKt")
@file:JvmMultifileClass

package app.compose.focus

import android.view.SoundEffectConstants
import android.view.View
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceBorder
import androidx.tv.material3.ClickableSurfaceColors
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.ClickableSurfaceScale
import androidx.tv.material3.ClickableSurfaceShape
import androidx.tv.material3.Surface

/**
 * The app's clickable surface: the TV surface, which takes D-pad focus and clicks with the
 * centre key. Screens add [mouseClickable] for mouse and touch.
 */
@Composable
fun TvClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    onLongClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        onLongClick = onLongClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        scale = scale,
        border = border,
        content = content
    )
}

/** The app's button: the TV button, focused and clicked with the D-pad. */
@Composable
fun TvButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    scale: ClickableSurfaceScale = ButtonDefaults.scale(),
    colors: ClickableSurfaceColors = ButtonDefaults.colors(),
    border: ClickableSurfaceBorder = ButtonDefaults.border(),
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        scale = scale,
        colors = colors,
        border = border,
        content = content
    )
}

/**
 * The platform's key-click sound for the app's own controls, played through the hosting view so
 * it follows the system's "touch sounds" setting. [action] plays it.
 */
class FocusTarget(private val view: View) {
    @JvmField
    val action: () -> Unit = { view.playSoundEffect(SoundEffectConstants.CLICK) }
}

/** Clickable rows hold the interaction sounds under these names too (the compiled ScopeActionLambda under FocusTarget). */
typealias TvInteractionSounds = FocusTarget

typealias ChipStyle = FocusTarget

@Composable
fun rememberTvInteractionSounds(): TvInteractionSounds {
    val view = LocalView.current
    return remember(view) { TvInteractionSounds(view) }
}

// settingsC
/**
 * [TvButton] in the fuller form the given compiled rows call (SourceListItem: eleven parameters, the nine after
 * [onClick] defaulted): [shape], [glow], [contentPadding] and [interactionSource] keep the button's defaults.
 */
@Composable
@JvmName("TvButton")
fun TvButtonFull(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    scale: ClickableSurfaceScale? = null,
    colors: ClickableSurfaceColors? = null,
    border: ClickableSurfaceBorder? = null,
    shape: Any? = null,
    glow: Any? = null,
    contentPadding: Any? = null,
    interactionSource: Any? = null,
    content: @Composable RowScope.() -> Unit,
) = TvButton(
    onClick = onClick,
    modifier = modifier ?: Modifier,
    enabled = enabled,
    scale = scale ?: ButtonDefaults.scale(),
    colors = colors ?: ButtonDefaults.colors(),
    border = border ?: ButtonDefaults.border(),
    content = content,
)
