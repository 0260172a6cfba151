/*
 * Starts pairing; returns the body on success, otherwise throws the response's mapped failure.
 */
package com.bririro.app.fantasy.yahoo

suspend fun YahooClient.startPairingChecked(): YahooPairing {
    val response = api.startPairing()
    val body = response.body()
    if (response.isSuccessful && body != null) {
        return body
    }
    throw response.toPlayerFailure()
}
