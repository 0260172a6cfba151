package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.CombinedM3uProfileMemberEntity
import com.bririro.data.local.entity.EpisodeEntity
import com.bririro.data.local.entity.MovieCategoryHydrationEntity
import com.bririro.data.local.entity.ProgramReminderEntity
import com.bririro.data.local.entity.ProgramStageEntity
import com.bririro.data.local.entity.SeriesCategoryHydrationEntity
import com.bririro.data.local.entity.SeriesEntity

/**
 * The entity insert adapter of the given DAO classes (their `SqlArgBuffer(kind)` fields): one class
 * for the tables, [kind] picks the table and its binding (6: combined_m3u_profile_members, ProviderSync's; 10: episodes, WatchHistorySync's; 11: movie_category_hydration; 16: program_stage, ContentSync's, MovieCategorySync's;
 * 20: series_category_hydration, SeriesCategorySync's; 21: series, SeriesSourceRepository's; 22: program_reminders,
 * ProviderCacheRepository's).
 */
class SqlArgBuffer(private val kind: Int) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        6 -> "INSERT OR REPLACE INTO `combined_m3u_profile_members` (`id`,`profile_id`,`provider_id`,`priority`,`enabled`) VALUES (nullif(?, 0),?,?,?,?)"
        10 -> "INSERT OR REPLACE INTO `episodes` (`id`,`episode_id`,`title`,`episode_number`,`season_number`,`stream_url`,`container_extension`,`cover_url`,`plot`,`duration`,`duration_seconds`,`rating`,`release_date`,`series_id`,`provider_id`,`watch_progress`,`last_watched_at`,`is_adult`,`is_user_protected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `movie_category_hydration` $HYDRATION_COLUMNS"
        16 -> "INSERT OR REPLACE INTO `program_stage` (`id`,`provider_id`,`channel_id`,`title`,`description`,`start_time`,`end_time`,`lang`,`rating`,`image_url`,`genre`,`category`,`has_archive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
        20 -> "INSERT OR REPLACE INTO `series_category_hydration` $HYDRATION_COLUMNS"
        21 -> "INSERT OR REPLACE INTO `series` (`id`,`series_id`,`provider_series_id`,`name`,`poster_url`,`backdrop_url`,`category_id`,`category_name`,`plot`,`cast`,`director`,`genre`,`release_date`,`rating`,`tmdb_id`,`youtube_trailer`,`episode_run_time`,`last_modified`,`provider_id`,`is_adult`,`is_user_protected`,`sync_fingerprint`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        22 -> "INSERT OR REPLACE INTO `program_reminders` (`id`,`provider_id`,`channel_id`,`channel_name`,`program_title`,`program_start_time`,`program_end_time`,`lead_time_minutes`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        else -> throw IllegalArgumentException("No insert statement of kind $kind")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            6 -> (entity as CombinedM3uProfileMemberEntity).run {
                statement.bindLong(1, id)
                statement.bindLong(2, profileId)
                statement.bindLong(3, providerId)
                statement.bindLong(4, priority.toLong())
                statement.bindLong(5, if (enabled) 1L else 0L)
            }
            10 -> bindEpisode(statement, entity as EpisodeEntity)
            11 -> (entity as MovieCategoryHydrationEntity).run {
                bindHydration(statement, providerId, categoryId, lastHydratedAt, itemCount, lastStatus, lastError, lastLoadedPage, totalPages, isComplete, pageSize)
            }
            16 -> (entity as ProgramStageEntity).run {
                statement.bindLong(1, id)
                statement.bindLong(2, providerId)
                statement.bindText(3, channelId)
                statement.bindText(4, title)
                statement.bindText(5, description)
                statement.bindLong(6, startTime)
                statement.bindLong(7, endTime)
                statement.bindText(8, lang)
                bindText(statement, 9, rating)
                bindText(statement, 10, imageUrl)
                bindText(statement, 11, genre)
                bindText(statement, 12, category)
                statement.bindLong(13, if (hasArchive) 1L else 0L)
            }
            20 -> (entity as SeriesCategoryHydrationEntity).run {
                bindHydration(statement, providerId, categoryId, lastHydratedAt, itemCount, lastStatus, lastError, lastLoadedPage, totalPages, isComplete, pageSize)
            }
            21 -> bindSeries(statement, entity as SeriesEntity)
            22 -> {
                entity as ProgramReminderEntity
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.providerId)
                statement.bindText(3, entity.channelId)
                statement.bindText(4, entity.channelName)
                statement.bindText(5, entity.programTitle)
                statement.bindLong(6, entity.programStartTime)
                statement.bindLong(7, entity.programEndTime)
                statement.bindLong(8, entity.leadTimeMinutes.toLong())
                statement.bindLong(9, entity.createdAt)
            }
            else -> throw IllegalArgumentException("No insert statement of kind $kind")
        }
    }

    private fun bindEpisode(statement: SQLiteStatement, entity: EpisodeEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.episodeId)
        statement.bindText(3, entity.title)
        statement.bindLong(4, entity.episodeNumber.toLong())
        statement.bindLong(5, entity.seasonNumber.toLong())
        statement.bindText(6, entity.streamUrl)
        bindText(statement, 7, entity.containerExtension)
        bindText(statement, 8, entity.coverUrl)
        bindText(statement, 9, entity.plot)
        bindText(statement, 10, entity.duration)
        statement.bindLong(11, entity.durationSeconds.toLong())
        statement.bindDouble(12, entity.rating.toDouble())
        bindText(statement, 13, entity.releaseDate)
        statement.bindLong(14, entity.seriesId)
        statement.bindLong(15, entity.providerId)
        statement.bindLong(16, entity.watchProgress)
        statement.bindLong(17, entity.lastWatchedAt)
        statement.bindLong(18, if (entity.isAdult) 1L else 0L)
        statement.bindLong(19, if (entity.isUserProtected) 1L else 0L)
    }

    private fun bindSeries(statement: SQLiteStatement, entity: SeriesEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.seriesId)
        bindText(statement, 3, entity.providerSeriesId)
        statement.bindText(4, entity.name)
        bindText(statement, 5, entity.posterUrl)
        bindText(statement, 6, entity.backdropUrl)
        entity.categoryId.let { if (it == null) statement.bindNull(7) else statement.bindLong(7, it) }
        bindText(statement, 8, entity.categoryName)
        bindText(statement, 9, entity.plot)
        bindText(statement, 10, entity.cast)
        bindText(statement, 11, entity.director)
        bindText(statement, 12, entity.genre)
        bindText(statement, 13, entity.releaseDate)
        statement.bindDouble(14, entity.rating.toDouble())
        entity.tmdbId.let { if (it == null) statement.bindNull(15) else statement.bindLong(15, it) }
        bindText(statement, 16, entity.youtubeTrailer)
        bindText(statement, 17, entity.episodeRunTime)
        statement.bindLong(18, entity.lastModified)
        statement.bindLong(19, entity.providerId)
        statement.bindLong(20, if (entity.isAdult) 1L else 0L)
        statement.bindLong(21, if (entity.isUserProtected) 1L else 0L)
        statement.bindText(22, entity.syncFingerprint)
    }

    private fun bindText(statement: SQLiteStatement, index: Int, value: String?) =
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)

    private fun bindHydration(
        statement: SQLiteStatement, providerId: Long, categoryId: Long, lastHydratedAt: Long, itemCount: Int, lastStatus: String,
        lastError: String?, lastLoadedPage: Int, totalPages: Int, isComplete: Boolean, pageSize: Int,
    ) {
        statement.bindLong(1, providerId)
        statement.bindLong(2, categoryId)
        statement.bindLong(3, lastHydratedAt)
        statement.bindLong(4, itemCount.toLong())
        statement.bindText(5, lastStatus)
        if (lastError == null) statement.bindNull(6) else statement.bindText(6, lastError)
        statement.bindLong(7, lastLoadedPage.toLong())
        statement.bindLong(8, totalPages.toLong())
        statement.bindLong(9, if (isComplete) 1L else 0L)
        statement.bindLong(10, pageSize.toLong())
    }

    private companion object {
        const val HYDRATION_COLUMNS = "(`provider_id`,`category_id`,`last_hydrated_at`,`item_count`,`last_status`,`last_error`,`last_loaded_page`,`total_pages`,`is_complete`,`page_size`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    }
}
