package app.auth

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Client for the device-code pairing endpoints
 * (`/api/v1/device/code` → `/api/v1/device/token`).
 */
class DeviceAuthApi(
    val client: OkHttpClient,
) {
    /**
     * Prefers "error" over "code"; blank values count as absent, so an empty "error" falls through
     * to "code".
     */
    internal fun extractErrorCode(json: JSONObject?): String? =
        json?.optString("error")?.takeIf(String::isNotBlank)
            ?: json?.optString("code")?.takeIf(String::isNotBlank)

    /**
     * Known codes map to pairing states whatever the HTTP status; anything else becomes ApiError
     * with the status.
     */
    internal fun errorResult(json: JSONObject?, code: Int): PairingStatus {
        val error = extractErrorCode(json)
        return when (error) {
            "authorization_pending" -> PairingStatus.PairingPending
            "slow_down" -> PairingStatus.PairingSlowDown()
            "expired_token" -> PairingStatus.ExpiredToken
            "access_denied" -> PairingStatus.AccessDenied
            else -> PairingStatus.ApiError(code, "HTTP $code")
        }
    }

    /**
     * Null when data or access_token is missing or blank; other fields are optional, and a
     * device_id of 0 or less is treated as absent.
     */
    internal fun parseToken(json: JSONObject?): PairingStatus.Approved? {
        val data = json?.optJSONObject("data") ?: return null
        return PairingStatus.Approved(
            accessToken = data.optString("access_token").takeIf(String::isNotBlank) ?: return null,
            tokenType = data.optString("token_type").takeIf(String::isNotBlank),
            deviceId = data.optLong("device_id", 0L).takeIf { it > 0L },
            deviceName = data.optString("device_name").takeIf(String::isNotBlank),
            username = data.optJSONObject("user")?.optString("username")?.takeIf(String::isNotBlank),
        )
    }

    /** Starts a pairing: asks the service for a user code to show and a device code to poll with. */
    suspend fun requestDeviceCode(deviceName: String): DeviceCodeStart? = RequestDeviceCode(deviceName, this).request()

    /** One poll of [deviceCode] for the user's approval. */
    suspend fun pollToken(deviceCode: String): PairingStatus = PollTokenRequest(deviceCode, this).poll()

    companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()

        /** Default address of the device pairing service. */
        const val BASE_URL = "https://api.pairing.example"

        /** Setting (JVM system property) that points the pairing service at another server, for example a local stand-in. */
        const val BASE_URL_PROPERTY = "bririro.devicePairing.baseUrl"

        /** The service root in force: the setting when present, else BASE_URL. */
        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, BASE_URL)
    }
}
