/*
 * Draws three diamonds scaled to the canvas size, all with the same two colors and half-size. As
 * the last argument to SportsOverlays.drawDiamond, the center one takes filled, the right one
 * takes topEdge and the left one takes bottomEdge.
 */
package app.sports.ui

import androidx.compose.ui.graphics.drawscope.DrawScope

/** Dibuja tres rombos con SportsOverlays.drawDiamond: uno en el centro y dos desplazados a cada lado. */
class BorderCanvasDrawer(
    private val filled: Boolean,
    private val topEdge: Boolean,
    private val bottomEdge: Boolean,
    private val startColor: Long,
    private val endColor: Long,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val h = scope.size.height
        val w = scope.size.width
        val side = h * 0.5f
        val half = side / 2f
        val midX = w / 2f
        val glow = h * 0.06f
        SportsOverlays.drawDiamond(scope, startColor, endColor, half, midX, half + glow, filled)
        // On a canvas 200 wide and 100 tall, half is 25 and the center sits at x 100, y 31. A gap
        // of 42.5 puts the side diamonds at x 142.5 and 57.5, both at y 69.
        val gap = side * 0.85f
        SportsOverlays.drawDiamond(
            scope,
            startColor,
            endColor,
            half,
            midX + gap,
            scope.size.height - half -
                scope.size.height * 0.06f,
            topEdge,
        )
        SportsOverlays.drawDiamond(
            scope,
            startColor,
            endColor,
            half,
            midX - gap,
            scope.size.height - half -
                scope.size.height * 0.06f,
            bottomEdge,
        )
    }
}
