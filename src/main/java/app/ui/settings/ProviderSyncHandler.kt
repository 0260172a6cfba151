package app.ui.settings

import android.app.Application
import app.player.SyncController
import app.sync.ChannelSyncService
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The settings' provider sync (SettingsViewModel.providerSyncHandler): the collaborators each ProviderSyncJob it
 * starts runs with (HomeScreenActionLambda, variant 1, launches one for the kinds chosen).
 */
class ProviderSyncHandler(
    internal val appContext: Application,
    internal val syncManager: ChannelSyncService,
    internal val tvInputChannelSyncManager: SyncController,
    internal val uiState: MutableStateFlow<SettingsUiState>,
    internal val stateUpdater: SettingsActions,
)
