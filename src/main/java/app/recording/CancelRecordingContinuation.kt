/*
 * Cancels one recording run: it stops the run's engine and job, marks the stored row CANCELLED and
 * inactive, disables its schedule, and cancels unfinished runs that share its recurring rule. One
 * timestamp is read once and reused for every write.
 */
package app.recording

import com.bririro.domain.model.RecordingStatus

internal suspend fun RecordingManager.cancelRecording(recordingId: String): com.bririro.domain.model.Result<Unit> {
    // An unknown id returns an error before any engine, job or row is touched.
    val recording = recordingRunDao.getById(recordingId)
        ?: return com.bririro.domain.model.Result.error("Recording not found")
    stopActiveEngine(recordingId)
    runJobs.cancel(recordingId)
    val now = System.currentTimeMillis()
    recordingRunDao.update(
        recording.copy(
            status = RecordingStatus.CANCELLED,
            endedAt = now,
            cancelledAt = now,
            isActive = false,
            updatedAt = now
        )
    )
    // The schedule is disabled once its run is cancelled
    scheduleDao.getById(recording.scheduleId)?.let { schedule ->
        scheduleDao.update(schedule.copy(enabled = false, updatedAt = now))
    }
    // Every other run sharing this recurring rule that has not yet ended is cancelled too.
    recording.recurringRuleId?.let { ruleId ->
        recordingRunDao.getByRecurringRuleId(ruleId).forEach { sibling ->
            if (sibling.id != recordingId && (sibling.status == RecordingStatus.SCHEDULED || sibling.status == RecordingStatus.RECORDING)) {
                // Siblings only have their job cancelled here; stopActiveEngine is called just for
                // the run being cancelled.
                runJobs.cancel(sibling.id)
                recordingRunDao.update(
                    sibling.copy(
                        status = RecordingStatus.CANCELLED,
                        endedAt = now,
                        cancelledAt = now,
                        isActive = false,
                        updatedAt = now
                    )
                )
            }
        }
    }
    // Success is returned even when no schedule or recurring rule is found.
    return com.bririro.domain.model.Result.success(Unit)
}
