/*
 * A PairingStatus case that carries a required access token; its other four fields may be null.
 */
package app.auth

data class Approved(
    val accessToken: String,
    val tokenType: String?,
    val deviceId: Long?,
    val deviceName: String?,
    val username: String?,
) : PairingStatus
