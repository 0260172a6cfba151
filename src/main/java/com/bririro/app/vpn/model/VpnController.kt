package com.bririro.app.vpn.model

import com.bririro.app.vpn.VpnEvent
import com.bririro.app.vpn.VpnState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Brings the tunnel up with a profile or down, and reports its state and drops (VpnManager).
 */
interface VpnController {
    val state: StateFlow<VpnState>
    val events: SharedFlow<VpnEvent>

    fun connect(profile: VpnProfile)

    fun disconnect()
}
