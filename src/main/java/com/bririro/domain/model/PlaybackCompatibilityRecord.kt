package com.bririro.domain.model

/** Failures and successes seen for one [PlaybackCompatibilityKey]. */
data class PlaybackCompatibilityRecord(
    val key: PlaybackCompatibilityKey,
    val failureType: String,
    val lastFailedAt: Long = 0L,
    val lastSucceededAt: Long = 0L,
    val failureCount: Int = 0,
    val successCount: Int = 0,
) {
    /** Known bad: it failed, and failed after its last success. */
    val isKnownBad: Boolean get() = failureCount > 0 && lastFailedAt > lastSucceededAt
}
