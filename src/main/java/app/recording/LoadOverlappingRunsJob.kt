/*
 * Lists recordings overlapping a range, keeping enabled scheduled or recording runs, the same set
 * forceScheduleJob replaces.
 */
package app.recording

import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStatus

suspend fun RecordingManager.loadOverlappingRuns(startMs: Long, endMs: Long): List<RecordingItem> {
    return recordingRunDao.findOverlapping(startMs, endMs)
        .filter { it.status == RecordingStatus.SCHEDULED || it.status == RecordingStatus.RECORDING }
        .filter { it.scheduleEnabled }
        .map { it.toItem() }
}
