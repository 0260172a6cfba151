package com.bririro.app.vpn

import android.os.Looper
import app.security.CredentialCryptoImpl
import com.bririro.app.vpn.model.VpnProviderType
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import stubs.servers.vpnprovisioning.VpnAccount
import stubs.servers.vpnprovisioning.VpnProvisioningStubServer
import stubs.servers.vpnprovisioning.VpnServerSide

/** The VPN settings as the screen drives them: a wrong password, sign-in, the provider picked, connect and disconnect on the tunnel stand-in. */
@RunWith(RobolectricTestRunner::class)
class VpnScreenTest {
    private val server = VpnProvisioningStubServer(
        listOf(VpnAccount("ann", "pw", setOf("ducktv"))),
        VpnServerSide(serverPublicKey = "c2VydmVyLXB1YmxpYy1rZXktMzItYnl0ZXMtbG9uZyE=", endpoint = "127.0.0.1:51820", dns = null, mtu = null),
    ).also { it.start() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(VpnModule.BASE_URL_PROPERTY)
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    @Test
    fun signsInPicksTheProviderAndConnects() {
        System.setProperty(VpnModule.BASE_URL_PROPERTY, server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        val store = VpnPreferences(context, CredentialCryptoImpl(context))
        val client = OkHttpClient()
        val provisioner = VpnProvisioner(VpnModule.provideDuckTvVpnApi(client, Gson()), VpnModule.provideTorGuardVpnApi(client, Gson()), store)
        val model = VpnViewModel(context, VpnManager(context), VpnProfileRepository(store), provisioner, store)

        model.selectProvider(VpnProviderType.DUCKTV)
        model.login(VpnProviderType.DUCKTV, "ann", "wrong")
        waitFor { !model.ui.value.isLoggingIn && model.ui.value.message != null }
        assertTrue(!model.ui.value.providerLoggedIn)

        model.login(VpnProviderType.DUCKTV, "ann", "pw")
        waitFor { model.ui.value.providerLoggedIn }
        assertEquals("Logged in. All set — tap Connect.", model.ui.value.message)

        model.connect()
        // The system asks for VPN consent (Robolectric's prepare() gives its intent); the user grants it.
        ShadowVpnService.setPrepareResult(null)
        model.onConsentResult(true)
        waitFor { model.vpnState.value != VpnState.Disconnected && model.vpnState.value != VpnState.Connecting }
        assertEquals(VpnState.Connected("DuckTV VPN"), model.vpnState.value)
        model.disconnect()
        waitFor { model.vpnState.value == VpnState.Disconnected }
    }
}
