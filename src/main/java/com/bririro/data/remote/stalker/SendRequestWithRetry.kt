/*
 * Builds a GET request with device headers, cookie and an optional bearer token, and executes it
 * through OkHttpStalkerApi. On failure it retries once against an alternate endpoint, but only if
 * a token is present and the alternate URL exists and differs from the original.
 */
package com.bririro.data.remote.stalker

import android.util.Log
import okhttp3.Request

class SendRequestWithRetry<T>(
    private val query: Map<String, String>,
    private val token: String?,
    private val api: OkHttpStalkerApi,
    private val url: String,
    private val profile: DeviceProfile,
    private val referer: String
) {
    suspend operator fun invoke(): T {
        val action = query["action"]
        // Only requests carrying a token may fall back to the alternate endpoint.
        val canRetry = !token.isNullOrBlank()
        val requestBuilder = Request.Builder()
            .url(api.buildUrl(url, query))
            .header("User-Agent", profile.userAgent)
            .header("X-User-Agent", profile.xUserAgent)
            .header("Referer", referer)
            .header("Accept", "*/*")
            .header("Cookie", "mac=${profile.mac}; stb_lang=${profile.stbLang}; timezone=${profile.timezone}")
        token?.takeIf { it.isNotBlank() }?.let { requestBuilder.header("Authorization", "Bearer $it") }
        val request = requestBuilder.get().build()
        // An exception thrown by the retry is also captured by recoverCatching, and getOrThrow
        // rethrows whichever error ended the chain.
        return runCatching { api.execute<T>(request, action) }.recoverCatching { error ->
            if (!canRetry) throw error
            val alternate = api.alternateUrl(url)?.takeIf { it != url } ?: throw error
            Log.w("OkHttpStalkerApi", "Retrying Stalker ${action.orEmpty()} via alternate endpoint $alternate after ${error.message}")
            // The retry keeps the original headers and token but swaps the URL and Referer,
            // falling back to the original referer when the helper returns null.
            val retryRequest = request.newBuilder()
                .url(api.buildUrl(alternate, query))
                .header("Referer", RefererHelper.refererFor(alternate) ?: referer)
                .build()
            api.execute<T>(retryRequest, action)
        }.getOrThrow()
    }
}
