/*
 * Fetches the session team with a bearer header; unauthorized or reauth failures clear the stored
 * session before being thrown, and an empty body throws NetworkFailureException.
 */
package com.bririro.app.fantasy.yahoo

internal suspend fun YahooClient.loadSessionTeam(): YahooTeamPayload {
    val authHeader = authHeader()
    val response = api.getTeam(bearer = authHeader)
    if (!response.isSuccessful) {
        val error = response.toPlayerFailure()
        if (error is UnauthorizedException || error is ReauthRequiredException) {
            sessionStore.clearSession()
        }
        throw error
    }
    return response.body() ?: throw NetworkFailureException(null)
}
