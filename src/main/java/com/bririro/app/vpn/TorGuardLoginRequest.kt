/*
 * Gson request body carrying the username, the password and the device public key for a
 * provisioning login.
 */
package com.bririro.app.vpn

import com.google.gson.annotations.SerializedName

data class TorGuardLoginRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("publicKey") val publicKey: String
)
