package com.bririro.app.ui.screens.home

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.command.RecordingScheduler
import app.guide.ProgramReminderUiState
import app.home.flow.ChannelProgramUpdate
import app.home.flow.HomeUiState
import app.home.flow.ProgramFavoriteUpdate
import app.recording.RecordingManager
import com.bririro.app.managers.ReminderManager
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingRecurrence
import app.home.flow.StringResKey
import app.home.flow.observeCombinedM3uProfiles
import app.home.flow.saveLastLiveCategory
import app.home.flow.loadCategoryContent
import app.epg.programKey
import app.livepreview.LivePreviewPlayer
import app.settings.ContentSettingsRepository
import app.settings.liveTvChannelNumberingMode
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.ContentType
import com.bririro.app.managers.ChannelStateStore
import com.bririro.domain.model.Provider
import com.bririro.domain.model.Result
import com.bririro.domain.repository.CategoryRepository
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.EpgRepository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.LiveSourceRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The home (live TV) screen: the active provider's live categories, the selected category's
 * channels with their numbers, and the channel chosen for playback.
 */
// The arguments typed Any are handed on by the graph; the reminders, recordings and the channel
// sync service (the sync manager) are read through typed views below, the others by none of the
// view model's parts that are built so far.
@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val application: Application,
    internal val providerRepository: ProviderRepository,
    internal val liveSourceRepository: LiveSourceRepository,
    internal val channelRepository: ChannelRepository,
    internal val categoryRepository: CategoryRepository,
    internal val favoriteRepository: FavoriteRepository,
    internal val settingsRepository: ContentSettingsRepository,
    internal val epgRepository: EpgRepository,
    internal val playbackHistoryRepository: PlaybackHistoryRepository,
    internal val searchInputRepository: Any,
    private val contentSession: Any,
    internal val channelStateStore: ChannelStateStore,
    reminderRepository: Any,
    recordingScheduler: Any,
    recordingManager: Any,
    internal val channelSyncService: Any,
    internal val syncController: Any,
    internal val multiViewSlots: Any,
    internal val livePreviewController: Any,
    internal val previewPlayer: LivePreviewPlayer,
    internal val providerFactory: Any,
) : ViewModel() {

    /** The content settings of the session (the graph hands a ContentSession in). */
    internal val settings: app.library.browse.ContentSession get() = contentSession as app.library.browse.ContentSession

    private val reminders = reminderRepository
    private val scheduler = recordingScheduler
    private val recordings = recordingManager

    /** The programme reminders (the graph hands the ReminderManager in). */
    internal val reminderRepository: ReminderManager get() = reminders as ReminderManager
    internal val recordingScheduler: RecordingScheduler get() = scheduler as RecordingScheduler
    internal val recordingManager: RecordingManager get() = recordings as RecordingManager

    /** Whether the programme chosen on the home has a reminder (ProgramFavoriteUpdate sets it). */
    val programReminderState = MutableStateFlow(ProgramReminderUiState())

    @JvmField
    internal val _uiState = MutableStateFlow(HomeUiState())
    @JvmField
    val uiState: MutableStateFlow<HomeUiState> = _uiState

    /** A category asked for by id before the categories are loaded (CategorySelector); it is selected once they are. */
    @JvmField
    val selectedCategoryId = MutableStateFlow<Long?>(null)
    internal val mutableUiState: MutableStateFlow<HomeUiState> get() = _uiState

    @JvmField
    internal val context: Context = application

    internal var activeSourceJob: Job? = null

    /** Records the streams the home starts in the playback history (playChannelStream). */
    internal val playbackTracker = app.home.flow.HomePlaybackTracker(playbackHistoryRepository)

    /** The active source's cached data; the source switch (ActiveSourceSelector) drops it first. */
    internal val sourceCache = mutableMapOf<Long, List<Channel>>()
    /** The category chosen for each member provider of the active source, by provider id. */
    internal var selectedSource: Map<Long, Long> = emptyMap()
    /** The channels shown; the guide job (UpdateChannelList) reads their programmes. */
    internal val channelList = MutableStateFlow<List<Channel>>(emptyList())
    /** The guide job of the provider shown, with the channels and programmes it read. */
    @JvmField internal var epgJob: Job? = null
    private var epgLoadJob: Job? = null
    @JvmField val epgChannels = MutableStateFlow<Map<String, Channel>>(emptyMap())
    @JvmField val epgPrograms = MutableStateFlow<Map<String, Program>>(emptyMap())
    /** The provider the source switch resolved last, stored before the home's state switches to it. */
    internal val keyStore = ProviderIdStore()

    class ProviderIdStore {
        @Volatile var providerId: Long? = null
        fun store(id: Long) { providerId = id }
    }
    internal var categoryJob: Job? = null

    /** Bumped for every channel chosen, so a late stream result of an older choice is dropped. */
    private var playRequestId = 0L

    /** The sync manager the graph hands in as the channel sync service (a view model built without one has none). */
    internal val syncManager: app.sync.SyncManager? get() = channelSyncService as? app.sync.SyncManager

    /** The sync state of [provider] (SyncStatusWatcher); Idle without one or without a sync manager. */
    @Suppress("UNCHECKED_CAST")
    fun observeSyncState(provider: Provider?): kotlinx.coroutines.flow.Flow<com.bririro.domain.model.SyncState> {
        if (syncManager == null) return kotlinx.coroutines.flow.flowOf(com.bririro.domain.model.SyncState.Idle)
        // The given SyncStateEmitter's kind 1: the provider's state out of the sync manager's, Idle with none.
        return kotlinx.coroutines.flow.flow<Any?> { app.home.flow.SyncStateEmitter(this@HomeViewModel, 1).invoke(this, provider?.id) }
            as kotlinx.coroutines.flow.Flow<com.bririro.domain.model.SyncState>
    }

    /** The channels shown (the selected category's), as the sync observer reads them after a sync. */
    val items: kotlinx.coroutines.flow.StateFlow<List<Channel>> =
        _uiState.map { it.channels }.stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, emptyList())

    /** The home's shelf items (PageMappingCollector): each item once, in the order first seen. */
    fun prepareItems(items: List<Any>): List<Any> = items.distinct()

    /** The shelf items of [state]: the channels shown. */
    fun buildItems(state: HomeUiState): List<Any> = prepareItems(state.channels)

    /** The home's refresh and reload requests (HomeRefreshAction, HomeReloadAction clear them once handled). */
    internal val settingsStore = app.home.flow.HomeRequestFlags()

    /** Whether the home loads (HomeLoadCollector) or refreshes (HomeRefreshCollector); each maps into the state. */
    internal val loadTracker = app.home.flow.HomeLoadTracker()
    internal val refreshTracker = app.home.flow.HomeRefreshTracker()

    /** The dialog open on the home (a channel's, a category's, the provider's, the menu), null when none (HomeActions). */
    @JvmField val activeDialog = MutableStateFlow<Any?>(null)
    /** The channel order the reorder saved last (HomeActions, 6). */
    @JvmField val channelOrder = MutableStateFlow<List<Channel>>(emptyList())

    fun dismissChannelDialog() { activeDialog.value = null }
    fun dismissCategoryDialog() { activeDialog.value = null }
    fun dismissProviderDialog() { activeDialog.value = null }
    fun dismissMenu() { activeDialog.value = null; dismissCategoryOptions() }

    /** Closes the category menu. */
    fun dismissCategoryOptions() = _uiState.update { it.copy(showCategoryOptions = false, categoryOptionsTarget = null) }

    /** Leaves the channel reorder without saving. */
    fun cancelReorder() = _uiState.update { it.copy(isReordering = false, reorderCategory = null) }

    /** Before the home leaves for the multi-view (ActionDispatcher, kind 14): the preview stops. */
    fun prepareForNavigation() = prepareForPlayback()

    /** ... and the home's open dialog and category menu close. */
    fun resetTransientState() {
        activeDialog.value = null
        dismissCategoryOptions()
    }

    /** Multi-view plays its own channels: the home's preview stops first (MultiViewToggle). */
    fun prepareMultiView() = prepareForPlayback()

    /** Loads the home again after a failed load (HomeSyncAction, 1). */
    fun retryLoad() = requestRefresh()

    /** The content steps of the home's dialogs (RefreshProviderChannels, UpdateChannelState). */
    internal val contentRepository by lazy {
        app.home.flow.HomeContentRepository(this, playbackHistoryRepository as app.library.browse.ContentRepository)
    }

    /** The live sources, combined M3U profiles among them, as the home's combined-source steps read them. */
    internal val combinedM3uRepository: app.library.browse.LiveSourceRepositoryImpl
        get() = liveSourceRepository as app.library.browse.LiveSourceRepositoryImpl

    /**
     * The source picker's options from the combined M3U profiles (observeCombinedM3uProfiles): the providers, then
     * each profile, through the given LiveSourceOptionsCollector; the given FilterProviderSources keeps those the
     * picker may show (the M3U providers and the profiles).
     */
    suspend fun onCombinedSourcesChanged(sources: List<com.bririro.domain.model.CombinedM3uProfile>) {
        val providers = providerRepository.getProviders().first()
        _uiState.update { it.copy(providers = providers) }
        val options = app.library.browse.LiveSourceOptionsCollector(3, null).invoke(providers, sources, null)
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            app.home.flow.FilterProviderSources(null, this).invoke(options, continuation)
        }
    }

    /** Makes [source] the live source (the home's switcher, LiveSourceSwitcher): the home and the guide follow it. */
    fun switchLiveSource(source: com.bririro.domain.model.ActiveLiveSource) {
        viewModelScope.launch { liveSourceRepository.activate(source) }
    }

    /** Whether the home shows the live source switcher (the setting show_live_source_switcher, on unless turned off). */
    @Suppress("UNCHECKED_CAST")
    val showLiveSourceSwitcher: kotlinx.coroutines.flow.Flow<Boolean> = 
        settingsRepository.changes.map { it[app.settings.SettingsKeys.showLiveSourceSwitcher as androidx.datastore.preferences.core.Preferences.Key<Boolean>] ?: true }

    /** Shows [category] and, for [profileId], keeps it as the last live category (SetCategoryContinuation is its frame). */
    suspend fun setCategory(category: Category?, profileId: Long?) {
        if (category == null) return
        selectCategory(category)
        if (profileId != null) saveLastLiveCategory(profileId, category)
    }

    /** Reads the programmes of [channels] again (a finished sync may have brought the guide). */
    fun reloadItems(channels: List<Channel>) {
        if (_uiState.value.provider == null) return
        viewModelScope.launch { readPrograms(channels) }
    }

    /** The home again (HomeFlowCollector2's kind 0). */
    fun refresh() = requestRefresh()

    /** A category asked for before the categories load (HomeFlowCollector2 applies and clears it). */
    val pendingCategoryId: MutableStateFlow<Long?> get() = selectedCategoryId

    /** The preview's watchdog: restarts a preview that has not started playing within [PREVIEW_STALL_MS]. */
    @JvmField var previewWatchdog: Job? = null
    /** The channel the watchdog last restarted (its restart's own IDLE is not a stall). */
    @JvmField var previewWatchdogChannelId: Long? = null

    /** The preview hand-off between the home and the other screens (the graph's LivePreviewController). */
    val livePreviewHandoff: app.livepreview.LivePreviewController =
        livePreviewController as? app.livepreview.LivePreviewController ?: app.livepreview.LivePreviewController()
    /** What the fullscreen player plays, for the preview to take over. */
    val fullscreenPlayback = app.home.flow.FullscreenPlayback()
    /** The engine the preview plays on; null until a preview starts or one is adopted. */
    @JvmField var previewEngine: app.playback.PlayerEngine? = null
    /** Whether the preview's engine was taken over from the fullscreen player. */
    @JvmField var adoptedFromFullscreen: Boolean = false

    /**
     * Counts a stall of the preview on [channelId]: unless a watchdog already runs, the preview is started
     * again when the engine has not reached READY or PLAYING after [PREVIEW_STALL_MS].
     */
    fun trackPreviewStall(channelId: Long) {
        if (previewWatchdog?.isActive == true) return
        previewWatchdog = viewModelScope.launch {
            kotlinx.coroutines.delay(PREVIEW_STALL_MS)
            val channel = _uiState.value.previewChannel
            val state = (previewEngine as? app.playback.Media3PlayerEngine)?.playbackState?.value
            previewWatchdog = null
            if (channel?.id == channelId && state != app.playback.PlayerState.READY && state != app.playback.PlayerState.PLAYING) {
                previewWatchdogChannelId = channelId
                startPreview(channel, false)
            }
        }
    }

    /**
     * Plays [channel] in the home's preview on the shared engine (PreviewStreamLoader); the engine's states go to
     * the watchdog (HomeFlowCollector2's kind 1) and the session is published for the hand-off.
     */
    fun startPreview(channel: Channel, isUserInitiated: Boolean) {
        val engine = previewEngine ?: previewPlayer.sharedEngine
        previewEngine = engine
        _uiState.update {
            it.copy(previewChannel = channel, previewChannelId = channel.id, previewEngine = engine, isPreviewLoading = true, previewError = null)
        }
        previewState.channelFlow.value = channel
        previewJob?.cancel()
        previewJob = viewModelScope.launch {
            app.home.flow.PreviewStreamLoader(this@HomeViewModel, channel, engine).load()
            bindPreviewEngine(engine, channel)
            (engine as? app.playback.Media3PlayerEngine)?.playbackState?.collect(app.home.flow.HomeFlowCollector2(this@HomeViewModel, 1))
        }
    }
    private var previewJob: Job? = null

    /** A programme chosen before it airs: the preview waits for it (ProgramPreviewClickHandler). */
    val pendingPreview = MutableStateFlow<Pair<Channel, Program>?>(null)

    /**
     * Pauses [channel]'s preview (on the preview player's own engine) before it plays fullscreen on the player's engine;
     * false when the preview plays on an engine adopted from the fullscreen player, which takes it over as it is.
     */
    fun pausePreview(channel: Channel): Boolean {
        val engine = previewEngine ?: return false
        if (_uiState.value.previewChannelId != channel.id || engine !== previewPlayer.sharedEngine) return false
        engine.pause()
        return true
    }

    /** Makes [engine] playing [channel] the hand-off's current session (its stream resolved again). */
    suspend fun bindPreviewEngine(engine: app.playback.PlayerEngine, channel: Channel) {
        val stream = channelRepository.resolveStream(channel)
        if (stream is Result.Success) livePreviewHandoff.replaceSession(channel, stream.data, engine)
    }

    /** The preview's sound on again (a preview kept while fullscreen played). */
    fun enableMiniPreviewAudio(engine: app.playback.PlayerEngine) = engine.setVolume(1.0f)

    // Read by the jobs init starts (the guide job, startPreview): declared above it.
    /** Each channel's programmes by its guide key, at most 24 from an hour ago (HomeProgramsLoader). */
    val programsState = MutableStateFlow<Map<String, List<Program>>>(emptyMap())
    /** The channel the preview played last, kept while the fullscreen player plays (ResumeMiniPreview resumes it). */
    val previewState = app.home.flow.PreviewMemory()

    // homeA
    /**
     * The home's refresh requests (refresh, refreshHome, refreshCategories, retryLoad); HomeRefreshLambda follows them.
     * The last one is replayed, so a request made before HomeRefreshLambda's combine subscribes is not lost.
     */
    val refreshRequests = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)

    init {
        reloadHome()
        viewModelScope.launch { app.home.flow.SyncStatusWatcher(this@HomeViewModel).run() }
        // The refresh requests, 120 ms apart at least, load the home again (the given HomeRefreshLambda).
        viewModelScope.launch { app.home.flow.HomeRefreshLambda(null, this@HomeViewModel)(this) }
    }

    /** The favourites and their groups (the home's custom categories are groups under the negated category id). */
    internal val favoritesRepository: FavoriteRepository get() = favoriteRepository

    internal val preferencesRepository: ContentSettingsRepository get() = settingsRepository
    /** The same settings as HomeStateCollector reads them. */
    internal val preferences: ContentSettingsRepository get() = settingsRepository

    /** The player the home's preview plays on (InitialLoadCollector follows its active engine). */
    internal val playerManager: LivePreviewPlayer get() = previewPlayer

    /** The home's own job: the source switch (HomeInitLauncher) following the active live source and provider. */
    internal var homeJob: Job? = null

    /**
     * Loads the active live source's home again and follows the source (HomeInitLauncher, ActiveSourceSelector);
     * with no live source chosen yet, the active provider becomes it.
     */
    fun reloadHome() {
        homeJob?.cancel()
        homeJob = viewModelScope.launch {
            launch {
                providerRepository.observeActiveProvider().distinctUntilChangedBy { it?.id }
                    .collect { if (it != null) liveSourceRepository.ensurePrimarySourceSelected() }
            }
            // The source picker follows the combined M3U profiles (the graph's live source repository holds them).
            if (liveSourceRepository is app.library.browse.LiveSourceRepositoryImpl) launch { observeCombinedM3uProfiles() }
            // Preview sessions handed back to the home (HomeFlowCollector2's kind 2: a fullscreen engine adopted).
            launch { livePreviewHandoff.sessionState.collect(app.home.flow.HomeFlowCollector2(this@HomeViewModel, 2)) }
            // The shown channels with their favourites and programmes; the last channel watched plays again (HomeFlowCollector3).
            launch { app.home.flow.HomeFlowCollector3(this@HomeViewModel).run() }
            app.home.flow.homeInitLauncher(this@HomeViewModel)
        }
    }

    /** The categories again after a pin or a rename; the last category watched is selected again. */
    fun refreshCategories() = requestRefresh()

    /** The home again (RefreshHomeCoroutine): the provider's categories and channels. */
    fun refreshHome() = requestRefresh()

    /** The programme last chosen on the home, with its channel (ChannelProgramSelector). */
    val selectedProgram = MutableStateFlow<Pair<Channel, Program>?>(null)

    /** Chooses [program] on [channel]: it becomes the selected programme and its reminder state is read again. */
    fun selectProgram(channel: Channel, program: Program) {
        selectedProgram.value = channel to program
        refreshReminder(channel, program)
    }

    /** The home's string of [key], formatted with [args]. */
    fun appString(key: StringResKey, vararg args: Any): String = context.getString(key.resId, *args)

    /** The channel's key in the reminders: its guide id, else its own id. */
    private fun reminderChannelId(channel: Channel): String = channel.epgChannelId ?: channel.id.toString()

    /** Reads again whether [program] on [channel] has a reminder. */
    fun refreshReminder(channel: Channel, program: Program) {
        viewModelScope.launch { ProgramFavoriteUpdate(this@HomeViewModel, channel.providerId, reminderChannelId(channel), program).run() }
    }

    /** Sets a reminder for [program] on [channel], or cancels the one it has. */
    fun remindProgram(channel: Channel, program: Program) {
        viewModelScope.launch {
            val key = reminderChannelId(channel)
            val scheduled = reminderRepository.isScheduled(channel.providerId, key, program.title, program.startTime)
            ChannelProgramUpdate(scheduled, this@HomeViewModel, channel.providerId, key, program, channel)()
        }
    }

    /** Records [program] on [channel] once or again as [recurrence] says; the outcome shows as the user message. */
    fun scheduleRecording(channel: Channel, program: Program, recurrence: RecordingRecurrence) {
        viewModelScope.launch { app.home.flow.scheduleRecording(channel, program, recurrence, this@HomeViewModel) }
    }

    /** The provider whose favourites the home shows: the active one. */
    fun favoritesSource(): Long? = _uiState.value.provider?.id

    /** The favourites of [providerId] (all types); none without a provider. */
    fun observeFavorites(providerId: Long?) = favoriteRepository.observeFavorites(providerId)

    /** The provider's live categories; the last category watched (or the first) is selected. */
    private suspend fun loadProvider(provider: Provider?) {
        categoryJob?.cancel()
        _uiState.update {
            it.copy(
                provider = provider,
                activeProvider = provider,
                fallbackProvider = provider,
                activeName = provider?.name ?: "",
                isLoading = provider != null,
                categories = emptyList(),
                selectedCategory = null,
                channels = emptyList(),
                channelNumbers = emptyMap(),
                isEmptyState = provider == null,
                errorMessage = null,
            )
        }
        if (provider == null) return
        val lastCategoryId = runCatching { settingsRepository.lastLiveCategoryIdFlow(provider.id).first() }.getOrNull()
        coroutineScope {
            // The parental level and the categories unlocked with the PIN decide which channels ask for it.
            launch {
                combine(settingsRepository.parentalControlLevel, channelStateStore.unlockedCategories(provider.id)) { level, unlocked ->
                    (level ?: 0) to unlocked
                }.collect { (level, unlocked) -> _uiState.update { it.copy(protectionLevel = level, hiddenIds = unlocked) } }
            }
            // The provider's recent channels (the Recent category's count and list) through the given HomeDataLoadLambda.
            launch { app.home.flow.HomeDataLoadLambda(this@HomeViewModel, provider.id)(this) }
            // The categories (favourite groups, recent, all channels, pinned, the rest) run through the given pipeline.
            app.home.flow.HomeRefreshLoader(this@HomeViewModel, provider.id)(this)
        }
    }

    /** Shows [category]'s channels and remembers it as the provider's last live category. */
    fun selectCategory(category: Category) {
        val provider = _uiState.value.provider ?: return
        categoryJob?.cancel()
        _uiState.update {
            it.copy(
                selectedCategory = category,
                selectedCategoryName = category.name,
                isLoadingChannels = true,
                channelsLoaded = false,
            )
        }
        categoryJob = viewModelScope.launch {
            runCatching { settingsRepository.setLastLiveCategoryId(provider.id, category.id) }
            // The category's channels run through the given pipeline (loadCategoryContent).
            loadCategoryContent(category)
        }
    }

    /** The combined source's categories by id (loadCategoryContent reads each one's bindings). */
    @JvmField internal var combinedCategories: Map<Long, com.bririro.domain.model.CombinedCategory> = emptyMap()

    /** A category's channels as loadCategoryContent delivers them: listed, numbered, the category marked loaded. */
    internal suspend fun onCategoryChannelsLoaded(category: Category, items: List<Channel>, isFirst: Boolean, elapsedMs: Long) {
        val numbering = runCatching { settingsRepository.liveTvChannelNumberingMode.first() }.getOrDefault(ChannelNumberingMode.PROVIDER)
        _uiState.update {
            it.copy(
                channels = items,
                channelNumbers = numberChannels(items, numbering),
                availableChannelCount = items.size,
                isLoadingChannels = false,
                loadedCategoryIds = it.loadedCategoryIds + category.id,
            )
        }
        // The first load's log line, the shown list and the loaded / large marks: the given CategoryLoadLogger.
        app.home.flow.CategoryLoadLogger(kotlin.jvm.internal.Ref.BooleanRef().apply { element = isFirst }, category,
            System.currentTimeMillis() - elapsedMs, this).emit(items)
    }

    /** A category this large or more counts as large while no search narrows it (CategoryLoadLogger). */
    val shortQueryThreshold = MutableStateFlow(LARGE_CATEGORY_CHANNELS)
    /** A search's results this many or more count as a large category. */
    val defaultThreshold = MutableStateFlow(LARGE_SEARCH_RESULTS)
    /** The shown category's channels as the loaders hand them on (`submit`). */
    val loadedChannels: MutableStateFlow<List<Channel>> get() = channelList

    /**
     * The channels shown now, by id, with the one that holds the focus ([focusedId], if any): the programmes of the
     * 12 channels from it are read again (ChannelIdsCollector), as when the list scrolls there.
     */
    fun updateVisibleChannels(channelIds: List<Long>, focusedId: Long?) {
        val byId = _uiState.value.channels.associateBy { it.id }
        val from = channelIds.indexOf(focusedId).coerceAtLeast(0)
        reloadItems(channelIds.drop(from).take(12).mapNotNull { byId[it] })
    }

    /** The channels of [category] of the active provider, as they are now. */
    suspend fun loadChannels(category: Category): List<Channel> {
        val provider = _uiState.value.provider ?: return emptyList()
        return channelRepository.getChannelsByCategory(provider.id, category.categoryId).first()
    }

    /** The ids of the categories shown, in order. */
    fun categoryIds(): List<Long> = _uiState.value.categories.map { it.id }

    /** Moves the selection [step] categories on, wrapping at both ends. */
    fun selectNextCategory(step: Int) {
        val state = _uiState.value
        if (state.categories.isEmpty()) return
        val index = state.categories.indexOfFirst { it.id == state.selectedCategory?.id }
        val next = Math.floorMod(index + step, state.categories.size)
        selectCategory(state.categories[next])
    }

    fun clearSelectedCategory() {
        categoryJob?.cancel()
        _uiState.update {
            it.copy(selectedCategory = null, selectedCategoryName = null, channels = emptyList(), channelNumbers = emptyMap())
        }
    }

    /**
     * The number shown before each channel, as the numbering setting says: the provider's number
     * (else its place in the list), its place in the category, or none.
     */
    private fun numberChannels(channels: List<Channel>, numbering: ChannelNumberingMode): Map<Long, Int> = when (numbering) {
        ChannelNumberingMode.HIDDEN -> emptyMap()
        ChannelNumberingMode.GROUP -> channels.withIndex().associate { (index, channel) -> channel.id to index + 1 }
        ChannelNumberingMode.PROVIDER -> channels.withIndex().associate { (index, channel) ->
            channel.id to if (channel.number > 0) channel.number else index + 1
        }
    }

    /** The channel numbered [number] in the shown list, if any. */
    fun channelByNumber(number: Int): Channel? {
        val state = _uiState.value
        return state.channels.firstOrNull { state.channelNumbers[it.id] == number }
    }

    /** Marks [channel] as the one being played and returns the request id for its stream. */
    fun selectChannel(channel: Channel): Long {
        playRequestId += 1
        _uiState.update { it.copy(selectedChannelId = channel.id, previewChannel = channel, previewChannelId = channel.id) }
        return playRequestId
    }

    /**
     * Unlocks [category] of the active provider for this session when [pin] is the parental PIN;
     * a wrong PIN is refused with "Incorrect PIN".
     */
    suspend fun unlockCategory(category: Category, pin: String): Result<Unit> {
        val provider = _uiState.value.provider ?: return Result.Error("No provider")
        if (!settingsRepository.verifyPin(pin)) return Result.Error("Incorrect PIN")
        channelStateStore.unlockCategory(provider.id, Math.abs(category.id))
        return Result.Success(Unit)
    }

    /** Stops the home's preview on the shared engine, so the player starts from a fresh state. */
    fun prepareForPlayback() {
        previewJob?.cancel()
        previewPlayer.sharedEngine.stop()
        _uiState.update { it.copy(previewChannel = null, isPreviewLoading = false, previewError = null) }
    }

    fun setUiState(transform: (HomeUiState) -> HomeUiState) = _uiState.update(transform)

    /** True while [requestId] is the latest choice and [channelId] is still selected. */
    fun isCurrentRequest(requestId: Long, channelId: Long): Boolean =
        requestId == playRequestId && _uiState.value.selectedChannelId == channelId

    // Members the given home pieces call (this session).
    /** How many channels a category's list shows without a search (CategorySearchFlow): a large category's size. */
    val selectedChannelId: MutableStateFlow<Int> get() = shortQueryThreshold
    /** How many channels a category search shows at most (CategorySearchFlow). */
    val searchLimit: MutableStateFlow<Int> get() = defaultThreshold

    /** Each channel's programme now (else its next), by its guide key (HomeProgramsLoader). */
    val programsByKey: MutableStateFlow<Map<String, Program>> get() = epgPrograms

    /**
     * The programmes now on those of [channels] of [providerId] that the guide window left without one ([resolved]
     * holds the others): the stored guide's programme airing now, each as a one-item list by its guide key.
     */
    suspend fun loadMissingPrograms(providerId: Long, channels: List<Channel>, resolved: Map<String, Program>): Map<String, List<Program>> {
        val missing = channels.mapNotNull { it.programKey() }.filter { it !in resolved }.distinct()
        if (missing.isEmpty()) return emptyMap()
        val now = runCatching { epgRepository.getCachedPrograms(providerId, missing, System.currentTimeMillis()).first() }.getOrDefault(emptyMap())
        return now.mapValues { listOf(it.value) }
    }

    /** Reads [channels]' programmes through the given HomeProgramsLoader; each channel's list goes into the state by its id. */
    private suspend fun readPrograms(channels: List<Channel>) {
        app.home.flow.HomeProgramsLoader(channels.mapNotNull { it.programKey() }.distinct(), this, channels).load()
        val lists = programsState.value
        val read = channels.associate { channel -> channel.id to channel.programKey()?.let { lists[it] }.orEmpty() }
        _uiState.update { it.copy(channelPrograms = it.channelPrograms + read) }
    }

    /** The channels shown, their programmes now and their lists (HomeFlowCollector3 merges them into the state). */
    val liveChannels: kotlinx.coroutines.flow.StateFlow<List<Channel>> get() = channelList
    val currentPrograms: kotlinx.coroutines.flow.StateFlow<Map<String, Program>> get() = programsByKey
    val upcomingPrograms: kotlinx.coroutines.flow.StateFlow<Map<String, List<Program>>> get() = programsState

    /** The channels shown, as ResumeMiniPreview looks the last channel up among them. */
    val channels: kotlinx.coroutines.flow.StateFlow<List<Channel>> get() = channelList

    /** The channel repository, as the given restore reads channels by id (restoreLastChannel). */
    internal val contentRepository2: ChannelRepository get() = channelRepository
    /** The last channel watched was restored once (restoreLastChannel); it is not restored again. */
    @JvmField var restoreAttempted = false
    /** A restore of the last channel watched runs (SelectionRestoreTask); HomeStateLoader starts no second one. */
    @JvmField var isRestoringSelection = false

    /**
     * Plays [channel] on the home: it becomes the selected channel and its preview starts; a restore (the last
     * channel watched, [restoreMode]) starts it as the app's own choice, not the user's.
     */
    fun playChannel(channel: Channel, restoreMode: Boolean = false) {
        selectChannel(channel)
        startPreview(channel, !restoreMode)
    }

    companion object {
        /** How long a preview may stay without playing before the watchdog starts it again. */
        const val PREVIEW_STALL_MS = 8_000L
        const val LARGE_CATEGORY_CHANNELS = 1_000
        const val LARGE_SEARCH_RESULTS = 300

        /** Whether [player] (the preview's engine) is idle: nothing prepared on it, or no state known. */
        @JvmStatic
        fun isPlayerIdle(player: app.playback.PlayerCallbacks): Boolean =
            (player as? app.playback.PlayerEngine)?.playbackState?.value.let { it == null || it == app.playback.PlayerState.IDLE }

        /** Whether [engine] must be prepared again to play (not a Media3 engine, or idle, ended or failed). */
        @JvmStatic
        fun requiresReprepare(engine: app.playback.PlayerEngine): Boolean {
            val state = (engine as? app.playback.Media3PlayerEngine)?.playbackState?.value ?: return true
            return state == app.playback.PlayerState.IDLE || state == app.playback.PlayerState.ENDED || state == app.playback.PlayerState.ERROR
        }

        /** Loads [provider]'s home: its categories and the selected category's channels (HomeLoadContinuation is its frame). */
        @JvmStatic
        suspend fun loadHome(viewModel: HomeViewModel, provider: Provider?) = viewModel.loadProvider(provider)

        /**
         * Reads the programmes of [channels] (the guide job, UpdateChannelList) through the given HomeProgramsLoader:
         * each channel's list and its programme now (else its next) go into [programsState] / [programsByKey], and
         * the shown channels' programmes into the home's state.
         */
        @JvmStatic
        fun loadEpg(viewModel: HomeViewModel, channels: List<Channel>) {
            viewModel._uiState.value.provider ?: return
            viewModel.epgLoadJob?.cancel()
            viewModel.epgChannels.value = channels.filter { it.epgChannelId != null }.associateBy { it.epgChannelId!! }
            viewModel.epgLoadJob = viewModel.viewModelScope.launch { viewModel.readPrograms(channels) }
        }
    }

    // home
    /**
     * Hands the preview of [channel] off to the fullscreen player (HomeScreenActionLambda, variant 0): its own
     * engine pauses; false when the preview plays on the shared engine, which the player takes over as it is.
     */
    fun handOffPreview(channel: Channel): Boolean = pausePreview(channel)

    /** The ids the home keeps for a provider (SyncStateEmitter's kind 0, HomeLaunchCollector): its favourite channels. */
    internal val providerDataSource = app.home.flow.ProviderIdsSource(favoriteRepository)

    /** The items of a list once each, in the order first seen (SyncStateEmitter's plain kinds). */
    fun observeItems(items: List<Any?>): kotlinx.coroutines.flow.Flow<List<Any?>> = kotlinx.coroutines.flow.flowOf(items.distinct())

    /** The channels of a list by their category (SyncStateEmitter's kind 8). */
    fun observeGroupedItems(items: List<Any?>): kotlinx.coroutines.flow.Flow<Map<Long?, List<Any?>>> =
        kotlinx.coroutines.flow.flowOf(items.distinct().groupBy { (it as? Channel)?.categoryId })

    /** The home's layout (CategoryFlowCollector follows the live TV mode setting into it). */
    val homeLayout = MutableStateFlow(app.model.HomeLayoutPreference.MODERN)
    fun applyHomeLayoutPreference(preference: app.model.HomeLayoutPreference) { homeLayout.value = preference }

    /** The screen the app opens on (ObserveUpdates follows the startup screen setting into it). */
    val startupRoute = MutableStateFlow(app.startup.StartupRoute.LIVE_TV)
    fun applyStartupRoute(route: app.startup.StartupRoute) { startupRoute.value = route }

    // homeR2
    /** The back chain's steps (HomeActionHandler, mode 1): each closes one layer of HomeUiState.showDialog ... showOverlay. */
    fun dismissDialog() = _uiState.update {
        it.copy(showRenameCategoryDialog = false, categoryToRename = null, showDeleteCategoryDialog = false, categoryToDelete = null, showExitDialog = false)
    }
    fun clearPendingAction() = _uiState.update { it.copy(pendingCategory = null) }
    fun dismissOverlay() = _uiState.update { it.copy(previewActive = false) }
    /** A Back with no layer open, where the screen hands it on (keepOpen): the exit dialog comes up. */
    fun navigateBack() = _uiState.update { it.copy(showExitDialog = true) }
    /** The history HomeDataLoadLambda loads the recent channels from. */
    internal val repository: com.bririro.domain.repository.PlaybackHistoryRepository get() = playbackHistoryRepository

    // guideA
    /** The combined playlist's categories by id, as the given CategoryLoadContinuation (kind 1) stores them. */
    @JvmField
    var channelsById: Map<Long, com.bririro.domain.model.CombinedCategory> = emptyMap()

    // homeA
    /** Asks for the home again: HomeRefreshLambda takes requests within 120 ms as one and loads the home (reloadHome). */
    fun requestRefresh() {
        refreshRequests.tryEmit(Unit)
    }
}
