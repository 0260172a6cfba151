/*
 * Gson-mapped roster entry for one player, with every field nullable and defaulting to null. The
 * raw name and status are private and reach callers only through the display-name and status
 * helpers below.
 */
package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

data class YahooRosterPlayer(
    @SerializedName("player_key") val playerKey: String? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("headshot") val headshot: String? = null,
    @SerializedName("team_abbr") val teamAbbr: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("display_position") val displayPosition: String? = null,
    @SerializedName("is_starter") val isStarter: Boolean? = null,
    @SerializedName("status") private val status: String? = null,
    @SerializedName("bye_week") val byeWeek: Int? = null,
    @SerializedName("points") val points: Double? = null,
    @SerializedName("projected") val projected: Double? = null,
    @SerializedName("percent_owned") val percentOwned: Double? = null,
    /** The player's NFL opponent this week as the roster gives it ("vs BUF", "@ KC"). */
    @SerializedName("opponent") val opponent: String? = null,
) {
    /**
     * Falls back from a non-blank name to first and last names joined by a space, then to
     * playerKey, then to empty; e.g. a blank name with firstName "Josh" and lastName null gives
     * "Josh".
     */
    fun getDisplayName(): String = name?.takeIf { it.isNotBlank() }
        ?: listOfNotNull(firstName, lastName).joinToString(" ").takeIf { it.isNotBlank() }
        ?: playerKey
        ?: ""

    /**
     * Trims and uppercases first, so " q " becomes "QUES"; a blank status gives null and unlisted
     * codes pass through uppercased.
     */
    fun getNormalizedStatus(): String? = status?.trim()?.uppercase()?.let {
        when (it) {
            "" -> null
            "Q" -> "QUES"
            "D" -> "DOUB"
            "O" -> "OUT"
            "IR" -> "IR"
            "IR-R" -> "IR-R"
            "PUP" -> "PUP"
            "NA" -> "N/A"
            "BYE" -> "BYE"
            else -> it
        }
    }

    /**
     * Checks the raw, untrimmed status ignoring case; a null status gives false.
     */
    fun isOnBye(): Boolean = status.equals("BYE", ignoreCase = true)
}
