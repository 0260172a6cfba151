/*
 * Bundles the user and device codes, a verification URL and two Long timing values.
 */
package app.auth

data class DeviceCodeStart(
    val userCode: String,
    val deviceCode: String,
    val verificationUrl: String,
    val expiresInSeconds: Long,
    val intervalSeconds: Long,
)
