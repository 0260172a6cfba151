/*
 * Fetches one player's details for an optional week with the auth header; unauthorized or reauth
 * failures clear the saved session before rethrowing, and an empty success body also throws.
 */
package com.bririro.app.fantasy.yahoo

suspend fun YahooClient.fetchRosterPlayer(playerKey: String, week: Int?): YahooPlayerDetail {
    val response = api.getPlayer(authHeader(), playerKey, week)
    if (!response.isSuccessful) {
        val failure = response.toPlayerFailure()
        if (failure is UnauthorizedException || failure is ReauthRequiredException) {
            sessionStore.clearSession()
        }
        throw failure
    }
    return response.body() ?: throw NetworkFailureException(null)
}
