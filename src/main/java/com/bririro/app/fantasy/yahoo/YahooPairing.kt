package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

data class YahooPairing(
    @SerializedName("device_code") val deviceCode: String,
    @SerializedName("user_code") val userCode: String,
    @SerializedName("verification_uri") val verificationUri: String? = null,
    @SerializedName("verification_uri_complete") val verificationUriComplete: String? = null,
    @SerializedName("interval") val interval: Long? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
) {
    /**
     * Missing intervals fall back to 3 seconds, and zero or negative values are raised to 1, so
     * polling never spins; 5 gives 5000 ms.
     */
    val intervalMillis: Long
        get() = (interval ?: DEFAULT_INTERVAL_SECONDS).coerceAtLeast(1L) * 1000L

    /**
     * Same rule for expiry: a missing value gives 900 s, which is 900000 ms, and anything below 1
     * becomes 1000 ms.
     */
    val expiresInMillis: Long
        get() = (expiresIn ?: DEFAULT_EXPIRY_SECONDS).coerceAtLeast(1L) * 1000L

    /** The page the user opens to approve the pairing: the one with the code filled in when the server gives it. */
    val url: String? get() = verificationUriComplete ?: verificationUri

    /** The code the pairing polls with. */
    val code: String get() = deviceCode

    /** The wait between polls. */
    val pollIntervalMillis: Long get() = intervalMillis

    private companion object {
        const val DEFAULT_INTERVAL_SECONDS = 3L
        const val DEFAULT_EXPIRY_SECONDS = 900L
    }
}
