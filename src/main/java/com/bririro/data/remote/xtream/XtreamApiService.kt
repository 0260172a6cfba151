package com.bririro.data.remote.xtream

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * The app-wide entry to Xtream panels: holds the shared HTTP client and Json and hands out the
 * client of one account.
 */
class XtreamApiService(
    private val okHttpClient: OkHttpClient,
    private val json: Json,
) {
    fun create(serverUrl: String, username: String, password: String, providerId: Long = 0L): XtreamApiClient =
        XtreamApiClient(okHttpClient, json, serverUrl, username, password, providerId)
}
