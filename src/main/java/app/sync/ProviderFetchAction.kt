/*
 * Fetches and persists EPG data for one provider now, mirroring each progress message into the
 * coordinator under the provider id before passing it to the caller's callback.
 */
package app.sync

import com.bririro.domain.model.Provider

internal class ProviderFetchAction(

    private val coordinator: EpgSyncCoordinator,
    private val provider: Provider,
    private val request: String,
    private val onProgress: (String) -> Unit,

) { suspend fun run() = coordinator.epgRepository.fetchAndPersistNow(
        providerId = provider.id,
        request = request,
        onProgress = { progress ->
            coordinator.updateProgress(provider.id, progress)
            onProgress(progress)
        },
    ) }
