/*
 * Holds the exception that ended a sync, as one SyncResult case.
 */
package app.sync

data class SyncFailure(val error: Exception) : SyncResult
