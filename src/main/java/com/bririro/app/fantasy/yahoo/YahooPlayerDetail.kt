/*
 * Holds one player's detail as Gson reads it by serialized field name, with every field nullable
 * and defaulting to null. The list fields are kept private and read through getters that turn null
 * into an empty list. The derived getters and checks go through those getters rather than the raw
 * fields, so a missing list never reaches callers as null.
 */
package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

data class YahooPlayerDetail(
    @SerializedName("player_key")
    private val playerKey: String? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("headshot")
    private val headshot: String? = null,
    @SerializedName("team_abbr")
    private val teamAbbr: String? = null,
    @SerializedName("team_name")
    val teamName: String? = null,
    @SerializedName("position")
    val position: String? = null,
    @SerializedName("eligible_positions")
    val eligiblePositions: List<String>? = null,
    @SerializedName("uniform_number")
    private val uniformNumber: String? = null,
    @SerializedName("bye_week")
    val byeWeek: Int? = null,
    @SerializedName("status")
    private val status: String? = null,
    @SerializedName("status_full")
    val statusFull: String? = null,
    @SerializedName("injury_note")
    val injuryNote: String? = null,
    @SerializedName("season")
    val season: String? = null,
    @SerializedName("season_points")
    val seasonPoints: Double? = null,
    @SerializedName("projected")
    val projected: Double? = null,
    @SerializedName("prior_season")
    val priorSeason: YahooPriorSeason? = null,
    @SerializedName("stats")
    private val statList: List<YahooPlayerStat>? = null,
    @SerializedName("recent")
    private val recentList: List<YahooRecentWeek>? = null,
    @SerializedName("draft")
    val draft: YahooDraftAnalysis? = null,
    @SerializedName("generated")
    private val generated: Long? = null,
) {
    // A missing or null stats array reads as an empty list, so callers can iterate it without a
    // null check.
    val stats: List<YahooPlayerStat> get() = statList.orEmpty()

    // Null recent weeks likewise read as an empty list.
    val recent: List<YahooRecentWeek> get() = recentList.orEmpty()

    // Trims the uniform number and prefixes it with #, so " 12 " becomes "#12". A null, empty or
    // blank number gives null rather than a bare "#".
    val jerseyLabel: String?
        get() = uniformNumber?.trim()?.takeIf { it.isNotBlank() }?.let { "#$it" }

    /** True when stats are present but every stat value and the season
     *  total are zero or absent. */
    fun isScoreless(): Boolean =
        stats.isNotEmpty() && stats.all { (it.value ?: 0.0) == 0.0 } &&
            (seasonPoints ?: 0.0) == 0.0

    /** Labels the list fields by their serialized names. */
    override fun toString(): String =
        "YahooPlayerDetail(playerKey=$playerKey, name=$name, headshot=$headshot, teamAbbr=$teamAbbr, " +
            "teamName=$teamName, position=$position, eligiblePositions=$eligiblePositions, " +
            "uniformNumber=$uniformNumber, byeWeek=$byeWeek, status=$status, statusFull=$statusFull, " +
            "injuryNote=$injuryNote, season=$season, seasonPoints=$seasonPoints, projected=$projected, " +
            "priorSeason=$priorSeason, stats=$statList, recent=$recentList, draft=$draft, generated=$generated)"
}
