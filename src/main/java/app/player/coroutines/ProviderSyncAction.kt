package app.player.coroutines

/**
 * The player's four timeouts in milliseconds (SecondsToMillisFunction builds it from the settings' seconds): the
 * controls, the live overlay, the notices and the diagnostics.
 */
data class ProviderSyncAction(
    val controlsTimeoutMs: Long,
    val liveOverlayTimeoutMs: Long,
    val noticeTimeoutMs: Long,
    val diagnosticsTimeoutMs: Long,
)
