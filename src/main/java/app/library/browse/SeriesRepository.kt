package app.library.browse

import kotlinx.coroutines.flow.first
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibraryBrowseQuery
import com.bririro.domain.model.Episode
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.domain.model.Category
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Result
import com.bririro.domain.model.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.local.entity.SeriesCategoryHydrationEntity
import android.util.Log
import app.data.query.SeriesDao
import app.epg.mapper.toSeries
import com.bririro.domain.model.ParentalControlLevel
import app.settings.PreferencesRepository
import app.data.query.SeriesCategoryHydrationDao
import app.sync.SyncProviderStore
import com.bririro.data.remote.stalker.StalkerDataSource

/** The series of each provider, as the series, dashboard, favourites and search screens read them. */
interface SeriesRepository {
    fun getSeriesByProvider(providerId: Long): Flow<List<Series>>
    fun getCategories(providerId: Long): Flow<List<Category>>
    fun getCategoryItemCounts(providerId: Long): Flow<Map<Long, Int>>
    fun getLibraryCount(providerId: Long): Flow<Int>
    fun observeSeriesCount(providerId: Long): Flow<Int> = getLibraryCount(providerId)
    fun getRecentlyAdded(limit: Int, providerId: Long): Flow<List<Series>>
    fun getPopular(limit: Int, providerId: Long): Flow<List<Series>>
    fun searchSeries(query: String, providerId: Long): Flow<List<Series>>
    fun observeFavoriteSeries(providerId: Long?): Flow<List<Series>>
    fun observeSeriesForHistory(entries: List<PlaybackHistory>): Flow<List<Series>>
    fun observeCategoryPreviews(providerId: Long, categoryIds: List<Long>): Flow<Map<Long, List<Series>>>
    suspend fun getSeriesDetail(providerId: Long, seriesId: Long): Result<Series>

    /** The series with its seasons and episodes, read from the provider once when it has none (the given resume frames' name). */
    suspend fun syncSeries(providerId: Long, seriesId: Long): Result<Series> = getSeriesDetail(providerId, seriesId)

    suspend fun syncSeries(series: SeriesEntity): Result<Series> = getSeriesDetail(series.providerId, series.id)
    /** These series as their provider's library holds them now, updated as it changes. */
    fun getSeries(series: List<Series>): Flow<List<Series>> {
        if (series.isEmpty()) return flowOf(emptyList())
        val ids = series.map { it.id }.toSet()
        return getSeriesByProvider(series.first().providerId).map { all -> all.filter { it.id in ids } }
    }
    fun observeSeries(series: List<Series>): Flow<List<Series>> = getSeries(series)

    // The names the given resume frames EpisodeSyncContinuation, LibraryPageContinuation and
    // LibraryBrowseContinuation2 call.
    /** [episode] as its series' detail holds it now. */
    suspend fun loadEpisode(episode: Episode): Episode? =
        (getSeriesDetail(episode.providerId, episode.seriesId) as? Result.Success)?.data?.seasons
            ?.flatMap { it.episodes }?.firstOrNull { it.id == episode.id }

    /** One page of the series library as [query] asks; [ids] narrows it to those series when given. */
    suspend fun loadLibraryPage(query: LibraryBrowseQuery, ids: Set<Long>?): List<Series> {
        val search = query.searchQuery
        var list = (if (search.isNullOrBlank()) getSeriesByProvider(query.providerId) else searchSeries(search, query.providerId)).first()
        query.categoryId?.let { category -> list = list.filter { it.categoryId == category } }
        ids?.let { wanted -> list = list.filter { it.id in wanted } }
        if (query.filterType == LibraryFilterType.FAVORITES) list = list.filter { it.isFavorite }
        list = when {
            query.filterType == LibraryFilterType.TOP_RATED || query.sortBy == LibrarySortBy.RATING -> list.sortedByDescending { it.rating }
            query.sortBy == LibrarySortBy.TITLE -> list.sortedBy { it.name.lowercase() }
            query.sortBy == LibrarySortBy.RELEASE -> list.sortedByDescending { it.releaseDate.orEmpty() }
            query.filterType == LibraryFilterType.RECENTLY_UPDATED || query.sortBy == LibrarySortBy.UPDATED -> list.sortedByDescending { it.lastModified }
            else -> list
        }
        return list.drop(query.offset).take(query.limit)
    }

    // The names the given resume frames BatchSyncContinuation, ProviderSyncContinuation2, ProviderSaveContinuation,
    // SeriesCategoryHydrationContinuation and SeriesCategoryRefreshContinuation call.
    /** The [items] not yet among [keys] stored through [store] in batches of [batchSize] (see [storeInBatches]). */
    suspend fun syncBatch(
        items: List<Any?>?, batchSize: Int, keys: Set<Any?>?, keyOf: ((Any?) -> Any?)?,
        store: (suspend (List<Any?>, Int) -> Unit)?, tag: String?,
    ): Int = storeInBatches(items, batchSize, keys, keyOf, store, tag)

    /** A portal provider's series categories stored and each one's series loaded; answers how many series it holds. */
    suspend fun syncProvider(providerId: Long, provider: ProviderEntity?): Result<Int>

    /** One page of [pageSize] series of a category loaded again when [forceRefresh] or not loaded yet. */
    suspend fun saveProviderPage(providerId: Long, categoryId: Long, pageSize: Int, forceRefresh: Boolean, isSyncing: Boolean): Result<Int>

    /** A category's series loaded once (a portal's categories are loaded when first opened); answers their count. */
    suspend fun hydrateSeriesCategory(providerId: Long, categoryId: Long, provider: ProviderEntity?): Result<Int>

    /**
     * A category's series read from the provider and stored, with its hydration record; a complete record is kept
     * unless [force]. [page] is the last page loaded before, [previous] that record.
     */
    suspend fun refreshSeriesCategory(
        providerId: Long, categoryId: Long, provider: ProviderEntity?, pageSize: Int, page: Int?,
        previous: SeriesCategoryHydrationEntity?, force: Boolean,
    ): Result<Int>

    // The names the given series category loaders (CategoryRefreshJob, LibraryBrowseContinuation,
    // SeriesCategoryRefresher, which call this repository ProviderLibraryRepository) call.
    /** A category's series loaded for a page of [pageSize] ([saveProviderPage]). */
    suspend fun loadCategoryItems(providerId: Long, categoryId: Long, pageSize: Int, forceRefresh: Boolean, isSyncing: Boolean): Result<Int> =
        saveProviderPage(providerId, categoryId, pageSize, forceRefresh, isSyncing)

    /** The page of series [query] asks for. */
    suspend fun browseItems(query: LibraryBrowseQuery): List<Series> = loadLibraryPage(query, null)

    /** The provider rows. */
    val transactions: SyncProviderStore

    /** The series table. */
    val seriesSource: SeriesDao get() = seriesDao

    /** The portal of a Stalker provider. */
    fun stalkerDataSource(providerId: Long, provider: ProviderEntity): StalkerDataSource

    // The names the given category step HydrateSeriesCategoryJob.kt calls.
    /** The series table, as the category hydration reads it. */
    val seriesSourceRepository: SeriesDao get() = seriesSource

    /** The series table (the given BrowsePageLoader reads its database). */
    val source: SeriesDao get() = seriesDao

    /** The series categories' hydration records. */
    val seriesCategoryHydrationSync: SeriesCategoryHydrationDao

    /** The keys of the category hydrations in progress. */
    val hydrating: MutableSet<String>

    /** A record of a category whose series are all loaded. */
    fun seriesCategorySyncComplete(hydration: SeriesCategoryHydrationEntity): Boolean =
        hydration.isComplete && hydration.lastStatus == "SUCCESS"

    /** A portal category's series loaded, again when none are stored ([selectedTypeMask], [filterPrefetchWrite]: the caller's view). */
    suspend fun ensureStalkerSeriesCategoryCached(
        providerId: Long, categoryId: Long, provider: ProviderEntity, selectedTypeMask: Int, cachedCount: Int,
        hydration: SeriesCategoryHydrationEntity?, filterPrefetchWrite: Boolean,
    ): Result<Int> = refreshSeriesCategory(providerId, categoryId, provider, 0, hydration?.lastLoadedPage, hydration, cachedCount == 0)

    /** A panel category's series read and stored with its hydration record. */
    suspend fun ensureXtreamSeriesCategoryCached(providerId: Long, categoryId: Long, provider: ProviderEntity): Result<Int>

    // The names the given series loaders (SeriesLibraryLoader, SeriesCategoryLoader, SeriesRefreshLoader) call.
    /** The settings the library is shown with. */
    val preferences: PreferencesRepository

    /**
     * A category's series loaded ([hydrateSeriesCategory]); with [includeDetails] or [includeEpisodes] the first
     * [minimumItems] of them that have no episodes yet take their seasons and episodes too. Answers the count.
     */
    suspend fun syncSeries(providerId: Long, categoryId: Long, minimumItems: Int, includeDetails: Boolean, includeEpisodes: Boolean): Result<Int> {
        val loaded = hydrateSeriesCategory(providerId, categoryId, null)
        if (loaded !is Result.Success || !(includeDetails || includeEpisodes)) return loaded
        seriesSource.getByCategory(providerId, categoryId).take(minimumItems).forEach { getSeriesDetail(providerId, it.id) }
        return loaded
    }

    // The names the given SeriesLibraryRefresh.kt calls.
    /** A category's page of series loaded ([loadCategoryItems]). */
    suspend fun ensureSeriesPageLoaded(providerId: Long, categoryId: Long, limit: Int, forceRefresh: Boolean, isSyncing: Boolean): Result<Int> =
        loadCategoryItems(providerId, categoryId, limit, forceRefresh, isSyncing)

    val seriesDao: SeriesDao

    /** The favourites and watch progress the category pages mark their series with (the given fetchSeries). */
    val playbackRepository: LibraryPlaybackRepository

    /** The provider's panel client (the given XtreamSyncJob's step). */
    fun obtainApi(providerId: Long, provider: ProviderEntity): com.bririro.data.remote.xtream.XtreamApiClient

    /** The library settings (the given series pages' name). */
    val settings: LibraryPageSettings get() = LibraryPageSettings(preferences)
    val settingsDataStore: PreferencesRepository get() = preferences

    /** The page's series shown at the parental control [level]. */
    fun applySeriesContentLevel(series: List<SeriesEntity>, level: ParentalControlLevel): List<Series> =
        series.filter { shownAt(level, it.isAdult, it.isUserProtected) }.map { it.toSeries() }

    companion object {
        /** The key that the recently added order sorts series by, newest first (SortComparator2's default mode). */
        @JvmStatic
        fun sortKey(series: Series): Long = series.lastModified

        /** Every page of [query] from its offset on, gathered. */
        @JvmStatic
        suspend fun queryLibrary(repository: SeriesRepository, query: LibraryBrowseQuery): List<Series> {
            val items = ArrayList<Series>()
            var offset = query.offset
            while (true) {
                val page = repository.loadLibraryPage(query.copy(offset = offset), null)
                items += page
                if (page.size < query.limit || query.limit <= 0) return items
                offset += page.size
            }
        }
    }
}

/**
 * The [items] whose key ([keyOf], else the item) is not among [keys], handed to [store] in batches of [batchSize]
 * (all at once when it is 0 or less) with each batch's index; answers how many were stored.
 */
internal suspend fun storeInBatches(
    items: List<Any?>?, batchSize: Int, keys: Set<Any?>?, keyOf: ((Any?) -> Any?)?,
    store: (suspend (List<Any?>, Int) -> Unit)?, tag: String?,
): Int {
    val fresh = items.orEmpty().filter { item -> keys == null || (keyOf?.invoke(item) ?: item) !in keys }
    if (fresh.isEmpty() || store == null) return 0
    var count = 0
    fresh.chunked(if (batchSize > 0) batchSize else fresh.size).forEachIndexed { index, batch ->
        store(batch, index)
        count += batch.size
    }
    if (tag != null) Log.d("BatchSync", "$tag: $count stored")
    return count
}

/**
 * A category's page of series loaded, under the form the given series pages call (SeriesSyncCoroutine,
 * SeriesFavoritesSyncCoroutine, SeriesFetchCoroutine: the category, the page size, a forced refresh).
 */
suspend fun SeriesRepository.syncSeries(
    providerId: Long,
    cutoffTime: Long,
    limit: Int,
    forceRefresh: Boolean,
    allowIncremental: Boolean,
): Result<Int> = ensureSeriesPageLoaded(providerId, cutoffTime, limit, forceRefresh, allowIncremental)
