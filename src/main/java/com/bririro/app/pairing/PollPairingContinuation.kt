/*
 * Polls the service once for a code and maps the reply to a result: a 2xx body by its status
 * field, 404 to expired, 429 to rate limited, and other statuses or thrown exceptions to
 * PairingError.
 */
package com.bririro.app.pairing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject

/**
 * Result of a single poll for the pairing [code].
 */
internal suspend fun PairingClient.pollPairing(code: String): PairingResult = withContext(Dispatchers.IO) {
    runCatching {
        val request = Request.Builder()
            .url("${PairingClient.baseUrl()}/pair/$code")
            .get()
            .build()
        client.newCall(request).execute().use { response ->
            val status = response.code
            when {
                status in 200..299 -> {
                    // A 2xx body that is not JSON gives an error carrying that status instead of
                    // throwing.
                    val obj = runCatching {
                        val body = response.body?.string().orEmpty()
                        JSONObject(body)
                    }.getOrNull()
                        ?: return@use PairingError(status, "Malformed response")
                    // Any status other than ready, including a missing one, counts as still
                    // pending.
                    when (obj.optString("status")) {
                        "pending" -> PairingPending
                        "ready" -> {
                            val cfg = obj.optJSONObject("config")
                                ?: return@use PairingError(status, "Malformed config")
                            // parseConfig returns null for an unknown type or a missing required
                            // field, such as an m3u config without url.
                            val parsed = parseConfig(cfg) ?: return@use PairingError(status, "Malformed config")
                            PairingReady(parsed)
                        }
                        else -> PairingPending
                    }
                }
                status == 404 -> PairingExpired
                status == 429 -> PairingRateLimited
                else -> PairingError(status, "HTTP $status")
            }
        }
    }.getOrElse { e -> PairingError(null, e.message ?: e.javaClass.simpleName) }
}
