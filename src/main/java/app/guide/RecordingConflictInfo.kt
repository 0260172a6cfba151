/*
 * Pairs a pending recording request with the items it conflicts with and the program's title.
 */
package app.guide

import com.bririro.domain.model.RecordingRequest

data class RecordingConflictInfo(
    val conflictingItems: List<Any>,
    val pendingRequest: RecordingRequest,
    val programTitle: String
)
