/*
 * Asks the pairing service for a new user code and device code. Any failure, including a non-2xx
 * reply, bad JSON or missing codes, yields null.
 */
package app.auth

import app.auth.DeviceAuthApi.Companion.JSON_MEDIA_TYPE
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class RequestDeviceCode(
    private val deviceName: String,
    private val api: DeviceAuthApi,
) {

    suspend fun request(): DeviceCodeStart? = runCatching {
        val body = JSONObject().put("device_name", deviceName).toString()
        val request =  Request.Builder().apply {
            url("${DeviceAuthApi.baseUrl()}/api/v1/device/code")
            post(body.toRequestBody(JSON_MEDIA_TYPE))
        }.build()

        api.client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) return@use null

            // JSONObject throws on text that isn't JSON, and runCatching turns that into null.
            val data = JSONObject(text).optJSONObject("data") ?: return@use null
            val userCode = data.optString("user_code").takeIf(String::isNotBlank)
            val deviceCode = data.optString("device_code").takeIf(String::isNotBlank)
            // A blank or missing verification_url falls back to a fixed default.
            val verificationUrl = data.optString("verification_url").takeIf(String::isNotBlank) ?: "https://pairing.example/link"
            if (userCode == null || deviceCode == null) return@use null

            // expires_in defaults to 600 and interval to 5. The interval is raised to at least 1,
            // so 0 becomes 1.
            DeviceCodeStart(
                expiresInSeconds = data.optLong("expires_in", 600L),
                intervalSeconds = data.optLong("interval", 5L).coerceAtLeast(1L),
                userCode = userCode,
                deviceCode = deviceCode,
                verificationUrl = verificationUrl,
            )
        }
    }.getOrNull()
}
