/*
 * Captures every argument of a Surface call so the composable can be re-invoked with the same
 * values when Compose restarts it.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.coroutine.flows.ChannelListState

class SurfaceContentLambda(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val shape: Modifier,
    val selected: Boolean,
    val interactionSource: () -> Unit,
    val tonalElevation: Float,
    val surfaceColor: GameFilter,
    val contentColor: PlaybackMode,
    val border: RankedTeamComposables,
    val textStyle: SurfaceDecoration,
    val typography: SurfaceHighlight,
    val colors: ChannelListState,
    val content: (Any?, Any?, Any?) -> Unit,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    // Restarts the surface with the captured arguments and the updated change flags.
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument from the runtime is ignored; only the captured flags are used. The
        // force bit 1 is ORed into the first flag word only, and the second word passes through
        // updateChangedFlags without it. defaultFlags is forwarded untouched, so parameters that
        // relied on defaults keep them on restart.
        Surface(
            enabled = enabled,
            onClick = onClick,
            shape = shape,
            selected = selected,
            interactionSource = interactionSource,
            tonalElevation = tonalElevation,
            surfaceColor = surfaceColor,
            contentColor = contentColor,
            border = border,
            textStyle = textStyle,
            typography = typography,
            colors = colors,
            content = content,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            changed1 = updateChangedFlags(changedFlags2),
            default = defaultFlags
        )
    }
}
