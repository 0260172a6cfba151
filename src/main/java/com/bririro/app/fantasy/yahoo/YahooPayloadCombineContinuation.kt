/*
 * Combines the session store's loaded and connected flows into pairs and hands each new pair to a
 * ConnectionStateCollector.
 */
package com.bririro.app.fantasy.yahoo

import kotlinx.coroutines.flow.combine

internal suspend fun YahooFantasyViewModel.combineConnectionState() {
    val sessionStore = getSessionStoreOf(this)
    combine(
        sessionStore.isLoaded,
        sessionStore.isConnected,
        ::connectionPair,
    ).collect(ConnectionStateCollector(this))
}
