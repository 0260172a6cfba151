package com.bririro.app.fantasy.yahoo

import kotlinx.coroutines.flow.update

/** Fetches the server health and stores it in the UI state; a failed fetch stores null. */
internal suspend fun YahooFantasyViewModel.loadHealth() {
    // runCatching also catches CancellationException, so a cancelled fetch stores null rather than
    // stopping the caller.
    val health = runCatching { client.fetchHealth() }.getOrNull()
    state.update { it.copy(health = health) }
}
