package com.bririro.app.vpn

import com.google.gson.annotations.SerializedName

/**
 * Parsed WireGuard config response.
 * All fields except serverPublicKey, endpoint and address may be null.
 */
data class WireGuardConfigResponse(
    @SerializedName("privateKey")      val privateKey: String?,
    @SerializedName("serverPublicKey") val serverPublicKey: String,
    @SerializedName("endpoint")        val endpoint: String,
    @SerializedName("address")         val address: String,
    @SerializedName("dns")             val dns: String?,
    @SerializedName("presharedKey")    val presharedKey: String?,
    @SerializedName("mtu")             val mtu: Int?
)
