package app.ui.settings

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.auth.DuckTrackSync
import app.auth.NetworkError
import app.domain.repository.ProviderRepository2
import app.library.browse.LiveSourceRepositoryImpl
import app.player.SyncController
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import app.sync.SyncManager
import app.update.AppUpdater
import app.update.GitHubReleaseChecker
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.Result
import com.bririro.domain.repository.LiveSourceRepository
import com.bririro.domain.repository.ProviderRepository
import com.bririro.domain.usecase.SyncCoordinator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The media-sync device pairing when no pairing runs (SettingsViewModel.deviceAuthState). */
object IdleState : CastActionFactory

/** The webhook test's state while nothing is being tested (SettingsViewModel.actionState; the card shows no result). */
object ReleaseTilesJob : DuckTrackTestState

/** The update delegate of the settings screen: the release check, the updater and the state they report into. */
class ContentSession(
    val application: Application,
    val preferencesRepository: ContentSettingsRepository,
    val gitHubReleaseChecker: GitHubReleaseChecker,
    val appUpdateInstaller: AppUpdater,
    val _uiState: MutableStateFlow<SettingsUiState>,
) {
    val updater: AppUpdater get() = appUpdateInstaller
    val _state: MutableStateFlow<SettingsUiState> get() = _uiState
    val state: MutableStateFlow<SettingsUiState> get() = _uiState

    /** The release check's collaborators under the names the given check (RefreshContentJob.kt) reads. */
    val latestReleaseChecker: GitHubReleaseChecker get() = gitHubReleaseChecker
    val appUpdater: AppUpdater get() = appUpdateInstaller

    /** Whether a release check runs (the update card's "checking" flag). */
    var updateCheckInProgress: Boolean
        get() = _uiState.value.isCheckingForAppUpdate
        set(value) = _uiState.update { it.copy(isCheckingForAppUpdate = value) }

    /**
     * Checks for a release unless one check runs (or [force]): the given [checkForUpdate] in [scope], its result shown
     * as a status message unless [silent], a newer release downloaded when the card's auto download is on. The
     * settings' "Check for updates" and the daily automatic check (the state reducer's index 9) run it.
     */
    @JvmName("checkForUpdateTyped")
    fun checkForUpdate(scope: CoroutineScope, force: Boolean, isNewerVersion: (Int?, String) -> Boolean, silent: Boolean) {
        if (!force && updateCheckInProgress) return
        updateCheckInProgress = true
        scope.launch {
            checkForUpdate(isNewerVersion, _uiState.value.autoDownloadAppUpdates, latestReleaseChecker, showStatus = !silent)
        }
    }

    /** [checkForUpdate] with the check as SettingsActionLauncher's kind 0 hands it (a view-model function reference, FilterFactory). */
    fun checkForUpdate(scope: CoroutineScope, force: Boolean, isNewerVersion: Function2<Any?, Any?, Any?>, silent: Boolean) =
        checkForUpdate(scope, force, { code: Int?, name: String -> isNewerVersion(code, name) as Boolean }, silent)

    /** The update card's Download (SettingsActionLauncher's kind 1): the release the card shows downloaded in [scope]; a failure shows on the card. */
    fun startDownload(scope: CoroutineScope) {
        scope.launch {
            val update = _uiState.value.appUpdate
            val name = update.latestVersionName ?: return@launch
            val release = app.update.GitHubReleaseInfo(name, update.latestVersionCode, update.releaseUrl.orEmpty(), update.downloadUrl, update.releaseNotes, update.publishedAt)
            val result = appUpdater.downloadUpdate(release)
            _uiState.update { it.copy(appUpdate = it.appUpdate.copy(errorMessage = (result as? com.bririro.domain.model.Result.Error)?.message)) }
        }
    }

    /** Downloads the latest release [source] has; a failure shows on the update card. */
    suspend fun startUpdateDownload(source: UpdateSource) {
        val release = source.check()
        val result = if (release is com.bririro.domain.model.Result.Success) appUpdater.downloadUpdate(release.data) else release
        if (result is com.bririro.domain.model.Result.Error) {
            _uiState.update { it.copy(appUpdate = it.appUpdate.copy(errorMessage = result.message)) }
        }
    }
}

/** The combined M3U sources of the settings screen: their members' order and switches, and the provider syncs. */
class CombinedSourceViewModel(
    val providerRepository: ProviderRepository,
    val combinedM3uRepository: LiveSourceRepository,
    val preferencesRepository: ContentSettingsRepository,
    val multiViewTile: SyncCoordinator,
    val syncManager: SyncManager,
    val syncMetadataRepository: ProviderRepository2,
    val tvInputChannelSyncManager: SyncController,
    val _uiState: MutableStateFlow<SettingsUiState>,
) {
    val liveSourceRepository: LiveSourceRepository get() = combinedM3uRepository
    val uiState: MutableStateFlow<SettingsUiState> get() = _uiState

    val _ui: MutableStateFlow<SettingsUiState> get() = _uiState
    val _state: MutableStateFlow<SettingsUiState> get() = _uiState
    val repository: LiveSourceRepositoryImpl get() = combinedM3uRepository as LiveSourceRepositoryImpl

    /** A playlist chosen for a new combined M3U source (AddCombinedM3uSourceContinuation). */
    data class DraftCombinedM3uSource(val providerId: Long)

    companion object {
        /** A provider row's Refresh (RefreshProvider) skips the quick sync of a provider synced this recently. */
        const val REFRESH_COOLDOWN_MS = 10 * 60 * 1000L

        /** A provider row's quick sync (ProviderActionHandler's last action), its outcome shown as the state's message. */
        @JvmStatic
        fun syncProvider(viewModel: CombinedSourceViewModel, scope: CoroutineScope, providerId: Long, mode: SyncMode) {
            scope.launch {
                val name = viewModel.providerRepository.getProvider(providerId)?.name
                if (mode == SyncMode.FULL) viewModel.syncFull(providerId, name) else viewModel.syncIncremental(providerId, name)
            }
        }

        /** A provider's playlist synced again (the given frame SyncContinuation re-enters it): PlaylistSyncJob's full sync. */
        @JvmStatic
        suspend fun loadSources(viewModel: CombinedSourceViewModel, providerId: Long, providerName: String?) =
            viewModel.syncFull(providerId, providerName)
    }

    /** PlaylistSyncJob's two modes: everything again (forced), or what changed since the last sync. */
    suspend fun syncFull(providerId: Long, providerName: String?) = reportPlaylistSync(syncManager.syncProvider(providerId, force = true))
    suspend fun syncIncremental(providerId: Long, providerName: String?) = reportPlaylistSync(syncManager.syncProvider(providerId, force = false))

    private fun reportPlaylistSync(result: Result<Unit>) {
        if (result is Result.Success) tvInputChannelSyncManager.refreshChannels()
        _uiState.update { it.copy(message = if (result is Result.Error) result.message else "Provider synced") }
    }

    /**
     * Syncs the provider now (everything, forced), showing its steps with the provider's name while it runs, and
     * reports the outcome as the status message.
     */
    fun startProviderSync(scope: CoroutineScope, providerId: Long) {
        scope.launch {
            val name = providerRepository.getProvider(providerId)?.name.orEmpty()
            val result = syncManager.syncProvider(providerId, null, StatusMessageHandler(this@CombinedSourceViewModel, name, 1))
            _uiState.update { it.copy(syncProgress = null, syncProviderName = null) }
            val message = when (result) {
                is Result.Success -> {
                    tvInputChannelSyncManager.refreshChannels()
                    "Provider synced"
                }
                is Result.Error -> result.message
                Result.Loading -> null
            }
            _uiState.update { it.copy(statusMessage = message ?: it.statusMessage) }
        }
    }
}

/** Stores the media-sync webhook URL that the settings screen entered (blank clears it). */
class SaveStringPreference(
    continuation: Continuation<*>?,
    private val model: SettingsViewModel,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = url.trim()
        model.preferencesRepository.context.dataStore.edit { prefs ->
            if (value.isEmpty()) prefs.remove(SettingsKeys.ducktrackWebhookUrl) else prefs[SettingsKeys.ducktrackWebhookUrl] = value
        }
    }
}

/** Stores the parental control level picked in the settings list (its index): the given runSettingsJob's one edit. */
class SettingsPreferenceCoroutine(
    private val index: Int,
    continuation: Continuation<*>?,
    private val model: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runSettingsJob(model, index)
    }
}

/** Sends the media-sync test request and shows its outcome; the action state goes back to idle. */
class TestWebhookConnection(
    private val model: SettingsViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request blocks its thread, so it runs off the main thread the view model's scope runs on.
        val message = when (val result = withContext(Dispatchers.IO) { model.duckTrackReporter.testConnection() }) {
            is DuckTrackSync.ConnectionSuccess -> "Connection OK (HTTP ${result.statusCode})"
            is DuckTrackSync.ConnectionFailure -> "Connection failed (HTTP ${result.statusCode})"
            DuckTrackSync.ConnectionSkipped -> "No webhook URL set"
            is NetworkError -> "Connection failed: ${result.message}"
        }
        model._uiState.update { it.copy(statusMessage = message) }
        model._actionState.value = ReleaseTilesJob
    }
}

/** Keeps the active live source and the combined M3U profiles in the settings state. */
class ObserveCombinedM3uProfilesJob(
    private val model: SettingsViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.combinedM3uRepository
        val profiles = (repository as? LiveSourceRepositoryImpl)?.getCombinedSources() ?: flowOf(emptyList())
        combine(repository.getActiveLiveSource(), profiles) { active, list -> active to list }
            .collectLatest { (active, list) ->
                model._uiState.update { it.copy(activeLiveSource = active, combinedProfiles = list) }
            }
    }
}

/** A combined M3U source made of [sources] under [name], as AddCombinedM3uSourceContinuation creates it: the new profile. */
internal suspend fun LiveSourceRepository.createCombinedM3uProfile(name: String, sources: List<CombinedSourceViewModel.DraftCombinedM3uSource>): Result<com.bririro.domain.model.CombinedM3uProfile> =
    when (val created = (this as LiveSourceRepositoryImpl).createProfile(name, sources.map { it.providerId })) {
        is Result.Success -> getProfile(created.data)?.let { Result.Success(it) } ?: Result.Error("Combined M3U source not found")
        is Result.Error -> Result.Error(created.message, created.exception)
        Result.Loading -> Result.Loading
    }

/** The active live source set (LiveSourceRepository.activate) under the name AddCombinedM3uSourceContinuation calls. */
internal suspend fun LiveSourceRepository.setActiveLiveSource(source: com.bririro.domain.model.ActiveLiveSource) = activate(source)
