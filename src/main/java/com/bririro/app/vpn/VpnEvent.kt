package com.bririro.app.vpn

/**
 * One-off tunnel events, emitted besides the state.
 */
sealed interface VpnEvent {
    /** The tunnel of the profile named [label] went down without a disconnect. */
    data class TunnelDropped(val label: String) : VpnEvent
}
