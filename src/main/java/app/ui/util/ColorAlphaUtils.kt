package app.ui.util

import androidx.compose.ui.graphics.Color

/** Colours as compiled Java handles them: packed in a long (Compose's Color value). */
object ColorAlphaUtils {
    /** [color] with its alpha set to [alpha] (TitleListContent's chip fill, the guide's CategoryItem). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** No colour (Compose's Color.Unspecified, packed): a surface's container left to its default (the guide's CategoryItem). */
    @JvmField
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
}
