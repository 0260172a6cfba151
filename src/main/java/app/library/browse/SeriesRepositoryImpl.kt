package app.library.browse

import com.bririro.data.remote.xtream.XtreamApiClient
import app.data.query.CategoryDao
import app.data.query.EpisodeDao
import app.data.query.FavoriteDao
import app.data.query.PlaybackHistoryDao
import app.data.query.ProviderDao
import app.data.query.SeriesCategoryHydrationDao
import app.data.query.SeriesDao
import app.epg.mapper.toCategory
import app.epg.mapper.toSeries
import app.settings.PreferencesRepository
import com.bririro.data.remote.stalker.StalkerApiService
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import com.bririro.data.remote.xtream.XtreamApiService
import com.bririro.data.security.CredentialCrypto
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Episode
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Result
import com.bririro.domain.model.Season
import com.bririro.domain.model.Series
import com.bririro.data.local.entity.EpisodeEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.XtreamStreamKind
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.data.remote.xtream.fetchJson
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import app.sync.SyncProviderStore
import kotlinx.coroutines.sync.withLock
import app.epg.mapper.toSeriesEntity
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.local.entity.SeriesCategoryHydrationEntity
import com.bririro.data.remote.stalker.StalkerDataSource

/** The synced series of each provider with their seasons and the user's favourites. */
class SeriesRepositoryImpl internal constructor(
    override val seriesDao: SeriesDao,
    private val episodeDao: EpisodeDao,
    private val categoryDao: CategoryDao,
    private val favoriteDao: FavoriteDao,
    private val playbackHistoryDao: PlaybackHistoryDao,
    private val providerDao: ProviderDao,
    private val stalkerApiService: StalkerApiService,
    private val xtreamApiService: XtreamApiService,
    private val crypto: CredentialCrypto,
    private val preferencesRepository: PreferencesRepository,
    private val playbackUrlResolver: PlaybackUrlResolver,
    private val seriesCategoryHydrationDao: SeriesCategoryHydrationDao,
) : SeriesRepository {
    override fun getSeriesByProvider(providerId: Long): Flow<List<Series>> =
        combine(seriesDao.observeByProvider(providerId), favoriteDao.observeFavorites(ContentType.SERIES.name, providerId)) { series, favorites ->
            val favoriteIds = favorites.map { it.contentId }.toSet()
            series.map { it.toSeries().copy(isFavorite = it.id in favoriteIds) }
        }

    override fun getCategories(providerId: Long): Flow<List<Category>> =
        categoryDao.getCategories(providerId, ContentType.SERIES).map { list -> list.map { it.toCategory() } }

    override fun getCategoryItemCounts(providerId: Long): Flow<Map<Long, Int>> =
        seriesDao.observeByProvider(providerId).map { series -> series.filter { it.categoryId != null }.groupingBy { it.categoryId!! }.eachCount() }

    override fun getLibraryCount(providerId: Long): Flow<Int> = seriesDao.observeByProvider(providerId).map { it.size }

    override fun getRecentlyAdded(limit: Int, providerId: Long): Flow<List<Series>> =
        getSeriesByProvider(providerId).map { list -> list.sortedByDescending { it.lastModified }.take(limit) }

    override fun getPopular(limit: Int, providerId: Long): Flow<List<Series>> =
        getSeriesByProvider(providerId).map { list -> list.sortedByDescending { it.rating }.take(limit) }

    override fun searchSeries(query: String, providerId: Long): Flow<List<Series>> =
        getSeriesByProvider(providerId).map { list -> list.filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) } }

    override fun observeFavoriteSeries(providerId: Long?): Flow<List<Series>> =
        if (providerId == null) flowOf(emptyList()) else getSeriesByProvider(providerId).map { list -> list.filter { it.isFavorite } }

    /** The series of the episodes in the history, most recently watched first, each once. */
    override fun observeSeriesForHistory(entries: List<PlaybackHistory>): Flow<List<Series>> = flow {
        emit(
            entries.sortedByDescending { it.lastWatchedAt }
                .mapNotNull { it.seriesId }
                .distinct()
                .mapNotNull { seriesDao.getById(it)?.toSeries() }
        )
    }

    override fun observeCategoryPreviews(providerId: Long, categoryIds: List<Long>): Flow<Map<Long, List<Series>>> =
        getSeriesByProvider(providerId).map { series -> categoryIds.associateWith { id -> series.filter { it.categoryId == id }.take(PREVIEW_SIZE) } }

    /** The series with its seasons and episodes, with the watch progress of each episode. */
    override suspend fun getSeriesDetail(providerId: Long, seriesId: Long): Result<Series> {
        val series = seriesDao.getById(seriesId)?.takeIf { it.providerId == providerId } ?: return Result.error("Series not found")
        if (episodeDao.getBySeries(seriesId).isEmpty()) fetchXtreamEpisodes(series)
        val progress = playbackHistoryDao.getByProvider(providerId).filter { it.contentType == ContentType.SERIES_EPISODE }.associateBy { it.contentId }
        val seasons = episodeDao.getBySeries(seriesId)
            .map { e ->
                Episode(e.id, e.episodeId, e.title, e.episodeNumber, e.seasonNumber, e.streamUrl, e.containerExtension, e.coverUrl, e.plot,
                    e.duration, e.durationSeconds, e.rating, e.releaseDate, e.seriesId, e.providerId,
                    progress[e.id]?.resumePositionMs ?: e.watchProgress, progress[e.id]?.lastWatchedAt ?: e.lastWatchedAt, e.isAdult, e.isUserProtected)
            }
            .groupBy { it.seasonNumber }.toSortedMap()
            .map { (number, episodes) -> Season(seasonNumber = number, episodes = episodes.sortedBy { it.episodeNumber }) }
        val favorite = favoriteDao.findFavorite(providerId, seriesId, ContentType.SERIES.name, null) != null
        return Result.success(series.toSeries().copy(seasons = seasons, isFavorite = favorite))
    }

    /**
     * An Xtream series' episodes come with its get_series_info answer, not with the library sync: read through the
     * panel's series-info reader and stored the first time the series is opened. Other providers and failures keep
     * the episode table as it is.
     */
    private suspend fun fetchXtreamEpisodes(series: SeriesEntity) {
        val provider = providerDao.getById(series.providerId)?.takeIf { it.type == ProviderType.XTREAM_CODES } ?: return
        val password = crypto.decryptIfNeeded(provider.password)
        val client = xtreamApiService.create(provider.serverUrl, provider.username, password, provider.id)
        val url = XtreamUrlBuilder.buildUrl(provider.serverUrl, provider.username, password, "get_series_info", mapOf("series_id" to series.seriesId))
        val info = try {
            withContext(Dispatchers.IO) { client.fetchJson(url, XtreamProfile.STANDARD) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        val episodes = xtreamEpisodeRows(info, provider.serverUrl, provider.username, password, series.id, series.providerId, series.isAdult)
        if (episodes.isNotEmpty()) episodeDao.insertAll(episodes)
    }

    /** One category's hydration at a time. */
    private val hydrationLock = Mutex()

    override suspend fun syncProvider(providerId: Long, provider: ProviderEntity?): Result<Int> {
        val entity = provider ?: providerDao.getById(providerId) ?: return Result.error("Provider not found")
        if (entity.type == ProviderType.STALKER_PORTAL) {
            val categories = when (val loaded = portalOf(entity).loadCategories(ContentType.SERIES)) {
                is Result.Success -> loaded.data
                is Result.Error -> return Result.error(loaded.message)
                Result.Loading -> emptyList()
            }
            val known = categoryDao.getCategoriesNow(providerId, ContentType.SERIES).map { it.categoryId }.toSet()
            categoryDao.insertAll(categories.filter { it.categoryId !in known }.map {
                CategoryEntity(categoryId = it.categoryId, name = it.name, parentId = it.parentId ?: 0L, type = ContentType.SERIES,
                    providerId = providerId, isAdult = it.isAdult)
            })
            for (category in categoryDao.getCategoriesNow(providerId, ContentType.SERIES)) {
                val result = hydrateSeriesCategory(providerId, category.categoryId, entity)
                if (result is Result.Error) return result
            }
        }
        return Result.success(seriesDao.getByProvider(providerId).size)
    }

    override suspend fun saveProviderPage(providerId: Long, categoryId: Long, pageSize: Int, forceRefresh: Boolean, isSyncing: Boolean): Result<Int> {
        val previous = seriesCategoryHydrationDao.get(providerId, categoryId)
        if (isSyncing) seriesCategoryHydrationDao.upsert((previous ?: SeriesCategoryHydrationEntity(providerId, categoryId)).copy(lastStatus = "SYNCING"))
        val result = refreshSeriesCategory(providerId, categoryId, null, pageSize, previous?.lastLoadedPage, previous, forceRefresh)
        if (isSyncing) seriesCategoryHydrationDao.get(providerId, categoryId)?.takeIf { it.lastStatus == "SYNCING" }?.let {
            seriesCategoryHydrationDao.upsert(it.copy(lastStatus = if (result is Result.Success) "SUCCESS" else "ERROR"))
        }
        return result
    }

    override suspend fun hydrateSeriesCategory(providerId: Long, categoryId: Long, provider: ProviderEntity?): Result<Int> =
        hydrationLock.withLock {
            val previous = seriesCategoryHydrationDao.get(providerId, categoryId)
            refreshSeriesCategory(providerId, categoryId, provider, previous?.pageSize ?: 0, previous?.lastLoadedPage, previous, false)
        }

    override suspend fun refreshSeriesCategory(
        providerId: Long, categoryId: Long, provider: ProviderEntity?, pageSize: Int, page: Int?,
        previous: SeriesCategoryHydrationEntity?, force: Boolean,
    ): Result<Int> {
        if (!force && previous != null && previous.isComplete) return Result.success(previous.itemCount)
        val entity = provider ?: providerDao.getById(providerId) ?: return Result.error("Provider not found")
        // Xtream and playlist series come with the library sync: the category holds what it stored.
        if (entity.type != ProviderType.STALKER_PORTAL) return Result.success(seriesDao.getByCategory(providerId, categoryId).size)
        val now = System.currentTimeMillis()
        val loaded = portalOf(entity).loadSeries(categoryId.toString())
        if (loaded !is Result.Success) {
            val message = (loaded as? Result.Error)?.message ?: "Series not loaded"
            seriesCategoryHydrationDao.upsert((previous ?: SeriesCategoryHydrationEntity(providerId, categoryId))
                .copy(lastHydratedAt = now, lastStatus = "ERROR", lastError = message))
            return Result.error(message)
        }
        val known = seriesDao.getByCategory(providerId, categoryId).associateBy { it.seriesId }
        val items = loaded.data.map { series ->
            series.toSeriesEntity().copy(id = known[series.seriesId]?.id ?: 0L, providerId = providerId, categoryId = categoryId)
        }
        val stored = syncBatch(items, if (pageSize > 0) pageSize else items.size, null, null, { batch, _ ->
            @Suppress("UNCHECKED_CAST")
            seriesDao.insertAll(batch as List<SeriesEntity>)
        }, null)
        seriesCategoryHydrationDao.upsert(
            SeriesCategoryHydrationEntity(providerId, categoryId, now, stored, "SUCCESS", null, (page ?: 0) + 1, (page ?: 0) + 1, true, pageSize),
        )
        return Result.success(stored)
    }

    override val seriesCategoryHydrationSync: SeriesCategoryHydrationDao get() = seriesCategoryHydrationDao

    override val hydrating: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    override suspend fun ensureXtreamSeriesCategoryCached(providerId: Long, categoryId: Long, provider: ProviderEntity): Result<Int> {
        if (provider.type != ProviderType.XTREAM_CODES) return Result.success(seriesDao.getByCategory(providerId, categoryId).size)
        val client = xtreamApiService.create(provider.serverUrl, provider.username, crypto.decryptIfNeeded(provider.password), providerId)
        val loaded = client.getSeries(providerId, categoryId.toString())
        if (loaded !is Result.Success) return Result.error((loaded as? Result.Error)?.message ?: "Series not loaded")
        val known = seriesDao.getByCategory(providerId, categoryId).associateBy { it.seriesId }
        val items = loaded.data.map { it.toSeriesEntity().copy(id = known[it.seriesId]?.id ?: 0L, providerId = providerId, categoryId = categoryId) }
        seriesDao.insertAll(items)
        seriesCategoryHydrationDao.upsert(
            SeriesCategoryHydrationEntity(providerId, categoryId, System.currentTimeMillis(), items.size, "SUCCESS", null, 1, 1, true, items.size),
        )
        return Result.success(items.size)
    }

    override val preferences: PreferencesRepository get() = preferencesRepository

    override val playbackRepository: LibraryPlaybackRepository by lazy { LibraryPlaybackRepository(providerDao, favoriteDao, playbackHistoryDao, null, seriesDao) }

    override fun obtainApi(providerId: Long, provider: ProviderEntity): XtreamApiClient =
        xtreamApiService.create(provider.serverUrl, provider.username, crypto.decryptIfNeeded(provider.password), providerId)

    override val transactions = SyncProviderStore(providerDao)

    override fun stalkerDataSource(providerId: Long, provider: ProviderEntity): StalkerDataSource = portalOf(provider)

    private fun portalOf(provider: ProviderEntity) = StalkerDataSource(
        provider.id, stalkerApiService, provider.serverUrl, provider.stalkerMacAddress,
        provider.stalkerDeviceProfile, provider.stalkerDeviceTimezone, provider.stalkerDeviceLocale,
    )

    private companion object {
        const val PREVIEW_SIZE = 20
    }
}

/**
 * The episode rows of a series' get_series_info answer ([seriesRowId] is the series' own row): each with its panel
 * stream address (`/series/user/pass/id.ext`), or the episode's direct source.
 */
internal fun xtreamEpisodeRows(
    info: com.bririro.data.remote.dto.XtreamSeriesInfoResponse, serverUrl: String, username: String, password: String,
    seriesRowId: Long, providerId: Long, isAdult: Boolean,
): List<EpisodeEntity> = info.episodes.values.flatten().mapNotNull { e ->
    val id = e.id.toLongOrNull() ?: return@mapNotNull null
    EpisodeEntity(
        episodeId = id, title = e.title.orEmpty(), episodeNumber = e.episodeNum, seasonNumber = e.season,
        streamUrl = e.directSource?.takeIf { it.isNotBlank() }
            ?: XtreamUrlBuilder.buildStreamUrl(serverUrl, username, password, XtreamStreamKind.SERIES, id, e.containerExtension),
        containerExtension = e.containerExtension, coverUrl = e.info?.movieImage, plot = e.info?.plot,
        durationSeconds = e.info?.durationSecs?.toInt() ?: 0, rating = e.info?.rating?.toFloatOrNull() ?: 0f,
        releaseDate = e.info?.releaseDate, seriesId = seriesRowId, providerId = providerId, isAdult = isAdult,
    )
}
