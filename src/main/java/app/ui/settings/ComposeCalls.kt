package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Compose calls that the compiled Java rows of the settings (EpgSourceRowContent) make, in a form Java can name: the
 * library's own JVM names of these (copy-wmQWz5c, background-bw27NRU, padding-3ABfNKs, spacedBy-0680j_4,
 * RoundedCornerShape-0680j_4) hold a '-'. Colours are packed longs and Dp values floats, as Java sees them.
 */
object ComposeCalls {
    /** The colour with [alpha] as its alpha. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** The modifier with [width] as its width (the library's width-3ABfNKs; ProviderEpgSourcesItem's spacer). */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    @JvmStatic
    fun roundedCorners(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))

    // settingsC
    /** Padding of [horizontal] and [vertical] dp (SourceListItem's box). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    /** The theme's primary text colour as the packed long the compiled rows pass on (SourceListItem's text). */
    @JvmStatic
    fun textPrimary(): Long = app.ui.theme.AppColors.textPrimary.value.toLong()
}
