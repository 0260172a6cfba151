/*
 * Turns a username and password into a saved WireGuard profile for DuckTV or TorGuard. DuckTV's
 * server supplies the client private key, while for TorGuard a keypair is made locally. Both paths
 * pass the server response to buildWireGuardConfig, then createProfile writes the config and
 * trimmed username to the store and builds the VpnProfile. Any exception is logged, turned by
 * toLoginError into a VpnLoginException and returned as a failed Result instead of being thrown.
 */
package com.bririro.app.vpn

import android.util.Log
import com.wireguard.crypto.Key
import com.wireguard.crypto.KeyPair
import retrofit2.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bririro.app.vpn.model.VpnProfile
import com.bririro.app.vpn.model.VpnProviderType
import java.security.SecureRandom

class VpnProvisioner(
    private val duckTvApi: DuckTvVpnApi,
    private val torGuardApi: TorGuardVpnApi,
    private val store: VpnPreferences,
) {

    /**
     * Runs on the Default dispatcher. A null or blank key from the server stops the attempt before
     * createProfile runs, so nothing is saved to the store in that case.
     */
    suspend fun loginDuckTv(username: String, password: String): Result<VpnProfile> = withContext(Dispatchers.Default) {
        runCatching {
            val response = duckTvApi.provision(
                VpnLoginRequest(username = username.trim(), password = password),
            )
            val privateKey = response.privateKey
            if (privateKey.isNullOrBlank()) {
                error("Server did not return a client key")
            }
            val config = buildWireGuardConfig(
                privateKey = privateKey,
                response = response,
            )
            createProfile(VpnProviderType.DUCKTV, config, username, "DuckTV VPN")
        }.onFailure { Log.e(TAG, "DuckTV login failed", it) }.getOrElse { error ->
            return@withContext Result.failure(error.toLoginError())
        }.let { Result.success(it) }
    }

    /** Generates a WireGuard keypair and registers the public key with TorGuard. */
    suspend fun loginTorGuard(username: String, password: String): Result<VpnProfile> = withContext(Dispatchers.Default) {
        runCatching {
            // Clamp the random bytes into a Curve25519 private key
            val raw = ByteArray(32)
            SecureRandom().nextBytes(raw)
            raw[0] = (raw[0].toInt() and 248).toByte()
            raw[31] = ((raw[31].toInt() and 127) or 64).toByte()
            val keyPair = KeyPair(Key.fromBytes(raw))

            // Only the base64 public half goes into the request, and the private key is used only
            // in the locally built config.
            val response = torGuardApi.provision(
                TorGuardLoginRequest(
                    username = username.trim(),
                    password = password,
                    publicKey = keyPair.publicKey.toBase64(),
                ),
            )
            val config = buildWireGuardConfig(
                privateKey = keyPair.privateKey.toBase64(),
                response = response,
            )
            createProfile(VpnProviderType.TORGUARD, config, username, "TorGuard")
        }.onFailure { Log.e(TAG, "TorGuard login failed", it) }.getOrElse { error ->
            return@withContext Result.failure(error.toLoginError())
        }.let { Result.success(it) }
    }

    private fun createProfile(provider: VpnProviderType, config: String, username: String, name: String): VpnProfile {
        store.saveConfig(provider, config)
        store.saveUsername(provider, username.trim())
        // The name argument feeds only endpoint resolution, and the displayed name is picked from
        // the provider, so any provider other than DUCKTV shows as TorGuard VPN.
        val displayName = if (provider == VpnProviderType.DUCKTV) "DuckTV VPN" else "TorGuard VPN"
        val endpoint = WireGuardEndpointParser.resolveEndpoint(config, name)
        return VpnProfile(provider = provider, name = displayName, endpoint = endpoint, config = config)
    }

    private fun buildWireGuardConfig(privateKey: String, response: WireGuardConfigResponse): String {
        val address = response.address
        val dns = response.dns.orEmpty()
        val publicKey = response.serverPublicKey
        val psk = response.presharedKey.orEmpty()
        val endpoint = response.endpoint
        // A missing or non-positive MTU falls back to 1280: for example, 0 becomes 1280 while 1420
        // is kept.
        val mtu = response.mtu?.takeIf { it > 0 } ?: 1280

        return buildString {
            appendLine("[Interface]")
            appendLine("PrivateKey = ${privateKey.trim()}")
            appendLine("Address = ${address.trim()}")
            // The DNS and PresharedKey lines are written only when non-blank, and a null value
            // becomes empty through orEmpty and is skipped.
            if (dns.isNotBlank()) appendLine("DNS = ${dns.trim()}")
            if (mtu > 0) appendLine("MTU = $mtu")
            appendLine()
            appendLine("[Peer]")
            appendLine("PublicKey = ${publicKey.trim()}")
            if (psk.isNotBlank()) appendLine("PresharedKey = ${psk.trim()}")
            appendLine("Endpoint = ${endpoint.trim()}")
            appendLine("AllowedIPs = ${"0.0.0.0/0, ::/0".trim()}")
            appendLine("PersistentKeepalive = 25")
        }
    }

    private fun Throwable.toLoginError(): Throwable {
        val suggestion = when {
            // Order matters here: UnknownHostException is an IOException, so it is tested before
            // the general case. An HTTP 500 yields "Login failed (HTTP 500)", and other errors
            // reuse their own non-blank message.
            this is HttpException && code() == 401 -> "Wrong username or password"
            this is HttpException && code() == 403 -> "Account not permitted"
            this is HttpException -> "Login failed (HTTP ${code()})"
            this is java.net.UnknownHostException -> "Can't reach the VPN server"
            this is java.io.IOException -> "Network error — check your connection"
            else -> message?.takeIf { it.isNotBlank() } ?: "Login failed"
        }
        return VpnLoginException(suggestion, this)
    }

    private companion object {
        const val TAG = "DuckTvVpnProvision"
    }
}
