package app.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border

/**
 * How a focused control is ringed: stroke width and colour. The ring is light on the dark
 * surfaces, so focus stands apart from selection (indigo) and from the resting state.
 * [FocusStroke] and [FocusRing] name this class.
 */
@Immutable
class FocusBorderStyle(val width: Dp, val color: Color) {
    companion object {
        val Default = FocusBorderStyle(2.dp, AppColors.focusBorder)
        val Standard = Default
        val Strong = FocusBorderStyle(3.dp, AppColors.focusBorder)
    }
}

typealias FocusStroke = FocusBorderStyle

typealias FocusRing = FocusBorderStyle

/** Focus ring styles and widths read as strokes. [TvBorders] names this object. */
object AppStrokes {
    val Focus = FocusBorderStyle.Default
    val FocusWidth = FocusBorderStyle.Default.width
    @get:JvmName("getFocusWidthValue")
    val focusWidth = FocusWidth
}

typealias TvBorders = AppStrokes

typealias FantasyStroke = AppStrokes

/** Focus ring styles read as borders. */
object AppBorders {
    val Focus = FocusBorderStyle.Default
    val focused = FocusBorderStyle.Default

    /** A focus ring of [width] in the focus colour. */
    fun focusBorder(shape: Shape, width: Dp): Border = tvFocusBorder(shape, width)

    /** [focusBorder] as compiled Java calls it (app/ui/compose's ItemRowRenderer): the width a plain dp value. */
    @JvmStatic
    fun focusBorder(shape: Shape, width: Float): Border = tvFocusBorder(shape, Dp(width))
}

/** Focus rings by style. */
object FocusBorders {
    fun focusBorder(shape: Shape, style: FocusBorderStyle): Border = app.ui.theme.focusBorder(shape, style)
}

/** Focus rings by width. */
object SurfaceBorder {
    fun border(shape: Shape, width: Dp): Border = tvFocusBorder(shape, width)
}

/** Border tones: the colour a ring takes. */
enum class BorderTone(val color: Color) {
    Primary(AppColors.accent)
}

/** The focus ring of a clickable surface of [shape]. */
fun focusBorder(shape: Shape, style: FocusBorderStyle = FocusBorderStyle.Default): Border =
    Border(BorderStroke(style.width, style.color), shape)

/** A focus ring of the default width in [color]. */
fun focusBorder(shape: Shape, color: Color): Border =
    focusBorder(shape, FocusBorderStyle(FocusBorderStyle.Default.width, color))

fun tvFocusBorder(shape: Shape, style: FocusBorderStyle): Border = focusBorder(shape, style)

fun tvFocusBorder(shape: Shape, width: Dp): Border =
    focusBorder(shape, FocusBorderStyle(width, AppColors.focusBorder))

fun appFocusBorder(shape: Shape, style: FocusBorderStyle): Border = focusBorder(shape, style)

/** A ring of the default width in [tone]'s colour. */
fun toneBorder(shape: Shape, tone: BorderTone): Border = focusBorder(shape, tone.color)
