package app.recording

import android.content.Context
import android.util.Log
import app.command.ScheduleRecordingCommand
import app.data.query.ProviderDao
import app.data.query.RecordingRunDao
import app.data.query.RecordingScheduleDao
import app.data.query.RecordingStorageDao
import app.settings.PreferencesRepository
import com.bririro.data.local.entity.RecordingRunEntity
import com.bririro.data.local.entity.RecordingScheduleEntity
import com.bririro.data.local.entity.RecordingStorageEntity
import com.bririro.data.manager.recording.RecordingForegroundService
import com.bririro.domain.model.ConnectionUsage
import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingRequest
import com.bririro.domain.model.RecordingSourceType
import com.bririro.domain.model.RecordingStatus
import com.bririro.domain.model.RecordingStorageConfig
import com.bririro.domain.model.RecordingStorageState
import com.bririro.domain.model.Result
import com.google.gson.Gson
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import app.sync.SyncProviderStore
import app.recording.retryRecording as retryFromSchedule
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The DVR: schedules runs of live channels, captures each stream to the recording storage from its
 * start until its end, and keeps the runs' states (scheduled, recording, completed, failed,
 * cancelled) in recording_runs. A run's start is a timer in the app's process; after a restart
 * [reconcileRecordings] sets the timers again and settles the runs that were cut off.
 */
class RecordingManager(
    val context: Context,
    private val gson: Gson,
    private val providerDao: ProviderDao,
    val scheduleDao: RecordingScheduleDao,
    val recordingRunDao: RecordingRunDao,
    private val recordingStorageDao: RecordingStorageDao,
    private val recordingSourceResolver: RecordingSourceResolver,
    private val hlsRecorder: HlsRecorder,
    private val directStreamRecorder: DirectStreamRecorder,
    private val recordingStorageManager: RecordingStorageManager,
    private val preferencesRepository: PreferencesRepository,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val scheduleLock = Mutex()

    /** The timer or capture job of each run, by run id. */
    private val runJobs = ConcurrentHashMap<String, Job>()
    private val captures = ConcurrentHashMap.newKeySet<String>()

    fun observeRecordings(): Flow<List<RecordingItem>> =
        recordingRunDao.observeAll().map { runs -> runs.sortedBy { it.scheduledStartMs }.map { toRecordingItem(it) } }

    /** The recordings as they change (as [observeRecordings]). */
    fun observe(): Flow<List<RecordingItem>> = observeRecordings()

    fun observeStorageState(): Flow<RecordingStorageState> =
        recordingStorageDao.observe().map { recordingStorageManager.resolve(it.firstOrNull()) }

    suspend fun getStorageState(): RecordingStorageState = recordingStorageManager.resolve(recordingStorageDao.get())

    suspend fun updateStorageConfig(config: RecordingStorageConfig): Result<RecordingStorageState> = runCatching {
        val entity = RecordingStorageEntity(
            id = recordingStorageDao.get()?.id ?: 1L,
            treeUri = config.treeUri,
            displayName = config.displayName,
            fileNamePattern = config.fileNamePattern,
            retentionDays = config.retentionDays,
            maxSimultaneousRecordings = config.maxSimultaneousRecordings,
        )
        val state = recordingStorageManager.resolve(entity)
        recordingStorageDao.insert(entity.copy(outputDirectory = state.outputDirectory, availableBytes = state.availableBytes, isWritable = state.isWritable))
        state
    }.fold({ Result.success(it) }, { Result.error(it.message ?: "Failed to update recording storage", it) })

    /** Schedules a run of the request; a one-off request for a window already scheduled returns that run. */
    suspend fun schedule(recordingRequest: RecordingRequest): Result<RecordingItem> = runCatching {
        val request = recordingRequest
        if (!getStorageState().isWritable) return Result.error("Recording storage is not writable.")
        if (request.scheduledEndMs <= request.scheduledStartMs) return Result.error("The recording ends before it starts.")
        if (request.recurrence == RecordingRecurrence.NONE && request.recurringRuleId == null) {
            findDuplicateRun(request)?.let { existing ->
                Log.i(TAG, "scheduleRecording DEDUP existingId=${existing.id} ch=${request.channelId}")
                return Result.success(toRecordingItem(existing))
            }
        }
        val ruleId = request.recurringRuleId
            ?: request.recurrence.takeIf { it != RecordingRecurrence.NONE }?.let { UUID.randomUUID().toString() }
        val scheduleId = scheduleDao.insert(
            RecordingScheduleEntity(
                0L, request.providerId, request.channelId, request.channelName, request.streamUrl, request.programTitle,
                request.scheduledStartMs, request.scheduledEndMs, request.recurrence, ruleId, true, false, request.priority
            )
        )
        val run = createRun(scheduleId, request.copy(recurringRuleId = ruleId))
        scheduleLock.withLock {
            findConflict(request.scheduledStartMs, request.scheduledEndMs)?.let { return Result.error(it) }
            recordingRunDao.insert(run)
        }
        scheduleRun(run)
        toRecordingItem(run)
    }.fold({ Result.success(it) }, { Result.error(it.message ?: "Failed to schedule recording", it) })

    suspend fun scheduleRecording(request: RecordingRequest): Result<RecordingItem> = schedule(request)

    /** A recording that starts now (the player's record button) and runs to the request's end. */
    suspend fun startManualRecording(request: RecordingRequest): Result<RecordingItem> {
        val now = System.currentTimeMillis()
        if (request.scheduledEndMs <= now) return Result.error("The selected program has already ended.")
        return schedule(request.copy(scheduledStartMs = now))
    }

    /** The player's record button: the programme on air (else the next one) on the channel, from now until it ends. */
    suspend fun startRecording(command: ScheduleRecordingCommand): Result<RecordingItem> {
        val program = command.currentProgram ?: command.nextProgram
        val channel = command.channel
        if (channel == null || program == null || command.providerId <= 0L || command.streamUrl.isBlank()) {
            return Result.error("Recording needs guide timing for the current live channel.")
        }
        return startManualRecording(
            RecordingRequest(
                providerId = command.providerId, channelId = channel.id, channelName = channel.name, streamUrl = command.streamUrl,
                startTime = command.nowMs, endTime = program.endTime, programTitle = program.title, recurrence = command.recurrence,
            ),
        )
    }

    /** Stops a run: a recording one ends as completed with what it has written, any other becomes cancelled. */
    suspend fun stopRecording(recordingId: String): Result<Unit> {
        val run = recordingRunDao.getById(recordingId) ?: return Result.error("Recording not found")
        runJobs.remove(recordingId)?.cancel()
        captures.remove(recordingId)
        val now = System.currentTimeMillis()
        val status = if (run.status == RecordingStatus.RECORDING) RecordingStatus.COMPLETED else RecordingStatus.CANCELLED
        recordingRunDao.update((recordingRunDao.getById(recordingId) ?: run).copy(status = status, endedAtMs = now, terminalAtMs = now, updatedAt = now))
        updateForegroundService()
        return Result.success(Unit)
    }

    /** Cancels a run and its schedule, and every other run of the same recurring rule. */
    suspend fun cancelRecording(recordingId: String): Result<Unit> {
        val recording = recordingRunDao.getById(recordingId) ?: return Result.error("Recording not found")
        val now = System.currentTimeMillis()
        val siblings = recording.recurringRuleId?.let { recordingRunDao.getByRecurringRuleId(it) }.orEmpty()
        (listOf(recording) + siblings.filter { it.id != recordingId }).forEach { run ->
            runJobs.remove(run.id)?.cancel()
            captures.remove(run.id)
            recordingRunDao.update(run.copy(status = RecordingStatus.CANCELLED, scheduleEnabled = false, endedAtMs = now, terminalAtMs = now, updatedAt = now))
        }
        scheduleDao.getById(recording.scheduleId)?.let { scheduleDao.update(it.copy(enabled = false, updatedAt = now)) }
        updateForegroundService()
        return Result.success(Unit)
    }

    /** Skips one scheduled run and leaves its schedule (and the rule's other runs) as they are. */
    suspend fun skipRecording(recordingId: String): Result<Unit> {
        val existing = recordingRunDao.getById(recordingId) ?: return Result.error("Recording not found")
        if (existing.status != RecordingStatus.SCHEDULED) return Result.error("Only scheduled recordings can be skipped.")
        runJobs.remove(recordingId)?.cancel()
        val now = System.currentTimeMillis()
        recordingRunDao.update(existing.copy(status = RecordingStatus.CANCELLED, failureReason = "Skipped by user", terminalAtMs = now, updatedAt = now))
        return Result.success(Unit)
    }

    /**
     * A new run of a failed or cancelled run's schedule: from two seconds from now (never before the
     * requested start) to the requested end, or the original length when that end has passed; at
     * least one minute.
     */
    /** Deletes a finished run's file and then its row. */
    suspend fun deleteRecording(recordingId: String): Result<Unit> {
        val run = recordingRunDao.findById(recordingId) ?: return Result.error("Recording not found")
        if (run.status == RecordingStatus.SCHEDULED || run.status == RecordingStatus.RECORDING) {
            return Result.error("Only finished recordings can be deleted.")
        }
        recordingStorageManager.delete(run.outputUri, run.outputDisplayPath)
        recordingRunDao.deleteById(recordingId)
        return Result.success(Unit)
    }

    /** The output of a finished run, for the player. */
    suspend fun playRecording(recordingId: String): String? = recordingRunDao.getById(recordingId)?.outputUri

    /**
     * After a restart: runs left RECORDING are restarted while their window lasts and completed
     * (with what they wrote) once it has passed; SCHEDULED runs whose window has passed fail, the
     * others get their timers again.
     */
    suspend fun reconcileRecordings(): Result<Unit> = runCatching {
        val now = System.currentTimeMillis()
        recordingRunDao.getAll().forEach { run ->
            when {
                run.status == RecordingStatus.SCHEDULED && run.scheduleEnabled && run.scheduledEndMs <= now ->
                    failRun(run.id, "Recording window expired before capture started.", RecordingFailureCategory.UNKNOWN)
                run.status == RecordingStatus.SCHEDULED && run.scheduleEnabled -> scheduleRun(run)
                run.status == RecordingStatus.RECORDING && run.scheduledEndMs <= now ->
                    recordingRunDao.update(run.copy(status = RecordingStatus.COMPLETED, endedAtMs = now, terminalAtMs = now, updatedAt = now))
                run.status == RecordingStatus.RECORDING && run.id !in captures -> scheduleRun(run)
            }
        }
    }.fold({ Result.success(Unit) }, { Result.error(it.message ?: "Failed to reconcile recording state", it) })

    /** The provider's connections that recordings take (one held back for playback) against its limit. */
    suspend fun calculateConnectionUsage(providerId: Long): ConnectionUsage = ConnectionUsageCalculator(this, providerId).calculate()

    /** The provider rows the connection count reads. */
    internal val providerRepository = SyncProviderStore(providerDao)

    /** A recording by id, read under the schedule lock (the given resume frame IdContinuation's step). */
    suspend fun findById(recordingId: String?): RecordingItem? =
        scheduleLock.withLock { recordingId?.let { recordingRunDao.getById(it) }?.toItem() }

    /** The runs' timers and cut-off captures brought up to date (the resume frame SyncContinuation). */
    suspend fun sync(): Result<Unit> = reconcileRecordings()

    /** The stored recording storage row, written with its defaults when none is stored yet (StorageEntityContinuation). */
    suspend fun insertStorage(): RecordingStorageEntity =
        recordingStorageDao.get() ?: RecordingStorageEntity().also { recordingStorageDao.insert(it) }

    /** Before the DVR stops: the timers of runs not yet capturing are cancelled ([reconcileRecordings] sets them again). */
    fun prepareShutdown() {
        runJobs.keys.filter { it !in captures }.forEach { runJobs.remove(it)?.cancel() }
    }

    /** Every capture in progress is stopped and its run completed. */
    suspend fun stopAll() {
        captures.toList().forEach { stopRecording(it) }
    }

    /** Finished recordings older than the storage's retention days are deleted with their files. */
    suspend fun cleanupOldFiles() {
        val days = recordingStorageDao.get()?.retentionDays ?: return
        val cutoff = System.currentTimeMillis() - days * 86_400_000L
        recordingRunDao.getByStatus(RecordingStatus.COMPLETED.name)
            .filter { (it.endedAtMs ?: it.scheduledEndMs) < cutoff }
            .forEach { deleteRecording(it.id) }
    }

    /** A failed run recorded again, through the given retry step (RetryRecordingContinuation.kt). */
    suspend fun retryRecording(recordingId: String): Result<Unit> = retryFromSchedule(recordingId)

    val scheduler = RunScheduler()

    /** The schedules' table, under the name the given retry step (RetryRecordingContinuation.kt) reads. */
    val scheduleSource: RecordingScheduleDao get() = scheduleDao

    /** A new run of the schedule; its retry count is the number of the schedule's earlier runs. */
    suspend fun createRunFromSchedule(scheduleId: Long, request: RecordingRequest): RecordingRunEntity =
        createRun(scheduleId, request).copy(retryCount = recordingRunDao.getAll().count { it.scheduleId == scheduleId })

    fun isCaptureActive(runId: String): Boolean = runId in captures

    private suspend fun findDuplicateRun(request: RecordingRequest): RecordingRunEntity? =
        recordingRunDao.getAll().firstOrNull {
            it.providerId == request.providerId && it.channelId == request.channelId &&
                it.scheduledStartMs == request.scheduledStartMs && it.scheduledEndMs == request.scheduledEndMs &&
                (it.status == RecordingStatus.SCHEDULED || it.status == RecordingStatus.RECORDING)
        }

    private suspend fun activeOverlapping(startMs: Long, endMs: Long) =
        recordingRunDao.findOverlapping(startMs, endMs)
            .filter { (it.status == RecordingStatus.SCHEDULED || it.status == RecordingStatus.RECORDING) && it.scheduleEnabled }

    /** A message when the window would take more simultaneous recordings than the storage allows. */
    private suspend fun findConflict(startMs: Long, endMs: Long): String? {
        val overlapping = activeOverlapping(startMs, endMs)
        val limit = maxOf(getStorageState().maxSimultaneousRecordings, 1)
        return if (overlapping.size >= limit) "Recording conflicts with ${overlapping.size} scheduled recording(s)" else null
    }

    private fun createRun(scheduleId: Long, request: RecordingRequest): RecordingRunEntity {
        val now = System.currentTimeMillis()
        return RecordingRunEntity(
            id = UUID.randomUUID().toString(),
            scheduleId = scheduleId,
            providerId = request.providerId,
            channelId = request.channelId,
            channelName = request.channelName,
            streamUrl = request.streamUrl,
            programTitle = request.programTitle,
            scheduledStartMs = request.scheduledStartMs,
            scheduledEndMs = request.scheduledEndMs,
            recurrence = request.recurrence,
            recurringRuleId = request.recurringRuleId,
            status = RecordingStatus.SCHEDULED,
            sourceType = RecordingSourceType.UNKNOWN,
            failureCategory = RecordingFailureCategory.NONE,
            priority = request.priority,
            alarmStartAtMs = request.scheduledStartMs,
            alarmStopAtMs = request.scheduledEndMs,
            createdAt = now,
            updatedAt = now,
        )
    }

    /** Sets the run's timer: the capture starts at its start time (at once when that has passed). */
    private fun scheduleRun(run: RecordingRunEntity) = scheduler.schedule(run.id, run.scheduledStartMs)

    /** The runs' timers (the given retry and skip steps call it): a capture starts at its run's start time. */
    inner class RunScheduler {
        fun schedule(runId: String, startMs: Long) {
            runJobs.remove(runId)?.cancel()
            runJobs[runId] = scope.launch {
                delay(startMs - System.currentTimeMillis())
                capture(runId)
            }
        }

        fun cancel(runId: String) {
            runJobs.remove(runId)?.cancel()
        }
    }

    /** Captures the run's stream to a new file of the storage until its end, then settles its state. */
    private suspend fun capture(runId: String) {
        val run = recordingRunDao.getById(runId) ?: return
        if (run.status != RecordingStatus.SCHEDULED && run.status != RecordingStatus.RECORDING) return
        captures += runId
        try {
            val storage = getStorageState()
            if (!storage.isWritable) throw IOException("Recording storage is not writable.")
            val source = recordingSourceResolver.resolve(run.streamUrl)
            if (source.type == RecordingSourceType.DASH) {
                failRun(runId, "DASH streams can't be recorded.", RecordingFailureCategory.FORMAT_UNSUPPORTED)
                return
            }
            val (uri, displayPath, output) = recordingStorageManager.createOutput(storage, fileName(storage.fileNamePattern, run))
            val started = System.currentTimeMillis()
            var current = run.copy(
                status = RecordingStatus.RECORDING, sourceType = source.type, resolvedUrl = source.url,
                outputUri = uri, outputDisplayPath = displayPath, startedAtMs = started, updatedAt = started,
            )
            recordingRunDao.update(current)
            updateForegroundService()
            val progress: suspend (Long) -> Unit = { bytes ->
                val now = System.currentTimeMillis()
                current = current.copy(
                    bytesWritten = bytes, lastProgressAtMs = now, updatedAt = now,
                    averageThroughputBytesPerSecond = bytes * 1000L / maxOf(now - started, 1L),
                )
                recordingRunDao.update(current)
            }
            output.use {
                if (source.type == RecordingSourceType.HLS) hlsRecorder.record(source.url, it, run.scheduledEndMs, progress)
                else directStreamRecorder.record(source.url, it, run.scheduledEndMs, progress)
            }
            val now = System.currentTimeMillis()
            recordingRunDao.update(current.copy(status = RecordingStatus.COMPLETED, endedAtMs = now, terminalAtMs = now, updatedAt = now))
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Throwable) {
            failRun(runId, error.message ?: "Recording failed.", categorize(error))
        } finally {
            captures -= runId
            runJobs.remove(runId)
            updateForegroundService()
        }
    }

    private suspend fun failRun(runId: String, message: String, category: RecordingFailureCategory) {
        val run = recordingRunDao.getById(runId) ?: return
        val now = System.currentTimeMillis()
        recordingRunDao.update(
            run.copy(status = RecordingStatus.FAILED, failureReason = message, failureCategory = category, terminalAtMs = now, endedAtMs = now, updatedAt = now)
        )
    }

    private fun categorize(error: Throwable): RecordingFailureCategory = when {
        error.message?.contains("storage", ignoreCase = true) == true -> RecordingFailureCategory.STORAGE
        error.message?.contains("HTTP 401") == true || error.message?.contains("HTTP 403") == true -> RecordingFailureCategory.AUTH
        error is IOException -> RecordingFailureCategory.NETWORK
        else -> RecordingFailureCategory.UNKNOWN
    }

    /** The file name from the storage's pattern ({channel}, {title}, {start}), made safe for file systems. */
    private fun fileName(pattern: String, run: RecordingRunEntity): String {
        val start = SimpleDateFormat("yyyyMMdd_HHmm", Locale.US).format(Date(run.scheduledStartMs))
        val name = pattern.replace("{channel}", run.channelName)
            .replace("{title}", run.programTitle ?: "Recording")
            .replace("{start}", start)
            .replace(Regex("[\\\\/:*?\"<>|\\s]+"), "_")
        return "$name.ts"
    }

    /** The foreground service runs while any capture does. */
    private fun updateForegroundService() {
        runCatching {
            if (captures.isEmpty()) RecordingForegroundService.stop(context)
            else RecordingForegroundService.startCapture(context = context, runId = captures.first())
        }
    }

    /** The item of a run (LoadOverlappingRunsJob's name for it). */
    fun RecordingRunEntity.toItem(): RecordingItem = toRecordingItem(this)

    fun toRecordingItem(run: RecordingRunEntity): RecordingItem = RecordingItem(
        id = run.id,
        scheduleId = run.scheduleId,
        providerId = run.providerId,
        channelId = run.channelId,
        channelName = run.channelName,
        streamUrl = run.streamUrl,
        scheduledStartMs = run.scheduledStartMs,
        scheduledEndMs = run.scheduledEndMs,
        programTitle = run.programTitle,
        outputPath = run.outputDisplayPath,
        outputUri = run.outputUri,
        outputDisplayPath = run.outputDisplayPath,
        recurrence = run.recurrence,
        recurringRuleId = run.recurringRuleId,
        status = run.status,
        sourceType = run.sourceType,
        bytesWritten = run.bytesWritten,
        averageThroughputBytesPerSecond = run.averageThroughputBytesPerSecond,
        retryCount = run.retryCount,
        lastProgressAtMs = run.lastProgressAtMs,
        failureCategory = run.failureCategory,
        scheduleEnabled = run.scheduleEnabled,
        priority = run.priority,
        failureReason = run.failureReason,
        terminalAtMs = run.terminalAtMs,
    )

    companion object {
        private const val TAG = "RecFix"

        /** The run failed with a message and category (the given resume frame FailureContinuation's step). */
        @JvmStatic
        suspend fun markFailed(manager: RecordingManager, recordingId: String?, message: String?, category: RecordingFailureCategory?) {
            if (recordingId == null) return
            manager.failRun(recordingId, message ?: "Recording failed", category ?: RecordingFailureCategory.UNKNOWN)
        }

        /** The recorded stream of a run, for playback (StreamLookupContinuation). */
        @JvmStatic
        suspend fun findStream(manager: RecordingManager, recordingId: String?): String? =
            recordingId?.let { manager.playRecording(it) }

        /** Schedules the request's run (the resume frame RecordingRequestContinuation's step). */
        @JvmStatic
        suspend fun startRecording(manager: RecordingManager, programStart: Long, request: RecordingRequest?): Result<RecordingItem> =
            if (request == null) Result.error("No recording request") else manager.schedule(request)

        /** The scheduled or recording runs overlapping a window (TimeRangeContinuation). */
        @JvmStatic
        suspend fun queryByRange(manager: RecordingManager, startTime: Long, endTime: Long, paddingBeforeMs: Long, paddingAfterMs: Long): List<RecordingItem> =
            manager.activeOverlapping(startTime - paddingBeforeMs, endTime + paddingAfterMs).map { manager.toRecordingItem(it) }
    }
}

/** The runs in [status] (the connection count's scheduled runs). */
internal suspend fun RecordingRunDao.getRunsByStatus(status: RecordingStatus): List<RecordingRunEntity> = getByStatus(status.name)
