package app.sync

import app.m3u.M3uParser
import app.time.CategoryCache
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.domain.model.ContentType

/**
 * The playlist import's side of an M3U sync: the parser, progress, stream ids and the batches of
 * parsed rows (kept until the sync stores them together).
 */
internal class M3uImporter(val parser: M3uParser) {
    val channels = mutableListOf<ChannelEntity>()
    val movies = mutableListOf<MovieEntity>()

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

    fun flushChannelBatch(providerId: Long, syncTimestamp: Long, batch: MutableList<ChannelEntity>) {
        channels += batch
        batch.clear()
    }

    fun flushMovieBatch(providerId: Long, syncTimestamp: Long, batch: MutableList<MovieEntity>) {
        movies += batch
        batch.clear()
    }
}
