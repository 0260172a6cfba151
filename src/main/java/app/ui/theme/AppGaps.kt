package app.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border

/**
 * Gaps smaller than the AppSpacing steps, and the few larger gaps of dialogs and screen edges.
 */
object AppGaps {
    val TinyGap = 3.dp
    val SmallGap = 4.dp
    val small = SmallGap
    val LineGap = 6.dp
    val MediumGap = 12.dp
    val SectionGap = 16.dp
    val LargeGap = 24.dp
    val ScreenPadding = 48.dp

    /** A focus ring of the tiny gap's width in [color]. */
    fun focusBorder(shape: Shape, color: Color): Border = Border(BorderStroke(TinyGap, color), shape)
}
