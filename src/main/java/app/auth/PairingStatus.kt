package app.auth

/**
 * The outcome of one device-code token poll (DeviceAuthApi.pollToken), as the pairing screen handles it.
 * Approved and ApiError carry the fields of the top-level Approved and Error files, which repeat them.
 */
sealed interface PairingStatus {
    /**
     * Only the access token is non-null; the other fields may be absent.
     */
    data class Approved(
        val accessToken: String,
        val tokenType: String?,
        val deviceId: Long?,
        val deviceName: String?,
        val username: String?,
    ) : PairingStatus

    /** The user has not approved the code yet. */
    data object PairingPending : PairingStatus

    /** The service asks to poll less often. */
    class PairingSlowDown : PairingStatus

    /** The device code is no longer valid. */
    data object ExpiredToken : PairingStatus

    /** The user refused the pairing. */
    data object AccessDenied : PairingStatus

    /**
     * httpCode is null when the failure carries no HTTP status.
     */
    data class ApiError(
        val httpCode: Int?,
        val message: String,
    ) : PairingStatus
}
