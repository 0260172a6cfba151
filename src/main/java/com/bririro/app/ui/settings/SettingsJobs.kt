package com.bririro.app.ui.settings

import android.app.Application
import app.player.SyncController
import app.library.browse.EpgSourceRepositoryImpl
import app.sync.SyncManager
import app.settings.SettingsKeys
import app.settings.dataStore
import app.ui.settings.SettingsUiState
import app.ui.settings.withStoredSettings
import app.ui.settings.collectSettingsState
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Provider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update

/** The providers for the settings screen, in the repository's order. */
class ProviderListFlow(source: Flow<List<Provider>>, private val kind: Int) : Flow<List<Provider>> by source

/** The webhook test's state while the test request runs (SettingsViewModel.actionState). */
object CombinedProfileRepository : app.ui.settings.DuckTrackTestState

/**
 * The add-provider flow of the settings screen: a provider it adds is synced at once through [_actions] (the scope, the
 * provider's id and the SyncMode; the given SettingsActions' kind 3).
 */
class ProviderPickerViewModel(
    val application: Application,
    val syncManager: SyncManager,
    val tvInputChannelSyncManager: SyncController,
    val _uiState: MutableStateFlow<SettingsUiState>,
    val _actions: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any>,
)

/** One collector of the settings screen's state, started with the view model. */
abstract class SettingsJob(protected val model: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    protected fun state(change: (SettingsUiState) -> SettingsUiState) = model._uiState.update(change)
}

class ObserveProvidersJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) =
        model.providerFlow.collect { providers -> state { it.copy(providers = providers) } }
}

class ObserveActiveProviderJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) =
        model.providerRepository.getActiveProvider().collect { provider -> state { it.copy(activeProvider = provider) } }
}

class ObservePreferencesJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = model.preferencesRepository
        combine(prefs.appTheme, prefs.appLanguage) { theme, language -> theme to language }
            .collect { (theme, language) -> state { it.copy(appTheme = theme, appLanguage = language) } }
    }
}

class ObservePlayerSettingsJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = model.preferencesRepository
        combine(prefs.defaultPlayer, prefs.playerBufferSize, prefs.preferredAudioLanguage, prefs.preferredSubtitleLanguage) { player, buffer, audio, subtitles ->
            { s: SettingsUiState -> s.copy(defaultPlayer = player, playerBufferSize = buffer, preferredAudioLanguage = audio, preferredSubtitleLanguage = subtitles) }
        }.collect { state(it) }
    }
}

class ObserveParentalControlJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) =
        model.preferencesRepository.parentalControlLevel.collect { level -> state { it.copy(parentalControlLevel = level ?: 0) } }
}

class ObserveSyncStatusJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) =
        model.syncManager.syncStates.collect { states -> state { it.copy(syncStates = states) } }
}

/** The live categories of the active provider, with the entries that buildCategories puts first. */
@OptIn(ExperimentalCoroutinesApi::class)
class ObserveCategoriesJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) =
        model.providerRepository.getActiveProvider()
            .flatMapLatest { provider ->
                if (provider == null) flowOf(emptyList()) else model.categoryRepository.getCategories(provider.id, ContentType.LIVE)
            }
            .collect { categories -> state { it.copy(categories = if (categories.isEmpty()) categories else model.buildCategories(categories, emptyList())) } }
}

/** Channel, movie and series counts of the active provider. */
@OptIn(ExperimentalCoroutinesApi::class)
class ObserveContentCountsJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) =
        model.providerRepository.getActiveProvider()
            .flatMapLatest { provider ->
                if (provider == null) {
                    flowOf(Triple(0, 0, 0))
                } else {
                    combine(
                        model.channelRepository.observeChannelCount(provider.id),
                        model.movieRepository.observeMovieCount(provider.id),
                        model.seriesRepository.getLibraryCount(provider.id),
                    ) { channels, movies, series -> Triple(channels, movies, series) }
                }
            }
            .collect { (channels, movies, series) -> state { it.copy(channelCount = channels, movieCount = movies, seriesCount = series) } }
}

class ObserveRecordingsJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) =
        model.recordingManager.observeRecordings().collect { recordings -> state { it.copy(recordings = recordings) } }
}

class ObserveRecordingStorageJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) =
        app.ui.settings.RecordingStorageCollector(model).collect() // the given collector of the recording_storage table
}

/** The playlist text import waiting to be applied (kept across restarts). */
class ObserveBackupStateJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) =
        model.preferencesRepository.pendingTextImport.collect { pending -> state { it.copy(pendingTextImport = pending) } }
}

/** The latest release stored by the update check, and whether it is newer than this build. */
class ObserveUpdateStateJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = model.preferencesRepository
        combine(prefs.latestVersionName, prefs.latestVersionCode) { name, code -> name to code }
            .collect { (name, code) ->
                state { it.copy(latestVersionName = name, isAppUpdateAvailable = name != null && model.isNewerThanBaseline(code, name)) }
            }
    }
}

/** The media-sync pairing and webhook URL. */
class ObserveDuckTrackStateJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = model.preferencesRepository
        combine(prefs.duckTrackPairing, prefs.ducktrackWebhookUrl) { pairing, url -> (pairing != null) to url }
            .collect { (paired, url) -> state { it.copy(isDuckTrackPaired = paired, ducktrackWebhookUrl = url) } }
    }
}

class ObserveLiveChannelSettingsJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) =
        model.preferencesRepository.showChannelNumbers.collect { shown -> state { it.copy(showChannelNumbers = shown ?: true) } }
}

/** The clock and the settings screen's own settings, read back from the settings store. */
class ObserveDisplaySettingsJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) {
        // The given collector (SettingsStateCollector.2.kt): each stored settings value to onSettingsStateChanged.
        collectSettingsState(model)
    }
}

/** The user's XMLTV guide sources. */
class ObserveEpgSourcesJob(model: SettingsViewModel, continuation: Continuation<*>?) : SettingsJob(model) {
    override suspend fun invoke(scope: CoroutineScope) {
        // The given observer (EpgSourcesObserver) reads the guide sources table into the state.
        if (model.epgRepository is app.library.browse.EpgRepositoryImpl) app.ui.settings.ContentSettingsManagerRepositoryImpl(model).observe()
    }
}
