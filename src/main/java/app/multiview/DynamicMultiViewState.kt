package app.multiview

/**
 * The dynamic multiview screen: its tiles, the focused tile (it has the audio; -1 when there are
 * none), the settings it opened with, the enlarged tile, the slot the channel picker fills (-1 for a new tile) and the message
 * shown when no further stream may start.
 */
data class DynamicMultiViewState internal constructor(
    @JvmField val tiles: List<MultiViewTile> = emptyList(),
    @JvmField val focusedIndex: Int = -1,
    @JvmField val enlargedIndex: Int? = null,
    @JvmField val pickerTargetIndex: Int? = null,
    val limitMessage: String? = null,
    internal val limits: MultiViewLimits? = null,
    val settings: MultiViewState? = null,
) {
    /** Another tile fits while the tiles stay under the stream limit (the settings' tile limit, nine tiles at most). */
    fun canAddTile(): Boolean = tiles.size < (limits?.effectiveStreamLimit ?: settings?.maxTiles ?: MAX_TILES)

    companion object {
        const val MAX_TILES = 9
    }
}
