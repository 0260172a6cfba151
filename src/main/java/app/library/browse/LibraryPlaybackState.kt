package app.library.browse

import app.data.query.FavoriteDao
import app.data.query.MovieDao
import app.data.query.PlaybackHistoryDao
import app.data.query.ProviderDao
import app.data.query.SeriesDao
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * What the library's category pages (the given fetchMovies and fetchSeries) show on each item: the favourite films
 * by stream id and series by series id, and how far each was watched (0..1; a series: its last watched episode).
 */
data class LibraryPlaybackState(
    val favoriteMovies: Set<Long> = emptySet(),
    val movieProgress: Map<Long, Float> = emptyMap(),
    val favoriteSeries: Set<Long> = emptySet(),
    val seriesProgress: Map<Long, Float> = emptyMap(),
)

/** The favourites and watch history of every provider, as [LibraryPlaybackState]; a page's library's own table only. */
class LibraryPlaybackRepository(
    private val providerDao: ProviderDao,
    private val favoriteDao: FavoriteDao,
    private val playbackHistoryDao: PlaybackHistoryDao,
    private val movieDao: MovieDao?,
    private val seriesDao: SeriesDao?,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    val playerState: Flow<LibraryPlaybackState>
        get() = combine(
            providerDao.getProvidersFlow().flatMapLatest { providers ->
                if (providers.isEmpty()) flowOf(emptyList()) else favoriteDao.observeFavoritesByProviders(providers.map { it.id })
            },
            playbackHistoryDao.observeRecentHistory(Int.MAX_VALUE),
        ) { favorites, history ->
            val movies = movieDao
            val series = seriesDao
            LibraryPlaybackState(
                favoriteMovies = if (movies == null) emptySet() else favorites.filter { it.contentType == ContentType.MOVIE }
                    .mapNotNullTo(HashSet()) { movies.getById(it.contentId)?.streamId },
                movieProgress = if (movies == null) emptyMap() else history.filter { it.contentType == ContentType.MOVIE && it.totalDurationMs > 0 }
                    .mapNotNull { entry -> movies.getById(entry.contentId)?.let { it.streamId to entry.resumePositionMs.toFloat() / entry.totalDurationMs } }.toMap(),
                favoriteSeries = if (series == null) emptySet() else favorites.filter { it.contentType == ContentType.SERIES }
                    .mapNotNullTo(HashSet()) { series.getById(it.contentId)?.seriesId },
                seriesProgress = if (series == null) emptyMap() else history
                    .filter { it.contentType == ContentType.SERIES_EPISODE && it.seriesId != null && it.totalDurationMs > 0 }
                    .sortedBy { it.lastWatchedAt }
                    .mapNotNull { entry -> series.getById(entry.seriesId!!)?.let { it.seriesId to entry.resumePositionMs.toFloat() / entry.totalDurationMs } }.toMap(),
            )
        }
}

/** One film or series of a category page, with its favourite mark and how far it was watched. */
data class BrowseLibraryItem(
    val isFavorite: Boolean = false,
    val progress: Float? = null,
    val id: Long,
    val remoteId: Long,
    val name: String,
    val posterUrl: String?,
    val rating: Float,
    val contentType: ContentType,
)

/** A category page's entry (the given fetchMovies' and fetchSeries' element). */
data class CategoryPageItem(val item: BrowseLibraryItem)

fun MovieEntity.toBrowseLibraryItem(): BrowseLibraryItem =
    BrowseLibraryItem(id = id, remoteId = streamId, name = name, posterUrl = posterUrl, rating = rating, contentType = ContentType.MOVIE)

fun SeriesEntity.toBrowseLibraryItem(): BrowseLibraryItem =
    BrowseLibraryItem(id = id, remoteId = seriesId, name = name, posterUrl = posterUrl, rating = rating, contentType = ContentType.SERIES)
