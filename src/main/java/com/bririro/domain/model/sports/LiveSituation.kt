package com.bririro.domain.model.sports

/**
 * In-progress game situation data: base state, count, current batter and
 * pitcher, and the last play. [hasData] is false when nothing but
 * [lastPlay] could be present.
 */
data class LiveSituation(
    val onFirst: Boolean,
    val onSecond: Boolean,
    val onThird: Boolean,
    val balls: Int?,
    val strikes: Int?,
    val outs: Int?,
    val batter: String?,
    val pitcher: String?,
    val lastPlay: String?
) {
    /**
     * lastPlay is left out on purpose, so a situation holding only a last play still reports no
     * data; blank batter or pitcher names also count as absent.
     */
    val hasData: Boolean
        get() = onFirst || onSecond || onThird ||
            balls != null || strikes != null || outs != null ||
            !batter.isNullOrBlank() || !pitcher.isNullOrBlank()
}
