package com.bririro.app.fantasy.yahoo

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

// ── Retrofit interface ─────────────────────────────────────────────────────────

/**
 * Yahoo Fantasy bridge surface.
 */
interface YahooApi {
    /** Unauthenticated health check. */
    @GET("v1/health") suspend fun checkHealth(): Response<YahooHealth>

    /** Start a device-code pairing flow. Returns the URL+code the user must visit. */
    @POST("v1/pair/start") suspend fun startPairing(): Response<YahooPairing>

    /** Poll the pairing flow. */
    @POST("v1/pair/poll") suspend fun pollPairing(@Body body: YahooPairPollRequest): Response<YahooPairPollResponse>

    /** Revoke the current session server-side. */
    @POST("v1/unlink") suspend fun unlink(@Header("Authorization") bearer: String): Response<ResponseBody>

    // ── Authed ──

    @GET("v1/team") suspend fun getTeam(
        @Header("Authorization") bearer: String,
    ): Response<YahooTeamPayload>

    /**
     * A null week is left out of the query string entirely. The key is encoded into the path, so a
     * slash in it cannot add a path segment. The bearer argument is sent as the whole
     * Authorization header, so callers must supply any scheme prefix.
     */
    @GET("v1/player/{key}") suspend fun getPlayer(
        @Header("Authorization") bearer: String,
        @Path("key") playerKey: String,
        @Query("week") week: Int? = null,
    ): Response<YahooPlayerDetail>

}
