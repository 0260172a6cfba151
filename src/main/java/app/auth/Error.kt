/*
 * A PairingStatus case carrying a message and an HTTP code that may be null.
 */
package app.auth

data class Error(
    val message: String,
    val httpCode: Int?,
) : PairingStatus
