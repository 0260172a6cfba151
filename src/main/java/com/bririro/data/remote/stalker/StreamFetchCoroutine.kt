package com.bririro.data.remote.stalker

import android.util.Log
import okhttp3.Request
import kotlin.coroutines.cancellation.CancellationException

/**
 * Performs the streamed request built from [buildRequestUrl], retrying once against
 * an alternate endpoint when the first attempt fails.
 * Returns the count reported by the streamed reader.
 */
internal suspend fun OkHttpStalkerApi.streamFetchCoroutine(
    query: Map<String, String>,
    url: String,
    profile: DeviceProfile,
    referer: String,
    token: String,
    onItem: suspend (ChannelDto) -> Unit,
): Int {
    // A missing "action" key leaves this null; it is passed on as is and logged as an empty string
    // on retry.
    val action = query["action"]
    val requestBuilder = Request.Builder().apply {
        url(buildUrl(url, query))
        addHeader("User-Agent", profile.userAgent)
        addHeader("X-User-Agent", profile.xUserAgent)
        addHeader("Referer", referer)
        addHeader("Accept", "*/*")
        // The cookie reads "mac=<mac>; stb_lang=<lang>; timezone=<tz>", with the timezone appended
        // after the five joined parts.
        addHeader(
            "Cookie",
            "mac=${profile.mac}; stb_lang=${profile.stbLang}; timezone=${profile.timezone}",
        )
        addHeader("Authorization", "Bearer $token")
        get()
    }

    val request = requestBuilder.build()
    return try {
        executeStream(request, action, onItem)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        // Without an alternate endpoint the original failure is rethrown unchanged, so callers see
        // the first error.
        val retryUrl = alternateUrl(url) ?: throw error
        // An alternate equal to the original URL would only repeat the same request, so the first
        // error is rethrown instead.
        if (retryUrl == url) throw error
        Log.w("OkHttpStalkerApi", "Retrying streamed Stalker ${action.orEmpty()} via alternate endpoint $retryUrl after ${error.message}")
        // The retry copies the first request's headers and swaps the URL, and it replaces the
        // Referer header with one built for the retry URL.
        val retryRequest = request.newBuilder().apply {
            url(buildUrl(retryUrl, query))
            header("Referer", RefererHelper.refererFor(retryUrl) ?: referer)
        }.build()
        // Items already delivered to onItem by the failed attempt are not undone, so the retry may
        // deliver them again.
        executeStream(retryRequest, action, onItem)
    }
}
