/*
 * One team's side of a matchup, mapping snake_case JSON keys to nullable fields so an absent key
 * leaves its value null.
 */
package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

data class YahooMatchupSide(
    @SerializedName("team_key") val teamKey: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("points") val points: Double? = null,
    @SerializedName("projected") val projected: Double? = null,
    @SerializedName("win_probability") val winProbability: Double? = null,
)
