package app.sync

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.epg.mapper.toMovieEntity
import app.epg.mapper.toSeriesEntity
import androidx.room.RoomDatabase
import app.data.query.ProviderSqlQuery
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.MovieImportStageEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.data.local.entity.SeriesImportStageEntity
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The catalogue store of a staged import (CatalogStager): a provider's channels, movies and series are
 * written to the import stage tables under one staging session, each row with its content key ("sync
 * fingerprint") so that an import can tell a changed item from an unchanged one.
 */
class CatalogRepository(private val db: RoomDatabase) {
    val stagingDao = StagingDao(db)

    /** Drops what an earlier session of the provider left in the stage tables. */
    suspend fun clearStaging(providerId: Long) = stagingDao.clear(providerId)

    /** A new staging session's id. */
    fun createStagingSession(): Long = sessions.incrementAndGet()

    suspend fun insertChannelStages(providerId: Long, sessionId: Long, entities: List<ChannelEntity>) =
        stagingDao.insertChannelStages(providerId, sessionId, entities.map { it to channelKey(it) })

    suspend fun insertMovieStages(providerId: Long, sessionId: Long, entities: List<MovieEntity>) {
        val mapper = StageEntityMapper(this, providerId, sessionId, 1)
        stagingDao.insertMovieStages(entities.map { mapper(it) as MovieImportStageEntity })
    }

    // The end of a staged import, under the names its given steps call (MovieRefreshAction, SeriesSyncTask,
    // SeriesRangeContinuation): the items go to the stage, the stage of a kind replaces the provider's rows of
    // that kind, and the provider's stage is emptied.

    /** Stages [movies] of the provider under [sessionId]. */
    suspend fun saveCatalog(providerId: Long, sessionId: Long, movies: List<com.bririro.domain.model.Movie>) =
        insertMovieStages(providerId, sessionId, movies.map { it.toMovieEntity().copy(providerId = providerId) })

    /** Stages [items] (series) of the provider under [sessionId]. */
    suspend fun saveSeries(providerId: Long, sessionId: Long, items: List<SeriesItem>) {
        val mapper = StageEntityMapper(this, providerId, sessionId, 0)
        stagingDao.insertSeriesStages(items.map { mapper(it.toSeriesEntity().copy(providerId = providerId)) as SeriesImportStageEntity })
    }

    /** The staged rows of [type] ("LIVE", "MOVIE", "SERIES") of session [sessionId] replace the provider's rows of that kind. */
    suspend fun recordSync(providerId: Long, sessionId: Long, type: String) = stagingDao.apply(providerId, sessionId, type)

    suspend fun syncContentType(providerId: Long, sessionId: Long, type: String) = recordSync(providerId, sessionId, type)

    suspend fun fetchRange(providerId: Long, sessionId: Long, type: String) = recordSync(providerId, sessionId, type)

    /** Empties the provider's stage once its import is over. */
    suspend fun finishSync(providerId: Long, sessionId: Long) = clearStaging(providerId)

    suspend fun fetchAll(providerId: Long, sessionId: Long) = finishSync(providerId, sessionId)

    // A catalogue write by generation (LiveMovieSync's persistCatalogBatch): the categories written under a
    // generation are remembered, and the provider's categories, channels and films outside them go.
    private val generations = ConcurrentHashMap<Triple<Long, Long, String>, MutableSet<Long>>()

    private fun written(providerId: Long, generation: Long, type: String): Set<Long> = generations[Triple(providerId, generation, type)].orEmpty()

    /** Writes [categories] of the provider (each under its own type) as [generation]'s. */
    suspend fun persistCategories(providerId: Long, generation: Long, categories: List<Category>) {
        for (category in categories) {
            generations.getOrPut(Triple(providerId, generation, category.type.name)) { ConcurrentHashMap.newKeySet() } += category.remoteId()
        }
        stagingDao.upsertCategories(providerId, categories)
    }

    suspend fun deactivateMissingCategories(providerId: Long, generation: Long, type: String) =
        stagingDao.deleteOutside("categories", providerId, type, written(providerId, generation, type))

    suspend fun deactivateMissingChannels(providerId: Long, generation: Long) =
        stagingDao.deleteOutside("channels", providerId, null, written(providerId, generation, "LIVE"))

    suspend fun deactivateMissingMovies(providerId: Long, generation: Long) =
        stagingDao.deleteOutside("movies", providerId, null, written(providerId, generation, "MOVIE"))

    /** VodCatalogSync's name of [deactivateMissingCategories]: the provider's [type] categories outside [generation] go. */
    suspend fun synchronizeCatalogByCategoryType(generation: Long, providerId: Long, type: String) =
        deactivateMissingCategories(providerId, generation, type)

    /** VodCatalogSync's name of [deactivateMissingMovies]: the provider's films outside [generation] go. */
    suspend fun synchronizeCompleteCatalog(generation: Long, providerId: Long) = deactivateMissingMovies(providerId, generation)

    /** Hands [rows] to [insert] (the staging DAO's insert of their kind). */
    suspend fun <T> insertAll(rows: List<T>, insert: suspend (List<T>) -> Unit) = insert(rows)

    fun fingerprint(series: SeriesEntity): String = seriesKey(series)

    private fun channelKey(channel: ChannelEntity): String = fingerprint(
        channel.streamId, channel.name, channel.logoUrl, channel.groupTitle, channel.categoryId, channel.categoryName,
        channel.streamUrl, channel.epgChannelId, channel.number, channel.catchUpSupported, channel.catchUpDays,
        channel.catchUpSource, channel.isAdult, channel.logicalGroupId,
    )

    /** The fingerprint of what a sync copies of [series]. */
    fun seriesKey(series: SeriesEntity): String = app.content.seriesKey(series)

    /** The fingerprint of what a sync copies of [movie]. */
    fun movieKey(movie: MovieEntity): String = app.content.movieKey(movie)

    private fun fingerprint(vararg fields: Any?): String = app.content.fingerprint(*fields)
}

private val sessions = AtomicLong(System.currentTimeMillis())

/** A category's id at its source. */
private fun Category.remoteId(): Long = categoryId.takeIf { it != 0L } ?: id

/** The series items that a series sync stages (SeriesSyncTask's list). */
typealias SeriesItem = com.bririro.domain.model.Series

/** The given VOD catalogue step's name of the staged catalogue writer (VodCatalogSync). */
typealias VodSyncService = CatalogRepository

/** Writes the import stage tables (channel_import_stage, movie_import_stage, series_import_stage). */
class StagingDao(private val db: RoomDatabase) {
    private suspend fun write(block: (androidx.sqlite.db.SupportSQLiteDatabase) -> Unit) = withContext(Dispatchers.IO) {
        val database = db.openHelper.writableDatabase
        database.beginTransaction()
        try {
            block(database)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Empties the provider's import stages (channels, categories, series, films) through the given deletes (ChannelDbAction 5-8). */
    suspend fun clear(providerId: Long) {
        androidx.room.util.performSuspending(db, false, true) { connection ->
            for (opcode in 5..8) app.channels.ChannelDbAction(providerId, opcode).invoke(connection)
        }
    }

    /**
     * The staged rows of [type] ("LIVE", "MOVIE", "SERIES") of session [sessionId] replace the provider's rows of that
     * kind through the DAO's given stage statements (ProviderSqlQuery), in one transaction: the new items inserted, a
     * changed one (another content key) updated in place (its row id, protection and watch state stay), one no longer
     * staged deleted, then the session's stage emptied (the films' stage goes with finishSync).
     */
    suspend fun apply(providerId: Long, sessionId: Long, type: String) {
        // Each statement takes its two values in the order its placeholders want them.
        val staged = sessionId to providerId
        val kept = providerId to sessionId
        val steps = when (type) {
            "LIVE" -> listOf(12 to staged, 1 to staged, 5 to kept, 7 to kept)
            "MOVIE" -> listOf(10 to staged, 0 to staged, 6 to kept)
            "SERIES" -> listOf(4 to staged, 3 to staged, 8 to kept, 2 to kept)
            else -> return
        }
        androidx.room.util.performSuspending(db, false, true) { connection ->
            for ((case, args) in steps) ProviderSqlQuery(case, args.first, args.second).invoke(connection)
        }
    }

    /** Inserts each of [categories] for the provider, or updates its name and flags where it is there. */
    suspend fun upsertCategories(providerId: Long, categories: List<Category>) = write { database ->
        for (category in categories) {
            val values = ContentValues().apply {
                put("name", category.name); put("parent_id", category.parentId ?: 0L); put("is_adult", category.isAdult)
                put("sync_fingerprint", app.content.fingerprint(category.name, category.parentId ?: 0L, category.isAdult))
            }
            val where = "provider_id = ? AND category_id = ? AND type = ?"
            val args = arrayOf<Any?>(providerId, category.remoteId(), category.type.name)
            if (database.update("categories", SQLiteDatabase.CONFLICT_REPLACE, values, where, args) == 0) {
                values.put("provider_id", providerId); values.put("category_id", category.remoteId()); values.put("type", category.type.name)
                values.put("is_user_protected", category.isUserProtected)
                database.insert("categories", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }

    /** Deletes the provider's rows of [table] (of [type] where given) whose category is not one of [categoryIds]. */
    suspend fun deleteOutside(table: String, providerId: Long, type: String?, categoryIds: Set<Long>) = write { database ->
        val args = mutableListOf<Any?>(providerId)
        val where = StringBuilder("provider_id = ?")
        if (type != null) { where.append(" AND type = ?"); args += type }
        if (categoryIds.isNotEmpty()) {
            where.append(" AND category_id NOT IN (").append(categoryIds.joinToString { "?" }).append(")")
            args.addAll(categoryIds)
        }
        database.delete(table, where.toString(), args.toTypedArray())
    }

    suspend fun insertChannelStages(providerId: Long, sessionId: Long, rows: List<Pair<ChannelEntity, String>>) = write { database ->
        for ((c, key) in rows) {
            database.insert("channel_import_stage", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                put("session_id", sessionId); put("provider_id", providerId); put("stream_id", c.streamId); put("name", c.name)
                put("logo_url", c.logoUrl); put("group_title", c.groupTitle); put("category_id", c.categoryId); put("category_name", c.categoryName)
                put("stream_url", c.streamUrl); put("epg_channel_id", c.epgChannelId); put("number", c.number)
                put("catch_up_supported", c.catchUpSupported); put("catch_up_days", c.catchUpDays); put("catchUpSource", c.catchUpSource)
                put("is_adult", c.isAdult); put("logical_group_id", c.logicalGroupId); put("error_count", c.errorCount); put("sync_fingerprint", key)
            })
        }
    }

    suspend fun insertMovieStages(rows: List<MovieImportStageEntity>) = write { database ->
        for (m in rows) {
            database.insert("movie_import_stage", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                put("session_id", m.syncSessionId); put("provider_id", m.providerId); put("stream_id", m.streamId); put("name", m.name)
                put("poster_url", m.posterUrl); put("backdrop_url", m.backdropUrl); put("category_id", m.categoryId); put("category_name", m.categoryName)
                put("stream_url", m.streamUrl); put("container_extension", m.containerExtension); put("plot", m.plot); put("cast", m.cast)
                put("director", m.director); put("genre", m.genre); put("release_date", m.releaseDate); put("duration", m.duration)
                put("duration_seconds", m.durationSeconds); put("rating", m.rating); put("year", m.year); put("tmdb_id", m.tmdbId)
                put("youtube_trailer", m.youtubeTrailer); put("is_adult", m.isAdult); put("sync_fingerprint", m.contentFingerprint); put("added_at", m.addedAt)
            })
        }
    }

    suspend fun insertSeriesStages(rows: List<SeriesImportStageEntity>) = write { database ->
        for (s in rows) {
            database.insert("series_import_stage", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                put("session_id", s.syncSessionId); put("provider_id", s.providerId); put("series_id", s.seriesId); put("name", s.name)
                put("poster_url", s.posterUrl); put("backdrop_url", s.backdropUrl); put("category_id", s.categoryId); put("category_name", s.categoryName)
                put("plot", s.plot); put("cast", s.cast); put("director", s.director); put("genre", s.genre); put("release_date", s.releaseDate)
                put("rating", s.rating); put("tmdb_id", s.tmdbId); put("youtube_trailer", s.youtubeTrailer); put("episode_run_time", s.episodeRunTime)
                put("last_modified", s.lastModified); put("is_adult", s.isAdult); put("sync_fingerprint", s.contentFingerprint)
            })
        }
    }
}

/** The categories a staged import collects from its items (CatalogStager's categories), as domain categories. */
class PlaybackCollector(private val builder: CategoryBuilder) {
    constructor(providerId: Long, type: ContentType) : this(CategoryBuilder(providerId, type))

    fun upsertCategory(remoteId: Long?, name: String?, isAdult: Boolean) = builder.upsertCategory(remoteId, name, isAdult)

    fun categories(): List<Category> = builder.categories().map {
        Category(id = it.categoryId, categoryId = it.categoryId, name = it.name, type = it.type, isAdult = it.isAdult)
    }
}
