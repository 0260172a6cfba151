package com.bririro.domain.model.sports

/**
 * Season and round are kept as strings and nullable; sessions defaults to empty, so
 * isSprintWeekend is false when no sessions are known.
 */
data class F1Race(
    val season: String?,
    val round: String?,
    val raceName: String,
    val circuitName: String?,
    val locality: String?,
    val country: String?,
    val dateIso: String?,   // race day
    val timeIso: String?,   // race start time
    val sessions: List<F1Session> = emptyList(),
) {
    /** True when any session of this weekend is a sprint. */
    val isSprintWeekend: Boolean get() = sessions.any { it.kind == F1SessionKind.SPRINT }
}
