package com.bririro.app.vpn

import app.security.CredentialCryptoImpl
import app.waitFor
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
import org.robolectric.shadows.ShadowVpnService

/** The VPN settings as the screen drives them: a wrong password, sign-in, the provider picked, connect and disconnect on the tunnel stand-in. */
@RunWith(RobolectricTestRunner::class)
class VpnScreenTest {
    private val server = VpnStandIn()

    @After
    fun stop() = server.close()

    @Test
    fun signsInPicksTheProviderAndConnects() {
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
