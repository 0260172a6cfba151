package app.fantasy.ui2

/**
 * One scoring change. The delta may be fractional, and isMine flags the user's own player.
 */
data class ScoringEvent(
    val name: String,
    val slot: String?,
    val delta: Double,
    val isMine: Boolean,
)
