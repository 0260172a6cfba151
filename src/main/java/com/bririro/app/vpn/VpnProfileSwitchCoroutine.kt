/*
 * Reconnects the VPN to another profile, running the blocking connect call on the IO dispatcher.
 */
package com.bririro.app.vpn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bririro.app.vpn.model.VpnProfile

internal suspend fun VpnViewModel.switchProfile(profile: VpnProfile) {
    withContext(Dispatchers.IO) {
        vpnManager.connect(profile)
    }
}
