package app.sync

/** What a sync of the app.sync package ends with; [SyncFailure] carries the exception that ended it. */
sealed interface SyncResult
