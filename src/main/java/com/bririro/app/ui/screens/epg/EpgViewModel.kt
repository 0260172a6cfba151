package com.bririro.app.ui.screens.epg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guide.EpgChannelMode
import app.guide.EpgOverrideUiState
import app.guide.EpgDensity
import app.guide.guideChannelMode
import app.guide.guideDensity
import app.guide.persistEpgSortMode
import app.guide.persistEpgViewMode
import app.guide.EpgUiState
import app.guide.EpgRefreshTask
import app.guide.continueLoadCurrentCategoryPage
import app.guide.continueGuideReload
import kotlinx.coroutines.async
import app.guide.ProgramReminderStateLoader
import app.guide.ProgramReminderUiState
import app.guide.activeRecordingFilter
import app.guide.recordingKeySelector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.command.RecordingScheduler
import app.recording.RecordingManager
import com.bririro.domain.model.RecordingRecurrence
import app.settings.ContentSettingsRepository
import com.bririro.app.managers.ReminderManager
import com.bririro.app.managers.ChannelStateStore
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import com.bririro.domain.model.Provider
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.EpgRepository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.LiveSourceRepository
import com.bririro.domain.repository.ProviderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.guide.initCollector

/**
 * The TV guide: the active provider's channels (one category, or all) with their programmes in a
 * time window that the user moves through.
 */
// The arguments typed Any are handed on by the graph and read by none of the view model's parts
// that are built so far.
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class EpgViewModel @Inject constructor(
    internal val providerRepository: ProviderRepository,
    internal val liveSourceRepository: LiveSourceRepository,
    internal val channelRepository: ChannelRepository,
    internal val epgRepository: EpgRepository,
    internal val playbackProgressRepository: Any,
    internal val favoriteRepository: FavoriteRepository,
    internal val settingsRepository: ContentSettingsRepository,
    internal val channelStateStore: Any,
    internal val reminderRepository: ReminderManager,
    internal val searchInputRepository: Any,
    internal val recordingScheduler: RecordingScheduler,
    internal val recordingManager: RecordingManager,
    internal val livePreviewPlayer: Any,
) : ViewModel() {

    val density = MutableStateFlow(EpgDensity.STANDARD)
    val channelMode = MutableStateFlow(EpgChannelMode.ALL)
    /** Long.MIN_VALUE: every category. */
    val selectedCategoryId = MutableStateFlow(ALL_CATEGORIES)
    /** The start of the window shown, on a half hour. */
    val anchorTime = MutableStateFlow(halfHourFloor(System.currentTimeMillis()))

    /** Whether the programme whose details are open has a reminder. */
    val reminderUiState = MutableStateFlow(ProgramReminderUiState())

    private var currentProviderId: Long? = null

    private val guideState = MutableStateFlow(emptyState(null))
    /** Written by the guide's actions too (a recording's outcome, its conflict). */
    val uiState: MutableStateFlow<EpgUiState> get() = guideState
    /** The same state as the compiled pieces read it (EpgToastLambda, ScheduleRecordingJob). */
    @JvmField internal val uiStateFlow: MutableStateFlow<EpgUiState> = guideState

    /** The guide-data override dialog's state: the channel, its mapping in use and the candidates found. */
    internal val overrideStateFlow = MutableStateFlow(EpgOverrideUiState())

    /** The source shown now (its provider), null while there is none; declared before init, which may follow a provider at once. */
    internal val guideContext = MutableStateFlow<app.guide.GuideContext?>(null)

    /** The programmes with a recording scheduled or running (the grid marks them by recordingKey). */
    val recordingKeys: StateFlow<Set<String>> = recordingManager.observeRecordings()
        .map { runs -> runs.filter(activeRecordingFilter).map(recordingKeySelector).toSet() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptySet())

    /** The programme whose details are open, with its channel. */
    val selectedProgram = MutableStateFlow<Pair<Channel, Program>?>(null)

    /**
     * Bumped to read the guide again (a channel's guide data chosen by hand). Declared before init: when the stored
     * settings are read at once, init's coroutine reaches the guide's combine before the constructor ends.
     */
    private val guideRefresh = MutableStateFlow(0)

    // The guide load's state, declared before init, whose coroutine may reach the load before the constructor ends.
    /** The request whose guide was applied last: a refresh of the same request shows as a refresh, not a first load. */
    private val lastGuideRequest = MutableStateFlow<app.guide.AccountRepository?>(null)
    /** A programme whose details were open, reopened once the reloaded guide holds its channel. */
    internal val pendingSelection = MutableStateFlow<Pair<Channel, Program>?>(null)
    /** Set to move the focus to the category once the guide has loaded. */
    internal val pendingFocus = MutableStateFlow<Unit?>(null)
    /** The category the focus goes to after a load. */
    internal val focusedCategoryId = MutableStateFlow<Long?>(null)
    /** A combined playlist's categories by id. */
    internal val categoriesById = LinkedHashMap<Long, com.bririro.domain.model.CombinedCategory>()

    // guide: the fields the given init steps (EpgInitLoader, EpgInitCollector, ActiveSourceCollector) read, declared before init.
    /** Favourites only as stored (1 or 0), read by EpgInitLoader. */
    internal val filterMode = MutableStateFlow<Int?>(null)
    /** The channel mode's stored name, read by EpgInitLoader. */
    internal val sortMode = MutableStateFlow<String?>(null)
    /** The day shown, from today. */
    internal val selectedDayOffsetFlow = MutableStateFlow(0)
    /** Whether the guide shows the archive. */
    internal val archiveModeFlow = MutableStateFlow(false)
    // guide: the selection that the given EpgSelectionSync writes (a start time, an end time, the on/off); nothing reads it yet.
    /** A time jump waiting to run; a new start time clears it. */
    @JvmField internal val pendingTimeJump = MutableStateFlow<Long?>(null)
    @JvmField internal val startTimeFlow = MutableStateFlow<Long?>(null)
    @JvmField internal val endTimeFlow = MutableStateFlow<Long?>(null)
    @JvmField internal val enabledFlow = MutableStateFlow(false)
    /** The source followed: 0 for a provider, else the combined playlist's profile. */
    internal var combinedProfileId: Long? = null
    /** The guide load running. */
    internal var currentEpgLoadJob: kotlinx.coroutines.Job? = null
    /** The source whose guide is shown: a provider's id, or a combined playlist's profile id (negated, less one). */
    private var shownSource: Long? = null

    init {
        viewModelScope.launch {
            // The stored density, channel mode, category and window (a stored name that matches no entry is ignored).
            app.guide.EpgInitLoader.load(this@EpgViewModel)
            // The active source and provider through the given steps: a combined M3U source shows its members' merged
            // guide (publishCombinedGuide), a provider its own (publishProviderGuide).
            initCollector()
        }
    }

    /**
     * The programmes of [channels] in the window shown, keyed by guide channel id: read again each time the stored
     * guide changes (a sync writing it), so the guide fills as the data arrives.
     */
    fun getProgramsForChannelsFlow(channels: List<Channel>, providerId: Long): Flow<Result<Map<String, List<Program>>>> {
        val start = anchorTime.value
        val epgIds = channels.mapNotNull { it.epgChannelId?.takeIf { id -> id.isNotBlank() } }.distinct()
        return epgRepository.getCachedPrograms(providerId, epgIds, start).map {
            runCatching { if (epgIds.isEmpty()) emptyMap() else epgRepository.getProgramsForEpgChannelIds(providerId, epgIds, start, start + WINDOW_MS) }
        }
    }

    /** The guide data's repository, as the override jobs (applyEpgOverride, clearEpgOverride) write through it. */
    internal val repository: EpgRepository get() = epgRepository

    /** After a channel's guide data was chosen or cleared: the override dialog shows the mapping now in use. */
    internal suspend fun refreshAfterOverride() {
        val channel = overrideStateFlow.value.channel
        val mapping = channel?.let { epgRepository.getChannelMapping(it.providerId, it.id) }
        overrideStateFlow.update { it.copy(currentMapping = mapping, isLoading = false, isSaving = false, error = null) }
    }

    /** Reads the guide again for the current query. */
    internal fun refreshGuideState() = guideRefresh.update { it + 1 }

    /** The guide data's repository, under the name the given program flows read it. */
    internal val programRepository: EpgRepository get() = epgRepository

    /** How many of [programs] (by guide key) belong to [channels]: the given EpgGuideQuery's count. */
    internal fun countPrograms(programs: Map<String, List<Program>>, channels: List<Channel>): Int =
        app.guide.countGuidePrograms(programs, channels)

    /**
     * The programmes of [channels] in the guide's window, read again each time the stored guide changes: those of
     * [providerId], or (null) of the channels' own provider.
     */
    internal fun buildProgramFlow(channels: List<Channel>, providerId: Long?): Flow<List<Program>> {
        val pid = providerId ?: channels.firstOrNull()?.providerId ?: return kotlinx.coroutines.flow.flowOf(emptyList())
        return getProgramsForChannelsFlow(channels, pid).map { result -> result.getOrDefault(emptyMap()).values.flatten() }
    }

    fun selectCategory(categoryId: Long) {
        selectedCategoryId.value = categoryId
    }

    fun setChannelMode(mode: EpgChannelMode) {
        channelMode.value = mode
        viewModelScope.launch { persistEpgSortMode(this@EpgViewModel, mode) }
    }

    fun setDensity(value: EpgDensity) {
        density.value = value
        guideState.update { it.copy(selectedDensity = value) }
        viewModelScope.launch { persistEpgViewMode(this@EpgViewModel, value) }
    }

    /** Moves the window [halfHours] half hours later (earlier when negative). */
    fun moveWindow(halfHours: Int) {
        anchorTime.update { it + halfHours * HALF_HOUR_MS }
    }

    /**
     * The window on the day starting at [dayStart] (the guide's day picker, GuideControls.GuideDayRow) at the time of day
     * it shows now; today's: now.
     */
    fun showDay(dayStart: Long) {
        if (dayStart == app.guide.dayStartOf(System.currentTimeMillis())) jumpToNow()
        else anchorTime.update { dayStart + (it - app.guide.dayStartOf(it)) }
    }

    /** Back to the half hour that holds now. */
    fun jumpToNow() {
        anchorTime.value = halfHourFloor(System.currentTimeMillis())
    }

    /** Looks up whether [program] has a reminder, for its details. */
    fun loadReminderState(program: Program) {
        val providerId = currentProviderId ?: return
        reminderUiState.value = ProgramReminderUiState(providerId, program.channelId, program.title, program.startTime, isLoading = true)
        viewModelScope.launch(block = ProgramReminderStateLoader(this, providerId, program.channelId, program))
    }

    /** Opens [program]'s details and looks up its reminder. */
    fun selectProgram(channel: Channel, program: Program) {
        selectedProgram.value = channel to program
        loadReminderState(program)
    }

    /** Records [program] on [channel] through the recording scheduler (once, daily or weekly). */
    fun scheduleRecording(channel: Channel, program: Program, recurrence: RecordingRecurrence) {
        viewModelScope.launch { app.guide.scheduleRecording(channel, program, recurrence, this@EpgViewModel) }
    }

    /** Sets or removes the reminder of [program] on [channel] (the reminder manager raises it when it starts). */
    fun toggleReminder(channel: Channel, program: Program) {
        val providerId = currentProviderId ?: return
        viewModelScope.launch {
            if (reminderRepository.isReminderScheduled(providerId, program.channelId, program.title, program.startTime)) {
                reminderRepository.cancelReminder(providerId, program.channelId, program.title, program.startTime)
            } else {
                reminderRepository.scheduleReminder(providerId, program.channelId, channel.name, program)
            }
            ProgramReminderStateLoader(this@EpgViewModel, providerId, program.channelId, program).invoke(this)
        }
    }

    /** The programme of [channel] that runs at [time], for its details. */
    fun programAt(channel: Channel, time: Long): Program? =
        guideState.value.programsByChannel[channel.id]?.firstOrNull { time >= it.startTime && time < it.endTime }

    private fun emptyState(provider: Provider?) = EpgUiState(
        currentProviderName = provider?.name,
        providerSourceLabel = provider?.type?.name ?: "",
        providerArchiveSummary = "",
        combinedProfileId = null,
        categories = emptyList(),
        selectedCategoryId = selectedCategoryId.value,
        programSearchQuery = "",
        showScheduledOnly = channelMode.value == EpgChannelMode.SCHEDULED,
        selectedChannelMode = channelMode.value,
        selectedDensity = density.value,
        parentalControlLevel = 0,
        showFavoritesOnly = channelMode.value == EpgChannelMode.FAVORITES,
        favoriteChannelIds = emptySet(),
        channels = emptyList(),
        programsByChannel = emptyMap(),
        isInitialLoading = true,
        isRefreshing = false,
        error = null,
        totalChannelCount = 0,
        channelsWithSchedule = 0,
        failedScheduleCount = 0,
        lastUpdatedAt = null,
        isGuideStale = false,
        guideAnchorTime = anchorTime.value,
        guideWindowStart = anchorTime.value,
        guideWindowEnd = anchorTime.value + WINDOW_MS,
        recordingMessage = null,
        pendingRecordingConflict = null,
        hasMoreChannels = false,
    )

    private class GuideQuery(
        val channels: List<Channel>,
        val categoryId: Long,
        val mode: EpgChannelMode,
        val anchor: Long,
        val favoriteIds: Set<Long>,
        val favorites: List<com.bririro.domain.model.Favorite> = emptyList(),
    )

    companion object {
        const val ALL_CATEGORIES = Long.MIN_VALUE

        // guideA: the guide's category steps as the given CategoryLoadContinuation (kind 0) calls them.
        /**
         * The guide's categories: the custom category -999 first, the other custom ones, "All Channels" (counting
         * every one of [categories]) when [showAllChannels], then [categories] (filtered and sorted already).
         */
        @JvmStatic
        fun buildCategories(viewModel: EpgViewModel, categories: List<Category>, customCategories: List<Category>, showAllChannels: Boolean): List<Category> =
            buildList {
                customCategories.firstOrNull { it.id == -999L }?.let(::add)
                addAll(customCategories.filter { it.id != -999L })
                if (showAllChannels) add(Category(id = -1000000L, name = "All Channels", type = com.bririro.domain.model.ContentType.LIVE, count = categories.sumOf { it.count }))
                addAll(categories)
            }

        /**
         * The category the guide shows: [requestedId] while it is among [categories] (or All) and, on the guide's first
         * selection ([isStartupSelection]), not locked by parental control at [parentalControlLevel] (adult or
         * protected, not in [unlockedCategoryIds]); else the first category not locked, else All.
         */
        @JvmStatic
        fun resolveSelectedCategory(
            viewModel: EpgViewModel, requestedId: Long, categories: List<Category>, parentalControlLevel: Int,
            unlockedCategoryIds: Set<Long>, isStartupSelection: Boolean,
        ): Long {
            fun locked(category: Category) =
                parentalControlLevel > 0 && (category.isAdult || category.isUserProtected) && category.id !in unlockedCategoryIds
            val requested = categories.firstOrNull { it.id == requestedId }
            return when {
                requestedId == ALL_CATEGORIES -> requestedId
                requested != null && !(isStartupSelection && locked(requested)) -> requestedId
                else -> categories.firstOrNull { !locked(it) }?.id ?: ALL_CATEGORIES
            }
        }
        private const val HALF_HOUR_MS = 30 * 60_000L
        /** Three hours fill the grid's viewport. */
        private const val WINDOW_MS = 6 * HALF_HOUR_MS

        private fun halfHourFloor(time: Long) = time - Math.floorMod(time, HALF_HOUR_MS)

        /**
         * The programmes of [channels] between [start] and [end] by channel id, each channel's sorted by start, read
         * once from [providerId]'s stored guide. Written as the function its given frame (EpgProgramsContinuation,
         * which keeps the channels and the window across the read) resumes: a fresh call makes the frame, the
         * frame's resume (its label's sign bit set) goes on after the read. [unusedA] and [unusedB]: the frame passes
         * null for both and no caller names them, so they are not read.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun loadProgramsForChannels(
            viewModel: EpgViewModel, channels: List<Channel>?, providerId: Long, unusedA: Any?, unusedB: Any?,
            start: Long, end: Long, completion: kotlin.coroutines.Continuation<Any?>,
        ): Any? {
            val frame = if (completion is app.guide.EpgProgramsContinuation && completion.label and Int.MIN_VALUE != 0) {
                completion.label -= Int.MIN_VALUE
                completion
            } else app.guide.EpgProgramsContinuation(viewModel, completion as kotlin.coroutines.jvm.internal.ContinuationImpl)
            val programs: Map<String, List<Program>>
            when (frame.label) {
                0 -> {
                    val wanted = channels.orEmpty()
                    frame.`L$0` = wanted
                    frame.`J$0` = start
                    frame.`J$1` = end
                    frame.label = 1
                    val read: suspend () -> Any? = { viewModel.epgRepository.getProgramsForChannels(providerId, wanted.map { it.id }, start, end) }
                    val result = read.startCoroutineUninterceptedOrReturn(frame)
                    if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return result
                    programs = result as Map<String, List<Program>>
                }
                1 -> {
                    kotlin.Result<Any?>(frame.result).getOrThrow()
                    programs = frame.result as Map<String, List<Program>>
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val from = frame.`J$0`
            val to = frame.`J$1`
            return (frame.`L$0` as List<Channel>).associate { channel ->
                channel.id to programs[channel.epgChannelId].orEmpty().filter { it.endTime > from && it.startTime < to }.sortedBy { it.startTime }
            }
        }

        /**
         * Publishes a guide [snapshot] (its channels, programmes, categories and window) in [channelMode], and reads
         * the guide again when [needsReload]: the function the given frame EpgLoadContinuation resumes. It does not
         * suspend, so the frame is never resumed; [unused], null in the frame and named by no caller, is not read.
         */
        @JvmStatic
        @JvmName("load")
        @Suppress("UNUSED_PARAMETER")
        internal fun load(
            viewModel: EpgViewModel, snapshot: app.guide.GuideBaseSnapshot?, channelMode: EpgChannelMode?, needsReload: Boolean,
            unused: Any?, completion: kotlin.coroutines.Continuation<Any?>,
        ): Any? {
            if (snapshot != null) viewModel.guideState.update {
                it.copy(
                    currentProviderName = snapshot.currentProviderName,
                    providerSourceLabel = snapshot.providerSourceLabel,
                    providerArchiveSummary = snapshot.providerArchiveSummary.orEmpty(),
                    categories = snapshot.categories,
                    selectedCategoryId = snapshot.selectedCategoryId,
                    selectedChannelMode = channelMode ?: it.selectedChannelMode,
                    parentalControlLevel = snapshot.parentalControlLevel,
                    showFavoritesOnly = snapshot.showFavoritesOnly,
                    favoriteChannelIds = snapshot.favoriteChannelIds,
                    channels = snapshot.visibleChannels,
                    programsByChannel = snapshot.baseProgramsByChannel,
                    isInitialLoading = false,
                    totalChannelCount = snapshot.allChannels.size,
                    channelsWithSchedule = snapshot.baseChannelsWithSchedule,
                    failedScheduleCount = snapshot.failedScheduleCount,
                    lastUpdatedAt = snapshot.lastUpdatedAt,
                    isGuideStale = snapshot.baseGuideStale,
                    guideAnchorTime = snapshot.guideAnchorTime,
                    guideWindowStart = snapshot.guideWindowStart,
                    guideWindowEnd = snapshot.guideWindowEnd,
                    hasMoreChannels = snapshot.hasMoreChannels,
                )
            }
            if (needsReload) viewModel.refreshGuideState()
            return Unit
        }

        /**
         * The programmes of the channels shown, between [start] and [end], by channel id: the function the given
         * frame EpgLoadContinuation2 resumes (a fresh call makes the frame and reads through [loadProgramsForChannels];
         * the resume gives the read's result). The other values, zero or null in the frame and named by no caller,
         * are not read.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun loadEpgWindow(
            viewModel: EpgViewModel, start: Long, end: Long, unusedCount: Int, unusedA: Set<*>?, unusedFlag: Boolean,
            unusedB: Set<*>?, completion: kotlin.coroutines.Continuation<Any?>,
        ): Any? {
            if (completion is app.guide.EpgLoadContinuation2 && completion.label and Int.MIN_VALUE != 0) {
                completion.label -= Int.MIN_VALUE
                kotlin.Result<Any?>(completion.result).getOrThrow()
                return completion.result
            }
            val frame = app.guide.EpgLoadContinuation2(viewModel, completion as kotlin.coroutines.jvm.internal.ContinuationImpl)
            val channels = viewModel.guideState.value.channels
            val providerId = viewModel.currentProviderId ?: channels.firstOrNull()?.providerId ?: return emptyMap<Long, List<Program>>()
            return loadProgramsForChannels(viewModel, channels, providerId, null, null, start, end, frame)
        }
    }

    /** The parental settings, as the guide's PIN step (submitParentalPin) reads them. */
    internal val preferencesRepository: ContentSettingsRepository get() = settingsRepository

    /** The categories unlocked with the PIN in this session. */
    internal val parentalControlManager: ChannelStateStore get() = channelStateStore as ChannelStateStore

    private fun followContext(provider: Provider?) {
        guideContext.value = provider?.let { app.guide.GuideContext(it.id) }
    }

    // The guide's load under the names its given steps call (app/app/guide/EpgRefreshTask.kt and EpgProviderLoader.kt
    // for a provider, app/guide/CombinedEpgLoader.kt and MergedGuideCoroutine.kt for a combined playlist).

    internal val selectedChannelState: MutableStateFlow<Long?> get() = focusedCategoryId
    internal val favoritesRepository: FavoriteRepository get() = favoriteRepository

    /** Whether [params] for [providerId] is the request whose guide is shown. */
    internal fun isCurrentRequest(providerId: Long, params: app.guide.GuideBaseRequest): Boolean {
        val last = lastGuideRequest.value ?: return false
        return last.selectedProviderId == providerId && last.selectedCategoryId == params.resolvedCategoryId &&
            last.anchorTime == params.anchorTime && last.windowStart == params.windowStart && last.windowEnd == params.windowEnd
    }

    internal fun providerArchiveSummary(provider: Provider): String =
        if (provider.epgUrl.isNotBlank()) "Guide data comes from the provider's XMLTV address." else "Guide data comes from the provider's own EPG."

    /** The programmes of [channels] from [providerId]'s stored guide between [windowStart] and [windowEnd]. */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun loadGuidePrograms(providerId: Long, channels: List<Channel>, windowStart: Long, windowEnd: Long): app.guide.GuideDisplaySnapshot {
        val programs = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { frame ->
            loadProgramsForChannels(this, channels, providerId, null, null, windowStart, windowEnd, frame)
        } as Map<Long, List<Program>>
        return app.guide.GuideDisplaySnapshot(ArrayList(channels), programs, channels.size, programs.count { it.value.isNotEmpty() }, false)
    }

    /** [loadGuidePrograms] for channels of one or several providers (a combined playlist), each read from its own. */
    internal suspend fun loadGuide(windowStart: Long, windowEnd: Long, channels: List<Channel>): app.guide.GuideDisplaySnapshot {
        // Each provider's channels through the given programme load (EpgProgramLoader.loadGroups), by guide key.
        val request = app.guide.GuideBaseLoadRequest(0L, selectedCategoryId.value, channelMode.value, windowStart, windowEnd, channels.map { it.id })
        val byKey = app.guide.EpgProgramLoader(this, channels, emptyMap(), request).loadGroups()
        val programs = LinkedHashMap<Long, List<Program>>()
        for (channel in channels) programs[channel.id] = channel.guideKey()?.let { byKey[it] }.orEmpty()
        return app.guide.GuideDisplaySnapshot(ArrayList(channels), programs, channels.size, programs.count { it.value.isNotEmpty() }, false)
    }

    /** Shows a loaded guide: the source, the request's category and window, the selection's channels and their programmes. */
    @Suppress("UNUSED_PARAMETER")
    internal fun applyGuideContent(
        providerId: Long, providerName: String, sourceLabel: String, archiveSummary: String, categories: List<Category>,
        params: app.guide.GuideBaseRequest, selection: app.guide.GuideChannelSelection, guide: app.guide.GuideDisplaySnapshot,
    ) {
        // Scheduled only: the channels with a programme in the window. Favourites that a category lacks come from all
        // categories (FAVORITES_CATEGORY) while the chosen category stays marked.
        val mode = channelMode.value
        val shown = if (mode == EpgChannelMode.SCHEDULED) guide.channels.filter { guide.programsByChannel[it.id].orEmpty().isNotEmpty() } else guide.channels
        // A next page still loading belongs to the guide shown before: it goes. A reload of the same category (the window
        // moved, a sync wrote the stored guide) keeps the channels loaded past its first page (their programmes load again).
        pageJob?.cancel()
        keepPagesJob?.cancel()
        val before = guideState.value
        val tail = if (!before.preserveVisibleContent || before.providerId != providerId || before.showFavoritesOnly != params.favoritesOnly ||
            before.selectedCategoryId != (if (params.resolvedCategoryId == FAVORITES_CATEGORY) selectedCategoryId.value else params.resolvedCategoryId)
        ) emptyList() else before.channels.filter { old -> guide.channels.none { it.id == old.id } }
        guideState.update {
            it.copy(
                currentProviderName = providerName, providerSourceLabel = sourceLabel, providerArchiveSummary = archiveSummary,
                categories = categories,
                selectedCategoryId = if (params.resolvedCategoryId == FAVORITES_CATEGORY) selectedCategoryId.value else params.resolvedCategoryId,
                selectedChannelMode = mode, showScheduledOnly = mode == EpgChannelMode.SCHEDULED,
                parentalControlLevel = params.parentalControlLevel, showFavoritesOnly = params.favoritesOnly,
                favoriteChannelIds = selection.favoriteChannelIds, channels = shown + tail,
                programsByChannel = guide.programsByChannel.filterKeys { id -> shown.any { channel -> channel.id == id } } +
                    before.programsByChannel.filterKeys { id -> tail.any { it.id == id } },
                isInitialLoading = false, isRefreshing = false, error = null,
                totalChannelCount = guide.totalChannelCount, channelsWithSchedule = guide.channelsWithSchedule,
                isGuideStale = guide.isGuideStale, lastUpdatedAt = System.currentTimeMillis(),
                guideAnchorTime = params.anchorTime, guideWindowStart = params.windowStart, guideWindowEnd = params.windowEnd,
                // The category's first page: its next pages follow from here (loadNextChannelPage).
                // The favourites and a favourites group are read whole (their next pages come from allChannels); a
                // category's or all channels' first page is read alone.
                providerId = providerId, preserveVisibleContent = tail.isNotEmpty(), isPaginationLoading = false,
                allChannels = if (params.resolvedCategoryId.let { it < 0L && it != ALL_CHANNELS_CATEGORY }) selection.channels else guide.channels + tail,
                nextRawChannelOffset = if (tail.isEmpty()) GUIDE_PAGE_SIZE else before.nextRawChannelOffset,
                hasMoreChannels = if (tail.isNotEmpty()) before.hasMoreChannels else selection.channels.size > guide.channels.size || selection.channels.size >= GUIDE_PAGE_SIZE,
            )
        }
        if (tail.isNotEmpty()) keepPagesJob = viewModelScope.launch {
            val programs = loadPagePrograms(providerId, tail, params.windowStart, params.windowEnd).programsByChannel
            guideState.update { it.copy(programsByChannel = it.programsByChannel.filterKeys { id -> tail.none { c -> c.id == id } } + programs) }
            publishGuideState(guideState.value)
        }
    }

    /** Remembers [request] as the one shown (its channels and programmes are applied already). */
    @Suppress("UNUSED_PARAMETER")
    internal fun rememberGuideRequest(request: app.guide.AccountRepository, channels: List<Channel>, programsByChannel: Map<Long, List<Program>>) {
        lastGuideRequest.value = request
    }

    internal fun updateProgramsState(request: app.guide.AccountRepository, channels: List<Channel>, programsByChannel: Map<Long, List<Program>>) =
        rememberGuideRequest(request, channels, programsByChannel)

    /** Reopens a programme's details that were open before the reload, if its channel is still shown. */
    internal fun restoreSelection(selection: Pair<Channel, Program>) {
        pendingSelection.value = null
        if (guideState.value.channels.any { it.id == selection.first.id }) selectProgram(selection.first, selection.second)
    }

    /** The channels of [ids], in their order. */
    internal suspend fun channelsByIds(ids: List<Long>): List<Channel> = channelRepository.getChannelsByIds(ids).first()

    /** The channels of a combined playlist's [categories], each once. */
    internal fun channelFlow(categories: List<com.bririro.domain.model.CombinedCategory>): Flow<List<Channel>> {
        val profileId = guideState.value.combinedProfileId
        val source = liveSourceRepository as? app.library.browse.LiveSourceRepositoryImpl
        if (profileId == null || source == null || categories.isEmpty()) return kotlinx.coroutines.flow.flowOf(emptyList())
        return combine(categories.map { source.observeCombinedCategoryChannels(profileId, it, null) }) { lists ->
            lists.asList().flatten().distinctBy { it.id }
        }
    }

    /** [channels] as the guide shows them: only the favourites when it shows favourites only. */
    internal fun filterVisibleChannels(channels: List<Channel>): List<Channel> {
        val state = guideState.value
        return if (state.showFavoritesOnly) channels.filter { it.id in state.favoriteChannelIds } else channels
    }

    // The guide's load from its inputs (follow): the request the given provider branch (EpgRefreshTask) loads.

    /** The favourite channels of all categories: the given load's category id for them. */
    private val FAVORITES_CATEGORY get() = -999L
    /** All the provider's channels: the given load's category id for them. */
    private val ALL_CHANNELS_CATEGORY get() = -1000000L

    /**
     * Loads [query] for [provider] through the given EpgRefreshTask: the categories of the provider's channels, the
     * chosen category (all channels: ALL_CHANNELS_CATEGORY) or, showing favourites, the category's favourites, or with
     * none there (the given FavoriteFilter step) the favourites of all categories; a failed load shows its error.
     */
    private suspend fun runGuideLoad(provider: Provider, query: GuideQuery, parentalLevel: Int) {
        val categories = query.channels
            .filter { it.categoryId != null }
            .distinctBy { it.categoryId }
            .map { Category(id = it.categoryId!!, categoryId = it.categoryId, name = it.categoryName ?: it.groupTitle ?: "", type = ContentType.LIVE) }
        val favoritesOnly = query.mode == EpgChannelMode.FAVORITES
        val inCategory = if (query.categoryId == ALL_CATEGORIES) query.channels else query.channels.filter { it.categoryId == query.categoryId }
        val visible = app.guide.GuideFilterState(favoritesOnly, emptySet()).visibleChannelsNow(query.channels, inCategory, query.favorites)
        val resolvedCategoryId = when {
            favoritesOnly && (query.categoryId == ALL_CATEGORIES || visible.none { it.categoryId == query.categoryId }) -> FAVORITES_CATEGORY
            query.categoryId == ALL_CATEGORIES -> ALL_CHANNELS_CATEGORY
            else -> query.categoryId
        }
        val params = app.guide.GuideBaseRequest(
            categories, emptySet(), resolvedCategoryId, parentalLevel, query.anchor, favoritesOnly, query.anchor, query.anchor + WINDOW_MS,
        )
        try {
            EpgRefreshTask(provider, params)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            guideState.update { it.copy(isInitialLoading = false, isRefreshing = false, error = e.message ?: "Guide could not be loaded") }
        }
    }

    private class CombinedGuideQuery(val categories: List<com.bririro.domain.model.CombinedCategory>, val categoryId: Long, val mode: EpgChannelMode, val anchor: Long)

    /** Loads [query] of a combined source through the given CombinedEpgLoader; a failed load shows its error. */
    private suspend fun runCombinedGuideLoad(profileId: Long, query: CombinedGuideQuery, parentalLevel: Int) {
        categoriesById.clear()
        query.categories.forEach { categoriesById[it.category.id] = it }
        val resolvedCategoryId = if (query.categoryId in categoriesById) query.categoryId else ALL_CHANNELS_CATEGORY
        val params = app.guide.GuideBaseRequest(
            query.categories.map { it.category }, emptySet(), resolvedCategoryId, parentalLevel, query.anchor,
            query.mode == EpgChannelMode.FAVORITES, query.anchor, query.anchor + WINDOW_MS,
        )
        try {
            app.guide.loadCombinedGuide(this, app.guide.LiveMode(params, query.categories), profileId)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            guideState.update { it.copy(isInitialLoading = false, isRefreshing = false, error = e.message ?: "Guide could not be loaded") }
        }
    }

    // The guide's next pages, under the names the given page steps call (app/guide/EpgChannelLoader.kt,
    // EpgLoadCurrentContinuation.kt): a category's channels come in pages of the load's size; the next page loads
    // when the focus nears the end of the channels loaded.

    /** The guide's state as the page steps read and write it (they write `it?.copy(...)` of the state, never null). */
    @Suppress("UNCHECKED_CAST")
    internal val _uiState: MutableStateFlow<EpgUiState?> get() = guideState as MutableStateFlow<EpgUiState?>

    /** The next page's load while it runs. */
    internal var pageJob: kotlinx.coroutines.Job? = null

    /** A reload's load of the programmes of the channels it kept past its first page. */
    private var keepPagesJob: kotlinx.coroutines.Job? = null

    /** The guide load's page size: the channels of one page. */
    private val GUIDE_PAGE_SIZE get() = 60

    /** A row of the guide ([index] among the channels shown) took the focus: near the end, the next page loads. */
    fun onGuideRowFocused(index: Int) {
        if (index >= guideState.value.channels.size - GUIDE_PAGE_SIZE / 6) loadNextChannelPage()
    }

    /**
     * Loads the chosen category's next page: with all its channels known already (the favourites, a favourites group: the
     * load reads them all), the next of them with their programmes (continueGuideReload); else the category's next page
     * of channels (EpgChannelLoader), added by continueLoadCurrentCategoryPage.
     */
    fun loadNextChannelPage() {
        val state = guideState.value
        if (!state.hasMoreChannels || state.isPaginationLoading || pageJob?.isActive == true) return
        val request = app.guide.GuideBaseSnapshot(
            state.providerId, state.currentProviderName.orEmpty(), state.providerSourceLabel, state.providerArchiveSummary,
            state.categories, state.selectedCategoryId, state.parentalControlLevel, state.showFavoritesOnly, state.favoriteChannelIds,
            state.allChannels, state.channels, state.programsByChannel, state.failedScheduleCount, state.lastUpdatedAt ?: 0L,
            state.channelsWithSchedule, state.isGuideStale, state.guideAnchorTime, state.guideWindowStart, state.guideWindowEnd,
            emptySet(), state.nextRawChannelOffset, state.hasMoreChannels,
        )
        guideState.update { it.copy(isPaginationLoading = true) }
        if (state.allChannels.size > state.nextRawChannelOffset) {
            val next = state.allChannels.drop(state.nextRawChannelOffset).take(GUIDE_PAGE_SIZE)
            guideState.update { it.copy(nextRawChannelOffset = it.nextRawChannelOffset + next.size) }
            pageJob = viewModelScope.launch { continueGuideReload(request, next) }
            return
        }
        pageJob = viewModelScope.launch {
            val prefetch = async { app.guide.EpgChannelLoader(this@EpgViewModel, request).load() }
            continueLoadCurrentCategoryPage(prefetch, request)
        }
    }

    /**
     * The [pageSize] channels of [categoryId] from [offset] (the load's ids: all channels, the favourites, a favourites
     * group [groupId]), without those [known] already; showing favourites only, only the favourites among them.
     */
    internal suspend fun loadChannelPage(providerId: Long, categoryId: Long, offset: Int, groupId: Long?, pageSize: Int, known: Set<Long>): List<Channel> {
        val source = when {
            categoryId == FAVORITES_CATEGORY -> channelsByIds(favoriteRepository.getFavorites(providerId, ContentType.LIVE).first().map { it.contentId })
            groupId != null -> channelsByIds(favoriteRepository.getGroupFavorites(groupId).first().map { it.contentId })
            else -> channelRepository.getChannelsPage(offset + pageSize, providerId, categoryId).first()
        }
        val state = guideState.value
        return source.drop(offset).take(pageSize)
            .filter { it.id !in known && it.providerId == providerId && (!state.showFavoritesOnly || it.id in state.favoriteChannelIds) }
    }

    /** The programmes of [channels] of [providerId] in the window, by channel id. */
    internal suspend fun loadProgramsForProvider(providerId: Long, channels: List<Channel>, start: Long, end: Long) =
        loadGuidePrograms(providerId, channels, start, end)

    /** The programmes of [channels] in the window, each from its own provider, by channel id. */
    internal suspend fun loadProgramsForChannels(start: Long, end: Long, channels: List<Channel>) = loadGuide(start, end, channels)

    /** The programmes of a page's [channels] in the window, by channel id. */
    internal suspend fun loadPagePrograms(providerId: Long, channels: List<Channel>, start: Long, end: Long): app.guide.GuideProgramsResult =
        app.guide.GuideProgramsResult(loadGuidePrograms(providerId, channels, start, end).programsByChannel, 0)

    /** Shows [state] after a page was added: showing scheduled only, the channels with a programme in the window. */
    internal fun publishGuideState(state: EpgUiState) {
        if (!state.showScheduledOnly) return
        guideState.update { current -> current.copy(channels = current.channels.filter { current.programsByChannel[it.id].orEmpty().isNotEmpty() }) }
    }

    /** After a page was added: a programme whose details were open reopens once its channel is loaded. */
    @Suppress("UNUSED_PARAMETER")
    internal fun onCategoryPageLoaded(state: EpgUiState) {
        pendingSelection.value?.let(::restoreSelection)
    }

    // guide
    // The members the given steps of the guide read (app/guide: EpgInitLoader, EpgDebounceCollector, EpgStateUpdater,
    // EpgCategoryLoader, EpgInitCollector, ActiveSourceCollector, EpgProgramLoader), under their names.

    /** The channel playing in the preview: the guide opens on its category when none is stored. */
    internal val playbackState: app.guide.GuidePlaybackState
        get() = app.guide.GuidePlaybackState((livePreviewPlayer as? app.livepreview.LivePreviewPlayer)?.channelState ?: MutableStateFlow(null))

    /** The guide's state, as the given steps write it. */
    internal val state: MutableStateFlow<EpgUiState> get() = guideState

    /** The channel search, favourites only, the channel filter and sort that the given filter step (debounceCollector) follows. */
    internal val searchQueryFlow = MutableStateFlow("")
    internal val showFavoritesOnlyFlow = MutableStateFlow(false)
    internal val channelFilterFlow = MutableStateFlow(EpgChannelMode.ALL)
    internal val channelSortFlow = MutableStateFlow<String?>(null)

    /**
     * The channels of [activeContext] that match [searchQuery] (by name, any case), only the favourites when
     * [showFavoritesOnly], only those with programmes when [channelFilter] is SCHEDULED.
     */
    internal fun filterGuideChannels(
        activeContext: app.guide.GuideContext, searchQuery: String, showFavoritesOnly: Boolean, channelFilter: EpgChannelMode,
    ): app.guide.GuideFilterResult {
        val query = searchQuery.trim()
        val favoriteIds = guideState.value.favoriteChannelIds
        val channels = activeContext.channels.filter { channel ->
            (query.isEmpty() || channel.name.contains(query, ignoreCase = true)) &&
                (!showFavoritesOnly || channel.id in favoriteIds) &&
                (channelFilter != EpgChannelMode.SCHEDULED || activeContext.programsByChannel[channel.id].orEmpty().isNotEmpty())
        }
        val programs = activeContext.programsByChannel.filterKeys { id -> channels.any { it.id == id } }
        return app.guide.GuideFilterResult(channels, programs, activeContext.channels.size, programs.count { it.value.isNotEmpty() }, false)
    }

    // The active source's steps (ActiveSourceCollector), as init follows the source through them.

    internal val selectedCategoryIdFlow: MutableStateFlow<Long> get() = selectedCategoryId
    internal val anchorTimeFlow: MutableStateFlow<Long> get() = anchorTime
    internal val refreshRequests: MutableStateFlow<Int> get() = guideRefresh
    /** A combined playlist's categories by id, cleared when the source changes. */
    internal val categoriesCache: LinkedHashMap<Long, com.bririro.domain.model.CombinedCategory> get() = categoriesById
    /** A provider's live categories, from its channels. */
    internal val categoryRepository: GuideCategories get() = GuideCategories(liveSourceRepository)

    internal class GuideCategories(private val source: LiveSourceRepository) {
        @Suppress("UNUSED_PARAMETER")
        fun getCategories(providerId: Long, type: ContentType): Flow<List<Category>> =
            (source as? app.library.browse.LiveSourceRepositoryImpl)?.observeCategories(providerId) ?: kotlinx.coroutines.flow.flowOf(emptyList())
    }

    /** A provider's guide input: its channels and categories (without the hidden ones), the selection, the parental level and the unlocked categories. */
    internal fun buildProviderGuideInput(
        content: Pair<app.guide.ProviderGuideContent, Int?>,
        selection: Pair<Pair<app.guide.GuideSelection, Long?>, Set<Long>>,
    ): app.guide.GuideSourceInput {
        val (guide, level) = content
        return app.guide.GuideSourceInput(
            guide.channels, guide.categories.filter { it.id !in guide.hiddenCategoryIds }, selection.first.first, level ?: 0, selection.second,
        )
    }

    /**
     * Shows a provider's [input]: with the channel mode, the favourites and the stored guide's changes, each change
     * loaded through the given provider branch (EpgRefreshTask); a new provider starts from an empty guide.
     */
    internal suspend fun publishProviderGuide(provider: Provider, input: app.guide.GuideSourceInput) {
        if (shownSource != provider.id) {
            shownSource = provider.id
            currentProviderId = provider.id
            followContext(provider)
            guideState.value = emptyState(provider)
        }
        combine(channelMode, favoriteRepository.getFavorites(provider.id, ContentType.LIVE), epgRepository.getCachedPrograms(provider.id, emptyList(), 0L)) { mode, favorites, _ ->
            GuideQuery(input.channels, input.selection.categoryId, mode, input.selection.anchorTime, favorites.map { it.contentId }.toSet(), favorites)
        }.collectLatest { query -> runGuideLoad(provider, query, input.parentalControlLevel) }
    }

    /** A combined playlist's profile, whose members' categories it merges. */
    internal suspend fun loadCombinedProfileSources(profileId: Long): com.bririro.domain.model.CombinedM3uProfile? =
        liveSourceRepository.observeCombinedProfile(profileId).first()

    /** The merged categories of [profile]'s members. */
    internal fun observeCombinedCategories(profile: com.bririro.domain.model.CombinedM3uProfile?): Flow<List<com.bririro.domain.model.CombinedCategory>> {
        val source = liveSourceRepository as? app.library.browse.LiveSourceRepositoryImpl
        return if (profile == null || source == null) kotlinx.coroutines.flow.flowOf(emptyList()) else source.observeCombinedCategories(profile.id)
    }

    @Suppress("UNUSED_PARAMETER")
    internal fun buildCombinedGuideInput(
        members: com.bririro.domain.model.CombinedM3uProfile?, sources: com.bririro.domain.model.CombinedM3uProfile?,
        categories: List<com.bririro.domain.model.CombinedCategory>, selection: Pair<app.guide.GuideSelection, Long?>,
    ): app.guide.GuideSourceInput =
        app.guide.GuideSourceInput(emptyList(), categories.map { it.category }, selection.first, 0, emptySet(), categories)

    /** [input] under the parental control [level]. */
    internal fun applyParentalFilter(input: app.guide.GuideSourceInput, level: Int?): app.guide.GuideSourceInput =
        input.copy(parentalControlLevel = level ?: 0)

    /**
     * Shows a combined playlist's [input], read again as its members' stored guides change, through the given combined
     * branch (CombinedEpgLoader -> MergedGuideCoroutine).
     */
    internal suspend fun publishCombinedGuide(profileId: Long, input: app.guide.GuideSourceInput) {
        if (shownSource != -profileId - 1) {
            shownSource = -profileId - 1
            currentProviderId = null
            followContext(null)
            guideState.value = emptyState(null).copy(combinedProfileId = profileId)
        }
        val members = input.combinedCategories.flatMap { it.bindings }.map { it.providerId }.distinct()
        val changes = if (members.isEmpty()) kotlinx.coroutines.flow.flowOf(Unit) else combine(members.map { epgRepository.getCachedPrograms(it, emptyList(), 0L) }) { }
        combine(channelMode, changes) { mode, _ -> mode }.collectLatest { mode ->
            runCombinedGuideLoad(profileId, CombinedGuideQuery(input.combinedCategories, input.selection.categoryId, mode, input.selection.anchorTime), input.parentalControlLevel)
        }
    }

    // The programme load's steps (EpgProgramLoader).

    /** The page the programme loader merges into. */
    internal val guideSnapshot = MutableStateFlow<app.guide.GuideLoadSnapshot?>(null)

    /** The programmes of [providerChannels] of [provider] in the period, by guide key (those of [baseProgramsByChannel] kept where none loaded). */
    @Suppress("UNUSED_PARAMETER")
    internal suspend fun loadProviderPrograms(
        provider: Provider, providerId: Long, providerChannels: List<Channel>, baseProgramsByChannel: Map<String, List<Program>>,
        periodStartSec: Long, periodEndSec: Long,
    ): Map<String, List<Program>> {
        val byId = loadGuidePrograms(providerId, providerChannels, periodStartSec, periodEndSec).programsByChannel
        val byKey = LinkedHashMap<String, List<Program>>()
        for (channel in providerChannels) {
            val key = channel.guideKey() ?: continue
            byKey[key] = byId[channel.id].orEmpty()
        }
        return byKey
    }

    /** How many of [channels] have a guide key but no programme in [programs]. */
    internal fun countFailedSchedules(programs: Map<String, List<Program>>, channels: List<Channel>): Int =
        channels.count { channel -> channel.guideKey()?.let { programs[it].isNullOrEmpty() } == true }

    /** Shows [snapshot]'s page: its channels' programmes by channel id. */
    internal fun publishSnapshot(snapshot: app.guide.GuideLoadSnapshot) {
        guideState.update { state ->
            state.copy(
                programsByChannel = state.programsByChannel + snapshot.channels.associate { it.id to snapshot.baseProgramsByChannel[it.guideKey()].orEmpty() },
                failedScheduleCount = snapshot.failedScheduleCount, channelsWithSchedule = snapshot.channelsWithPrograms,
                isGuideStale = snapshot.baseGuideStale, lastUpdatedAt = snapshot.lastUpdatedAt,
            )
        }
    }
}
