/*
 * Schedules a recording even when it clashes with others. It stores a schedule row and gets a run
 * from createRun, then, holding the manager's mutex, cancels each enabled scheduled or recording
 * run overlapping the range before inserting the new run. The alarm is set after the lock is
 * released. Exceptions become error results, but coroutine cancellation is rethrown.
 */
package app.recording

import com.bririro.data.local.entity.RecordingScheduleEntity
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingRequest
import com.bririro.domain.model.RecordingStatus
import com.bririro.domain.model.Result
import java.util.UUID
import kotlinx.coroutines.sync.withLock

suspend fun RecordingManager.forceScheduleJob(request: RecordingRequest): Result<RecordingItem> {
    return runCatching {
        val storage = getWritableStorage()
        if (!storage.isWritable) {
            // This return exits the whole function at once, so the fold below never sees it.
            return Result.error("Recording storage is not writable.")
        }

        // A rule id from the request is kept; otherwise a fresh UUID is made only for recurring
        // requests, so NONE with no id gives null.
        val recurringRuleId = request.recurringRuleId ?: request.recurrence
            .takeIf { it != RecordingRecurrence.NONE }
            ?.let { UUID.randomUUID().toString() }

        val scheduleEntity = RecordingScheduleEntity(
            providerId = request.providerId,
            channelId = request.channelId,
            channelName = request.channelName,
            streamUrl = request.streamUrl,
            title = request.programTitle,
            startTime = request.scheduledStartMs,
            endTime = request.scheduledEndMs,
            recurrence = request.recurrence,
            recurringRuleId = recurringRuleId,
            enabled = true,
            isManual = false,
            priority = request.priority
        )
        val scheduleId = scheduleSource.insert(scheduleEntity)
        // The run gets the new schedule id and the resolved rule id, so later runs of one rule
        // share it.
        val run = createRun(
            scheduleId = scheduleId,
            request = request.copy(recurringRuleId = recurringRuleId)
        )

        mutex.withLock {
            // Active runs overlapping this time range are cancelled and replaced by the new one.
            val conflictsToReplace = recordingRunDao.findOverlapping(
                rangeStartMs = request.scheduledStartMs,
                rangeEndMs = request.scheduledEndMs
            ).filter { existing ->
                (existing.status == RecordingStatus.SCHEDULED || existing.status == RecordingStatus.RECORDING) &&
                    existing.scheduleEnabled
            }
            // Each conflict is stopped, its alarm removed, then its row marked CANCELLED with one
            // timestamp for ended, cancelled and updated times, naming the new title, or the
            // channel when the title is null.
            for (existing in conflictsToReplace) {
                cancelRun(existing.id)
                alarms.cancel(existing.id)
                val now = System.currentTimeMillis()
                recordingRunDao.update(
                    existing.copy(
                        status = RecordingStatus.CANCELLED,
                        errorMessage = "Replaced by ${request.programTitle ?: request.channelName}",
                        endedAtMs = now,
                        cancelledAtMs = now,
                        updatedAtMs = now
                    )
                )
            }
            recordingRunDao.insert(run)
        }

        alarms.schedule(run.id, run.scheduledStartMs)
        run.toItem()
    }.fold(
        onSuccess = { item -> Result.success(item) },
        onFailure = { error ->
            if (error is kotlin.coroutines.cancellation.CancellationException) throw error
            Result.error(error.message ?: "Failed to force-schedule recording", error)
        }
    )
}
