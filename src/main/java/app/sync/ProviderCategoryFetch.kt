/*
 * Fetches one series category by id through the shared category sync service, returning its result
 * unchanged.
 */
package app.sync

import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider

class ProviderCategoryFetch(
    private val repository: SeriesRepositoryHolder,
    private val provider: Provider,
    private val client: XtreamApi,
) {
    suspend operator fun invoke(categoryId: Int): Any? {
        return repository.categorySyncService.fetch(provider, client, categoryId)
    }
}
