package app.scrobble

/** Number helpers (PlayerUtils2.lerpPackedFloats). */
object MathUtils {
    /** The value [fraction] of the way from [start] to [stop]. */
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = (1f - fraction) * start + fraction * stop
}
