package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A text's foreground paint (app.brush.p_2 in obfuscated-names.tsv): a solid colour, or a brush with its alpha, as
 * [BrushStyle] implements it.
 */
interface PaintStyle {
    /** The solid colour; Color.Unspecified for a brush. */
    val intrinsicSize: Color

    /** The brush, or null for a solid colour. */
    val colorProvider: Brush?

    /** The brush's alpha (NaN when unset). */
    fun alpha(): Float

    /** This paint with [other] laid over it. */
    fun combine(other: PaintStyle): PaintStyle

    /** This paint, or [block]'s when this one is unspecified. */
    fun takeOrElse(block: () -> PaintStyle): PaintStyle
}

/** The paints that the brush style compares against (its `unspecified`). */
object AppDatabase {
    /** No paint: no colour, no brush, no alpha; laid over another it gives the other. */
    val unspecified: PaintStyle = object : PaintStyle {
        override val intrinsicSize: Color get() = Color.Unspecified
        override val colorProvider: Brush? get() = null
        override fun alpha() = Float.NaN
        override fun combine(other: PaintStyle): PaintStyle = app.data.dao.combineBrushes(this, other)
        override fun takeOrElse(block: () -> PaintStyle): PaintStyle = block()
    }
}
