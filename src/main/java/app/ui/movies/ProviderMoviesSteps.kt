package app.ui.movies

import app.data.query.CategoryQueries
import app.data.query.invokeSuspend2
import app.epg.mapper.toMovie
import app.library.browse.ContentRepository
import app.library.browse.LibraryBrowseRepository
import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.Movie
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Provider
import com.bririro.domain.repository.FavoriteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest as collectEachLatest
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The steps and sources the given LoadProviderMoviesLambda and ObserveProvidersLambda call (written from them).

/**
 * The ids MoviesSelectionUpdater writes into the movies screen's state for each active provider
 * ([MoviesViewModel.syncRepository]; ObserveProvidersLambda's case 0): a provider's own set, empty until ids are put in.
 */
class MovieSyncStatusSource {
    private val byProvider = java.util.concurrent.ConcurrentHashMap<Long, MutableStateFlow<Set<Long>>>()

    fun observeSyncStatus(providerId: Long): StateFlow<Set<Long>> = status(providerId)

    fun status(providerId: Long): MutableStateFlow<Set<Long>> = byProvider.getOrPut(providerId) { MutableStateFlow(emptySet()) }
}

/** The key two catalogue requests are told apart by (the request itself: an equal one is dropped). */
class MoviesStateKeySelector : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value

    companion object {
        @JvmField val INSTANCE = MoviesStateKeySelector()
    }
}

/** The selection a category page is loaded with: the category's name, the load limit, the search, the filter and the sort. */
@Suppress("UNUSED_PARAMETER")
class FilterPair(private val kind: Int, completion: Continuation<*>?) : suspend (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(category: Any?, loadLimit: Any?, query: Any?, filterType: Any?, sortBy: Any?): Any? =
        MovieBrowseSelection(category as String?, loadLimit as Int, query as String, filterType as LibraryFilterType, sortBy as LibrarySortBy)
}

/** A category page's request as LoadProviderMoviesLambda's case 5 takes it (case 4 builds it). */
typealias CategoryListFactoryItem = SelectedMovieCategoryRequest

/** The category page's load (the given MoviesFlowCollector: MoviesViewModel.loadCategory of the request, emitted once). */
typealias ApplyCategory = MoviesFlowCollector

/** A flow that runs [block] on its collector (the block of a compiled flow builder: case 5's category page load). */
fun flowOfBlock(block: suspend (FlowCollector<Any?>) -> Any?): Flow<Any?> = kotlinx.coroutines.flow.flow { block(this) }

/** A provider's movie shelves: its favourites, what was watched last, the movies added last, those in progress, the top rated. */
data class ProviderMovieLists(
    val provider: Provider,
    val favorites: List<*>,
    val recentlyWatched: List<*>,
    val recentlyAdded: List<*>,
    val inProgress: List<*>,
    val topRated: List<*>,
)

/** Joins a provider's five shelves (LoadProviderMoviesLambda's last case). */
@Suppress("UNUSED_PARAMETER")
class ProviderListsSuspendStep(private val provider: Provider, completion: Continuation<*>?) : suspend (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(favorites: Any?, recentlyWatched: Any?, recentlyAdded: Any?, inProgress: Any?, topRated: Any?): Any? =
        ProviderMovieLists(provider, favorites as List<*>, recentlyWatched as List<*>, recentlyAdded as List<*>, inProgress as List<*>, topRated as List<*>)
}

/** The provider's favourite groups as categories, under the name the provider pipeline calls. */
fun FavoriteRepository.observeFlow(providerId: Long, type: ContentType): Flow<List<Category>> = getGroupCategories(providerId, type)

/** The library's category rows. */
val LibraryBrowseRepository.categoryQueries: CategoryQueries get() = CategoryQueries(categoryDao)

/** The [limit] movies of the provider added last. */
fun LibraryBrowseRepository.observeRecent(limit: Int, providerId: Long): Flow<List<Movie>> =
    movieDao.observeByProvider(providerId).map { rows -> rows.sortedByDescending { it.addedAt }.take(limit).map { it.toMovie() } }

/** The [limit] movies of the provider rated highest (rated ones only). */
fun LibraryBrowseRepository.observeTop(limit: Int, providerId: Long): Flow<List<Movie>> =
    movieDao.observeByProvider(providerId).map { rows -> rows.filter { it.rating > 0f }.sortedByDescending { it.rating }.take(limit).map { it.toMovie() } }

/** The [limit] entries of the provider's playback history watched last. */
fun ContentRepository.observeRecentItems(limit: Int, providerId: Long): Flow<List<PlaybackHistory>> = observeRecentHistory(limit, providerId)

/** The provider's hidden category ids of a type. */
fun ContentSettingsRepository.observeHiddenCategoryIds(providerId: Long, type: ContentType): Flow<Set<Long>> = hiddenCategoriesFlow(providerId, type)

/** The order the provider's categories of a type are listed in (DEFAULT when none was chosen). */
fun ContentSettingsRepository.observeCategorySortOrder(providerId: Long, type: ContentType): Flow<CategorySortMode> =
    categorySortFlow(providerId, type).map { name -> CategorySortMode.entries.firstOrNull { it.name == name } ?: CategorySortMode.DEFAULT }

/** [first] and [second] joined by a compiled two-argument suspend lambda (a Function3 taking the continuation last). */
fun combine(first: Flow<*>, second: Flow<*>, transform: Function3<Any?, Any?, Continuation<Any?>, Any?>): Flow<Any?> =
    combine(first, second) { a, b -> invokeSuspend2(transform, a, b) }

/** Collects the latest value with a compiled one-argument suspend lambda (a Function2 taking the continuation last). */
@Suppress("UNCHECKED_CAST")
suspend fun Flow<*>.collectLatest(action: Function2<Any?, Any?, Any?>) =
    collectEachLatest { value ->
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> action.invoke(value, continuation) }
    }
