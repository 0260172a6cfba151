/*
 * Finds where a URL redirects by sending a GET that asks only for its first byte, then reading the
 * final request URL from the response. Results are cached per input URL for 20 seconds. The client
 * copies the given OkHttpClient with a 6-second call timeout. Only a target that differs from the
 * input and passes UrlSchemes.isAllowedUrl is returned or cached. Failures and unchanged URLs give
 * null and are not cached, so they are probed again on every call.
 */
package com.bririro.data.remote.xtream

import app.classification.UrlSchemes
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

internal class RedirectResolver(okHttpClient: OkHttpClient) {
    private val client = okHttpClient.newBuilder()
        .callTimeout(REDIRECT_CALL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()
    private val cache = ConcurrentHashMap<String, CachedRedirect>()

    suspend fun resolveRedirect(url: String): String? {
        // An expired entry is removed and falls through to a fresh probe; one 25 s old is dropped
        // since 25000 >= 20000.
        cache[url]?.let { cached ->
            if (System.currentTimeMillis() - cached.timestamp < CACHE_TTL_MS) {
                return cached.value
            }
            cache.remove(url)
        }

        val resolved = withContext(Dispatchers.IO) {
            // Any failure, such as a malformed URL or a timeout, becomes null.
            runCatching {
                val request = Request.Builder()
                    .url(url)
                    .header("Range", "bytes=0-0")
                    .get()
                    .build()
                // response.request is the last request after any redirects the client followed, so
                // its URL is the final target.
                client.newCall(request).execute().use { response ->
                    response.request.url.toString()
                }
            }.getOrNull()
        }

        if (
            resolved != null &&
            !resolved.isBlank() &&
            resolved != url &&
            UrlSchemes.isAllowedUrl(resolved)
        ) {
            cache[url] = CachedRedirect(
                value = resolved,
                timestamp = System.currentTimeMillis()
            )
            return resolved
        }
        return null
    }

    private companion object {
        // Call timeout for the redirect probe request.
        private const val REDIRECT_CALL_TIMEOUT_SECONDS = 6L
        // How long a resolved redirect stays cached.
        private const val CACHE_TTL_MS = 20_000L
    }
}

/** A resolved redirect target and when it was resolved. */
internal data class CachedRedirect(val value: String, val timestamp: Long)
