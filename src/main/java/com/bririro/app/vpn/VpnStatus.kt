package com.bririro.app.vpn

/**
 * The VPN's state as the status overlay shows it: connected (to [Connected.label]), connecting,
 * disconnected by a failure ([Disconnected.reason]), or inactive (not in use; no pill).
 */
sealed interface VpnStatus {
    data class Connected(val label: String) : VpnStatus
    data object Connecting : VpnStatus
    data class Disconnected(val reason: String) : VpnStatus
    data object Inactive : VpnStatus

    companion object {
        /** The overlay's status of the tunnel's [state]. */
        fun of(state: VpnState): VpnStatus = when (state) {
            is VpnState.Connected -> Connected(state.label)
            VpnState.Connecting -> Connecting
            is VpnState.Error -> Disconnected(state.message)
            VpnState.Disconnected -> Inactive
        }
    }
}
