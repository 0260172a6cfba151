/*
 * Holds a player notice's message, recovery kind, actions and retry flag.
 */
package app.player.coroutines

data class PlayerNoticeState(
    val message: String,
    val recoveryType: RecoveryType,
    val actions: List<PlayerNoticeAction>,
    val isRetryNotice: Boolean
)
