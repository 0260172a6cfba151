/*
 * One stat line of a player: its identifiers and numeric value.
 */
package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

data class YahooPlayerStat(
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("short")
    private val short: String? = null,
    @SerializedName("value")
    val value: Double? = null,
) {
    /**
     * Falls back from short to name to id, skipping blank values. For example, short " " with name
     * "Yds" gives "Yds", and all three null gives an empty string.
     */
    val displayName: String
        get() = short?.takeIf { it.isNotBlank() }
            ?: name?.takeIf { it.isNotBlank() }
            ?: id.orEmpty()
}
