/*
 * Describes one week's matchup read from JSON, where any field, including either side, may be
 * absent and must be null-checked.
 */
package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

/**
 * Current-week matchup: both sides plus the week and status.
 */
data class YahooMatchup(
    @SerializedName("week") val week: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("is_playoffs") val isPlayoffs: Boolean? = null,
    @SerializedName("me") val me: YahooMatchupSide? = null,
    @SerializedName("opponent") val opponent: YahooMatchupSide? = null,
) {
    /**
     * Compares ignoring case, so "MIDEVENT" matches too; a null status gives false instead of
     * throwing.
     */
    val isMidevent: Boolean get() = status.equals("midevent", ignoreCase = true)
}
