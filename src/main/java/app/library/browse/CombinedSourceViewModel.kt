package app.library.browse

import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.remote.stalker.StalkerDataSource
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Streams the movie rows of one provider's categories, grouped per category.
 *
 * For Stalker portals the portal is asked first which categories to leave out.
 * Every remaining category gets a background refresh and a Room flow, and the
 * flows are combined into one list of rows per emission.
 */
class CombinedSourceViewModel(
    private val repository: LibraryBrowseRepository,
    private val providerId: Long,
    private val categories: List<CategoryEntity>,
    private val limit: Int,
) {

    /** The list these rows are shown in, once a screen hands it over (app/futures' computeScrollOffset reads it). */
    var listState: Any? = null

    fun firstVisibleIndex(): Int = (listState as? androidx.compose.foundation.lazy.LazyListState)?.firstVisibleItemIndex ?: 0

    fun lastVisibleIndex(): Int =
        (listState as? androidx.compose.foundation.lazy.LazyListState)?.layoutInfo?.visibleItemsInfo?.lastOrNull()?.index ?: 0

    /**
     * Runs inside a producer scope so the refresh jobs launched below are children of it and stop
     * when the collector cancels.
     */
    suspend fun ProducerScope<List<Pair<CategoryEntity, List<MovieEntity>>>>.load() {
        // A null provider is treated like a non-Stalker one and keeps every category.
        val provider = repository.providerDao.getById(providerId)

        // Stalker portals decide per category whether it is shown at all.
        val allowedCategories = if (provider != null && provider.type == ProviderType.STALKER_PORTAL) {
            val dataSource = StalkerDataSource(
                providerId = providerId,
                stalkerService = repository.stalkerService,
                baseUrl = provider.serverUrl,
                macAddress = provider.stalkerMacAddress,
                deviceProfile = provider.stalkerDeviceProfile,
                deviceTimezone = provider.stalkerDeviceTimezone,
                deviceLocale = provider.stalkerDeviceLocale
            )
            // isCategoryExcluded is called once per category before anything is observed, so the
            // first emission waits for all of these checks.
            categories.filter { category ->
                !dataSource.isCategoryExcluded(ContentType.MOVIE, category.categoryId)
            }
        } else {
            categories
        }

        // combine over an empty list never emits, so without this early send the collector would
        // wait forever with no rows.
        if (allowedCategories.isEmpty()) {
            send(emptyList())
            return
        }

        // Background refresh per category while the rows are observed.
        for (category in allowedCategories) {
            // Each refresh runs on its own IO coroutine and does not block the flows below; it
            // fetches only when the category has no rows yet.
            launch(Dispatchers.IO) {
                repository.refreshMovieContentOnlyIfMissing(providerId, category.categoryId)
            }
        }

        // One Room flow per category, combined into a single list per emission.
        val movieFlows = allowedCategories.map { category ->
            repository.movieDao.observeByCategory(providerId, category.categoryId)
                .map { movies -> category to movies.take(limit) }
        }
        // combine emits only after every category flow has produced once, then re-emits whenever
        // any one of them changes; row order follows allowedCategories.
        combine(movieFlows) { rows -> rows.toList() }.collect { send(it) }
    }
}
