package com.bririro.app.fantasy.yahoo

import android.os.SystemClock
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Requests a device code, shows it, then polls until the code is authorized,
 * expires, or a fatal error occurs.
 */
internal suspend fun YahooFantasyViewModel.pollForAuthorization() {
    val deviceCode = try {
        client.requestDeviceCode()
    } catch (e: YahooException) {
        state.update { it.copy(error = e, pairingPhase = PairingFailed(e.userMessage)) }
        if (e is YahooUnavailableException) {
            refreshHealth()
        }
        return
    }
    state.update { it.copy(pairingPhase = PairingCodeShown(deviceCode)) }
    // Uses elapsedRealtime, which keeps counting through sleep and ignores wall-clock changes;
    // e.g. expiresInMillis 600000 gives a deadline ten minutes from now.
    val deadline = deviceCode.expiresInMillis + SystemClock.elapsedRealtime()

    while (currentCoroutineContext().isActive && SystemClock.elapsedRealtime() < deadline) {
        // Wait one interval, or less if an early poll is requested.
        withTimeoutOrNull(deviceCode.pollIntervalMillis) { awaitPollKick() }
        val result = try {
            client.pollDeviceCode(deviceCode.code)
        } catch (e: YahooException) {
            // Only an unavailable service ends pairing; other failures retry after the next wait.
            if (e is YahooUnavailableException) {
                state.update { it.copy(error = e, pairingPhase = PairingFailed(e.userMessage)) }
                return
            }
            // Any other error is treated as transient; keep polling.
            continue
        }
        when (result) {
            is PollPending -> Unit
            is PollExpired -> {
                state.update {
                    it.copy(pairingPhase = PairingFailed("That code expired. Start again to get a new one."))
                }
                return
            }
            is PollAuthorized -> {
                // isLoading is set before loadAccount so the UI shows loading for the account
                // fetch that follows.
                state.update { it.copy(isLoading = true, pairingPhase = PairingComplete) }
                loadAccount()
                return
            }
        }
    }
    // Reached when the deadline passes or the coroutine is no longer active, so a cancelled poll
    // also records an expired code.
    state.update {
        it.copy(pairingPhase = PairingFailed("That code expired. Start again to get a new one."))
    }
}
