package app.tiles

/** Takes each value delivered to it. */
fun interface ReleaseTilesJob {
    fun accept(value: Any?)
}
