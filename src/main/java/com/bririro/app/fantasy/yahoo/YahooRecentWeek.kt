package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

/**
 * One week of a player's recent game log and the points scored in it.
 */
data class YahooRecentWeek(
    @SerializedName("week") val week: Int? = null,
    @SerializedName("points") val points: Double? = null,
)
