/*
 * Skips a scheduled recording run: a missing or non-SCHEDULED run yields an error result;
 * otherwise the pending run is cancelled in both the manager and the scheduler, and the row is
 * saved as CANCELLED with a skip message and one shared timestamp.
 */
package app.recording

import com.bririro.domain.model.RecordingStatus
import com.bririro.domain.model.Result

suspend fun skipRecording(manager: RecordingManager, recordingId: String): Result<Unit> {
    val existing = manager.recordingRunDao.getById(recordingId)
        ?: return Result.error("Recording not found")
    if (existing.status != RecordingStatus.SCHEDULED) {
        return Result.error("Only scheduled recordings can be skipped.")
    }
    manager.cancelScheduledRun(recordingId)
    manager.scheduler.cancel(recordingId)
    val now = System.currentTimeMillis()
    manager.recordingRunDao.update(
        existing.copy(
            status = RecordingStatus.CANCELLED,
            errorMessage = "Skipped by user",
            endedAtMs = now,
            updatedAtMs = now,
            lastModifiedMs = now
        )
    )
    return Result.success(Unit)
}
