package app.dvr

import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStatus

/** The DVR screen's three lists: recording now, scheduled, and finished (done, failed or cancelled). */
data class DvrUiState(
    val activeRecordings: List<RecordingItem>,
    val upcomingRecordings: List<RecordingItem>,
    val completedRecordings: List<RecordingItem>,
) {
    /** The first running recording, which the screen focuses first. */
    fun activeRecordingId(): String? = activeRecordings.firstOrNull()?.id
}
