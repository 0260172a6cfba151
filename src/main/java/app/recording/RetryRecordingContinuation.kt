/*
 * Retries a failed run by creating a new run from its schedule, leaving the failed run unchanged.
 * The new window is computed from the current time, then the run is inserted and handed to the
 * scheduler. A missing run or schedule returns Result.error, other exceptions become Result.error,
 * and cancellation is rethrown.
 */
package app.recording

import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingRequest
import com.bririro.domain.model.Result

internal suspend fun RecordingManager.retryRecording(recordingId: String): Result<Unit> = runCatching {
    val failedRun = recordingRunDao.getById(recordingId)
        ?: return@runCatching Result.error("Recording not found")
    val schedule = scheduleSource.getById(failedRun.scheduleId)
        ?: return@runCatching Result.error("Recording schedule not found")
    val now = System.currentTimeMillis()
    // The retry starts at least two seconds from now, or at the requested start if that is later.
    val retryStart = maxOf(now + 2_000L, schedule.requestedStartMs)
    // An already elapsed window keeps its original length, but at least one minute.
    val retryEnd = if (schedule.requestedEndMs > now) {
        maxOf(schedule.requestedEndMs, retryStart + 60_000L)
    } else {
        // For example, an elapsed 30-minute window gives retryStart + 1_800_000, while a 20-second
        // window is stretched to retryStart + 60_000.
        retryStart + (schedule.requestedEndMs - schedule.requestedStartMs).coerceAtLeast(60_000L)
    }
    // A disabled schedule yields a one-off retry with no recurrence and no rule id.
    val recurrence = if (schedule.enabled) schedule.recurrence else RecordingRecurrence.NONE
    val recurringRuleId = if (schedule.enabled) schedule.recurringRuleId else null
    val retryRequest = RecordingRequest(
        providerId = schedule.providerId,
        channelId = schedule.channelId,
        channelName = schedule.channelName,
        streamUrl = schedule.streamUrl,
        startTimeMs = retryStart,
        endTimeMs = retryEnd,
        programTitle = schedule.programTitle,
        recurrence = recurrence,
        recurringRuleId = recurringRuleId,
        priority = schedule.priority
    )
    val retryRun = createRunFromSchedule(schedule.id, retryRequest)
    recordingRunDao.insert(retryRun)
    scheduler.schedule(retryRun.id, retryRun.scheduledStartMs)
    Result.success(Unit)
}.getOrElse { error ->
    if (error is kotlin.coroutines.cancellation.CancellationException) throw error
    Result.error(error.message ?: "Failed to retry recording", error)
}
