package com.bririro.app.vpn.model

/**
 * A connectable tunnel: the provider it came from, its display [name], the server host shown to the user and
 * the WireGuard configuration text.
 */
data class VpnProfile(
    val provider: VpnProviderType,
    val name: String,
    val endpoint: String,
    val config: String,
)
