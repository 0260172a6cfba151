package app.classification

/**
 * How a [Match] ranks against another for the same channel: kind priority 0 (matchup) first, then
 * higher score, then fewer name tokens, then a shorter name.
 */
data class MatchRank(
    val kindPriority: Int,
    val score: Int,
    val tokenCount: Int,
    val nameLength: Int,
)
