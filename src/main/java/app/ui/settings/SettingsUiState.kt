package app.ui.settings

import app.settings.PendingTextImport
import com.bririro.domain.model.Category
import com.bririro.domain.model.CombinedM3uProfile
import com.bririro.domain.model.EpgSource
import com.bririro.domain.model.Provider
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStorageState
import com.bririro.domain.model.SyncState
import com.bririro.domain.repository.ResolvedLiveSource

/**
 * What the settings screen shows: the providers and the active source, the categories of the active
 * provider, the settings read back from the store, the recordings, and the outcome of the last action.
 * SettingsViewModel's collectors fill it; its actions set the flags and messages.
 */
data class SettingsUiState(
    val providers: List<Provider> = emptyList(),
    val activeProvider: Provider? = null,
    val activeLiveSource: ResolvedLiveSource? = null,
    val combinedProfiles: List<CombinedM3uProfile> = emptyList(),
    val categories: List<Category> = emptyList(),
    val selectedCategoryId: Long? = null,
    val parentalControlLevel: Int = 0,
    val syncStates: Map<Long, SyncState> = emptyMap(),
    val syncProgress: String? = null,
    val syncProviderName: String? = null,
    val channelCount: Int = 0,
    val movieCount: Int = 0,
    val seriesCount: Int = 0,
    val epgSources: List<EpgSource> = emptyList(),
    val recordings: List<RecordingItem> = emptyList(),
    val recordingStorage: RecordingStorageState? = null,
    val defaultPlayer: String? = null,
    val playerBufferSize: Int? = null,
    val preferredAudioLanguage: String? = null,
    val preferredSubtitleLanguage: String? = null,
    val appTheme: String? = null,
    val appLanguage: String? = null,
    val showChannelNumbers: Boolean = true,
    val showClock: Boolean = true,
    val use24HourClock: Boolean = false,
    val ducktrackWebhookUrl: String? = null,
    val isDuckTrackPaired: Boolean = false,
    val latestVersionName: String? = null,
    val isAppUpdateAvailable: Boolean = false,
    val pendingTextImport: PendingTextImport? = null,
    val isLoading: Boolean = false,
    val isSpeedTestRunning: Boolean = false,
    val statusMessage: String? = null,
    val successMessage: String? = null,
    val userMessage: String? = null,
)
