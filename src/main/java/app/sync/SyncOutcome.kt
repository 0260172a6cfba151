/*
 * Sync result: a partial flag and warnings, defaulting to not partial and none.
 */
package app.sync

data class SyncOutcome(
    val partial: Boolean = false,
    val warnings: List<String> = emptyList()
)
