package app.canvas

/** A paint that app/futures hands on, wrapped in a [PaintHolder]. */
class CanvasPaint(val color: Long = 0L, val alpha: Float = 1.0f)

/** Holds one [CanvasPaint] for the collector it is delivered to. */
class PaintHolder(val paint: CanvasPaint)
