/*
 * Reports playback progress and device removal to the now-playing endpoint, but only when the
 * resolved auth target is of the native client type. Both calls get the target through
 * getNativeRequest and copy its headers onto a request against the configured base URL. Each
 * request runs synchronously, its response is closed unread, and every failure is swallowed.
 */
package app.auth

import android.os.Build
import okhttp3.MediaType.Companion.toMediaType
import app.scrobble.ScrobbleJson
import app.settings.ContentSettingsRepository
import okhttp3.Request
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.EMPTY_REQUEST
import org.json.JSONObject

internal class NowPlayingClient(
    private val httpClient: OkHttpClient,
    private val authSource: Api,
    private val preferences: ContentSettingsRepository,
) {
    /**
     * A null deviceName falls back to getDeviceName. A null body from ScrobbleJson ends the call
     * without sending anything.
     */
    suspend fun sendNowPlaying(item: MediaItem, positionMs: Long, durationMs: Long, deviceName: String?) {
        try {
            val target = getNativeRequest() ?: return
            val json = ScrobbleJson.buildProgressBody(item, positionMs, durationMs, deviceName ?: getDeviceName()) ?: return

            val request = Request.Builder()
            request.url("${MediaSyncConfig.nowPlayingBaseUrl()}/api/v1/now-playing")
            target.headers.forEach { (key, value) -> request.addHeader(key, value) }
            request.post(json.toRequestBody(JSON_MEDIA_TYPE))

            httpClient.newCall(request.build()).execute().close()
        } catch (e: Throwable) {
            e.message
            // Failures are ignored
        }
    }

    suspend fun getNativeRequest(): DuckTrackTarget? {
        val target = authSource.resolveRequest() ?: return null
        // Non-native targets yield null, so callers quietly send nothing.
        if (target.format != ClientType.NATIVE) {
            target.format.toString()
            return null
        }
        return target
    }

    /**
     * The order of choice is a non-blank paired device name, then a non-blank Build.MODEL, then
     * the literal "Fire TV". A paired name of "  " falls through to the model.
     */
    fun getDeviceName(): String {
        val prefs = preferences.duckTrackPairing.value
        val configured = prefs?.deviceName?.takeUnless { it.isBlank() }
        if (configured != null) return configured

        val modelName = Build.MODEL?.takeUnless { it.isBlank() }
        return modelName ?: "Fire TV"
    }

    suspend fun deleteDevice(deviceName: String?) {
        try {
            val target = getNativeRequest() ?: return

            val request = Request.Builder()
            request.url("${MediaSyncConfig.nowPlayingBaseUrl()}/api/v1/now-playing")
            target.headers.forEach { (key, value) -> request.addHeader(key, value) }

            // A null name sends DELETE with an empty body; otherwise the body is {"device_name":
            // name}.
            if (deviceName != null) {
                val json = JSONObject().put("device_name", deviceName).toString()
                request.method("DELETE", json.toRequestBody(JSON_MEDIA_TYPE))
            } else {
                request.method("DELETE", EMPTY_REQUEST)
            }

            httpClient.newCall(request.build()).execute().close()
        } catch (e: Throwable) {
            e.message
            // Failures are ignored
        }
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
