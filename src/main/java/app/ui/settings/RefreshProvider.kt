/*
 * Runs its calls in sequence: provider sync settings, live-source activation, a source sync, then
 * a provider lookup whose lastSyncedAt decides whether a second, quick sync is launched on the
 * given scope.
 */
package app.ui.settings

import com.bririro.domain.model.ActiveLiveSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Activates the provider as live source and syncs it, then launches a quick
 * refresh unless the provider was synced within the cooldown. */
suspend fun RefreshProvider(
    viewModel: CombinedSourceViewModel,
    sourceId: Long,
    scope: CoroutineScope,
) {
    viewModel.contentSettingsRepository.applyProviderSync(sourceId)
    viewModel.liveSourceRepository.activate(ActiveLiveSource.ProviderSource(sourceId))
    viewModel.providerRepository.syncSource(sourceId)
    val provider = viewModel.providerRepository.getProvider(sourceId)
    if (provider != null) {
        // A lastSyncedAt of 0 or less never triggers the cooldown; otherwise a sync newer than
        // REFRESH_COOLDOWN_MS returns without a second refresh.
        if (provider.lastSyncedAt > 0L
            && System.currentTimeMillis() - provider.lastSyncedAt < CombinedSourceViewModel.REFRESH_COOLDOWN_MS
        ) {
            return
        }
        val mode = SyncMode.QUICK
        val message = "Refreshing ${provider.name ?: "provider"}..."
        // The launch returns at once, and the message is posted before the quick sync starts.
        scope.launch {
            viewModel.uiState.update { it.copy(successMessage = message) }
            viewModel.providerRepository.syncProviderById(sourceId, mode)
        }
    }
}
