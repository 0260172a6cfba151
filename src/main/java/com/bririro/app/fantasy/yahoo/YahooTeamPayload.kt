/*
 * Gson model of a team response holding the team, its matchup, both rosters and a generated value,
 * all nullable.
 */
package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

data class YahooTeamPayload(
    @SerializedName("team")
    val team: YahooTeam? = null,
    @SerializedName("matchup")
    val matchup: YahooMatchup? = null,
    @SerializedName("roster")
    val roster: List<YahooRosterPlayer>? = null,
    @SerializedName("opponent_roster")
    val opponentRoster: List<YahooRosterPlayer>? = null,
    @SerializedName("generated")
    val generated: Long? = null,
) {
    /**
     * Both accessors turn a missing roster into an empty list.
     */
    val rosterOrEmpty: List<YahooRosterPlayer> get() = roster.orEmpty()
    val opponentRosterOrEmpty: List<YahooRosterPlayer> get() = opponentRoster.orEmpty()
}
