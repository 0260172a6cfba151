/*
 * Brings stored recording runs back in line with the clock and the scheduler. It first recovers
 * interrupted runs and purges expired ones. It then fails or re-arms scheduled runs, and finally
 * finalizes or restarts capture for unresolved runs. Any error becomes Result.error, while
 * coroutine cancellation is rethrown so the caller's cancellation is not swallowed.
 */
package app.recording

import com.bririro.data.manager.recording.RecordingForegroundService
import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingStatus
import com.bririro.domain.model.Result

internal suspend fun RecordingManager.reconcileRecordings(): Result<Unit> = runCatching {
    recoverInterruptedRecordings()
    purgeExpiredRecordings()
    recordingRunDao.getAll()
        .filter { it.scheduleEnabled && it.status == RecordingStatus.SCHEDULED }
        .forEach { run ->
            if (run.scheduledEndMs <= System.currentTimeMillis()) {
                // A scheduled run whose end time has already passed can no longer record, so it is
                // marked failed instead of being scheduled.
                failRun(
                    runId = run.id,
                    message = "Recording window expired before capture started.",
                    category = RecordingFailureCategory.UNKNOWN
                )
            } else {
                scheduler.schedule(run.id, run.scheduledStartMs)
            }
        }
    recordingRunDao.getUnresolvedRuns().forEach { run ->
        if (run.scheduledEndMs <= System.currentTimeMillis()) {
            // Unresolved runs past their end are finalized, and those still in their window get
            // capture restarted unless it is already active.
            finalizeRun(run.id)
        } else if (!isCaptureActive(run.id)) {
            RecordingForegroundService.startCapture(context = context, runId = run.id)
        }
    }
}.fold(
    onSuccess = { Result.success(Unit) },
    onFailure = { error ->
        if (error is kotlin.coroutines.cancellation.CancellationException) throw error
        Result.error(error.message ?: "Failed to reconcile recording state", error)
    }
)
