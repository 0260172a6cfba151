/*
 * Failed pairing result; pollPairing sets httpCode to null when the request itself threw.
 */
package com.bririro.app.pairing

data class PairingError(val httpCode: Int?, val message: String) : PairingResult {
    override fun hashCode(): Int = message.hashCode() * 31 + (httpCode?.hashCode() ?: 0)

    override fun toString(): String = "Error(message=$message, httpCode=$httpCode)"
}
