/*
 * Signs out of one provider: a connecting or connected tunnel is first disconnected on the Default
 * dispatcher, then the provider's stored login is cleared, the model state is refreshed and a
 * confirmation message is set in the UI state.
 */
package com.bririro.app.vpn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bririro.app.vpn.model.VpnProviderType

class ClearSavedLoginJob(
    private val model: VpnViewModel,
    private val provider: VpnProviderType,
) {
    suspend fun run() {
        // Disconnect an active or connecting tunnel before clearing its login
        if (model.vpnState.value is VpnState.Connecting || model.vpnState.value is VpnState.Connected) {
            withContext(Dispatchers.Default) {
                model.vpnManager.disconnect()
            }
        }
        model.store.clearProvider(provider)
        model.refreshState()
        model.mutableUi.value = model.mutableUi.value.copy(message = "Saved login cleared.")
    }
}
