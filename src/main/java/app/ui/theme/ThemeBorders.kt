package app.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.tv.material3.Border

/** Borders for compiled Java, which passes widths as plain dp values. */
object ThemeBorders {
    /** A border of [width] dp around [shape] in the primary colour. */
    @JvmStatic
    fun focusBorder(shape: Shape, width: Float): Border = Border(BorderStroke(Dp(width), AppColors.primaryColor), shape = shape)

    /** [focusBorder] under the name the guide's category cell (app/guide/CategoryItem.java) calls. */
    @JvmStatic
    fun createBorder(shape: Shape, width: Float): Border = focusBorder(shape, width)
}
