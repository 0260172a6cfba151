/*
 * Bundles a game's state with optional clock, period and detail text.
 */
package com.bririro.domain.model.sports

data class GameStatus(
    val state: GameState,
    val displayClock: String?,
    val period: Int?,
    val detail: String?
)
