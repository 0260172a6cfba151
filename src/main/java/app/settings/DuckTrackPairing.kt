/*
 * Holds an access token plus an optional username, device name and device ID.
 */
package app.settings

data class DuckTrackPairing(
    val accessToken: String,
    val username: String?,
    val deviceName: String?,
    val deviceId: Long?
)
