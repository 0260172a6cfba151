package com.bririro.app.vpn

import app.security.CredentialCryptoImpl
import com.bririro.app.vpn.model.VpnProviderType
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.vpnprovisioning.VpnAccount

/** VPN logins against the provisioning stand-in: the WireGuard config written, what is saved, and the login errors shown. */
@RunWith(RobolectricTestRunner::class)
class VpnProvisionerTest {
    private val server = VpnStandIn(listOf(VpnAccount("ann", "pw", setOf("ducktv")), VpnAccount("tom", "pw", setOf("torguard"))))
    private val context = RuntimeEnvironment.getApplication()
    private val store = VpnPreferences(context, CredentialCryptoImpl(context))
    private val provisioner = run {
        val client = OkHttpClient()
        VpnProvisioner(VpnModule.provideDuckTvVpnApi(client, Gson()), VpnModule.provideTorGuardVpnApi(client, Gson()), store)
    }

    @After
    fun stop() = server.close()

    @Test
    fun duckTvLoginWritesConfigWithDefaultMtuAndSavesIt() = runBlocking {
        val profile = provisioner.loginDuckTv(" ann ", "pw").getOrThrow()
        val lines = profile.config.lines()
        assertTrue(lines.first { it.startsWith("PrivateKey = ") }.length > "PrivateKey = ".length)
        assertTrue(lines.contains("Address = 10.66.0.2/32"))
        assertTrue(lines.contains("MTU = 1280"))
        assertFalse(lines.any { it.startsWith("DNS") || it.startsWith("PresharedKey") })
        assertTrue(lines.contains("Endpoint = 127.0.0.1:51820"))
        assertEquals("DuckTV VPN", profile.name)
        assertEquals(profile.config.trim(), store.getConfig(VpnProviderType.DUCKTV))
        assertEquals("ann", store.getUsername(VpnProviderType.DUCKTV))
    }

    @Test
    fun torGuardLoginKeepsAClampedLocalPrivateKey() = runBlocking {
        val profile = provisioner.loginTorGuard("tom", "pw").getOrThrow()
        val key = java.util.Base64.getDecoder().decode(profile.config.lines().first { it.startsWith("PrivateKey = ") }.removePrefix("PrivateKey = "))
        assertEquals(32, key.size)
        assertEquals(0, key[0].toInt() and 7)
        assertEquals(0x40, key[31].toInt() and 0xC0)
        assertEquals("TorGuard VPN", profile.name)
    }

    @Test
    fun refusedLoginsBecomeUserFacingMessagesAndSaveNothing() = runBlocking {
        val wrong = provisioner.loginDuckTv("ann", "nope").exceptionOrNull()
        assertTrue(wrong is VpnLoginException)
        assertEquals("Wrong username or password", wrong!!.message)
        assertEquals("Account not permitted", provisioner.loginTorGuard("ann", "pw").exceptionOrNull()!!.message)
        assertFalse(store.hasConfig(VpnProviderType.TORGUARD))
    }
}
