/*
 * Gson-mapped league standing for a team, with every field nullable so that missing JSON keys
 * decode to null.
 */
package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

data class YahooStanding(
    @SerializedName("rank") val rank: Int? = null,
    @SerializedName("wins") val wins: Int? = null,
    @SerializedName("losses") val losses: Int? = null,
    @SerializedName("ties") val ties: Int? = null,
    @SerializedName("points_for") val pointsFor: Double? = null,
    @SerializedName("points_against") val pointsAgainst: Double? = null
) {
    /** Record line as "W-L", or "W-L-T" when there are ties. */
    fun formatRecord(): String {
        val w = wins ?: 0
        val l = losses ?: 0
        val t = ties ?: 0
        // Missing counts print as 0. For example, wins 7, losses 5 and null ties give "7-5", and
        // ties 1 gives "7-5-1".
        return if (t > 0) "$w-$l-$t" else "$w-$l"
    }
}
