/*
 * Pairs a hash string with its salt encoded as Base64 text.
 */
package app.settings

data class ParentalPinBackupData(
    val hash: String,
    val saltBase64: String
)
