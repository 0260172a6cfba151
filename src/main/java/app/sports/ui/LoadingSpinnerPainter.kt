/*
 * Draws a pitch-style progress graphic into a DrawScope. A slate background fills the canvas. The
 * inner area is split at the progress fraction into a faint colorA tint on the left and a colorB
 * tint on the right. Pitch markings in colorC sit on top, with a row of colorA and colorB dots
 * near the bottom. As a Function1 over DrawScope, an instance can go wherever a draw lambda is
 * expected, and all geometry scales with the canvas size.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sports.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.futures.drawCircleWithDefaults
import app.futures.drawLineWithDefaults
import app.futures.drawRectWithDefaults
import app.futures.drawRoundRectWithDefaults
import app.ui.theme.AppColors

class LoadingSpinnerPainter(
    private val progress: Float,
    private val colorA: Long,
    private val colorB: Long,
    private val colorC: Long,
    private val leftDotCount: kotlin.Int,
    private val rightDotCount: kotlin.Int,
) : kotlin.Function1<DrawScope, kotlin.Unit> {
    override operator fun invoke(canvas: DrawScope) {
        // Size and offsets are packed as x in the high 32 bits and y in the low 32 bits
        val width = Float.fromBits((canvas.size.packedValue shr 32).toInt())
        val height = Float.fromBits((canvas.size.packedValue and 0xffffffffL).toInt())
        // Example: a 200 by 100 canvas gives inset 6, innerWidth 188 and innerHeight 88.
        val inset = height * 0.06f
        val innerWidth = width - inset * 2f
        val innerHeight = height - inset * 2f
        // progress acts as a fraction of the inner width, so with the numbers above 0.5 puts the
        // split at x = 100.
        val progressRight = progress * innerWidth + inset
        // The background starts at the origin and covers the full canvas, inset included.
        drawRectWithDefaults(canvas, AppColors.Slate, 0L, (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL), 0f, null, null, 122)
        // Tinted area on each side of the progress position
        drawRectWithDefaults(canvas, Color(colorA.toULong()).copy(alpha = 0.22f).value.toLong(), (inset.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xffffffffL), ((progressRight - inset).coerceAtLeast(0f).toRawBits().toLong() shl 32) or (innerHeight.toRawBits().toLong() and 0xffffffffL), 0f, null, null, 120)
        val innerRight = inset + innerWidth
        // coerceAtLeast(0f) keeps this width from going negative when the split lies past the
        // inner right edge, as when progress is above 1.
        drawRectWithDefaults(canvas, Color(colorB.toULong()).copy(alpha = 0.22f).value.toLong(), (progressRight.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xffffffffL), ((innerRight - progressRight).coerceAtLeast(0f).toRawBits().toLong() shl 32) or (innerHeight.toRawBits().toLong() and 0xffffffffL), 0f, null, null, 120)
        val strokeWidth = height * 0.012f
        val vLo = Stroke(strokeWidth)
        val cornerRadius = 0.04f * height
        // Stroke and corner radius scale with height: 100 high gives a 1.2 stroke and a 4 radius.
        drawRoundRectWithDefaults(canvas, colorC, (inset.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xffffffffL), (innerWidth.toRawBits().toLong() shl 32) or (innerHeight.toRawBits().toLong() and 0xffffffffL), (cornerRadius.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xffffffffL), vLo, 224)
        val centreX = innerWidth / 2f + inset
        drawLineWithDefaults(canvas, colorC, (centreX.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xffffffffL), (centreX.toRawBits().toLong() shl 32) or ((inset + innerHeight).toRawBits().toLong() and 0xffffffffL), strokeWidth, 0, 496)
        // The centre circle's radius is 16% of the inner height, about 14 for an inner height of
        // 88.
        drawCircleWithDefaults(canvas, colorC, 0.16f * innerHeight, (centreX.toRawBits().toLong() shl 32) or ((innerHeight / 2f + inset).toRawBits().toLong() and 0xffffffffL), vLo, 104)
        val goalW = innerWidth * 0.12f
        val goalH = innerHeight * 0.5f
        // Goal boxes are half the inner height and centred vertically: for innerHeight 88, goalH
        // is 44 and the top is 6 + 22 = 28.
        val goalTy = (innerHeight - goalH) / 2f + inset
        drawRectWithDefaults(canvas, colorC, (inset.toRawBits().toLong() shl 32) or (goalTy.toRawBits().toLong() and 0xffffffffL), (goalW.toRawBits().toLong() shl 32) or (goalH.toRawBits().toLong() and 0xffffffffL), 0f, vLo, null, 104)
        // The right goal starts goalW before innerRight so it ends flush with the outline.
        val goalLo = innerRight - goalW
        drawRectWithDefaults(canvas, colorC, (goalLo.toRawBits().toLong() shl 32) or (goalTy.toRawBits().toLong() and 0xffffffffL), (goalW.toRawBits().toLong() shl 32) or (goalH.toRawBits().toLong() and 0xffffffffL), 0f, vLo, null, 104)
        val baseDotRadius = height * 0.02f
        // Spacing of 2.4 radii leaves a gap of 0.4 radius between neighbouring dots; a radius of 2
        // gives a step of 4.8.
        val spacing = baseDotRadius * 2.4f
        val y = innerHeight * 0.85f + inset
        for (i in 0 until leftDotCount) {
            // Left dots start 8% of the inner width in from the inner left edge and step
            // rightward.
            val defaultX = spacing * i + (0.08f * innerWidth + inset)
            // A dot is drawn only if it stays at least one radius short of the centre line, so
            // large counts are cut off by the space available.
            if (defaultX < centreX - baseDotRadius) {
                drawCircleWithDefaults(canvas, colorA, baseDotRadius, (defaultX.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL), null, 120)
            }
        }

        for (j in 0 until rightDotCount) {
            // Right dots mirror the left ones, stepping leftward from 8% inside the inner right
            // edge and stopping short of the centre line.
            val defaultX = innerRight - innerWidth * 0.08f - spacing * j
            if (defaultX > centreX + baseDotRadius) {
                drawCircleWithDefaults(canvas, colorB, baseDotRadius, (defaultX.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL), null, 120)
            }
        }
    }
}
