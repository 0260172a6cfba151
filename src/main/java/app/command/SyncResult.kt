package app.command

/** The outcome of a provider sync run through [app.sync.SyncManager.sync]. */
sealed class SyncResult
