/*
 * Streams into a producer channel a map from each series category to its stored series, with each
 * list capped at `version` items. For Stalker portal providers, categories that the provider's
 * data source excludes are dropped first. Xtream and Stalker providers also get a background
 * refresh job for each remaining category. The call stays suspended while the observed category
 * flows keep emitting.
 */
package app.library.browse

import com.bririro.data.local.entity.CategoryEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class SeriesCategoryRefresher(
    private val repository: ProviderLibraryRepository,
    private val providerId: Long,
    private val searchResults: List<CategoryEntity>,
    private val version: Int,
) {
    suspend fun produce(scope: ProducerScope<Map<CategoryEntity, List<Any?>>>) {
        // If no provider is found, both the exclusion filter and the background refreshes are
        // skipped.
        val provider = repository.transactions.getProviderById(providerId)

        val categories = if (provider != null && provider.type == ProviderType.STALKER_PORTAL) {
            val store = repository.stalkerDataSource(providerId, provider)
            searchResults.filterNot { category ->
                store.isCategoryExcluded(ContentType.SERIES, category.categoryId)
            }
        } else {
            searchResults
        }

        // Sends a single empty map and returns, so the consumer still gets a value when no
        // category is left after filtering.
        if (categories.isEmpty()) {
            scope.send(emptyMap())
            return
        }

        // Xtream and Stalker categories are refreshed in the background while their stored series are observed.
        if (provider != null && (provider.type == ProviderType.XTREAM_CODES || provider.type == ProviderType.STALKER_PORTAL)) {
            categories.forEach { category ->
                scope.launch(Dispatchers.IO) {
                    CategoryRefreshJob(repository, providerId, category).run()
                }
            }
        }

        // No map is sent until every category flow has emitted once. `take(version)` keeps only
        // the first `version` items, so version 20 trims a 50-item list to 20, and a negative
        // version makes `take` throw.
        combine(
            categories.map { category ->
                repository.seriesSource.observeByCategory(providerId, category.categoryId)
                    .map { items -> category to items.take(version) }
            }
        ) { categoryItems ->
            categoryItems.toMap()
        }.collect { seriesByCategory ->
            scope.send(seriesByCategory)
        }
    }
}
