package app.ui.tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The fifteen text styles a theme's typography is built from, largest first. */
object TextStyleTokens {
    private fun style(weight: FontWeight, size: Int, lineHeight: Int, tracking: TextUnit) = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = weight,
        fontSize = size.sp,
        lineHeight = lineHeight.sp,
        letterSpacing = tracking
    )

    val displayLarge = style(FontWeight.Normal, 57, 64, (-0.25).sp)
    val displayMedium = style(FontWeight.Normal, 45, 52, 0.sp)
    val displaySmall = style(FontWeight.Normal, 36, 44, 0.sp)
    val headlineLarge = style(FontWeight.Normal, 32, 40, 0.sp)
    val headlineMedium = style(FontWeight.Normal, 28, 36, 0.sp)
    val headlineSmall = style(FontWeight.Normal, 24, 32, 0.sp)
    val titleLarge = style(FontWeight.Normal, 22, 28, 0.sp)
    val titleMedium = style(FontWeight.Medium, 16, 24, 0.15.sp)
    val titleSmall = style(FontWeight.Medium, 14, 20, 0.1.sp)
    val bodyLarge = style(FontWeight.Normal, 16, 24, 0.5.sp)
    val bodyMedium = style(FontWeight.Normal, 14, 20, 0.25.sp)
    val bodySmall = style(FontWeight.Normal, 12, 16, 0.4.sp)
    val labelLarge = style(FontWeight.Medium, 14, 20, 0.1.sp)
    val labelMedium = style(FontWeight.Medium, 12, 16, 0.5.sp)
    val labelSmall = style(FontWeight.Medium, 11, 16, 0.5.sp)
}
