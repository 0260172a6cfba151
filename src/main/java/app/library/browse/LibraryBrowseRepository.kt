package app.library.browse

import app.data.query.CategoryDao
import app.data.query.MovieCategoryHydrationDao
import app.data.query.MovieDao
import app.data.query.ProviderDao
import app.epg.mapper.toCategory
import app.epg.mapper.toMovie
import app.epg.mapper.toMovieEntity
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.MovieCategoryHydrationEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.remote.stalker.StalkerApiService
import com.bririro.data.remote.stalker.StalkerDataSource
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.data.remote.xtream.XtreamApiService
import com.bririro.data.security.CredentialCrypto
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.LibraryBrowseQuery
import com.bririro.domain.model.Movie
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.ParentalControlLevel
import app.settings.PreferencesRepository
import com.bririro.domain.model.Result
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The film library's category loading, under the names the given film loaders and frames call this repository
 * (LibraryBrowseRepository; the graph's film repository, [LibraryCacheRepository], is one): a portal's film
 * categories are loaded when first opened, each with its hydration record (movie_category_hydration).
 */
abstract class LibraryBrowseRepository {
    abstract val movieDao: MovieDao
    abstract val categoryDao: CategoryDao
    abstract val providerDao: ProviderDao
    abstract val stalkerApiService: StalkerApiService
    abstract val xtreamApiService: XtreamApiService
    abstract val crypto: CredentialCrypto
    abstract val movieCategoryHydrationDao: MovieCategoryHydrationDao
    abstract val preferences: PreferencesRepository

    /** The settings (the given film pages' name for them). */
    val settingsDataStore: PreferencesRepository get() = preferences

    /** A category's page of films loaded (MovieLibraryRefresh.kt's step). */
    suspend fun ensureMoviePageLoaded(providerId: Long, categoryId: Long, forceRefresh: Boolean, limit: Int): Result<Int> =
        cacheProvider(providerId, categoryId, forceRefresh, false, limit, true)

    /** The page's films shown at the parental control [level]. */
    fun applyMovieContentLevel(movies: List<MovieEntity>, level: ParentalControlLevel): List<Movie> =
        movies.filter { shownAt(level, it.isAdult, it.isUserProtected) }.map { it.toMovie() }

    /** A category's page of films loaded before a browse job reads it (the given LibraryBrowseJob's and PlaybackHistoryJob's step). */
    suspend fun ensureSynced(providerId: Long, requesterId: Long, requireSnapshot: Boolean, pageSize: Int): Result<Int> =
        ensureMoviePageLoaded(providerId, requesterId, requireSnapshot, pageSize)

    /** The same load, under LibraryBrowseFlow's name. */
    suspend fun ensureLoaded(providerId: Long, categoryId: Long, forceRefresh: Boolean, limit: Int): Result<Int> =
        ensureMoviePageLoaded(providerId, categoryId, forceRefresh, limit)

    /** The parental level the browse pages are filtered at (app.browse.filter.BrowseFilterSuspend's tier), as it changes. */
    val settingsStore: LibraryFilterSettings get() = LibraryFilterSettings(preferences)

    /** The same, under LibraryBrowseFlow's name. */
    val settings: LibraryFilterSettings get() = settingsStore

    /** The films table (the browse queries run on its database). */
    val database: MovieDao get() = movieDao

    /** The categories' hydration records. */
    val movieCategorySync: MovieCategoryHydrationDao get() = movieCategoryHydrationDao

    /** The portal service. */
    val stalkerService: StalkerApiService get() = stalkerApiService

    /** The keys of the category loads in progress. */
    val inFlight: MutableSet<String> = ConcurrentHashMap.newKeySet()

    // The names the given resume frames ChannelFilterContinuation and ProviderCacheContinuation call, and the given
    // category loaders (CategoryLibraryLoader.kt, CategoryRefresh.kt).
    /** The [list] items not yet among [ids] stored through [store] in batches of [batchSize] (see [storeInBatches]). */
    suspend fun filter(
        list: List<Any?>?, batchSize: Int, ids: Set<Any?>?, keyOf: ((Any?) -> Any?)?,
        store: (suspend (List<Any?>, Int) -> Unit)?, tag: String?,
    ): Int = storeInBatches(list, batchSize, ids, keyOf, store, tag)

    /** One category's films loaded at a time. */
    private val hydrationLock = Mutex()

    /**
     * A category's films read from a portal and stored, with the category's hydration record; a complete record is
     * kept unless [forceRefresh]. Other providers' films come with the library sync: the category holds what it
     * stored. Adult films stay out unless [includeAdult]. Answers the category's film count.
     */
    suspend fun cacheProvider(
        providerId: Long, categoryId: Long, forceRefresh: Boolean, isSyncing: Boolean, pageSize: Int, includeAdult: Boolean,
    ): Result<Int> = hydrationLock.withLock {
        val previous = movieCategoryHydrationDao.get(providerId, categoryId)
        if (!forceRefresh && previous != null && previous.isComplete) return@withLock Result.success(previous.itemCount)
        val provider = providerDao.getById(providerId) ?: return@withLock Result.error("Provider not found")
        if (provider.type != ProviderType.STALKER_PORTAL) return@withLock Result.success(movieDao.getByCategory(providerId, categoryId).size)
        val now = System.currentTimeMillis()
        if (isSyncing) movieCategoryHydrationDao.upsert((previous ?: MovieCategoryHydrationEntity(providerId, categoryId)).copy(lastStatus = "SYNCING"))
        val portal = StalkerDataSource(
            provider.id, stalkerApiService, provider.serverUrl, provider.stalkerMacAddress,
            provider.stalkerDeviceProfile, provider.stalkerDeviceTimezone, provider.stalkerDeviceLocale,
        )
        val loaded = portal.loadMovies(categoryId.toString())
        if (loaded !is Result.Success) {
            val message = (loaded as? Result.Error)?.message ?: "Films not loaded"
            movieCategoryHydrationDao.upsert((previous ?: MovieCategoryHydrationEntity(providerId, categoryId))
                .copy(lastHydratedAt = now, lastStatus = "ERROR", lastError = message))
            return@withLock Result.error(message)
        }
        val known = movieDao.getByCategory(providerId, categoryId).associateBy { it.streamId }
        val films = loaded.data.filter { includeAdult || !it.isAdult }.map { movie ->
            movie.toMovieEntity().copy(id = known[movie.streamId]?.id ?: 0L, providerId = providerId, categoryId = categoryId)
        }
        movieDao.replaceCategoryMovies(providerId, categoryId, films)
        val pages = if (pageSize > 0) (films.size + pageSize - 1) / pageSize else 1
        movieCategoryHydrationDao.upsert(
            MovieCategoryHydrationEntity(providerId, categoryId, now, films.size, "SUCCESS", null, pages, pages, true, pageSize),
        )
        Result.success(films.size)
    }

    /** A category's films loaded for a page of [pageSize] (the browse's call, [forceRefresh] as it asks). */
    suspend fun syncProvider(providerId: Long, categoryId: Long, forceRefresh: Boolean, pageSize: Int): Result<Int> =
        cacheProvider(providerId, categoryId, forceRefresh, false, pageSize, true)

    /** A category's films loaded when they are not yet ([force]: again), for a row of [pageSize]. */
    suspend fun refreshCategoryItems(providerId: Long, categoryId: Long, force: Boolean, pageSize: Int): Result<Int> =
        cacheProvider(providerId, categoryId, force, false, pageSize, true)

    /** The film categories of the query's provider, those whose name holds its search text. */
    suspend fun loadCategoryItems(query: LibraryBrowseQuery): List<Category> {
        val search = query.searchQuery?.trim().orEmpty()
        return categoryDao.getCategoriesNow(query.providerId, ContentType.MOVIE).map { it.toCategory() }
            .filter { search.isEmpty() || it.name.contains(search, ignoreCase = true) }
    }

    /** A category's films loaded once (MovieCategoryHydrationContinuation's step). */
    suspend fun hydrateMovieCategories(providerId: Long, categoryId: Long, provider: ProviderEntity?, includeAdult: Boolean): Result<Int> =
        cacheProvider(providerId, categoryId, false, false, 0, includeAdult)

    /** A category's films loaded when it holds none yet. */
    suspend fun refreshMovieContentOnlyIfMissing(providerId: Long, categoryId: Long): Result<Int> {
        val stored = movieDao.getByCategory(providerId, categoryId).size
        return if (stored > 0) Result.success(stored) else cacheProvider(providerId, categoryId, true, false, 0, true)
    }

    /** The panel of an Xtream provider. */
    fun resolveXtreamApi(providerId: Long, provider: ProviderEntity): XtreamApiClient =
        xtreamApiService.create(provider.serverUrl, provider.username, crypto.decryptIfNeeded(provider.password), providerId)

    /** The films among [items] (film ids or rows), at most [count]. */
    suspend fun loadMovies(providerId: Long, items: List<Any?>, count: Int): List<Movie> =
        items.mapNotNull { item ->
            when (item) {
                is MovieEntity -> item
                is Long -> movieDao.getById(item)
                is Movie -> movieDao.getById(item.id)
                else -> null
            }?.takeIf { it.providerId == providerId }?.toMovie()
        }.take(count)

    /** A hydration record that is complete and younger than a day. */
    fun hasUsableCache(hydration: MovieCategoryHydrationEntity): Boolean =
        hydration.lastStatus == "SUCCESS" && hydration.isComplete && System.currentTimeMillis() - hydration.lastHydratedAt < DAY_MS

    /** A record of a category found empty less than a day ago. */
    fun isEmptyStale(hydration: MovieCategoryHydrationEntity): Boolean =
        hydration.lastStatus == "SUCCESS" && hydration.itemCount == 0 && System.currentTimeMillis() - hydration.lastHydratedAt < DAY_MS

    /** A portal category's films loaded, again when none are stored or it has no record. */
    suspend fun syncStalkerCategory(
        providerId: Long, categoryId: Long, provider: ProviderEntity, pageSize: Int, storedCount: Int,
        hydration: MovieCategoryHydrationEntity?, includeAdult: Boolean,
    ): Result<Int> = cacheProvider(providerId, categoryId, storedCount == 0 || hydration == null, false, pageSize, includeAdult)

    /** The panel's film categories stored; true when they changed. */
    suspend fun syncXtreamCategories(providerId: Long): Boolean {
        val provider = providerDao.getById(providerId)?.takeIf { it.type == ProviderType.XTREAM_CODES } ?: return false
        val remote = (resolveXtreamApi(providerId, provider).getVodCategories() as? Result.Success)?.data ?: return false
        val known = categoryDao.getCategoriesNow(providerId, ContentType.MOVIE).map { it.categoryId }.toSet()
        val fresh = remote.filter { it.categoryId !in known }
        categoryDao.insertAll(fresh.map {
            CategoryEntity(categoryId = it.categoryId, name = it.name, parentId = it.parentId ?: 0L, type = ContentType.MOVIE,
                providerId = providerId, isAdult = it.isAdult)
        })
        return fresh.isNotEmpty()
    }

    /** One panel category's films read and stored with its hydration record ([hasStored]: the category held films). */
    suspend fun syncSeriesCategory(providerId: Long, categoryId: Long, provider: ProviderEntity, hasStored: Boolean): Result<Int> {
        val now = System.currentTimeMillis()
        val loaded = resolveXtreamApi(providerId, provider).getVodStreams(providerId, categoryId.toString())
        if (loaded !is Result.Success) return Result.error((loaded as? Result.Error)?.message ?: "Films not loaded")
        val known = movieDao.getByCategory(providerId, categoryId).associateBy { it.streamId }
        val films = loaded.data.map { it.toMovieEntity().copy(id = known[it.streamId]?.id ?: 0L, providerId = providerId, categoryId = categoryId) }
        movieDao.replaceCategoryMovies(providerId, categoryId, films)
        movieCategoryHydrationDao.upsert(MovieCategoryHydrationEntity(providerId, categoryId, now, films.size, "SUCCESS", null, 1, 1, true, films.size))
        return Result.success(films.size)
    }

    private companion object {
        const val DAY_MS = 86_400_000L
    }
}
