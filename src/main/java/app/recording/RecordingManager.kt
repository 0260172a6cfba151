package app.recording

import app.recording.startManualRecording as startManualRecordingStep
import app.recording.stopRecording as stopRecordingStep
import app.recording.cancelRecording as cancelRecordingStep
import app.recording.reconcileRecordings as reconcileRecordingsStep
import android.content.Context
import android.util.Log
import app.command.ScheduleRecordingCommand
import app.data.query.ProviderDao
import app.data.query.RecordingRunDao
import app.data.query.RecordingScheduleDao
import app.data.query.RecordingStorageDao
import app.storage.resolveDirectory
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
import kotlinx.coroutines.flow.first
import app.stream.media.CaptureSink
import app.stream.media.CaptureSource
import app.stream.media.StreamCapturer
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.settings.dataStore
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
    internal val recordingSourceResolver: RecordingSourceResolver,
    internal val hlsRecorder: HlsRecorder,
    internal val directStreamRecorder: DirectStreamRecorder,
    internal val recordingStorageManager: RecordingStorageManager,
    private val preferencesRepository: PreferencesRepository,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val scheduleLock = Mutex()

    /** The timer or capture job of each run, by run id. */
    private val jobsById = ConcurrentHashMap<String, Job>()
    internal val captures: MutableSet<String> = ConcurrentHashMap.newKeySet<String>()

    fun observeRecordings(): Flow<List<RecordingItem>> =
        combine(recordingRunDao.observeAll(), context.dataStore.data.map { it[protectedRecordingIds].orEmpty() }) { runs, protectedIds ->
            runs.sortedBy { it.scheduledStartMs }.map { toRecordingItem(it).copy(isProtected = it.id in protectedIds) }
        }

    /** The ids of the recordings kept from the retention clean-up, in the app's settings (kept over a restart). */
    private val protectedRecordingIds = stringSetPreferencesKey("protected_recording_ids")

    /** Protects [recordingId] from the retention clean-up, or lifts its protection. */
    suspend fun setRecordingProtected(recordingId: String, isProtected: Boolean) {
        context.dataStore.edit { preferences ->
            val ids = preferences[protectedRecordingIds].orEmpty()
            preferences[protectedRecordingIds] = if (isProtected) ids + recordingId else ids - recordingId
        }
    }

    /** The recording listed under [name] (its run's title). */
    suspend fun renameRecording(recordingId: String, name: String): Result<Unit> = scheduleLock.withLock {
        val run = recordingRunDao.getById(recordingId) ?: return@withLock Result.Error("Recording not found")
        recordingRunDao.update(run.copy(programTitle = name.trim(), updatedAt = System.currentTimeMillis()))
        Result.Success(Unit)
    }

    /**
     * Whether each recording of [channelId] runs now, by its schedule id, as the search marks them (SearchViewModel);
     * recordings are of live channels, so the movie and series filters mark none.
     */
    fun observeRecordingStates(filter: app.search.ChannelFilter, channelId: Long): Flow<Map<Long, Boolean>> =
        if (filter == app.search.ChannelFilter.MOVIES || filter == app.search.ChannelFilter.SERIES) kotlinx.coroutines.flow.flowOf(emptyMap())
        else observeRecordings().map { items ->
            items.filter { it.channelId == channelId }.groupBy { it.scheduleId }.mapValues { (_, runs) -> runs.any { it.status == com.bririro.domain.model.RecordingStatus.RECORDING } }
        }

    /** The recordings as they change (as [observeRecordings]). */
    fun observe(): Flow<List<RecordingItem>> = observeRecordings()

    /** The recordings as they change, under the name the player's recording-state observer calls. */
    fun observeState(): Flow<List<RecordingItem>> = observeRecordings()

    fun observeStorageState(): Flow<RecordingStorageState> =
        recordingStorageDao.observe().map { recordingStorageManager.resolve(it.firstOrNull()) }

    suspend fun getStorageState(): RecordingStorageState = recordingStorageManager.resolve(recordingStorageDao.get())

    /** Saves the chosen storage with its folder's facts through the given step (UpdateRecordingStorageContinuation.kt). */
    suspend fun updateStorageConfig(config: RecordingStorageConfig): Result<RecordingStorageState> =
        UpdateRecordingStorageContinuation(this, config)()

    /** The same save under the names the settings' storage jobs call (SaveRecordingStorageJob, RecordingStorageUpdate). */
    suspend fun saveStorageConfig(config: RecordingStorageConfig): Result<RecordingStorageState> = updateStorageConfig(config)
    suspend fun updateStorage(config: RecordingStorageConfig): Result<RecordingStorageState> = updateStorageConfig(config)
    suspend fun saveConfig(config: RecordingStorageConfig): Result<RecordingStorageState> = updateStorageConfig(config)

    /** The storage table and the folder access, under the names the given storage step reads. */
    val dao: RecordingStorageDao get() = recordingStorageDao
    val storageAccess: RecordingStorageManager get() = recordingStorageManager

    /** The stored storage resolved again, after the given storage step has saved it. */
    suspend fun refreshStorageState(): RecordingStorageState = getStorageState()

    /** Schedules a run of the request through the given step (ScheduleRecordingContinuation.kt). */
    suspend fun schedule(recordingRequest: RecordingRequest): Result<RecordingItem> {
        if (recordingRequest.scheduledEndMs <= recordingRequest.scheduledStartMs) return Result.error("The recording ends before it starts.")
        return scheduleRecordingInternal(recordingRequest)
    }

    /** The storage, which the given force-schedule step (ForceScheduleJob.kt) checks is writable. */
    suspend fun getWritableStorage(): RecordingStorageState = getStorageState()

    /** The schedule lock, the run stop and the run timers under the names the given force-schedule step calls. */
    internal val mutex: Mutex get() = scheduleLock
    internal fun cancelRun(runId: String) = stopActiveCapture(runId)
    internal val alarms: RunScheduler get() = scheduler

    /** The storage as it stands (the given schedule step checks that it is writable). */
    suspend fun resolveStorage(): RecordingStorageState = getStorageState()

    internal suspend fun findDuplicateRun(providerId: Long, channelId: Long, startMs: Long, endMs: Long): RecordingRunEntity? =
        recordingRunDao.getAll().firstOrNull {
            it.providerId == providerId && it.channelId == channelId && it.scheduledStartMs == startMs && it.scheduledEndMs == endMs &&
                (it.status == RecordingStatus.SCHEDULED || it.status == RecordingStatus.RECORDING)
        }

    /**
     * The schedule step's conflict check: the storage's limit of simultaneous recordings, then the provider's connections
     * while the new run records: the provider's runs that overlap it in time (those the given force step replaces) and
     * one held back for playback. A recording beside them needs a connection of its own; one at another time takes none
     * of theirs (the message's "using n/max" stays ConnectionUsageCalculator's count).
     */
    internal suspend fun findConflict(startMs: Long, endMs: Long, providerId: Long): String? = findConflict(startMs, endMs) ?: run {
        val overlapping = activeOverlapping(startMs, endMs).filter { it.providerId == providerId }
        val maxConnections = calculateConnectionUsage(providerId).maxConnections
        if (overlapping.isNotEmpty() && overlapping.size + 2 > maxConnections) "Recording conflicts with ${overlapping.size} scheduled recording(s)" else null
    }

    internal fun logRun(step: String, run: RecordingRunEntity) {
        Log.i(TAG, "$step id=${run.id} ch=${run.channelId} window=[${run.scheduledStartMs}..${run.scheduledEndMs}]")
    }

    suspend fun scheduleRecording(request: RecordingRequest): Result<RecordingItem> = schedule(request)

    /** A recording that starts now (the player's record button), through the given step (StartRecordingContinuation.kt). */
    suspend fun startManualRecording(request: RecordingRequest): Result<RecordingItem> = startManualRecordingStep(request)

    // The names the given manual start step calls.
    suspend fun getStorage(): RecordingStorageState = getStorageState()

    internal suspend fun findExistingRun(providerId: Long, channelId: Long, startTime: Long, endTime: Long): RecordingRunEntity? =
        findDuplicateRun(providerId, channelId, startTime, endTime)

    @JvmName("runToRecordingItem")
    fun RecordingRunEntity.toRecordingItem(): RecordingItem = toRecordingItem(this)

    internal val lock: Mutex get() = scheduleLock

    /** Why a run of this window can't start: it has ended, it ends before it starts, or it takes one recording too many. */
    internal suspend fun validateRunStart(startMs: Long, endMs: Long, providerId: Long): String? = when {
        endMs <= System.currentTimeMillis() -> "The selected program has already ended."
        endMs <= startMs -> "The recording ends before it starts."
        else -> findConflict(startMs, endMs, providerId)
    }

    /** The stream a run captures: its address as the provider hands it out, its format and how it was found. */
    internal suspend fun resolveCaptureSource(providerId: Long, channelId: Long, streamUrl: String): CaptureSourceInfo {
        val source = recordingSourceResolver.resolve(streamUrl)
        val label = providerDao.getById(providerId)?.name
        return CaptureSourceInfo(source.type, source.url, if (source.url == streamUrl) "direct" else "resolved", label, "OK", null)
    }

    /** The run's capture started now; it runs to the run's end in the background. */
    internal fun startCapture(run: RecordingRunEntity): Result<Unit> {
        scheduler.schedule(run.id, System.currentTimeMillis())
        return Result.success(Unit)
    }

    internal suspend fun markRunFailed(runId: String, message: String, category: RecordingFailureCategory) = failRun(runId, message, category)

    /** The player's record button: the programme on air (else the next one) on the channel, from now until it ends. */
    /** A recording of [request] that starts now (the player's StartRecordingJob). */
    suspend fun startRecording(request: RecordingRequest): Result<RecordingItem> = startManualRecording(request)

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

    /** Stops a run through the given stop step (StopRecordingContinuation.kt). */
    suspend fun stopRecording(recordingId: String): Result<Unit> = stopRecordingStep(recordingId)

    /** The run's records under the name the given recording steps read. */
    val runDao: RecordingRunDao get() = recordingRunDao

    /** The run's timer or capture is stopped (the given stop step). */
    fun stopActiveCapture(runId: String) {
        jobsById.remove(runId)?.cancel()
        captures.remove(runId)
        updateForegroundService()
    }

    /** A scheduled run's pending start is dropped (the given skip step). */
    fun cancelScheduledRun(runId: String) {
        jobsById.remove(runId)?.cancel()
    }

    /** The runs' timers under the name the given stop step reads. */
    val alarmScheduler: RunScheduler get() = scheduler

    /** Cancels a run and its schedule, and every other run of the same recurring rule, through the given step (CancelRecordingContinuation.kt). */
    suspend fun cancelRecording(recordingId: String): Result<Unit> = cancelRecordingStep(recordingId)

    /** The runs' timers under the name the given cancel step calls. */
    internal val runJobs: RunScheduler get() = scheduler

    /** The given cancel step's name for stopping the run's capture. */
    fun stopActiveEngine(runId: String) = stopActiveCapture(runId)

    /** Skips one scheduled run through the given skip step (SkipRecordingContinuation.kt); its schedule stays. */
    suspend fun skipRecording(recordingId: String): Result<Unit> = app.recording.skipRecording(this, recordingId)

    /**
     * A new run of a failed or cancelled run's schedule: from two seconds from now (never before the
     * requested start) to the requested end, or the original length when that end has passed; at
     * least one minute.
     */
    /** Deletes a finished run's file and then its row, through the given step (DeleteRecordingJob.kt). */
    suspend fun deleteRecording(recordingId: String): Result<Unit> = deleteRecordingJob(recordingId)

    /** The output of a finished run, for the player. */
    suspend fun playRecording(recordingId: String): String? = recordingRunDao.getById(recordingId)?.outputUri

    /**
     * After a restart: runs left RECORDING are restarted while their window lasts and completed
     * (with what they wrote) once it has passed; SCHEDULED runs whose window has passed fail, the
     * others get their timers again.
     */
    /** After a restart: the runs a previous process left behind, through the given step (ReconcileRecordingsContinuation.kt). */
    suspend fun reconcileRecordings(): Result<Unit> = reconcileRecordingsStep()

    /** Runs left recording by a previous process whose window is still open capture again. */
    internal suspend fun recoverInterruptedRecordings() {
        val now = System.currentTimeMillis()
        recordingRunDao.getUnresolvedRuns()
            .filter { it.scheduledEndMs > now && !isCaptureActive(it.id) }
            .forEach { scheduler.schedule(it.id, it.scheduledStartMs) }
    }

    /** Finished recordings past the storage's retention days go (see [cleanupOldFiles]). */
    internal suspend fun purgeExpiredRecordings() = cleanupOldFiles()

    /** A run left recording whose window has ended is completed with what it wrote. */
    internal suspend fun finalizeRun(runId: String) {
        val run = recordingRunDao.getById(runId) ?: return
        val now = System.currentTimeMillis()
        recordingRunDao.update(run.copy(status = RecordingStatus.COMPLETED, endedAtMs = now, terminalAtMs = now, updatedAt = now))
    }

    /** The provider's connections that recordings take (one held back for playback) against its limit. */
    suspend fun calculateConnectionUsage(providerId: Long): ConnectionUsage = ConnectionUsageCalculator(this, providerId).calculate()

    /** The provider rows the connection count reads. */
    internal val providerRepository = SyncProviderStore(providerDao)

    /** A recording by id, read under the schedule lock (the given resume frame IdContinuation's step). */
    suspend fun findById(recordingId: String?): RecordingItem? =
        scheduleLock.withLock { recordingId?.let { recordingRunDao.getById(it) }?.toItem() }

    /** The runs' timers and cut-off captures brought up to date (the resume frame SyncContinuation). */
    suspend fun sync(): Result<Unit> = reconcileRecordings()

    /** The recording storage table's reader (the settings' RecordingStorageCollector observes its database). */
    internal val queryRunner: app.data.query.RecordingStorageDaoImpl get() = recordingStorageDao as app.data.query.RecordingStorageDaoImpl

    /** The storage row to use when none is stored: the defaults in the app's own recordings folder. */
    fun loadDefaultStorage(): RecordingStorageEntity =
        recordingStorageManager.resolveDirectory(null).let { (directory, available, writable) ->
            RecordingStorageEntity(outputDirectory = directory, availableBytes = available, isWritable = writable)
        }

    /** The stored recording storage row, written with its defaults when none is stored yet (StorageEntityContinuation). */
    suspend fun insertStorage(): RecordingStorageEntity =
        recordingStorageDao.get() ?: RecordingStorageEntity().also { recordingStorageDao.insert(it) }

    /** Before the DVR stops: the timers of runs not yet capturing are cancelled ([reconcileRecordings] sets them again). */
    fun prepareShutdown() {
        jobsById.keys.filter { it !in captures }.forEach { jobsById.remove(it)?.cancel() }
    }

    /** Every capture in progress is stopped and its run completed. */
    suspend fun stopAll() {
        captures.toList().forEach { stopRecording(it) }
    }

    /** Finished recordings older than the storage's retention days are deleted with their files, but for the protected ones. */
    suspend fun cleanupOldFiles() {
        val days = recordingStorageDao.get()?.retentionDays ?: return
        val cutoff = System.currentTimeMillis() - days * 86_400_000L
        val protectedIds = context.dataStore.data.first()[protectedRecordingIds].orEmpty()
        recordingRunDao.getByStatus(RecordingStatus.COMPLETED.name)
            .filter { (it.endedAtMs ?: it.scheduledEndMs) < cutoff && it.id !in protectedIds }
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

    private suspend fun activeOverlapping(startMs: Long, endMs: Long) =
        recordingRunDao.findOverlapping(startMs, endMs)
            .filter { (it.status == RecordingStatus.SCHEDULED || it.status == RecordingStatus.RECORDING) && it.scheduleEnabled }

    /** A message when the window would take more simultaneous recordings than the storage allows. */
    private suspend fun findConflict(startMs: Long, endMs: Long): String? {
        val overlapping = activeOverlapping(startMs, endMs)
        val limit = maxOf(getStorageState().maxSimultaneousRecordings, 1)
        return if (overlapping.size >= limit) "Recording conflicts with ${overlapping.size} scheduled recording(s)" else null
    }

    internal fun createRun(scheduleId: Long, request: RecordingRequest): RecordingRunEntity {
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
            jobsById.remove(runId)?.cancel()
            jobsById[runId] = scope.launch {
                delay(startMs - System.currentTimeMillis())
                capture(runId)
            }
        }

        fun cancel(runId: String) {
            jobsById.remove(runId)?.cancel()
        }

        fun cancelRecording(runId: String) = cancel(runId)

        /** A timed action on a run: STOP stops the run at [atMs] (the given manual start step's stop alarm). */
        fun scheduleAction(action: String, atMs: Long, runId: String) {
            if (!action.endsWith(".STOP")) return
            val key = "stop:$runId"
            jobsById.remove(key)?.cancel()
            jobsById[key] = scope.launch {
                delay(atMs - System.currentTimeMillis())
                jobsById.remove(key)
                if (recordingRunDao.getById(runId)?.status == RecordingStatus.RECORDING) stopRecording(runId)
            }
        }
    }

    /** Captures the run's stream to a new file of the storage until its end, then settles its state ([updateRun]). */
    private suspend fun capture(runId: String) {
        val run = recordingRunDao.getById(runId) ?: return
        if (run.status != RecordingStatus.SCHEDULED && run.status != RecordingStatus.RECORDING) return
        updateRun(this, run)
    }

    /** The capture's end, under the names the given step (RecordingRunContinuation.kt) calls. */
    internal suspend fun markCompleted(runId: String) = finalizeRun(runId)
    internal suspend fun recordFailure(runId: String, message: String, category: RecordingFailureCategory) = failRun(runId, message, category)
    internal fun finishRun(runId: String) {
        captures -= runId
        jobsById.remove(runId)
    }
    internal fun cleanUp() = updateForegroundService()

    internal suspend fun failRun(runId: String, message: String, category: RecordingFailureCategory) {
        val run = recordingRunDao.getById(runId) ?: return
        val now = System.currentTimeMillis()
        recordingRunDao.update(
            run.copy(status = RecordingStatus.FAILED, failureReason = message, failureCategory = category, terminalAtMs = now, endedAtMs = now, updatedAt = now)
        )
    }

    /** The file name from the storage's pattern ({channel}, {title}, {start}), made safe for file systems. */
    internal fun fileName(pattern: String, run: RecordingRunEntity): String {
        val start = SimpleDateFormat("yyyyMMdd_HHmm", Locale.US).format(Date(run.scheduledStartMs))
        val name = pattern.replace("{channel}", run.channelName)
            .replace("{title}", run.programTitle ?: "Recording")
            .replace("{start}", start)
            .replace(Regex("[\\\\/:*?\"<>|\\s]+"), "_")
        return "$name.ts"
    }

    /** The foreground service runs while any capture does. */
    internal fun updateForegroundService() {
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
        failureReason = run.failureReason ?: run.errorMessage,
        terminalAtMs = run.terminalAtMs,
    )

    /** Every run as a recording, in start order, read under the schedule lock (the given PageContinuation's name). */
    suspend fun loadPage(): List<RecordingItem> =
        scheduleLock.withLock { recordingRunDao.getAll().sortedBy { it.scheduledStartMs }.map { toRecordingItem(it) } }

    /** The name the run's file takes from the storage's pattern, read under the schedule lock (NameContinuation's step). */
    suspend fun updateName(runId: String?): String? = scheduleLock.withLock {
        val run = runId?.let { recordingRunDao.getById(it) } ?: return@withLock null
        fileName(getStorageState().fileNamePattern, run)
    }

    /**
     * The run's stream address resolved (HLS playlist or direct stream) and stored with it, under the schedule lock;
     * [handle], when given, is the job that captures it (UrlContinuation's step).
     */
    suspend fun fetchUrl(runId: String?, handle: Job?): String? = scheduleLock.withLock {
        val run = runId?.let { recordingRunDao.getById(it) } ?: return@withLock null
        val source = recordingSourceResolver.resolve(run.streamUrl)
        recordingRunDao.update(run.copy(sourceType = source.type, resolvedUrl = source.url, updatedAt = System.currentTimeMillis()))
        handle?.let { jobsById[run.id] = it }
        source.url
    }

    companion object {
        private const val TAG = "RecFix"

        /**
         * A run's capture (RunUpdateContinuation's step): the storage's new file opened, the run marked recording, then
         * the stream copied into it until the run's end through the given step (runRecording, RecordingRunContinuation.kt),
         * which completes or fails the run.
         */
        @JvmStatic
        suspend fun updateRun(manager: RecordingManager, run: RecordingRunEntity?) {
            if (run == null) return
            val runId = run.id
            manager.captures += runId
            val started: RecordingRunEntity
            val source: RecordingSource
            val sink: CaptureSink
            try {
                val storage = manager.getStorageState()
                if (!storage.isWritable) throw IOException("Recording storage is not writable.")
                source = manager.recordingSourceResolver.resolve(run.streamUrl)
                if (source.type == RecordingSourceType.DASH) {
                    manager.failRun(runId, "DASH streams can't be recorded.", RecordingFailureCategory.FORMAT_UNSUPPORTED)
                    manager.finishRun(runId)
                    manager.cleanUp()
                    return
                }
                val (uri, displayPath, output) = manager.recordingStorageManager.createOutput(storage, manager.fileName(storage.fileNamePattern, run))
                sink = CaptureSink(output)
                val now = System.currentTimeMillis()
                started = run.copy(
                    status = RecordingStatus.RECORDING, sourceType = source.type, resolvedUrl = source.url,
                    outputUri = uri, outputDisplayPath = displayPath, startedAtMs = now, updatedAt = now,
                )
                manager.recordingRunDao.update(started)
                manager.updateForegroundService()
            } catch (cancelled: CancellationException) {
                manager.finishRun(runId)
                manager.cleanUp()
                throw cancelled
            } catch (error: Throwable) {
                manager.failRun(runId, error.message ?: "Recording failed.", app.player.coroutines.PlayerRecordingActions.categorize(error))
                manager.finishRun(runId)
                manager.cleanUp()
                return
            }
            runRecording(
                StreamCapturer(manager.hlsRecorder, manager.directStreamRecorder), CaptureSource(source.url, source.type), sink,
                manager, started, null,
            )
        }

        /** The recordings capturing now in this process, counted; the foreground service follows them (IteratorContinuation). */
        @JvmStatic
        suspend fun processItems(manager: RecordingManager): Int {
            var count = 0
            for (item in manager.observeRecordings().first()) {
                if (item.status == RecordingStatus.RECORDING && manager.isCaptureActive(item.id)) count++
            }
            manager.updateForegroundService()
            return count
        }

        /**
         * The schedule's other runs still to come take [run]'s enabled state and priority (RunListContinuation); answers
         * how many changed.
         */
        @JvmStatic
        suspend fun updateRuns(manager: RecordingManager, run: RecordingRunEntity?): Int {
            if (run == null) return 0
            val others = manager.recordingRunDao.getAll().filter { it.scheduleId == run.scheduleId && it.id != run.id }
            var count = 0
            for (other in others.filter { it.status == RecordingStatus.SCHEDULED }) {
                if (other.scheduleEnabled == run.scheduleEnabled && other.priority == run.priority) continue
                manager.recordingRunDao.update(other.copy(scheduleEnabled = run.scheduleEnabled, priority = run.priority, updatedAt = System.currentTimeMillis()))
                if (run.scheduleEnabled) manager.scheduler.schedule(other.id, other.scheduledStartMs) else manager.scheduler.cancel(other.id)
                count++
            }
            return count
        }

        /**
         * The bytes the finished and running recordings take, and how many of them must go for the storage to stay
         * within [limitBytes] (0: no limit) and keep [freeBytes] free out of [totalBytes] (StorageContinuation): the
         * bytes to free, 0 when it is within.
         */
        @JvmStatic
        suspend fun computeStorageUsage(manager: RecordingManager, limitBytes: Long, totalBytes: Long, freeBytes: Long): Long {
            val storage = manager.insertStorage()
            val used = processEntries(manager)
            val available = storage.availableBytes ?: (totalBytes - used)
            val overLimit = if (limitBytes > 0) used - limitBytes else 0L
            return maxOf(overLimit, freeBytes - available, 0L)
        }

        /** The bytes the finished and running recordings take (the given ListIteratorContinuation's name). */
        @JvmStatic
        suspend fun processEntries(manager: RecordingManager): Long =
            manager.recordingRunDao.getAll().filter { it.status == RecordingStatus.COMPLETED || it.status == RecordingStatus.RECORDING }
                .sumOf { it.bytesWritten }

        /**
         * A run's start and end moved; a scheduled run's timer follows (the given TimestampContinuation's name). A run
         * that is not there answers an error.
         */
        @JvmStatic
        suspend fun updateTimestamps(manager: RecordingManager, startMs: Long, endMs: Long, recordingId: String?): Result<Unit> {
            if (endMs <= startMs) return Result.error("The recording ends before it starts")
            val run = recordingId?.let { manager.recordingRunDao.getById(it) } ?: return Result.error("Recording not found")
            manager.recordingRunDao.update(run.copy(scheduledStartMs = startMs, scheduledEndMs = endMs, updatedAt = System.currentTimeMillis()))
            if (run.status == RecordingStatus.SCHEDULED) manager.scheduler.schedule(run.id, startMs)
            return Result.success(Unit)
        }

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

    // The operations the settings' given jobs (app/ui/settings) run on the DVR, under the names they call; each answers
    // an error with its reason, which the job shows.

    /** How a stream would be captured (an HLS playlist or a direct stream), resolved from its address (SourceSyncStatusJob). */
    suspend fun syncSource(sourceUrl: String): Result<RecordingSource> = try {
        Result.success(recordingSourceResolver.resolve(sourceUrl))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.error(e.message ?: "Unknown error", e)
    }

    /** A recording read by its id (LoadProfileCoroutine). */
    suspend fun loadProfile(recordingId: String): Result<RecordingItem> =
        findById(recordingId)?.let { Result.success(it) } ?: Result.error("Recording not found")

    /** The runs' timers and cut-off captures brought up to date (ProviderResultCoroutine). */
    suspend fun performOperation(): Result<Unit> = reconcileRecordings()

    /** The recorded file of a recording, to play on this device (ResultStateTask): an error while it has none. */
    suspend fun applyDeviceMethod(recordingId: String): Result<String> =
        playRecording(recordingId)?.let { Result.success(it) } ?: Result.error("No recorded file")

    /** The runs brought up to date, then the recording read again (SyncCoroutine). */
    suspend fun sync(recordingId: String): Result<RecordingItem> {
        val reconciled = reconcileRecordings()
        if (reconciled is Result.Error) return reconciled
        return loadProfile(recordingId)
    }

    /** A recording scheduled again ([enabled]) or its run cancelled (UpdateStatusContinuation). */
    suspend fun setSyncEnabled(recordingId: String, enabled: Boolean): Result<Unit> =
        if (enabled) retryRecording(recordingId) else cancelRecording(recordingId)
}

/** The runs in [status] (the connection count's scheduled runs). */
/** The runs still recording (or left recording by a previous process). */
/** The run stored (the given manual start step's name). */
internal suspend fun RecordingRunDao.insertRun(run: RecordingRunEntity): Long = insert(run)

/** The stream a manual run captures, as the given start step stores it on the run. */
data class CaptureSourceInfo(
    val type: RecordingSourceType,
    val url: String,
    val mode: String,
    val label: String?,
    val extra: String?,
    val quality: String?,
)

internal suspend fun RecordingRunDao.getUnresolvedRuns(): List<RecordingRunEntity> = getByStatus(RecordingStatus.RECORDING.name)

internal suspend fun RecordingRunDao.getRunsByStatus(status: RecordingStatus): List<RecordingRunEntity> = getByStatus(status.name)

/** A capture's progress stored with its run: bytes, start, throughput and the time of the report (the runs keep no segment count). */
internal suspend fun RecordingRunDao.updateProgressImmediate(
    id: String, bytesWritten: Long, startedAtMs: Long, segmentCount: Int, durationMs: Long, updatedAtMs: Long,
) {
    val run = getById(id) ?: return
    update(run.copy(
        bytesWritten = bytesWritten, startedAtMs = run.startedAtMs ?: startedAtMs, lastProgressAtMs = updatedAtMs, updatedAt = updatedAtMs,
        averageThroughputBytesPerSecond = bytesWritten * 1000L / maxOf(durationMs, 1L),
    ))
}
