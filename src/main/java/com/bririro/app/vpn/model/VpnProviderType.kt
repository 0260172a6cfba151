package com.bririro.app.vpn.model

/**
 * The VPN services the app logs in to; [key] names the provider in the stored preferences.
 */
enum class VpnProviderType(val key: String) {
    DUCKTV("ducktv"),
    TORGUARD("torguard"),
}
