/*
 * Immutable snapshot of one game's detail view: the game, loading and error state, summary,
 * standings, and the channel, notice and candidates for watching it.
 */
package app.sports.ui

import com.bririro.domain.model.sports.SportsGame

data class GameDetailState(
    // A field, as the compiled ButtonClickAction reads it.
    @JvmField
    val game: SportsGame,
    val isLoading: kotlin.Boolean,
    val summary: com.bririro.domain.model.sports.GameSummary?,
    val errorMessage: kotlin.String?,
    val standings: kotlin.collections.List<com.bririro.domain.model.sports.TeamStanding>,
    val watchChannel: com.bririro.domain.model.Channel?,
    val watchNotice: kotlin.String?,
    val watchCandidates: kotlin.collections.List<Any?>,
)
