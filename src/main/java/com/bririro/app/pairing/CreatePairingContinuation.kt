/*
 * Asks the pairing service for a new code and returns null on any failure, such as a network
 * error, a non-2xx status, unparsable JSON or a blank code or qrUrl.
 */
package com.bririro.app.pairing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun PairingClient.createPairing(): PairingSession? = withContext(Dispatchers.IO) {
    // POST /pair/new with an empty JSON body.
    runCatching {
        val request = Request.Builder()
            .url("${PairingClient.baseUrl()}/pair/new")
            .post("{}".toRequestBody(PairingClient.JSON))
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return@use null
            val body = response.body?.string().orEmpty()
            val obj = org.json.JSONObject(body)
            val code = obj.optString("code").takeIf { it.isNotBlank() } ?: return@use null
            val qrUrl = obj.optString("qrUrl").takeIf { it.isNotBlank() } ?: return@use null
            // A missing expiresIn becomes 600 seconds, and values below 30, such as 5, are raised
            // to 30.
            val expiresIn = obj.optLong("expiresIn", 600L).coerceAtLeast(30L)
            // The code is upper-cased, so "ab12" becomes "AB12".
            PairingSession(code.uppercase(), expiresIn, qrUrl)
        }
    }.getOrNull()
}
