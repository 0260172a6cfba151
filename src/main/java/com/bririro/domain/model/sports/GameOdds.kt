/*
 * Holds a game's betting odds as nullable text and builds a spread label, preferring the favorite
 * side's spread prefixed by its abbreviation.
 */
package com.bririro.domain.model.sports

data class GameOdds(
    val provider: String?,
    val details: String?,
    val spread: String?,
    val overUnder: String?,
    val awayMoneyLine: String?,
    val homeMoneyLine: String?,
    val favorite: GoalSide?,
    val awaySpread: String? = null,
    val homeSpread: String? = null
) {
    /**
     * True if any field besides provider and favorite has non-blank text.
     */
    val hasData: Boolean
        get() = listOf(details, spread, overUnder, awayMoneyLine, homeMoneyLine, awaySpread, homeSpread)
            .any { !it.isNullOrBlank() }

    fun favoriteSpread(awayAbbr: String?, homeAbbr: String?): String? {
        // The favorite's own side spread wins; the generic spread is only the fallback
        val favoriteSpread = when (favorite) {
            // Example: AWAY favorite, awaySpread "-3.5", awayAbbr "BOS" gives "BOS -3.5"; null
            // awayAbbr gives "Spread -3.5".
            GoalSide.AWAY -> awaySpread?.takeUnless { it.isBlank() }
                ?.let { value -> awayAbbr?.let { "$it $value" } ?: "Spread $value" }
            GoalSide.HOME -> homeSpread?.takeUnless { it.isBlank() }
                ?.let { value -> homeAbbr?.let { "$it $value" } ?: "Spread $value" }
            null -> null
        }
        if (favoriteSpread != null) return favoriteSpread
        // A blank or missing favorite-side spread falls through to here; a blank or null spread
        // returns null.
        return spread?.takeUnless { it.isBlank() }?.let { "Spread $it" }
    }
}
