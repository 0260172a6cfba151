package app.auth

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.servers.devicepairing.DevicePairingStubServer
import stubs.servers.mediasync.MediaSyncStubServer

/**
 * The media-sync stand-ins, started, and the app pointed at them (DeviceAuthApi's and MediaSyncConfig's settings): the
 * device-pairing service (no wait between polls) and the media-sync service with an empty library. close() stops them
 * and takes the settings back.
 */
class MediaSyncStandIns {
    val pairing = DevicePairingStubServer(intervalSeconds = 0).also { it.start() }
    val mediaSync = MediaSyncStubServer(emptyList()).also { it.start() }

    init {
        System.setProperty(DeviceAuthApi.BASE_URL_PROPERTY, pairing.baseUrl())
        System.setProperty(MediaSyncConfig.BASE_URL_PROPERTY, mediaSync.baseUrl())
    }

    /** The user approves [code] on the pairing site, signed in as [username]. */
    fun approve(code: String, username: String = "ann") {
        OkHttpClient().newCall(Request.Builder().url("${pairing.baseUrl()}/api/v1/device/approve")
            .post("""{"user_code": "$code", "username": "$username"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    fun close() {
        pairing.close()
        mediaSync.close()
        System.clearProperty(DeviceAuthApi.BASE_URL_PROPERTY)
        System.clearProperty(MediaSyncConfig.BASE_URL_PROPERTY)
    }
}
