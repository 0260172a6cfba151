/*
 * Starts a one-off manual recording. It checks that storage is writable and returns any existing
 * run for the same provider, channel and time window instead of adding a second one. Otherwise it
 * inserts a manual schedule and a RECORDING run with a resolved capture source and output file,
 * sets a stop alarm for the scheduled end, and starts capture. The private helper returns or
 * throws errors, and the public wrapper turns any thrown error into Result.error.
 */
package app.recording

import android.util.Log
import app.recording.support.RecordingNaming
import com.bririro.data.local.entity.RecordingRunEntity
import com.bririro.data.local.entity.RecordingScheduleEntity
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingRequest
import com.bririro.domain.model.RecordingStatus
import com.bririro.domain.model.Result
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.withLock

private const val TAG = "RecFix"

/**
 * Never throws to the caller except on cancellation: any other exception from the start path, including a capture failure,
 * comes back as Result.error, falling back to a generic message when the exception has none.
 */
suspend fun RecordingRepository.startManualRecording(request: RecordingRequest): Result<RecordingItem> {
    return try {
        startManualRecordingOrThrow(request)
    } catch (cancellation: CancellationException) {
        // Catching Throwable would also catch coroutine cancellation, so it is rethrown to keep
        // cancellation working.
        throw cancellation
    } catch (throwable: Throwable) {
        Result.error(throwable.message ?: "Failed to start recording", throwable)
    }
}

private suspend fun RecordingRepository.startManualRecordingOrThrow(request: RecordingRequest): Result<RecordingItem> {
    val storage = getStorage()
    if (!storage.isWritable) {
        return Result.error("Recording storage is not writable.")
    }
    val existing = findExistingRun(
        providerId = request.providerId,
        channelId = request.channelId,
        startTime = request.scheduledStartMs,
        endTime = request.scheduledEndMs
    )
    // On a duplicate, no schedule, run, alarm or capture is created, and the caller gets the run
    // that is already there.
    if (existing != null) {
        Log.i(TAG, "startManualRecording DEDUP skip=insert existingId=${existing.id} title=\"${existing.programTitle}\" ch=${request.channelId} reqWindow=[${request.scheduledStartMs}..${request.scheduledEndMs}]")
        return Result.success(existing.toRecordingItem())
    }
    val schedule = RecordingScheduleEntity(
        providerId = request.providerId,
        channelId = request.channelId,
        channelName = request.channelName,
        streamUrl = request.streamUrl,
        programTitle = request.programTitle,
        startTimeMs = request.scheduledStartMs,
        endTimeMs = request.scheduledEndMs,
        recurrence = RecordingRecurrence.NONE,
        daysOfWeek = null,
        isManual = true,
        isActive = true,
        priority = request.priority
    )
    // The generated schedule id is stored on the run as scheduleId, which links the run to this
    // schedule row.
    val scheduleId = scheduleDao.insert(schedule)
    val recordingId = UUID.randomUUID().toString()
    val source = resolveCaptureSource(request.providerId, request.channelId, request.streamUrl)
    val fileNames = RecordingNaming.generateFileNames(
        startTime = request.scheduledStartMs,
        channelName = request.channelName,
        programTitle = request.programTitle,
        pattern = storage.fileNamePattern
    )
    // The chosen target file is split into the file name and output location stored on the run.
    val (fileName, outputLocation) = RecordingNaming.toFileNameAndLocation(
        RecordingNaming.resolveUniqueTargetFile(context, storage, fileNames)
    )
    // One timestamp feeds startedAtMs, createdAt and updatedAt, so all three match exactly.
    val now = System.currentTimeMillis()
    val runEntity = RecordingRunEntity(
        id = recordingId,
        scheduleId = scheduleId,
        providerId = request.providerId,
        channelId = request.channelId,
        channelName = request.channelName,
        streamUrl = request.streamUrl,
        programTitle = request.programTitle,
        startTimeMs = request.scheduledStartMs,
        endTimeMs = request.scheduledEndMs,
        recurrence = RecordingRecurrence.NONE,
        status = RecordingStatus.RECORDING,
        sourceType = source.type,
        resolvedUrl = source.url,
        resolutionMode = RecordingNaming.toEntityMode(source.mode),
        resolverLabel = source.label,
        resolverStatus = source.extra,
        requestedQuality = source.quality,
        fileName = fileName,
        outputLocation = outputLocation,
        startedAtMs = now,
        isManual = true,
        priority = request.priority,
        scheduledEndMs = request.scheduledEndMs,
        createdAt = now,
        updatedAt = now
    )
    // Validation and insert run under the lock so concurrent starts see each other's runs
    lock.withLock {
        // withLock is inline, so this return leaves the whole function with the validation
        // message, the run is not inserted, and the lock is released.
        validateRunStart(request.scheduledStartMs, request.scheduledEndMs, request.providerId)?.let { message ->
            return Result.error(message)
        }
        runDao.insertRun(runEntity)
        logRun("startManualRecording", runEntity)
    }
    // The stop alarm is keyed by the recording id and fires at the scheduled end. It is set before
    // capture starts.
    alarmScheduler.scheduleAction("com.bririro.data.recording.action.STOP", request.scheduledEndMs, recordingId)
    when (val captureResult = startCapture(runEntity)) {
        is Result.Success -> Unit
        is Result.Error -> {
            // The run is marked failed before the exception is thrown. If the capture error has no
            // message, the exception's message is null, and the wrapper reports "Failed to start
            // recording".
            markRunFailed(
                runEntity.id,
                captureResult.message ?: "Capture failed to start.",
                RecordingNaming.classifyFailure(captureResult.exception)
            )
            throw IllegalStateException(captureResult.message, captureResult.exception)
        }
        // Loading is treated like success, and the run stays RECORDING.
        Result.Loading -> Unit
    }
    // The item is built from the in-memory entity, not read back from the DAO.
    return Result.success(runEntity.toRecordingItem())
}
