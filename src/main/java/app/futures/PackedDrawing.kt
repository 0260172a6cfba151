@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.futures

import android.graphics.Paint as NativePaint
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

// DrawingHelpers.kt's draw calls in the packed form the compiled code passes: colours, offsets, sizes and corner radii
// as their packed Longs, blend modes, caps and filter qualities as their Ints.

fun DrawScope.drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle) =
    drawArc(Color(color.toULong()), startAngle, sweepAngle, false, Offset(topLeft), Size(size), style = style)

fun DrawScope.drawCircle(color: Long, radius: Float, center: Long, style: DrawStyle) =
    drawCircle(Color(color.toULong()), radius, Offset(center), style = style)

fun DrawScope.drawImage(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstSize: Long, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int) =
    drawImage(image, IntOffset(srcOffset), IntSize(srcSize), IntOffset.Zero, IntSize(dstSize), alpha, colorFilter = colorFilter, filterQuality = FilterQuality(filterQuality))

fun DrawScope.drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int) =
    drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth, StrokeCap(cap))

fun DrawScope.drawPath(path: Path, brush: Brush, alpha: Float, style: DrawStyle, blendMode: Int) =
    drawPath(path, brush, alpha, style, blendMode = BlendMode(blendMode))

fun DrawScope.drawPathWithColor(path: Path, color: Long, style: DrawStyle) =
    drawPath(path, Color(color.toULong()), style = style)

fun DrawScope.drawRect(brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle) =
    drawRect(brush, Offset(topLeft), Size(size), alpha, style)

fun DrawScope.drawRect(color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int) =
    drawRect(Color(color.toULong()), Offset(topLeft), Size(size), alpha, style, colorFilter, BlendMode(blendMode))

fun DrawScope.drawRoundRect(brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float, style: DrawStyle) =
    drawRoundRect(brush, Offset(topLeft), Size(size), CornerRadius(cornerRadius), alpha, style)

fun DrawScope.drawRoundRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle) =
    drawRoundRect(Color(color.toULong()), Offset(topLeft), Size(size), CornerRadius(cornerRadius), style)

fun Canvas.drawLine(start: Long, end: Long, paint: Paint) = drawLine(Offset(start), Offset(end), paint)

// The stroke paint's setters by the names DrawingHelpers.kt calls, with styles, modes, caps, joins and qualities as Ints.

val Paint.nativePaint: NativePaint get() = asFrameworkPaint()

fun Paint.applyStyle(style: Int) { this.style = PaintingStyle(style) }

fun Paint.applyAlpha(alpha: Float) { this.alpha = alpha }

fun Paint.applyColorFilter(filter: ColorFilter?) { colorFilter = filter }

fun Paint.applyBlendMode(mode: Int) { blendMode = BlendMode(mode) }

fun Paint.applyStrokeWidth(width: Float) { strokeWidth = width }

fun Paint.applyStrokeCap(cap: Int) { strokeCap = StrokeCap(cap) }

fun Paint.applyStrokeJoin(join: Int) { strokeJoin = StrokeJoin(join) }

fun Paint.applyFilterQuality(quality: Int) { filterQuality = FilterQuality(quality) }

operator fun StrokeCap.invoke(): Int = value

operator fun StrokeJoin.invoke(): Int = value

// A lazy list's layout as computeScrollOffset reads it: its visible items, and the scroll offset's current value.

operator fun LazyListLayoutInfo.invoke(): LazyListLayoutInfo = this

val LazyListLayoutInfo.items: List<LazyListItemInfo> get() = visibleItemsInfo

fun Int.currentValue(): Int = this
