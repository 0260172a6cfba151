/*
 * Wraps a shader brush and an alpha value as a paint style that exposes the brush as its color
 * provider and reports no intrinsic color. Combining with another style is left to combineBrushes.
 */
package app.brush

import app.data.dao.appendFloatChar
import app.data.dao.combineBrushes
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Color

class BrushStyle(value: ShaderBrush, alpha: Float) : PaintStyle {

    val value = value
    val alpha = alpha

    override val intrinsicSize get() = Color.Unspecified

    override val colorProvider: Brush get() = value

    override fun alpha() = alpha

    override fun combine(other: PaintStyle): PaintStyle {
        return combineBrushes(this, other)
    }

    override fun takeOrElse(block: () -> PaintStyle): PaintStyle {
        // Keeps this style unless it equals AppDatabase.unspecified, in which case block supplies
        // the replacement.
        return if (!equals(AppDatabase.unspecified)) this else block()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the floatToIntBits hash.
        return value == other.value && alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        return java.lang.Float.floatToIntBits(alpha) + value.hashCode() * 31
    }

    override fun toString(): String {
        return appendFloatChar(StringBuilder().append("BrushStyle(value=").append(value).append(", alpha="), alpha, ')').toString()
    }
}
