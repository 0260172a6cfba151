package com.bririro.app.vpn

/**
 * The tunnel's state as VpnManager surfaces it.
 */
sealed interface VpnState {
    data object Disconnected : VpnState

    data object Connecting : VpnState

    /** Up with the profile named [label]. */
    data class Connected(val label: String) : VpnState

    /** Failed or dropped; [message] is shown to the user. */
    data class Error(val message: String) : VpnState
}
