package app.sync

/** An action handed on to run later (a delayed or watchdog-triggered sync, an auto-hide). */
fun interface ProviderSyncRequest {
    operator fun invoke()
}
