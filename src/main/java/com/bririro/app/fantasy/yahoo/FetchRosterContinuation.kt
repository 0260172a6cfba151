/*
 * Loads one player's detail for the current matchup week and stores it under its key in the
 * player-details map, keeping any earlier detail when loading fails.
 */
package com.bririro.app.fantasy.yahoo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal suspend fun YahooFantasyViewModel.fetchRosterPlayer(key: String) {
    val currentState = (getStateFlowOf(this) as MutableStateFlow<YahooFantasyUiState>).value
    // Null when no payload or matchup is loaded; it is passed to loadPlayer as is.
    val week = currentState.payload?.matchup?.week
    try {
        val detail = getClientOf(this).loadPlayer(key, week)
        val playerDetailsFlow = getPlayerDetailsFlowOf(this)
        playerDetailsFlow.update {
            it + (key to YahooPlayerDetailState(detail = detail))
        }
    } catch (error: FantasyException) {
        // Keep the previously loaded detail and record the failure
        val playerDetailsFlow = getPlayerDetailsFlowOf(this)
        playerDetailsFlow.update {
            val existing = it[key]
            it + (key to YahooPlayerDetailState(detail = existing?.detail, error = error))
        }
    }
}
