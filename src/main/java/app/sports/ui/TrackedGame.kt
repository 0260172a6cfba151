/*
 * Pairs a game with its summary, which may be null.
 */
package app.sports.ui

import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.SportsGame

data class TrackedGame(
    val game: SportsGame,
    val summary: GameSummary?
)
