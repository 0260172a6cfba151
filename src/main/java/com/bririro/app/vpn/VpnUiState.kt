/*
 * Holds the VPN screen's login flags and usernames for both providers. The derived properties read
 * the selected provider's pair, and any provider other than DUCKTV maps to the TorGuard fields.
 */
package com.bririro.app.vpn

import com.bririro.app.vpn.model.VpnProviderType

data class VpnUiState(
    val selectedProvider: VpnProviderType,
    val duckTvLoggedIn: Boolean,
    val duckTvUsername: String?,
    val torGuardLoggedIn: Boolean,
    val torGuardUsername: String?,
    val isLoggingIn: Boolean,
    val message: String?,
) {
    val isActiveLoggedIn: Boolean
        get() = if (selectedProvider == VpnProviderType.DUCKTV) duckTvLoggedIn else torGuardLoggedIn

    val activeUsername: String?
        get() = if (selectedProvider == VpnProviderType.DUCKTV) duckTvUsername else torGuardUsername
}
