package app.sync

import app.epg.mapper.toChannel
import app.epg.mapper.toMovie
import app.m3u.M3uParser
import app.time.CategoryCache
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.domain.model.ContentType

/**
 * The playlist import's side of an M3U sync: the parser, progress, stream ids and the batches of parsed rows, each
 * batch staged as it fills through the given CatalogStager into [catalog]'s import stage, channels and films under
 * one staging [session] (opened by the first batch that stages anything).
 */
internal class M3uImporter(val parser: M3uParser, private val catalog: CatalogRepository) {
    var session: Long? = null
        private set
    var channelCount = 0
        private set
    var movieCount = 0
        private set

    fun progressReporter(providerId: Long, onProgress: (String) -> Unit, message: String) = onProgress(message)

    /** A stable id for an entry: its guide id where it has one, else its address, within its kind. */
    fun resolveStreamId(
        providerId: Long,
        type: ContentType,
        tvgId: String?,
        url: String,
        name: String,
        group: String,
        categoryCache: CategoryCache,
    ): Long = categoryCache.idFor("${type.name}|${tvgId?.takeIf { it.isNotBlank() }?.let { "$it|$name" } ?: url}")

    suspend fun flushChannelBatch(providerId: Long, syncTimestamp: Long, batch: MutableList<ChannelEntity>) {
        val staged = CatalogStager(catalog).stageChannels(providerId, batch.map { it.toChannel() }, HashSet(), PlaybackCollector(providerId, ContentType.LIVE), session)
        session = staged.sessionId
        channelCount += staged.acceptedCount
        batch.clear()
    }

    suspend fun flushMovieBatch(providerId: Long, syncTimestamp: Long, batch: MutableList<MovieEntity>) {
        val staged = CatalogStager(catalog).stageMovies(providerId, batch.map { it.toMovie() }, HashSet(), PlaybackCollector(providerId, ContentType.MOVIE), session)
        session = staged.sessionId
        movieCount += staged.acceptedCount
        batch.clear()
    }
}
