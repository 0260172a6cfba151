package com.bririro.app.ui.screens.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.DeviceAuthApi
import app.auth.DuckTrackSync
import app.auth.FavoritesSyncService
import com.bririro.app.command.BackupExportAction
import com.bririro.app.command.BackupImportAction
import com.bririro.domain.usecase.SyncCoordinator
import com.bririro.domain.repository.CategoryRepository
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.EpgRepository
import com.bririro.domain.repository.LiveSourceRepository
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.app.coroutine.flows.ProviderInsertAdapterAlias
import com.bririro.domain.repository.ProviderRepository
import app.domain.repository.ProviderRepository2
import app.library.browse.SeriesRepository
import com.bririro.app.delegates.EpgSourceViewModel
import com.bririro.app.delegates.ProviderExportImport
import com.bririro.app.delegates.RecordingManagement
import com.bririro.app.managers.BackupManager
import com.bririro.app.managers.ChannelStateStore
import app.recording.RecordingManager
import app.player.SyncController
import app.settings.ContentSettingsRepository
import app.sync.SyncManager
import com.bririro.app.ui.bindings.MultiViewState
import com.bririro.app.ui.settings.CombinedProfileRepository
import app.ui.settings.CombinedSourceViewModel
import app.ui.settings.SettingsActions
import app.ui.settings.ContentSession
import app.ui.settings.IdleState
import app.ui.settings.InternetSpeedTester
import com.bririro.app.ui.settings.ObserveActiveProviderJob
import com.bririro.app.ui.settings.ObserveBackupStateJob
import com.bririro.app.ui.settings.ObserveCategoriesJob
import app.ui.settings.ObserveCombinedM3uProfilesJob
import com.bririro.app.ui.settings.ObserveContentCountsJob
import com.bririro.app.ui.settings.ObserveDisplaySettingsJob
import com.bririro.app.ui.settings.ObserveDuckTrackStateJob
import com.bririro.app.ui.settings.ObserveEpgSourcesJob
import com.bririro.app.ui.settings.ObserveLiveChannelSettingsJob
import com.bririro.app.ui.settings.ObserveParentalControlJob
import com.bririro.app.ui.settings.ObservePlayerSettingsJob
import com.bririro.app.ui.settings.ObservePreferencesJob
import com.bririro.app.ui.settings.ObserveProvidersJob
import com.bririro.app.ui.settings.ObserveRecordingStorageJob
import com.bririro.app.ui.settings.ObserveRecordingsJob
import com.bririro.app.ui.settings.ObserveSyncStatusJob
import com.bririro.app.ui.settings.ObserveUpdateStateJob
import com.bririro.app.ui.settings.ProviderListFlow
import com.bririro.app.ui.settings.ProviderPickerViewModel
import app.ui.settings.ReleaseTilesJob
import app.ui.settings.SaveStringPreference
import app.ui.settings.SettingsPreferenceCoroutine
import app.ui.settings.SettingsUiState
import app.ui.settings.TestWebhookConnection
import app.update.AppUpdater
import app.update.GitHubReleaseChecker
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import app.ui.settings.alternateServerSync
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.app.fantasy.yahoo.showNflPowerRankings
import com.bririro.app.fantasy.yahoo.showYahooFootball
import app.ui.settings.testDuckTrackConnection
import app.ui.settings.uiStateAsState

@HiltViewModel
class SettingsViewModel @Inject constructor(
    internal val application: Application,
    internal val providerRepository: ProviderRepository,
    internal val combinedM3uRepository: LiveSourceRepository,
    internal val categoryRepository: CategoryRepository,
    internal val channelRepository: ChannelRepository,
    internal val preferencesRepository: ContentSettingsRepository,
    internal val internetSpeedTestRunner: InternetSpeedTester,
    backupManager: BackupManager,
    internal val recordingManager: RecordingManager,
    private val parentalControlManager: ChannelStateStore,
    internal val syncManager: SyncManager,
    internal val syncMetadataRepository: ProviderRepository2,
    internal val movieRepository: MovieRepository,
    internal val seriesRepository: SeriesRepository,
    internal val playbackHistoryRepository: PlaybackHistoryRepository,
    tvInputChannelSyncManager: SyncController,
    private val multiViewTile: SyncCoordinator,
    @JvmField internal val epgSourceRepository: ProviderInsertAdapterAlias,
    internal val epgRepository: EpgRepository,
    gitHubReleaseChecker: GitHubReleaseChecker,
    internal val appUpdateInstaller: AppUpdater,
    private val multiViewState: MultiViewState,
    internal val duckTrackReporter: DuckTrackSync,
    internal val duckTrackDeviceAuthClient: DeviceAuthApi,
    internal val duckTrackLibrarySync: FavoritesSyncService,
) : ViewModel() {

    private var speedTestJob: Job? = null
    internal var deviceAuthJob: Job? get() = syncJob; set(value) { syncJob = value }

    internal val _uiState = MutableStateFlow(SettingsUiState())
    val uiState: MutableStateFlow<SettingsUiState> = _uiState
    internal val providerFlow = ProviderListFlow(providerRepository.getProviders(), 0)
    @JvmField
    internal val contentSession = ContentSession(
        application = application,
        preferencesRepository = preferencesRepository,
        gitHubReleaseChecker = gitHubReleaseChecker,
        appUpdateInstaller = appUpdateInstaller,
        _uiState = _uiState,
    )
    internal val providerExportImport = ProviderExportImport(
        BackupExportAction(backupManager),
        BackupImportAction(backupManager),
        _uiState,
    )
    internal val recordingManagement = RecordingManagement(
        application = application,
        recordingManager = recordingManager,
        _uiState = _uiState,
    )
    @JvmField
    internal val combinedSourceViewModel = CombinedSourceViewModel(
        providerRepository = providerRepository,
        combinedM3uRepository = combinedM3uRepository,
        preferencesRepository = preferencesRepository,
        multiViewTile = multiViewTile,
        syncManager = syncManager,
        syncMetadataRepository = syncMetadataRepository,
        tvInputChannelSyncManager = tvInputChannelSyncManager,
        _uiState = _uiState,
    )
    private val addProviderFlow = ProviderPickerViewModel(
        application = application,
        syncManager = syncManager,
        tvInputChannelSyncManager = tvInputChannelSyncManager,
        _uiState = _uiState,
        _actions = SettingsActions(this, 3),
    )
    internal val epgSourceViewModel = EpgSourceViewModel(
        epgSourceRepository = epgSourceRepository,
        _uiState = _uiState,
    )

    /** The EPG-source jobs' collaborators: the guide repository (its sources), this screen's state and the provider cards' running guide-source loads by provider id (ProviderEpgJobCoroutine). */
    internal val epgSourceHandler = app.core.MultiTypeHandler(epgRepository, _uiState, java.util.concurrent.ConcurrentHashMap<Long, kotlinx.coroutines.Job>())
    /** The EPG-source jobs' handler under the name the given row actions (EpgSourceAction) read. */
    @JvmField internal val multiTypeHandler: app.core.MultiTypeHandler = epgSourceHandler


    /** [epgSourceHandler] as the given Java callbacks read it (ChannelActionCallback). */
    fun epgSourceHandler(): app.core.MultiTypeHandler = epgSourceHandler

    // Collectors started together with the view model.
    init {
        viewModelScope.launch(block = ObserveProvidersJob(this, null))
        viewModelScope.launch(block = ObserveActiveProviderJob(this, null))
        viewModelScope.launch(block = ObserveCombinedM3uProfilesJob(this, null))
        viewModelScope.launch(block = ObservePreferencesJob(this, null))
        viewModelScope.launch(block = ObservePlayerSettingsJob(this, null))
        viewModelScope.launch(block = ObserveParentalControlJob(this, null))
        viewModelScope.launch(block = ObserveSyncStatusJob(this, null))
        viewModelScope.launch(block = ObserveCategoriesJob(this, null))
        viewModelScope.launch(block = ObserveContentCountsJob(this, null))
        viewModelScope.launch(block = ObserveRecordingsJob(this, null))
        viewModelScope.launch(block = ObserveRecordingStorageJob(this, null))
        viewModelScope.launch { app.ui.settings.ObserveAppUpdateJob(this@SettingsViewModel).run() }
        viewModelScope.launch(block = ObserveEpgSourcesJob(this, null))
        viewModelScope.launch(block = ObserveBackupStateJob(this, null))
        viewModelScope.launch(block = ObserveUpdateStateJob(this, null))
        viewModelScope.launch(block = ObserveDuckTrackStateJob(this, null))
        viewModelScope.launch(block = ObserveLiveChannelSettingsJob(this, null))
        viewModelScope.launch(block = ObserveDisplaySettingsJob(this, null))
    }

    val decoderInfo = preferencesRepository.streamSettings.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    val streamSettings = preferencesRepository.qualitySettings.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    val qualitySettings = preferencesRepository.brightnessSettings.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)
    val brightnessSettings = preferencesRepository.gestureSettings.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    internal val _actionState = MutableStateFlow<Any>(ReleaseTilesJob)
    val actionState: StateFlow<Any> = _actionState.asStateFlow()
    val preferences = preferencesRepository.preferences
    internal val _deviceAuthState = MutableStateFlow<Any>(IdleState)
    val deviceAuthState: StateFlow<Any> = _deviceAuthState.asStateFlow()

    /** The sports "Beta enabled", "Fantasy enabled" and analytics switches (off until set). */
    val sportsBetaEnabled: StateFlow<Boolean> = preferencesRepository.showNflPowerRankings.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    val fantasyEnabled: StateFlow<Boolean> = preferencesRepository.showYahooFootball.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    val analyticsEnabled: StateFlow<Boolean> = preferencesRepository.context.dataStore.data
        .map { it[SettingsKeys.analyticsEnabled] as Boolean? ?: false }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val gestureSettings = preferencesRepository.overlaySettings.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)
    private val networkDebugSettings = preferencesRepository.displaySettings.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    private val controlSettings = preferencesRepository.crashFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0L)

    /** This session's unlocked categories (locked again when the PIN changes: UpdateSettingsStringJob). */
    internal val parentalSession: ChannelStateStore get() = parentalControlManager

    /** The PIN dialog's mode: SettingsAction's action 0 sets it back to 0 (no PIN step). */
    internal val pinMode = MutableStateFlow(0)

    fun setPinMode(mode: Int) {
        pinMode.value = mode
    }

    /** The recording delegate under the field name the compiled storage action reads (SettingsLaunchAction2). */
    @JvmField
    val handler: RecordingManagement = recordingManagement

    private val _isProcessing = MutableStateFlow(false)
    val isProcessing: StateFlow<Boolean> = _isProcessing.asStateFlow()

    // Puts the -999 category first, then the other custom categories, an "All Channels"
    // entry counting every given category, and finally the given categories.
    internal fun buildCategories(
        categories: List<Category>,
        customCategories: List<Category>,
    ): List<Category> {
        val liveCategories = customCategories.firstOrNull { it.id == -999L }
        return buildList {
            if (liveCategories != null) {
                add(liveCategories)
            }
            val filterTo = ArrayList<Category>()
            for (category in customCategories) {
                if (category.id != -999L) {
                    filterTo.add(category)
                }
            }
            addAll(filterTo)
            val type = ContentType.LIVE
            var totalCount = 0
            for (item in categories) {
                totalCount = item.count + totalCount
            }
            add(Category(id = -1000000L, name = "All Channels", type = type, count = totalCount))
            addAll(categories)
        }
    }

    // Builds above 10040 always count as newer; otherwise the version name is
    // compared part by part with the baseline version.
    internal fun isNewerThanBaseline(
        versionCode: Int?,
        versionName: String,
    ): Boolean {
        if (versionCode == null || versionCode <= 10040) {
            val parts = versionName.removePrefix("DuckTV ").split(*charArrayOf('.'))
            val baselineParts = "DuckTV 1.0.40".removePrefix("DuckTV ").split(*charArrayOf('.'))
            val count = Math.max(parts.size, baselineParts.size)
            var index = 0
            var comparison = 0
            while (true) {
                if (index >= count) {
                    comparison = 0
                    break
                }
                val part = parts.getOrNull(index)
                val value = if (part != null) part.toIntOrNull() ?: 0 else 0
                val baselinePart = baselineParts.getOrNull(index)
                val baselineValue = if (baselinePart != null) baselinePart.toIntOrNull() ?: 0 else 0
                if (value != baselineValue) {
                    comparison = value.compareTo(baselineValue)
                    break
                }
                index++
            }
            return comparison > 0
        }
        return true
    }

    fun saveUrl(url: String) {
        val newState = ReleaseTilesJob
        val stateFlow = _actionState
        stateFlow.value = newState
        viewModelScope.launch(block = SaveStringPreference(null, this, url))
    }

    fun applyIndex(index: Int) {
        viewModelScope.launch(block = SettingsPreferenceCoroutine(index, null, this))
    }

    fun updateCategoryId(categoryId: Long?) {
        val stateFlow = _uiState
        var value: SettingsUiState
        do {
            value = stateFlow.value
        } while (!stateFlow.compareAndSet(value, value.copy(selectedCategoryId = categoryId)))
    }

    fun resetNotice() {
        val newState = CombinedProfileRepository
        val stateFlow = _actionState
        stateFlow.value = newState
        viewModelScope.launch(block = TestWebhookConnection(this, null))
    }

    /** The running move onto the alternate server (a new submit replaces it). */
    internal var alternateServerJob: Job? get() = alternateSyncJob; set(value) { alternateSyncJob = value }

    /**
     * The alternate login entered in the credentials prompt (the given dialog's submit): runs through the given
     * SettingsActionHandler's third action (both fields needed, the username trimmed; the active provider moved onto
     * the alternate server and synced by the given AlternateServerSync, a running move replaced).
     */
    fun submitAlternateServerCredentials(username: String, password: String) {
        app.ui.settings.SettingsActionHandler(this, 2).invoke(username, password)
    }

    // The members below serve the settings files brought in this session (SETTINGS part).

    // The settings state reducer's collectors (SettingsStateReducer, by index): the advanced on-device switch and the
    // search index's progress (5-7), the daily automatic update check (9), each provider's status line (14), the
    // tracked premiere (15, CollectSettingsFlowJob, which also keeps the four stored switches SettingsActionLauncher reads).
    // Started after every field above, which they read.
    init {
        viewModelScope.launch { app.ui.settings.observeSettingsFlow5(this@SettingsViewModel) }
        viewModelScope.launch { app.ui.settings.observeSettingsFlow6(this@SettingsViewModel) }
        viewModelScope.launch { app.ui.settings.observeSettingsFlow7(this@SettingsViewModel) }
        viewModelScope.launch { app.ui.settings.SettingsFlowCollector(this@SettingsViewModel).collect() }
        viewModelScope.launch { app.ui.settings.repositorySyncCoroutine(this@SettingsViewModel) }
        viewModelScope.launch(block = app.ui.settings.CollectSettingsFlowJob(this, null))
    }

    // settings2
    /** An EPG source row's Delete (EpgSourceRowContent): the first step, the source waits for Confirm or Cancel. */
    fun removeSource(sourceId: Long?) {
        _uiState.update { it.copy(confirmingDeleteEpgSourceId = sourceId) }
    }

    /** The EPG Sources section's "Sync all EPG sources": every enabled source and every active provider's own guide
     * loaded again, each in its own job (the given SettingsEpgSyncCoroutine). */
    @Suppress("UNCHECKED_CAST")
    fun syncAllEpgSources() {
        viewModelScope.launch(block = app.ui.settings.SettingsEpgSyncCoroutine(this, null) as Any as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** A provider's Provider EPG row's Refresh: its own guide loaded again (ProviderRefreshCoroutine), the provider
     * among the state's enabledProviderIds meanwhile (its button can't be pressed again until it ends). */
    fun refreshProviderEpg(provider: com.bririro.domain.model.Provider) {
        if (provider.id in _uiState.value.enabledProviderIds) return
        _uiState.update { it.copy(enabledProviderIds = it.enabledProviderIds + provider.id) }
        viewModelScope.launch {
            try {
                app.ui.settings.ProviderRefreshCoroutine(this@SettingsViewModel, provider.id, null).invoke(this)
            } finally {
                _uiState.update { it.copy(enabledProviderIds = it.enabledProviderIds - provider.id) }
            }
        }
    }

    /** An EPG source row's Cancel: no source waits for its delete. */
    fun cancelEpgSourceDelete() {
        _uiState.update { it.copy(confirmingDeleteEpgSourceId = null) }
    }

    // home
    /** The provider sync of the kinds chosen (HomeScreenActionLambda, variant 1, launches its ProviderSyncJob). */
    @JvmField internal val providerSyncHandler =
        app.ui.settings.ProviderSyncHandler(application, syncManager, tvInputChannelSyncManager, _uiState, app.ui.settings.SettingsActions(this, 1))

    // settingsK
    // The members the given SettingsActionInvoker reads (the media-sync card's actions, the backup preview's buttons,
    // the alternate-server prompt's dismiss), under its names.
    /** The pairing job (deviceAuthJob) and step, the connection test's state, and the library sync's running flag. */
    @JvmField var syncJob: Job? = null
    @JvmField val syncState: MutableStateFlow<Any> = _deviceAuthState
    @JvmField val releaseState: MutableStateFlow<Any> = _actionState
    @JvmField val flagState: MutableStateFlow<Boolean> = _isProcessing
    @JvmField val sourceViewModel: CombinedSourceViewModel = combinedSourceViewModel
    /** The backup import's use case and this screen's state (kind 11). */
    @JvmField val settingsHolder = data.StateHolder(
        com.bririro.domain.usecase.ImportBackupUseCase(providerExportImport.importAction), _uiState,
    )
    /** The running move onto the alternate server (alternateServerJob). */
    @JvmField var alternateSyncJob: Job? = null
    @JvmField val settingsState: MutableStateFlow<SettingsUiState> = _uiState
    /** The recording part (kinds 16 and the default). */
    @JvmField val libraryHandler: RecordingManagement = recordingManagement

    /** The media-sync card's Test connection (kinds 0 and 2). */
    fun dismissDialog() = testDuckTrackConnection()

    /** The webhook URL stored as [url] (kind 1 stores it empty: the webhook path's Disconnect); the given saveUrl. */
    fun updateInput(url: String) = saveUrl(url)

    // guideA
    companion object {
        /** The settings' live categories as the given CategoryLoadContinuation (kind 7) builds them: [buildCategories]. */
        @JvmStatic
        fun buildSettingsState(viewModel: SettingsViewModel, categories: List<Category>, customCategories: List<Category>): List<Category> =
            viewModel.buildCategories(categories, customCategories)
    }

    // settingsB
    /** The update card's and sync card's taps as the given SettingsActionLauncher reads the state. */
    internal val launcherState: androidx.compose.runtime.State<SettingsUiState> = uiStateAsState()

    init {
        providerExportImport.preferences = preferencesRepository
    }
}
