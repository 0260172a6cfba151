/*
 * Refreshes the client session first, then resets loading, payload, error and connection state to
 * idle.
 */
package com.bririro.app.fantasy.yahoo

import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun YahooFantasyViewModel.clearErrorState() {
    getClientOf(this).refreshSession()
    val state = getStateFlowOf(this) as MutableStateFlow<YahooFantasyUiState>
    // Retries compareAndSet until no concurrent update lands between the read and the write.
    while (true) {
        val current = state.value
        if (state.compareAndSet(current, current.copy(isLoading = false, payload = null, error = null, connect = SyncState.Idle))) return
    }
}
