package app.library.browse

import com.bririro.data.local.entity.ProviderEntity
import kotlinx.coroutines.flow.first
import app.data.query.CategoryDao
import app.data.query.FavoriteDao
import app.data.query.MovieCategoryHydrationDao
import app.data.query.MovieDao
import app.data.query.PlaybackHistoryDao
import app.data.query.ProviderDao
import app.epg.mapper.toMovie
import app.settings.PreferencesRepository
import com.bririro.data.local.TransactionRunner
import com.bririro.data.remote.stalker.StalkerApiService
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import com.bririro.data.remote.xtream.XtreamApiService
import com.bririro.data.security.CredentialCrypto
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Result
import com.bririro.domain.repository.MovieRepository
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.remote.xtream.FetchVodInfoLambda
import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.epg.mapper.toCategory
import app.epg.mapper.toMovieEntity
import com.bririro.data.local.entity.MovieCategoryHydrationEntity
import com.bririro.data.remote.stalker.StalkerDataSource
import com.bririro.domain.model.Category
import com.bririro.domain.model.LibraryBrowseQuery

/** The synced movies of each provider, with the user's favourites and watch progress laid over them. */
open class LibraryCacheRepository internal constructor(
    private val movieDao: MovieDao,
    private val categoryDao: CategoryDao,
    private val providerDao: ProviderDao,
    private val stalkerApiService: StalkerApiService,
    private val xtreamApiService: XtreamApiService,
    private val crypto: CredentialCrypto,
    private val preferencesRepository: PreferencesRepository,
    private val favoriteDao: FavoriteDao,
    private val playbackHistoryDao: PlaybackHistoryDao,
    private val playbackUrlResolver: PlaybackUrlResolver,
    private val movieCategoryHydrationDao: MovieCategoryHydrationDao,
    private val syncMetadataRepository: SyncMetadataRepository,
    private val transactionRunner: TransactionRunner,
) : MovieRepository {
    override fun getMoviesByProvider(providerId: Long): Flow<List<Movie>> =
        combine(
            movieDao.observeByProvider(providerId),
            favoriteDao.observeFavorites(ContentType.MOVIE.name, providerId),
            playbackHistoryDao.observeByProvider(providerId),
        ) { movies, favorites, history ->
            val favoriteIds = favorites.map { it.contentId }.toSet()
            val progress = history.filter { it.contentType == ContentType.MOVIE }.associateBy { it.contentId }
            movies.map { entity ->
                val watched = progress[entity.id]
                entity.toMovie().copy(
                    isFavorite = entity.id in favoriteIds,
                    watchProgress = watched?.resumePositionMs ?: 0L,
                    watchCount = watched?.watchCount ?: 0,
                    lastWatchedAt = watched?.lastWatchedAt ?: 0L,
                )
            }
        }

    override fun searchMovies(query: String, providerId: Long): Flow<List<Movie>> =
        getMoviesByProvider(providerId).map { list -> list.filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) } }

    override fun getMoviesByIds(movieIds: List<Long>): Flow<List<Movie>> = flow {
        emit(movieIds.mapNotNull { movieDao.getById(it)?.toMovie() })
    }

    override fun getRecentlyAdded(limit: Int, providerId: Long): Flow<List<Movie>> =
        getMoviesByProvider(providerId).map { list -> list.sortedByDescending { it.addedAt }.take(limit) }

    override fun observeMovieCount(providerId: Long): Flow<Int> = movieDao.observeMovieCount(providerId)

    override fun observeFavoriteMovies(providerId: Long?): Flow<List<Movie>> =
        if (providerId == null) flowOf(emptyList())
        else combine(getMoviesByProvider(providerId), favoriteDao.observeFavorites(ContentType.MOVIE.name, providerId)) { movies, favorites ->
            val byId = movies.associateBy { it.id }
            favorites.mapNotNull { byId[it.contentId] }.distinctBy { it.id }
        }

    /** Up to [limit] movies of each category, for the category rows. */
    fun observeCategoryPreviews(providerId: Long, categoryIds: List<Long>, limit: Int = 20): Flow<Map<Long, List<Movie>>> =
        getMoviesByProvider(providerId).map { movies ->
            categoryIds.associateWith { id -> movies.filter { it.categoryId == id }.take(limit) }
        }

    // The names the given resume frames call (MovieDetailContinuation, MovieSyncContinuation).
    /** [movie] with its details (plot and credits, favourite, watch progress). */
    suspend fun loadMovieDetail(movie: Movie): Movie = (getMovieDetail(movie.providerId, movie.id) as? Result.Success)?.data ?: movie

    /** The film with its details, completed from the provider once when they are missing. */
    suspend fun syncMovie(providerId: Long, movieId: Long): Result<Movie> = getMovieDetail(providerId, movieId)

    // The names the given resume frames ContentRepoContinuation and ProviderLoadContinuation call.
    /** [providerId]'s films as the library shows them. */
    suspend fun loadCache(providerId: Long): List<Movie> = getMoviesByProvider(providerId).first()

    /** Stores [entity] when given, and answers the provider's stored row. */
    suspend fun saveProvider(providerId: Long, entity: ProviderEntity?): ProviderEntity? {
        entity?.let { providerDao.update(it) }
        return providerDao.getById(providerId)
    }

    // The names the given resume frames ChannelFilterContinuation and ProviderCacheContinuation call, and the given
    // category loaders (CategoryLibraryLoader.kt, CategoryRefresh.kt).
    /** The [list] items not yet among [ids] stored through [store] in batches of [batchSize] (see [storeInBatches]). */
    suspend fun filter(
        list: List<Any?>?, batchSize: Int, ids: Set<Any?>?, keyOf: ((Any?) -> Any?)?,
        store: (suspend (List<Any?>, Int) -> Unit)?, tag: String?,
    ): Int = storeInBatches(list, batchSize, ids, keyOf, store, tag)

    /** One category's films loaded once (a portal's categories load when first opened). */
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

    override suspend fun getMovieDetail(providerId: Long, movieId: Long): Result<Movie> {
        val stored = movieDao.getById(movieId)?.takeIf { it.providerId == providerId } ?: return Result.error("Movie not found")
        val movie = if (stored.plot.isNullOrBlank()) fetchXtreamVodInfo(stored) else stored
        val watched = playbackHistoryDao.getByContent(providerId, movieId, ContentType.MOVIE.name)
        val favorite = favoriteDao.findFavorite(providerId, movieId, ContentType.MOVIE.name, null) != null
        return Result.success(movie.toMovie().copy(isFavorite = favorite, watchProgress = watched?.resumePositionMs ?: 0L, watchCount = watched?.watchCount ?: 0))
    }

    /**
     * An Xtream film's plot and credits come with its get_vod_info answer, not with the library sync: read through
     * the panel's VOD-info reader and stored with the film the first time it is opened. Other providers and failures
     * keep the film as it is.
     */
    private suspend fun fetchXtreamVodInfo(movie: MovieEntity): MovieEntity {
        val provider = providerDao.getById(movie.providerId)?.takeIf { it.type == ProviderType.XTREAM_CODES } ?: return movie
        val password = crypto.decryptIfNeeded(provider.password)
        val client = xtreamApiService.create(provider.serverUrl, provider.username, password, provider.id)
        val url = XtreamUrlBuilder.buildUrl(provider.serverUrl, provider.username, password, "get_vod_info", mapOf("vod_id" to movie.streamId))
        val info = try {
            withContext(Dispatchers.IO) { FetchVodInfoLambda(client, url, XtreamProfile.STANDARD)() }.info ?: return movie
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return movie
        }
        val updated = movie.copy(
            plot = info.plot?.takeIf { it.isNotBlank() } ?: info.description ?: movie.plot,
            cast = info.cast ?: movie.cast, director = info.director ?: movie.director, genre = info.genre ?: movie.genre,
            releaseDate = info.releaseDate ?: movie.releaseDate, duration = info.duration ?: movie.duration,
            durationSeconds = info.durationSecs?.toInt() ?: movie.durationSeconds, youtubeTrailer = info.youtubeTrailer ?: movie.youtubeTrailer,
        )
        movieDao.insert(updated)
        return updated
    }
}

/** The graph's movie repository (ProviderFactory builds it under this name). */
class MovieRepositoryImpl internal constructor(
    movieDao: MovieDao,
    categoryDao: CategoryDao,
    providerDao: ProviderDao,
    stalkerApiService: StalkerApiService,
    xtreamApiService: XtreamApiService,
    crypto: CredentialCrypto,
    preferencesRepository: PreferencesRepository,
    favoriteDao: FavoriteDao,
    playbackHistoryDao: PlaybackHistoryDao,
    playbackUrlResolver: PlaybackUrlResolver,
    movieCategoryHydrationDao: MovieCategoryHydrationDao,
    syncMetadataRepository: SyncMetadataRepository,
    transactionRunner: TransactionRunner,
) : LibraryCacheRepository(movieDao, categoryDao, providerDao, stalkerApiService, xtreamApiService, crypto, preferencesRepository, favoriteDao, playbackHistoryDao, playbackUrlResolver, movieCategoryHydrationDao, syncMetadataRepository, transactionRunner)
