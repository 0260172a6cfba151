package app.ui.settings

import android.app.Application
import android.content.res.Resources
import app.auth.DeviceAuthApi
import app.update.AppUpdater
import app.settings.ContentSettingsRepository
import com.bririro.app.delegates.ProviderExportImport
import com.bririro.app.delegates.RecordingManagement
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.repository.PlaybackHistoryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import app.settings.dataStore
import app.settings.SettingsKeys
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import com.bririro.domain.model.CombinedM3uProfile
import com.bririro.domain.repository.LiveSourceRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// The names by which the settings screen's pieces reach SettingsViewModel's dependencies.

internal val SettingsViewModel.repository: ContentSettingsRepository get() = preferencesRepository

internal val SettingsViewModel.resources: Resources get() = application.resources

internal val SettingsViewModel.speedTester: InternetSpeedTester get() = internetSpeedTestRunner

internal val SettingsViewModel.settingsStore: ContentSettingsRepository get() = preferencesRepository

internal val SettingsViewModel.contentSettingsRepository: ContentSettingsRepository get() = preferencesRepository

internal val SettingsViewModel.contentSettings: ContentSettingsRepository get() = preferencesRepository

internal val SettingsViewModel.settingsRepository: ContentSettingsRepository get() = preferencesRepository

internal val SettingsViewModel.appContext: Application get() = application

internal val SettingsViewModel.historyRepository: PlaybackHistoryRepository get() = playbackHistoryRepository

internal val SettingsViewModel.backupDelegate: ProviderExportImport get() = providerExportImport

internal val SettingsViewModel.recordingDelegate: RecordingManagement get() = recordingManagement

internal val SettingsViewModel.combinedSource: CombinedSourceViewModel get() = combinedSourceViewModel

internal val SettingsViewModel.mutableUiState: MutableStateFlow<SettingsUiState> get() = _uiState

/** Forgets what the settings keep of the watch history: the last played channel. */
internal suspend fun ContentSettingsRepository.clearHistoryPreferences() = setLastPlayedId(null)

internal val SettingsViewModel.deviceAuthApi: DeviceAuthApi get() = duckTrackDeviceAuthClient

internal val SettingsViewModel.pairingState: MutableStateFlow<Any> get() = _deviceAuthState

internal val SettingsViewModel.appUpdater: AppUpdater get() = contentSession.appUpdateInstaller

/** The "Start on boot" row: stored under the key the boot receiver reads (ContentSettingsRepository.onBootCompleted). */
internal fun SettingsViewModel.setAutoStartOnBoot(enabled: Boolean) {
    viewModelScope.launch { preferencesRepository.setAutoStartOnBoot(enabled) }
}

/** The screen state under the name the settings' jobs call. */
internal val SettingsViewModel._state: MutableStateFlow<SettingsUiState> get() = _uiState

/** The combined sources' delegate under the name CombinedProfileAction reads. */
internal val SettingsViewModel.combinedProfiles: CombinedSourceViewModel get() = combinedSourceViewModel

/** The live sources (combined M3U profiles) repository under the name the settings' jobs call. */
internal val SettingsViewModel.liveSourceRepository: LiveSourceRepository get() = combinedM3uRepository

/** The combined M3U profiles of the settings state, as ObserveCombinedM3uProfilesJob writes them. */
internal val SettingsViewModel.combinedM3uProfileState: CombinedProfilesState get() = CombinedProfilesState(_uiState)

internal class CombinedProfilesState(private val state: MutableStateFlow<SettingsUiState>) {
    var value: List<CombinedM3uProfile>
        get() = state.value.combinedProfiles
        set(profiles) = state.update { it.copy(combinedProfiles = profiles) }
}

/** The stored settings as SettingsStateCollector.2's collector reads them. */
internal val ContentSettingsRepository.settingsState: Flow<Preferences> get() = context.dataStore.data

/** The screen's own settings read back from the store (the clock flags, then withStoredSettings). */
internal fun SettingsViewModel.onSettingsStateChanged(prefs: Preferences) = _uiState.update {
    it.copy(showClock = prefs[SettingsKeys.SHOW_CLOCK] ?: true, use24HourClock = prefs[SettingsKeys.USE_24_HOUR_CLOCK] ?: false)
        .withStoredSettings(prefs)
}

