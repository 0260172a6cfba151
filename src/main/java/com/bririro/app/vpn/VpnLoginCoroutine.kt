package com.bririro.app.vpn

import java.io.IOException
import com.bririro.app.vpn.model.VpnProviderType

/**
 * Submits the chosen provider's credentials, then connects the tunnel on success.
 * On failure the UI shows a "not available yet" message when the server could not be reached,
 * otherwise the error's own message.
 */
internal suspend fun VpnViewModel.loginWith(provider: VpnProviderType, username: String, password: String) {
    // Each provider has its own login call; the result is a Result whose failure drives the
    // message shown below.
    val provisioned = when (provider) {
        VpnProviderType.DUCKTV -> provisioningRepo.loginDuckTv(username, password)
        VpnProviderType.TORGUARD -> provisioningRepo.loginTorGuard(username, password)
    }
    // State is refreshed before either branch, so it is updated whether the login succeeded or
    // failed.
    refreshState()
    val failure = provisioned.exceptionOrNull()
    if (provisioned.isSuccess) {
        val profile = provisioned.getOrThrow()
        mutableUi.value = mutableUi.value.copy(isLoggingIn = false, message = "Logged in — connecting…")
        startVpn(profile)
    } else if (failure != null) {
        // An IOException, or a message containing any listed word (case-insensitive), counts as
        // the server being unreachable; a null message matches no word.
        val endpointProblem = failure is IOException ||
            listOf("connect", "resolve", "timeout", "timed out", "unreachable", "host", "network", "econnrefused")
                .any { (failure.message ?: "").contains(it, ignoreCase = true) }
        val providerName = when (provider) {
            VpnProviderType.DUCKTV -> "DuckTV VPN"
            VpnProviderType.TORGUARD -> "TorGuard"
        }
        val friendly = if (endpointProblem) {
            "$providerName isn't available yet — the VPN server isn't responding. Please try again later."
        } else {
            // A failure with no message of its own falls back to a generic text.
            failure.message ?: "Login failed"
        }
        mutableUi.value = mutableUi.value.copy(isLoggingIn = false, message = friendly)
    }
}
