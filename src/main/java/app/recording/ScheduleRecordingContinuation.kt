/*
 * Schedules a recording request. It checks storage and returns an existing run for a duplicate
 * one-off request. Otherwise, under scheduleLock, it checks for conflicts and writes a schedule
 * row plus one run, then arms that run's alarm. Any exception becomes an error Result, except
 * coroutine cancellation, which is rethrown so cancellation still reaches the caller.
 */
package app.recording

import android.util.Log
import com.bririro.data.local.entity.RecordingScheduleEntity
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingRequest
import com.bririro.domain.model.Result
import kotlinx.coroutines.sync.withLock
import java.util.UUID

internal suspend fun RecordingManager.scheduleRecordingInternal(request: RecordingRequest): Result<RecordingItem> {
    // The early returns inside runCatching return from the whole function, so their error results
    // bypass the fold below.
    return runCatching {
        val storage = resolveStorage()
        if (!storage.isWritable) {
            return Result.error("Recording storage is not writable.")
        }
        // One-off requests reuse an existing run for the same channel and time window.
        if (request.recurrence == RecordingRecurrence.NONE && request.recurringRuleId == null) {
            val existing = findDuplicateRun(
                request.providerId,
                request.channelId,
                request.scheduledStartMs,
                request.scheduledEndMs
            )
            if (existing != null) {
                Log.i(
                    "RecFix",
                    "scheduleRecording DEDUP skip=insert existingId=${existing.id} title=\"${existing.programTitle}\" ch=${request.channelId} reqWindow=[${request.scheduledStartMs}..${request.scheduledEndMs}]"
                )
                return Result.success(toRecordingItem(existing))
            }
        }
        // A supplied rule id is always kept; otherwise a recurring request gets a fresh UUID and a
        // NONE request keeps a null rule id.
        val ruleId = request.recurringRuleId
            ?: request.recurrence.takeIf { it != RecordingRecurrence.NONE }?.let { UUID.randomUUID().toString() }
        val run = scheduleLock.withLock {
            // The conflict check and the inserts share the lock, so two concurrent requests cannot
            // both pass the check.
            val conflict = findConflict(request.scheduledStartMs, request.scheduledEndMs, request.providerId)
            if (conflict != null) {
                // Returning here also releases the lock, because withLock unlocks in a finally
                // block.
                return Result.error(conflict)
            }
            // Id 0 lets the DAO assign the key; the schedule row is written only after the conflict
            // check, so a refused request leaves no schedule row.
            val scheduleId = scheduleDao.insert(
                RecordingScheduleEntity(
                    0L,
                    request.providerId,
                    request.channelId,
                    request.channelName,
                    request.streamUrl,
                    request.programTitle,
                    request.scheduledStartMs,
                    request.scheduledEndMs,
                    request.recurrence,
                    ruleId,
                    true,
                    false,
                    request.priority
                )
            )
            // The run is built with the resolved rule id, so a freshly generated id ends up on
            // both the schedule row and the run.
            val created = createRun(scheduleId, request.copy(recurringRuleId = ruleId))
            runDao.insert(created)
            logRun("scheduleRecording", created)
            created
        }
        // The alarm is armed outside the lock, after the run row exists, using the run's own id
        // and start time.
        alarmScheduler.schedule(run.id, run.scheduledStartMs)
        toRecordingItem(run)
    }.fold(
        onSuccess = { Result.success(it) },
        onFailure = { if (it is kotlin.coroutines.cancellation.CancellationException) throw it; Result.error(it.message ?: "Failed to schedule recording", it) }
    )
}
