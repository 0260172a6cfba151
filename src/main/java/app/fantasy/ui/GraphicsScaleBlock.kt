package app.fantasy.ui

// graphicsLayer block applying the same scale on both axes.
class GraphicsScaleBlock(
    val scale: Float
) : (F0.Q_2) -> Unit {
    override fun invoke(layer: F0.Q_2) {
        // The same factor on both axes keeps the aspect ratio.
        layer.h(scale)
        layer.i(scale)
        layer.f(true)
    }
}
