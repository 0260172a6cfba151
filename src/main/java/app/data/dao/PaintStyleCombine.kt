package app.data.dao

import app.brush.BrushStyle
import app.brush.PaintStyle

/**
 * [second] laid over [first], for the app's own paints (app.brush): two brushes give the second's brush with its alpha,
 * or the first's when the second's is NaN; a brush over a colour wins; a colour over a brush leaves the brush.
 */
fun combineBrushes(first: PaintStyle, second: PaintStyle): PaintStyle =
    if (second is BrushStyle) {
        if (first is BrushStyle) BrushStyle(second.value, second.alpha.let { if (it.isNaN()) first.alpha else it }) else second
    } else {
        if (first !is BrushStyle) second.takeOrElse { first } else first
    }
