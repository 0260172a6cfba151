package app.futures

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

// DrawScope's draw calls in the packed form the given LoadingSpinnerPainter calls them: colours, offsets, sizes and
// corner radii as Longs (x in the high 32 bits, y in the low), and a mask whose set bits take a parameter's default
// (DrawScope's own defaults: a zero offset, the rest of the canvas as size, full alpha, Fill, no colour filter).

/** [DrawScope.drawRect]: bit 2 zero offset, 4 size to the rest of the canvas, 8 full alpha, 16 Fill, 32 no filter. */
fun drawRectWithDefaults(d: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, mask: Int) {
    val offset = if (mask and 2 != 0) 0L else topLeft
    val extent = if (mask and 4 != 0) subtractPackedOffsets(d.size.packedValue, offset) else size
    d.drawRect(
        Color(color.toULong()),
        Offset(offset),
        Size(extent),
        if (mask and 8 != 0) 1.0f else alpha,
        if (mask and 16 != 0 || style == null) Fill else style,
        if (mask and 32 != 0) null else colorFilter,
    )
}

/** [drawRectWithDefaults] with a [Color]. */
fun drawRectWithDefaults(d: DrawScope, color: Color, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, mask: Int) =
    drawRectWithDefaults(d, color.value.toLong(), topLeft, size, alpha, style, colorFilter, mask)

/** [DrawScope.drawRoundRect] with [cornerRadius]: bit 2 zero offset, 4 size to the rest of the canvas, 16 Fill. */
fun drawRoundRectWithDefaults(d: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle, mask: Int) {
    val offset = if (mask and 2 != 0) 0L else topLeft
    val extent = if (mask and 4 != 0) subtractPackedOffsets(d.size.packedValue, offset) else size
    d.drawRoundRect(Color(color.toULong()), Offset(offset), Size(extent), CornerRadius(cornerRadius), if (mask and 16 != 0) Fill else style)
}

/** [DrawScope.drawLine] from [start] to [end], [strokeWidth] wide; bit 16 takes the default (butt) [cap]. */
fun drawLineWithDefaults(d: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) {
    d.drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth, if (mask and 16 != 0) StrokeCap.Butt else StrokeCap(cap))
}

/** [DrawScope.drawCircle] of [radius] at [center]; bit 4 the canvas centre, bit 16 Fill. */
fun drawCircleWithDefaults(d: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
    val at = if (mask and 4 != 0) d.center.packedValue else center
    d.drawCircle(Color(color.toULong()), radius, Offset(at), style = if (mask and 16 != 0 || style == null) Fill else style)
}
