package com.bririro.app.vpn

import retrofit2.http.Body
import retrofit2.http.POST

/** Provisioning endpoint of the DuckTV VPN backend. */
interface DuckTvVpnApi {

    /** Logs in with the given credentials and returns the WireGuard config response. */
    @POST("api/ducktv/vpn/provision")
    suspend fun provision(@Body request: VpnLoginRequest): WireGuardConfigResponse
}
