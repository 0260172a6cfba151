package com.bririro.app.vpn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vpn.VpnProfile

/**
 * Runs the tunnel connect on the IO dispatcher and suspends until it returns.
 */
internal suspend fun VpnViewModel.switchProfile(profile: VpnProfile) {
    withContext(Dispatchers.IO) {
        vpnManager.connectTunnel(profile)
    }
}
