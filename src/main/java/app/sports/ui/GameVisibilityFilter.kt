package app.sports.ui

import com.bririro.domain.model.sports.SportsGame

/**
 * Spoiler-shield check for a single game: true when the game is live, the shield
 * is enabled and the game has not been revealed.
 */
class GameVisibilityFilter(
    private val state: SpoilerShieldState,
    internal val settings: ((SportsGame) -> Unit)?,
    /** Hides a revealed game again (the view model's hide; see toggle). */
    internal val hide: ((SportsGame) -> Unit)? = null,
) : GameFilter {
    override fun matches(game: SportsGame): Boolean = isVisible(game)

    /**
     * All three conditions must hold, so a game that is not live is never visible. A game whose id
     * is in revealed is also never visible.
     */
    fun isVisible(game: SportsGame): Boolean =
        game.isLive &&
            state.enabled &&
            !state.revealed.contains(game.id)
}
