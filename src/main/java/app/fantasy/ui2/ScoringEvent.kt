package app.fantasy.ui2

/**
 * One scoring change. The delta may be fractional, and isMine flags the user's own player.
 */
data class ScoringEvent(
    @JvmField
    val name: String,
    val slot: String?,
    @JvmField
    val delta: Double,
    val isMine: Boolean,
) {
    /** [isMine] as the compiled row (PlayerNameRow) reads it, a field. */
    @JvmField val mine: Boolean = isMine
}
