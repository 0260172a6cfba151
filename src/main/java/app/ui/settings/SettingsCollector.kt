package app.ui.settings

import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.ActiveLiveSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** The stored live-source choice of a live source repository (LiveSourceRepositoryImpl.sourceSettings). */
class LiveSourceSettings(private val activeSource: Flow<ActiveLiveSource?>) {
    fun observe(): Flow<ActiveLiveSource?> = activeSource
}

/** The last automatic or manual update check, under the name CollectSettingsCoroutine reads. */
val ContentSettingsRepository.lastUpdateCheckAt: Flow<Long?> get() = lastUpdateCheckTime

/**
 * Puts a collected setting into the settings state, by the index its collector gives: 12 the active live source
 * (ObserveSettingsCoroutine), 13 the last update check's time on the update card (CollectSettingsCoroutine).
 */
internal class SettingsCollector(private val viewModel: SettingsViewModel, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            12 -> viewModel._uiState.update { it.copy(activeLiveSource = value as ActiveLiveSource?) }
            else -> viewModel._uiState.update { it.copy(appUpdate = it.appUpdate.copy(lastCheckedAt = value as Long?)) }
        }
    }
}

/** Puts the recording storage (index 4, RecordingStorageCollector) into the settings state. */
internal class SettingsStateCollector(private val viewModel: SettingsViewModel, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel._uiState.update { it.copy(recordingStorage = value as com.bririro.domain.model.RecordingStorageState) }
    }
}
