/*
 * Gson model of one fantasy team, with snake_case JSON keys mapped to properties; every field is
 * nullable and defaults to null, so keys absent from the JSON read as null.
 */
package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

data class YahooTeam(
    @SerializedName("team_key")
    val teamKey: String? = null,
    @SerializedName("team_id")
    val teamId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("league_name")
    val leagueName: String? = null,
    @SerializedName("waiver_priority")
    val waiverPriority: Int? = null,
    @SerializedName("number_of_moves")
    val numberOfMoves: Int? = null,
    @SerializedName("number_of_trades")
    val numberOfTrades: Int? = null,
    @SerializedName("standing")
    val standing: YahooStanding? = null,
)
