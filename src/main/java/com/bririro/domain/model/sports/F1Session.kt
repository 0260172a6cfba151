package com.bririro.domain.model.sports

/**
 * Only the date is required; a session's start time may be unknown.
 */
data class F1Session(
    val kind: F1SessionKind,
    val dateIso: String,
    val timeIso: String?,   // may be null
)
