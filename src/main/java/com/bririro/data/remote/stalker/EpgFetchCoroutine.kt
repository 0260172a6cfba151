package com.bririro.data.remote.stalker

import android.util.Log
import okhttp3.Request
import kotlin.coroutines.cancellation.CancellationException

/**
 * Performs the streamed EPG request, retrying once against an alternate endpoint
 * when the first attempt fails.
 * Returns the count reported by the streamed reader.
 */
internal suspend fun OkHttpStalkerApi.epgFetchCoroutine(
    query: Map<String, String>,
    url: String,
    profile: DeviceProfile,
    referer: String,
    token: String,
    channelIdOverride: String?,
    onProgram: suspend (ChannelDto) -> Unit,
): Int {
    val action = query["action"]
    val requestBuilder = Request.Builder().apply {
        url(buildUrl(url, query))
        addHeader("User-Agent", profile.userAgent)
        addHeader("X-User-Agent", profile.xUserAgent)
        addHeader("Referer", referer)
        addHeader("Accept", "*/*")
        addHeader(
            "Cookie",
            "mac=${profile.mac}; stb_lang=${profile.stbLang}; timezone=${profile.timezone}",
        )
        addHeader("Authorization", "Bearer $token")
        get()
    }

    val request = requestBuilder.build()
    return try {
        // channelIdOverride is handed to the reader unchanged on both attempts.
        executeEpg(request, action, channelIdOverride, onProgram)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        // The original error is rethrown when no alternate endpoint exists or when the alternate
        // matches the original URL.
        val retryUrl = alternateUrl(url) ?: throw error
        if (retryUrl == url) throw error
        Log.w("OkHttpStalkerApi", "Retrying streamed Stalker EPG ${action.orEmpty()} via alternate endpoint $retryUrl after ${error.message}")
        // The retry copies the first request's headers and replaces the Referer header for the
        // retry URL.
        val retryRequest = request.newBuilder().apply {
            url(buildUrl(retryUrl, query))
            header("Referer", RefererHelper.refererFor(retryUrl) ?: referer)
        }.build()
        // Programs already passed to onProgram before the failure may be delivered again by the
        // retry.
        executeEpg(retryRequest, action, channelIdOverride, onProgram)
    }
}
