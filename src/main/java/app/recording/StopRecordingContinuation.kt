package app.recording

import com.bririro.domain.model.RecordingStatus
import com.bririro.domain.model.Result

/**
 * Capture and alarm are stopped before the status is written, even for runs already finished.
 */
suspend fun RecordingRepository.stopRecording(recordingId: String): Result<Unit> {
    val run = runDao.getById(recordingId) ?: return Result.error("Recording not found")
    stopActiveCapture(recordingId)
    alarmScheduler.cancelRecording(recordingId)
    val now = System.currentTimeMillis()
    // Only an active recording counts as completed; runs that already completed or failed keep
    // their outcome, and every other status becomes CANCELLED.
    val newStatus = when (run.status) {
        RecordingStatus.RECORDING -> RecordingStatus.COMPLETED
        RecordingStatus.SCHEDULED -> RecordingStatus.CANCELLED
        RecordingStatus.COMPLETED, RecordingStatus.FAILED -> return Result.success(Unit)
        else -> RecordingStatus.CANCELLED
    }
    runDao.update(
        run.copy(
            status = newStatus,
            stoppedAtMs = now,
            endedAtMs = now,
            updatedAt = now
        )
    )
    return Result.success(Unit)
}
