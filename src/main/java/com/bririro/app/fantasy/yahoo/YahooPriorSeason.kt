package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

/**
 * The player's prior season: its year, points and stat lines.
 */
data class YahooPriorSeason(
    @SerializedName("season") val season: Int? = null,
    @SerializedName("points") val points: Double? = null,
    @SerializedName("stats") private val statList: List<YahooPlayerStat>? = null,
) {
    /**
     * Absent stats read as an empty list, so the fallback is never null.
     */
    val stats: List<YahooPlayerStat> get() = statList.orEmpty()

    /** True when there are no stats and no points to display. */
    fun hasNoData(): Boolean = stats.isEmpty() && points == null

    /**
     * Prints the raw statList, so an absent array shows as null instead of the empty view.
     */
    override fun toString(): String =
        "YahooPriorSeason(season=$season, points=$points, stats=$statList)"
}
