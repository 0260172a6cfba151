package app.fantasy.ui

// graphicsLayer block applying the same scale on both axes.
class GraphicsScaleBlock(
    val scale: Float
) : (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {
    override fun invoke(layer: androidx.compose.ui.graphics.GraphicsLayerScope) {
        // The same factor on both axes keeps the aspect ratio.
        layer.scaleX = scale
        layer.scaleY = scale
        layer.clip = true
    }
}
