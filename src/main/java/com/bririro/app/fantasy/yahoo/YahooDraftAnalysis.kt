/*
 * Holds a player's draft averages, read from snake_case JSON keys into nullable fields so that
 * missing values stay null.
 */
package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

/**
 * Player draft context. Callers should check [hasDraftStats] before rendering.
 */
data class YahooDraftAnalysis(
    @SerializedName("average_pick") val averagePick: Double? = null,
    @SerializedName("average_round") val averageRound: Double? = null,
    @SerializedName("average_cost") val averageCost: Double? = null,
    @SerializedName("percent_drafted") val percentDrafted: Double? = null,
) {
    /**
     * True when pick, round or percent drafted is present; averageCost alone does not count, so a
     * payload with only a cost gives false.
     */
    val hasDraftStats: Boolean
        get() = averagePick != null || averageRound != null || percentDrafted != null
}
