/*
 * Pairs a category with its sync outcome and the time it took in milliseconds.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamCategory

data class TimedCategoryOutcome(
    val category: XtreamCategory,
    val outcome: SyncMarker,
    val elapsedMs: Long
)
