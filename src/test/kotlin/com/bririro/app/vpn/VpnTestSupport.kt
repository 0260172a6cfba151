package com.bririro.app.vpn

import stubs.servers.vpnprovisioning.VpnAccount
import stubs.servers.vpnprovisioning.VpnProvisioningStubServer
import stubs.servers.vpnprovisioning.VpnServerSide

/**
 * The VPN provisioning stand-in, started, and the app pointed at it (VpnModule's base address): [accounts] (a DuckTV
 * one, ann / pw, unless given) and the tunnel server at 127.0.0.1:51820. close() stops it and takes the setting back.
 */
class VpnStandIn(accounts: List<VpnAccount> = listOf(VpnAccount("ann", "pw", setOf("ducktv")))) {
    private val server = VpnProvisioningStubServer(
        accounts,
        VpnServerSide(serverPublicKey = "c2VydmVyLXB1YmxpYy1rZXktMzItYnl0ZXMtbG9uZyE=", endpoint = "127.0.0.1:51820", dns = null, mtu = null),
    ).also {
        it.start()
        System.setProperty(VpnModule.BASE_URL_PROPERTY, it.baseUrl())
    }

    fun close() {
        server.close()
        System.clearProperty(VpnModule.BASE_URL_PROPERTY)
    }
}
