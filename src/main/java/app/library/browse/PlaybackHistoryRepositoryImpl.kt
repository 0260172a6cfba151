package app.library.browse

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import app.data.query.EpisodeDao
import app.data.query.MovieDao
import app.data.query.PlaybackHistoryDao
import app.epg.mapper.toPlaybackHistory
import app.epg.mapper.toPlaybackHistoryEntity
import app.settings.PreferencesRepository
import com.bririro.data.local.TransactionRunner
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Result
import com.bririro.domain.repository.PlaybackHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Watch history and continue watching: one row per provider, content and type, its resume
 * position and watch count kept up to date; nothing is written in incognito mode.
 */
open class ContentRepository(
    private val playbackHistoryDao: PlaybackHistoryDao,
    private val preferencesRepository: PreferencesRepository,
    private val movieDao: MovieDao,
    private val episodeDao: EpisodeDao,
    private val transactionRunner: TransactionRunner,
) : PlaybackHistoryRepository, RefreshableRepository {
    /** The same store as [other] (the home's content actions, app.home.flow's HomeContentRepository, extend it). */
    constructor(other: ContentRepository) : this(
        other.playbackHistoryDao, other.preferencesRepository, other.movieDao, other.episodeDao, other.transactionRunner,
    )

    override fun observeHistory(providerId: Long?): Flow<List<PlaybackHistory>> =
        (if (providerId == null) playbackHistoryDao.observeRecentHistory(Int.MAX_VALUE) else playbackHistoryDao.observeByProvider(providerId))
            .map { list -> list.sortedByDescending { it.lastWatchedAt }.map { it.toPlaybackHistory() } }

    /**
     * The live channels [channelIds] as the history holds them (title, address, logo), in the ids' order (the
     * multiview's available channels; a favourite stands for its channel). Ids the history has not seen are left out.
     */
    fun observeChannelsFor(channelIds: List<*>): Flow<List<com.bririro.domain.model.Channel>> =
        playbackHistoryDao.observeRecentHistory(Int.MAX_VALUE).map { rows ->
            val live = rows.filter { it.contentType == ContentType.LIVE }.associateBy { it.contentId }
            channelIds.mapNotNull { id -> if (id is com.bririro.domain.model.Favorite) id.contentId else id as? Long }.distinct().mapNotNull { id ->
                live[id]?.let { com.bririro.domain.model.Channel(id = id, name = it.title, streamUrl = it.streamUrl, logoUrl = it.posterUrl, providerId = it.providerId) }
            }
        }

    /** The [limit] entries of [providerId]'s history watched last, newest first (the home's restoreLastChannel). */
    fun observeRecentHistory(limit: Int, providerId: Long): Flow<List<PlaybackHistory>> =
        observeHistory(providerId).map { it.take(limit) }

    /** Continue watching: what was left part-way, newest first. */
    override fun getRecentlyWatched(limit: Int, providerId: Long): Flow<List<PlaybackHistory>> =
        playbackHistoryDao.observeByProvider(providerId).map { list ->
            list.filter { it.watchedStatus != WATCHED }.sortedByDescending { it.lastWatchedAt }.take(limit).map { it.toPlaybackHistory() }
        }

    override suspend fun getPlaybackHistory(contentId: Long, providerId: Long, contentType: ContentType): PlaybackHistory? =
        playbackHistoryDao.getByContent(providerId, contentId, contentType.name)?.toPlaybackHistory()

    override suspend fun recordPlayback(history: PlaybackHistory): Result<Unit> = try {
        if (preferencesRepository.incognitoMode.first() != true) {
            val remember = preferencesRepository.rememberPlaybackPosition.first() != false
            transactionRunner {
                val existing = playbackHistoryDao.getByContent(history.providerId, history.contentId, history.contentType.name)
                val watched = history.totalDurationMs > 0 && history.resumePositionMs >= history.totalDurationMs * WATCHED_SHARE
                val entity = history.toPlaybackHistoryEntity().copy(
                    id = existing?.id ?: 0L,
                    resumePositionMs = if (remember && !watched) history.resumePositionMs else 0L,
                    watchCount = (existing?.watchCount ?: 0) + 1,
                    watchedStatus = if (watched) WATCHED else IN_PROGRESS,
                )
                SavePlaybackHistoryJob(this, entity.toPlaybackHistory()).run()
            }
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.error("Failed to record playback: ${e.message}", e)
    }

    /** Drops the history of movies and episodes that are no longer in the library. */
    override suspend fun refresh() {
        playbackHistoryDao.getAllHistory().forEach { entry ->
            val gone = when (entry.contentType) {
                ContentType.MOVIE -> movieDao.getById(entry.contentId) == null
                ContentType.SERIES_EPISODE -> episodeDao.getById(entry.contentId) == null
                else -> false
            }
            if (gone) playbackHistoryDao.deleteById(entry.id)
        }
    }

    override suspend fun clearHistory(): Result<Unit> = try {
        CacheFlushCoroutine(this).run()
        Result.success(Unit)
    } catch (e: Exception) {
        Result.error("Failed to clear history: ${e.message}", e)
    }

    /** The history's table under the name the given Save/RecordPlaybackHistoryJob write through. */
    val playbackHistorySync: PlaybackHistoryDao get() = playbackHistoryDao

    override val stageDao: PlaybackHistoryDao get() = playbackHistoryDao

    private val database get() = (transactionRunner as com.bririro.data.local.DatabaseTransactionRunner).database
    override val observeMovieList: WatchProgressStore get() = WatchProgressStore(database, 12)
    override val recordMovieWatch: WatchProgressStore get() = WatchProgressStore(database, 8)

    override suspend fun syncContent(contentId: Long, contentType: ContentType, providerId: Long) =
        updateContentAccess(contentId, contentType, providerId)

    /**
     * The film's or episode's own row takes its history entry's resume position and time (the given history jobs'
     * second step, after the entry is stored).
     */
    suspend fun updateContentAccess(contentId: Long, contentType: ContentType, providerId: Long) {
        val entry = playbackHistoryDao.getByContent(providerId, contentId, contentType.name) ?: return
        when (contentType) {
            ContentType.MOVIE -> movieDao.getById(contentId)?.takeIf { it.providerId == providerId }
                ?.let { movieDao.insert(it.copy(watchProgress = entry.resumePositionMs, lastWatchedAt = entry.lastWatchedAt)) }
            ContentType.SERIES_EPISODE -> episodeDao.getById(contentId)?.takeIf { it.providerId == providerId }
                ?.let { episodeDao.insert(it.copy(watchProgress = entry.resumePositionMs, lastWatchedAt = entry.lastWatchedAt)) }
            else -> Unit
        }
    }

    // The names the given resume frames call (PlaybackHistoryContinuationA/B/C, IteratingContinuation).
    /** The stored entry of [history]'s content. */
    suspend fun loadPlaybackHistory(history: PlaybackHistory): PlaybackHistory? =
        getPlaybackHistory(history.contentId, history.providerId, history.contentType)

    suspend fun savePlaybackHistory(history: PlaybackHistory): Result<Unit> = recordPlayback(history)

    /** Removes [history]'s content from the history. */
    suspend fun clearPlaybackHistory(history: PlaybackHistory): Result<Unit> = try {
        SyncContentCoroutine(this, history.contentId, history.contentType, history.providerId)()
        Result.success(Unit)
    } catch (e: Exception) {
        Result.error("Failed to remove from history: ${e.message}", e)
    }

    /** The history table, under the name the given removal step (SyncContentCoroutine) reads. */
    val importStageDao: PlaybackHistoryDao get() = playbackHistoryDao

    /**
     * The film's or episode's own row brought in line with the history after an entry changed (SyncContentCoroutine's
     * second step): the entry's resume position and time, or none when the content has no entry now.
     */
    suspend fun refreshContent(contentId: Long, contentType: ContentType, providerId: Long) {
        if (playbackHistoryDao.getByContent(providerId, contentId, contentType.name) != null) {
            return updateContentAccess(contentId, contentType, providerId)
        }
        when (contentType) {
            ContentType.MOVIE -> movieDao.getById(contentId)?.takeIf { it.providerId == providerId && it.watchProgress != 0L }
                ?.let { movieDao.insert(it.copy(watchProgress = 0L)) }
            ContentType.SERIES_EPISODE -> episodeDao.getById(contentId)?.takeIf { it.providerId == providerId && it.watchProgress != 0L }
                ?.let { episodeDao.insert(it.copy(watchProgress = 0L)) }
            else -> Unit
        }
    }

    suspend fun refreshIds() = refresh()

    /** The history's ids brought up to date, under the name the given resume frame (RefreshContinuation) calls. */
    suspend fun refreshAll() = refresh()

    // The names the given resume frames LoadContinuation, SourceLoadContinuation, ContentTypeContinuation and
    // PlaybackSyncContinuation call.
    /** The content types [providerId]'s watch history holds. */
    suspend fun loadCategories(providerId: Long): List<ContentType> =
        playbackHistoryDao.getByProvider(providerId).map { it.contentType }.distinct()

    /** Every provider's watch history, newest first. */
    suspend fun loadSources(): List<PlaybackHistory> =
        playbackHistoryDao.getAllHistory().sortedByDescending { it.lastWatchedAt }.map { it.toPlaybackHistory() }

    /** The stored entry of one content ([contentType], a film when null); the frame passes its continuation third. */
    fun loadContent(providerId: Long, contentId: Long, continuation: Continuation<PlaybackHistory?>, contentType: ContentType?): Any? =
        suspend { getPlaybackHistory(contentId, providerId, contentType ?: ContentType.MOVIE) }.startCoroutineUninterceptedOrReturn(continuation)

    /** Stores [positionMs] as the resume position of [contentId]'s entries (of [contentType] when given). */
    fun syncPlayback(contentId: Long, positionMs: Long, continuation: Continuation<Unit>, contentType: ContentType?): Any? =
        suspend {
            playbackHistoryDao.getAllHistory().filter { it.contentId == contentId && (contentType == null || it.contentType == contentType) }
                .forEach { playbackHistoryDao.insert(it.copy(resumePositionMs = positionMs)) }
        }.startCoroutineUninterceptedOrReturn(continuation)

    private companion object {
        const val WATCHED = "WATCHED"
        const val IN_PROGRESS = "IN_PROGRESS"
        const val WATCHED_SHARE = 0.95
    }
}

/** The graph's watch-history repository (ProviderFactory builds it under this name). */
class PlaybackHistoryRepositoryImpl(
    playbackHistoryDao: PlaybackHistoryDao,
    preferencesRepository: PreferencesRepository,
    movieDao: MovieDao,
    episodeDao: EpisodeDao,
    transactionRunner: TransactionRunner,
) : ContentRepository(playbackHistoryDao, preferencesRepository, movieDao, episodeDao, transactionRunner)

/** Stores the entry, replacing the row of its id (the given playback-history jobs' name). */
internal suspend fun PlaybackHistoryDao.upsert(entity: com.bririro.data.local.entity.PlaybackHistoryEntity): Long = insert(entity)
