package com.bririro.domain.model

/** The sync state of a provider, or of all providers together. */
sealed class SyncState {
    data object Idle : SyncState()

    data class Syncing(val phase: String = "") : SyncState()

    data class Success(val timestamp: Long = System.currentTimeMillis()) : SyncState()

    data class Partial(
        val message: String,
        val warnings: List<String> = emptyList(),
        val timestamp: Long = System.currentTimeMillis(),
    ) : SyncState()

    data class Error(val message: String, val cause: Throwable? = null) : SyncState()
}
