package com.bririro.app.vpn

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Provisioning endpoint of the TorGuard backend, relative to the Retrofit base URL.
 */
interface TorGuardVpnApi {

    /** Log in with TorGuard credentials and the device public key. */
    @POST("api/torguard/vpn/provision")
    suspend fun provision(@Body request: TorGuardLoginRequest): WireGuardConfigResponse
}
