/*
 * Runs one category-hydration pass for a single provider and acts only for Xtream Codes and
 * Stalker portal providers. Stalker providers go straight to the Stalker sync, while Xtream
 * providers pass a chain of early exits before their categories are synced. Whatever path is
 * taken, the in-flight key is released at the end.
 */
package app.library.browse

import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class CategoryHydrationCoroutine(
    private val repository: LibraryBrowseRepository,
    private val providerId: Long,
    private val cutoffTime: Long,
    private val forceRefresh: Boolean,
    private val inFlightKey: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The finally block removes inFlightKey on every exit, including the early returns and any
        // thrown exception, so the key never stays in the shared inFlight map after this call
        // ends.
        try {
            val provider = repository.providerDao.getById(providerId) ?: return
            if (
                provider.type != ProviderType.XTREAM_CODES &&
                provider.type != ProviderType.STALKER_PORTAL
            ) {
                return
            }

            // first() reads only the current count from the observed flow rather than collecting
            // it.
            val movieCount = repository.movieDao.observeMovieCount(providerId, cutoffTime).first()
            val movieHydration = repository.movieCategoryHydrationDao.get(providerId, cutoffTime)
            if (provider.type == ProviderType.STALKER_PORTAL) {
                repository.syncStalkerCategory(
                    providerId,
                    cutoffTime,
                    provider,
                    200,
                    movieCount,
                    movieHydration,
                    true,
                )
                return
            }

            val usableMovieHydration = movieHydration?.takeIf(repository::hasUsableCache)
            // Xtream stops when the cache passes hasUsableCache and either movies exist or the
            // cache recorded zero items. For example, movieCount 0 with a cached itemCount of 3
            // falls through.
            if (usableMovieHydration != null && (movieCount > 0 || usableMovieHydration.itemCount == 0)) return
            if (
                movieCount == 0 &&
                movieHydration != null &&
                repository.isEmptyStale(movieHydration)
            ) {
                return
            }
            // Past this point, movieCount is nonzero or forceRefresh is true.
            if (movieCount == 0 && !forceRefresh) return

            val seriesCategoriesChanged = repository.syncXtreamCategories(providerId)
            // Series categories sync only when the category sync reported a change or no movies
            // are counted. For example, movieCount 5 with unchanged categories skips this step.
            if (seriesCategoriesChanged || movieCount <= 0) {
                repository.syncSeriesCategory(
                    providerId,
                    cutoffTime,
                    provider,
                    movieCount > 0,
                )
            }
        } finally {
            repository.inFlight.remove(inFlightKey)
        }
    }
}
