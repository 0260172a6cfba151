/*
 * Gson request body with just a username and a password, sent by DuckTvVpnApi.provision.
 */
package com.bririro.app.vpn

import com.google.gson.annotations.SerializedName

data class VpnLoginRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String
)
