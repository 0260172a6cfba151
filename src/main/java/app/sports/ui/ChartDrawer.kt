/*
 * Draws a chart onto a Compose canvas when invoked with a DrawScope, and the constructor that was
 * used fixes the layout. Both layouts first fill the whole area with slate. Kind 0 then draws a
 * centre guide and one 0..1 series filled toward that guide. Other kinds scale paired integer
 * series to one shared maximum and pass each side to drawSparkline.
 */
package app.sports.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.ui.theme.AppColors

/** Canvas drawer: kind 0 draws a single clamped line chart, any other kind draws two paired series. */
class ChartDrawer private constructor(
    val values: List<*>,
    val lineColor: Long,
    val fillColor: Long,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Argument order alone picks the layout: putting lineColor first gives kind 0, and putting
     * values first, below, gives kind 1.
     */
    constructor(lineColor: Long, values: List<*>, fillColor: Long) : this(values, lineColor, fillColor, 0)

    constructor(values: List<*>, lineColor: Long, fillColor: Long) : this(values, lineColor, fillColor, 1)

    override fun invoke(p1: Any?) {
        val y = p1 as DrawScope
        val w = y.size.width
        val h = y.size.height
        when (kind) {
            0 -> {
                // Track.
                y.drawRect(
                    color = AppColors.Slate,
                    size = Size(w, h),
                )
                // Centre guide line.
                y.drawLine(
                    color = Color(lineColor.toULong()).copy(alpha = 0.5f),
                    start = Offset(0f, h / 2f),
                    end = Offset(w, h / 2f),
                    strokeWidth = 0.01f * h,
                )

                val n = values.size
                // With fewer than two points only the background and guide are drawn, which also
                // keeps n - 1 from being zero below.
                if (n < 2) return

                // Puts 1 at the top: for h = 100, 0.25 gives 75, and 1.4 is clamped to 1 and gives
                // 0.
                fun y(v: Float): Float {
                    val c = v.coerceIn(0f, 1f)
                    return (1f - c) * h
                }

                val line = Path().apply {
                    // Points are spread evenly: n = 5 and w = 200 give x = 0, 50, 100, 150, 200.
                    moveTo(0 / (n - 1).toFloat() * w, y((values[0] as Number).toFloat()))
                    for (i in 1 until n) lineTo(i / (n - 1).toFloat() * w, y((values[i] as Number).toFloat()))
                }
                // The fill closes against the centre line.
                val fill = Path().apply {
                    addPath(line)
                    // From the last point the shape drops to mid-height at x = w, then runs back
                    // to x = 0, so the shading lies between the line and the guide.
                    lineTo((n - 1) / (n - 1).toFloat() * w, h / 2f)
                    lineTo(0 / (n - 1).toFloat() * w, h / 2f)
                    close()
                }
                y.drawPath(fill, Color(fillColor.toULong()).copy(alpha = 0.18f))
                // The stroke also uses fillColor, at full opacity and 3.5% of the height.
                y.drawPath(line, Color(fillColor.toULong()), style = Stroke(width = h * 0.035f))
            }
            else -> {
                y.drawRect(
                    color = AppColors.Slate,
                    size = Size(w, h),
                )
                val n = values.size
                // Shared scale: the larger side over all pairs, at least 1.
                val maxValue = (values.maxOfOrNull { pair ->
                    pair as Pair<*, *>
                    maxOf((pair.first as Number).toInt(), (pair.second as Number).toInt())
                } ?: 1).coerceAtLeast(1)
                drawSparkline(y, h, values, n, w, maxValue, { pair -> ((pair as Pair<*, *>).first as Number).toInt() }, Color(lineColor.toULong()))
                // Both series share maxValue, so the two lines sit on one scale.
                drawSparkline(y, h, values, n, w, maxValue, { pair -> ((pair as Pair<*, *>).second as Number).toInt() }, Color(fillColor.toULong()))
            }
        }
    }
}
