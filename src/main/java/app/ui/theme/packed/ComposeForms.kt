package app.ui.theme.packed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Compose library members in a form compiled Java can name: their own JVM names hold a '-' (value-class mangling),
 * which R8 wrote as a letter. Colours are packed longs and Dp values floats, as Java sees them.
 */
object ComposeForms {
    /**
     * Color's constants, R8's static fields of Color in the order Color declares them: `b` Black (the content on a
     * highlighted pin row), `c` White (a label's colour, a card's 6% tint), `f` Transparent (a row not highlighted).
     */
    @JvmField val Black: Long = Color.Black.value.toLong()
    @JvmField val White: Long = Color.White.value.toLong()
    @JvmField val Transparent: Long = Color.Transparent.value.toLong()

    /** `BorderStroke(width, color)` (`BorderStroke-cXLIe8U`, R8's `BorderStrokeKt.a`). */
    @JvmStatic
    fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))

    /** `Modifier.border(width, color, shape)` (`border-xT4_qwU`, R8's `BorderKt.g`). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), shape)

    /** `Modifier.padding(horizontal, vertical)` (`padding-VpY3zN4`, R8's `PaddingKt.q`). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))
}
