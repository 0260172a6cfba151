/*
 * Polls pairing by device code, mapping the reply to a link state and saving the session once it
 * is authorized.
 */
package com.bririro.app.fantasy.yahoo

suspend fun YahooClient.pollAuthorization(deviceCode: String): LinkState {
    val response = api.pollPairing(YahooPairPollRequest(deviceCode = deviceCode))
    if (!response.isSuccessful) {
        throw response.toPlayerFailure()
    }
    val body = response.body() ?: throw NetworkFailureException(null)
    // lowercase() makes matching case-insensitive; a null or unknown status stays pending.
    return when (body.status?.lowercase()) {
        "authorized" -> {
            // An authorized reply without a non-blank session is treated as expired.
            val session = body.session?.takeIf { it.isNotBlank() } ?: return LinkExpired.INSTANCE
            sessionStore.saveSession(session)
            Authorized(session)
        }
        "expired" -> LinkExpired.INSTANCE
        else -> LinkPending.INSTANCE
    }
}
