package app.ui.settings

import app.library.browse.ProviderRepositoryImpl
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.repository.ProviderRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** A provider's synced content (SyncManager.clearProviderContent), under the name ClearPlaylistsJob clears it by. */
class ProviderContentCache(private val clear: suspend (Long) -> Unit) {
    suspend fun clearProvider(providerId: Long) = clear(providerId)
}

internal val ProviderRepository.contentCache: ProviderContentCache get() = (this as ProviderRepositoryImpl).contentCache

/** The settings state under the name ClearPlaylistsJob reads it by. */
internal val SettingsViewModel.uiStateFlow: MutableStateFlow<SettingsUiState> get() = uiState
