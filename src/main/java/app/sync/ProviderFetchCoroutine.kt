/*
 * Chooses the fetch routine from the provider's type and passes the force-full flag,
 * partial-allowed flag and progress callback unchanged. The when has no else branch, so as an
 * expression it must cover every ProviderType value, and a new type fails to compile until a
 * branch is added here.
 */
package app.sync

import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.SyncState

/**
 * Attempts to fetch provider data from the provider-specific catalog source.
 */
internal class ProviderFetchCoroutine(
    private val syncManager: SyncManager,
    private val provider: Provider,
    private val forceFull: Boolean,
    private val allowPartial: Boolean,
    private val onProgress: (SyncState) -> Unit
) {
    suspend operator fun invoke(): SyncOutcome = when (provider.type) {
        ProviderType.XTREAM_CODES -> syncManager.fetchXtream(provider, forceFull, allowPartial, onProgress)
        ProviderType.M3U -> syncManager.fetchM3u(provider, forceFull, allowPartial, onProgress)
        ProviderType.STALKER_PORTAL -> syncManager.fetchStalker(provider, forceFull, allowPartial, onProgress)
    }
}
