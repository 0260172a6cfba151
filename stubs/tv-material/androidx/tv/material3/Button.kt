// Stand-in for the unserved androidx.tv:tv-material library: the members of TV Material that the
// app calls, built on the served Compose material3 and foundation.
package androidx.tv.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val ButtonContentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)

/**
 * A focusable, clickable pill holding a row of [content] (label, icon), drawn by the clickable
 * [Surface] so it reacts to focus and press the same way.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    scale: ClickableSurfaceScale = ButtonDefaults.scale(),
    shape: ClickableSurfaceShape = ButtonDefaults.shape(),
    colors: ClickableSurfaceColors = ButtonDefaults.colors(),
    border: ClickableSurfaceBorder = ButtonDefaults.border(),
    content: @Composable RowScope.() -> Unit
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        scale = scale,
        border = border
    ) {
        ProvideTextStyle(MaterialTheme.typography.labelLarge) {
            Row(
                modifier = Modifier
                    .defaultMinSize(minWidth = 58.dp, minHeight = 40.dp)
                    .padding(ButtonContentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}

/** [Button] as a compiled caller's lambda hands it on: a null style takes the composable form's default. */
private val compiledButton: @Composable (
    () -> Unit, Modifier, Boolean, ClickableSurfaceScale?, ClickableSurfaceShape?, ClickableSurfaceColors?,
    ClickableSurfaceBorder?, @Composable RowScope.() -> Unit
) -> Any? = { onClick, modifier, enabled, scale, shape, colors, border, content ->
    Button(
        onClick, modifier, enabled, scale ?: ButtonDefaults.scale(), shape ?: ButtonDefaults.shape(),
        colors ?: ButtonDefaults.colors(), border ?: ButtonDefaults.border(), content
    )
    null
}

/**
 * [Button] in the compiled form compiled Java callers write (app/pin's CategoryRowItem, `Button-TCVpFMg`): the
 * arguments of the library's form (onClick, modifier, onLongClick, enabled, scale, glow, shape, colors, tonal
 * elevation, border, content padding, interaction source), the content as its composable lambda, the composer, the
 * changed flags and the bits of the arguments left at their defaults. Those this stand-in has no use for are not read.
 */
@JvmName("Button_TCVpFMg")
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ButtonCompiled(
    onClick: () -> Unit, modifier: Modifier?, onLongClick: Any?, enabled: Boolean, scale: ClickableSurfaceScale?,
    glow: Any?, shape: ClickableSurfaceShape?, colors: ClickableSurfaceColors?, tonalElevation: Float,
    border: ClickableSurfaceBorder?, contentPadding: Any?, interactionSource: Any?, content: Any,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int
) {
    (compiledButton as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, androidx.compose.runtime.Composer, Int) -> Any?)(
        onClick, if (default and 2 != 0) Modifier else modifier ?: Modifier, if (default and 8 != 0) true else enabled,
        if (default and 16 != 0) null else scale, if (default and 64 != 0) null else shape,
        if (default and 128 != 0) null else colors, if (default and 512 != 0) null else border, content, composer, 0
    )
}
