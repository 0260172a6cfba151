/*
 * Runs one poll of the device token endpoint and maps the reply to a PairingStatus. It posts the
 * device code as JSON, reads the body as text, and parses it leniently. The status code then picks
 * the outcome, using the error field for some codes.
 */
package app.auth

import app.auth.DeviceAuthApi.Companion.JSON_MEDIA_TYPE
import okhttp3.Request
import java.net.HttpURLConnection
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class PollTokenRequest(
    private val deviceCode: String,
    private val api: DeviceAuthApi,
) {

    /**
     * Any thrown exception becomes ApiError with a null status code.
     */
    suspend fun poll(): PairingStatus = runCatching {
        val body = JSONObject().put("device_code", deviceCode).toString()
        val request = Request.Builder().apply {
            url("${DeviceAuthApi.baseUrl()}/api/v1/device/token")
            post(body.toRequestBody(JSON_MEDIA_TYPE))
        }.build()

        api.client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // A non-JSON body gives null, which parseToken and extractErrorCode both accept.
            val json = runCatching { JSONObject(text) }.getOrNull()
            when (response.code) {
                in 200..299 -> api.parseToken(json) ?: PairingStatus.ApiError(response.code, "Malformed token response")
                // Here an unknown or missing error code still means pending, while 400, 401 and
                // 403 turn it into ApiError.
                428 ->
                    when (api.extractErrorCode(json)) {
                        "expired_token" -> PairingStatus.ExpiredToken
                        "access_denied" -> PairingStatus.AccessDenied
                        "slow_down" -> PairingStatus.PairingSlowDown()
                        else -> PairingStatus.PairingPending
                    }

                HttpURLConnection.HTTP_BAD_REQUEST,
                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_FORBIDDEN,
                -> api.errorResult(json, response.code)

                // 429 means slow down whatever the body says.
                429 -> PairingStatus.PairingSlowDown()
                else -> PairingStatus.ApiError(response.code, "HTTP ${response.code}")
            }
        }
    }.getOrElse { throwable ->
        PairingStatus.ApiError(null, throwable.message ?: throwable.javaClass.simpleName)
    }
}
