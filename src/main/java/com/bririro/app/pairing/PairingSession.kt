/*
 * New pairing code with its lifetime in seconds and QR link; hashCode combines all three fields
 * with multiplier 31.
 */
package com.bririro.app.pairing

data class PairingSession(val code: String, val expiresInSeconds: Long, val qrUrl: String) {
    override fun hashCode(): Int =
        (code.hashCode() * 31 + qrUrl.hashCode()) * 31 + expiresInSeconds.hashCode()

    override fun toString(): String =
        "PairingSession(code=$code, qrUrl=$qrUrl, expiresInSeconds=$expiresInSeconds)"
}
