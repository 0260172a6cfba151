/*
 * Runs ProviderSync for one provider through the content store's execute, with a 60-second timeout
 * and a "movie categories" label.
 */
package app.sync

import com.bririro.domain.model.Provider

internal class MovieCategorySync(
    private val syncService: CatalogSource,
    private val provider: Provider,
) {
    suspend fun run() = syncService.contentStore.execute(
        timeoutMs = 60_000L,
        label = "movie categories",
        ProviderSync(syncService = syncService, provider = provider),
    )
}
