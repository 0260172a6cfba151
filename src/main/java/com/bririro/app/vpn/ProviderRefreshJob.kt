/*
 * Disconnects the model's VPN manager on the Default dispatcher, whatever the current tunnel
 * state.
 */
package com.bririro.app.vpn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProviderRefreshJob(private val model: VpnViewModel) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            model.vpnManager.disconnect()
        }
    }
}
