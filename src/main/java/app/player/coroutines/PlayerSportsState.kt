/*
 * Holds the player's NFL flag, matched game and summary, all empty by default.
 */
package app.player.coroutines

data class PlayerSportsState(
    val isNfl: Boolean = false,
    val game: com.bririro.domain.model.sports.SportsGame? = null,
    val summary: com.bririro.domain.model.sports.GameSummary? = null
)
