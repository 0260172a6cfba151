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
    override val movieDao: MovieDao,
    override val categoryDao: CategoryDao,
    override val providerDao: ProviderDao,
    override val stalkerApiService: StalkerApiService,
    override val xtreamApiService: XtreamApiService,
    override val crypto: CredentialCrypto,
    private val preferencesRepository: PreferencesRepository,
    private val favoriteDao: FavoriteDao,
    private val playbackHistoryDao: PlaybackHistoryDao,
    private val playbackUrlResolver: PlaybackUrlResolver,
    override val movieCategoryHydrationDao: MovieCategoryHydrationDao,
    private val syncMetadataRepository: SyncMetadataRepository,
    private val transactionRunner: TransactionRunner,
) : LibraryBrowseRepository(), MovieRepository {
    override val playbackRepository: LibraryPlaybackRepository by lazy { LibraryPlaybackRepository(providerDao, favoriteDao, playbackHistoryDao, movieDao, null) }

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

    /** The films table and the settings, under the names the given MoviesLibraryLoader calls. */
    val preferenceDao: MovieDao get() = movieDao
    override val preferences: PreferencesRepository get() = preferencesRepository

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

    // The names the given refreshers call (LibraryBrowseRefresher, MovieLibraryRefresher).
    /**
     * Loads the films a browse of [providerId] from [since] needs: with [syncCategories], the panel's film categories
     * are stored first; then each film category's page of [limit] is loaded where its record is missing or stale.
     * Nothing is loaded while [limit] films added since [since] are stored already.
     */
    suspend fun refreshBrowseCacheIfNeeded(providerId: Long, since: Long, syncCategories: Boolean, limit: Int): Result<Int> {
        if (movieDao.getByProvider(providerId).count { it.addedAt >= since } >= limit) return Result.success(0)
        if (syncCategories) syncXtreamCategories(providerId)
        var loaded = 0
        for (category in categoryDao.getCategoriesNow(providerId, ContentType.MOVIE)) {
            (ensureMoviePageLoaded(providerId, category.categoryId, false, limit) as? Result.Success)?.let { loaded += it.data }
        }
        return Result.success(loaded)
    }

    /** The film reads the refreshers query (this repository). */
    val content: LibraryCacheRepository get() = this

    /** Up to [limit] of [providerId]'s films added since [since], newest first, as the films change. */
    fun getMovies(providerId: Long, since: Long, limit: Int): Flow<List<Movie>> =
        getMoviesByProvider(providerId).map { list -> list.filter { it.addedAt >= since }.sortedByDescending { it.addedAt }.take(limit) }

    /** Up to [limit] of [providerId]'s films watched since [since], last watched first, as the films or the history change. */
    fun getMoviesWithHistory(providerId: Long, since: Long, limit: Int): Flow<List<Movie>> =
        getMoviesByProvider(providerId).map { list -> list.filter { it.lastWatchedAt > 0 && it.lastWatchedAt >= since }.sortedByDescending { it.lastWatchedAt }.take(limit) }

    /** The library settings under the refreshers' name. */
    val appSettingsRepository: LibraryFilterSettings get() = settingsStore

    companion object {
        /** The key that the recently added order sorts films by, newest first (SortComparator2's mode 15). */
        @JvmStatic
        fun sortKey(movie: Movie): Long = movie.addedAt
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
