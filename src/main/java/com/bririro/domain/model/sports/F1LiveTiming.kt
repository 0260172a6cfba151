/*
 * Bundles a session with its driver entries, current lap and fetch time in milliseconds.
 */
package com.bririro.domain.model.sports

data class F1LiveTiming(
    val session: F1LiveSession,
    val entries: List<F1LiveEntry>,
    val currentLap: Int?,
    val fetchedAtMs: Long
)
