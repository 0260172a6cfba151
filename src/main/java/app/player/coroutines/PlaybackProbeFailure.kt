/*
 * Carries a probe failure's message and the recovery type to attempt.
 */
package app.player.coroutines

internal data class PlaybackProbeFailure(
    val message: String,
    val recoveryType: RecoveryType
)
