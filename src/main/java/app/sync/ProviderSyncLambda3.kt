/*
 * Forwards the provider and optional run callback to the catalog sync's imageLoaderBuilder with
 * the fixed arguments false, true and 1000.
 */
package app.sync

import com.bririro.domain.model.Provider

internal class ProviderSyncLambda3(
    private val owner: ProviderSyncManager,
    private val provider: Provider,
    private val run: (suspend () -> Unit)?,
) {
    suspend operator fun invoke() =
        owner.catalogSync.imageLoaderBuilder(provider, run, false, true, 1000)
}
