/*
 * Runs one TV input setup pass and publishes each stage to the view model's mutableUiState:
 * SCANNING first, then NO_PROVIDER, READY or ERROR. It reads the provider list and the active
 * provider once each from the repository flows. When no provider is active, it makes the first one
 * active. It then syncs channels and maps the sync Result to the final state, and every state it
 * publishes carries the same inputId.
 */
package app.player

import com.bririro.app.tvinput.TvInputSetupViewModel
import com.bririro.domain.model.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class TvInputSyncCoroutine(
    val viewModel: TvInputSetupViewModel,
    val inputId: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiState.value = TvInputSetupUiState(inputId, TvInputStatus.SCANNING)
        // first() takes only the current emission, so later provider changes do not rerun this
        // pass.
        val providers: List<Provider> = viewModel.providerRepository.getProviders().first()
        if (providers.isEmpty()) {
            viewModel.mutableUiState.value = TvInputSetupUiState(inputId, TvInputStatus.NO_PROVIDER)
            return
        }
        var activeProvider: Provider? = viewModel.providerRepository.getActiveProvider().first()
        if (activeProvider == null) {
            // Without an active provider the first configured one becomes active.
            val provider = providers.first()
            viewModel.providerRepository.setActiveProvider(provider.id)
            activeProvider = provider
        }
        // On failure, the error's message becomes the ERROR message, or a fixed fallback when that
        // message is null.
        viewModel.tvInputSync.syncChannels()
            .onSuccess {
                val name = activeProvider?.name ?: "your active source"
                viewModel.mutableUiState.value = TvInputSetupUiState(
                    inputId,
                    TvInputStatus.READY,
                    activeProvider?.name,
                    "Synced ${providers.size} configured provider(s). Android TV Live TV will use $name.",
                )
            }
            .onFailure { error ->
                viewModel.mutableUiState.value = TvInputSetupUiState(
                    inputId,
                    TvInputStatus.ERROR,
                    activeProvider?.name,
                    error.message ?: "Unknown TV input sync error",
                )
            }
    }
}
