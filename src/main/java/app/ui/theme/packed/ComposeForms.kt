package app.ui.theme.packed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Compose library members in a form compiled Java can name: their own JVM names hold a '-' (value-class mangling),
 * which R8 wrote as a letter. Colours are packed longs and Dp values floats, as Java sees them.
 */
object ComposeForms {
    /** `Color.Transparent` (R8's `Color.c`). */
    @JvmField val Transparent: Long = Color.Transparent.value.toLong()

    /** `BorderStroke(width, color)` (`BorderStroke-cXLIe8U`, R8's `BorderStrokeKt.a`). */
    @JvmStatic
    fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))

    /** `Modifier.padding(horizontal, vertical)` (`padding-VpY3zN4`, R8's `PaddingKt.q`). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))
}
