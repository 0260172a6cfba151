package app.data.query

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.CombinedM3uProfileMemberEntity
import com.bririro.data.local.entity.EpisodeEntity
import com.bririro.data.local.entity.ProgramStageEntity
import com.bririro.data.local.entity.SeriesEntity

/**
 * A DAO shell's query that takes one id ([key]); [kind] picks the statement (11: provider [key]'s staged guide emptied,
 * ContentSync's; 23: the series of provider [key], SeriesSourceRepository's observed list).
 */
class LongKeyedQuery(private val key: Long, private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        11 -> connection.prepare("DELETE FROM program_stage WHERE provider_id = ?").use { statement ->
            statement.bindLong(1, key)
            statement.step()
            Unit
        }
        23 -> connection.prepare("SELECT * FROM series WHERE provider_id = ?").use { statement ->
            statement.bindLong(1, key)
            readSeriesRows(statement)
        }
        else -> throw IllegalArgumentException("No query of kind $kind")
    }

    companion object {
        /** Every row of a `SELECT * FROM combined_m3u_profile_members` statement. */
        @JvmStatic
        fun readProfileMemberRows(statement: SQLiteStatement): List<CombinedM3uProfileMemberEntity> {
            val c = listOf("id", "profile_id", "provider_id", "priority", "enabled").map { getColumnIndexOrThrow(statement, it) }
            val rows = ArrayList<CombinedM3uProfileMemberEntity>()
            while (statement.step()) {
                rows += CombinedM3uProfileMemberEntity(
                    id = statement.getLong(c[0]), profileId = statement.getLong(c[1]), providerId = statement.getLong(c[2]),
                    priority = statement.getLong(c[3]).toInt(), enabled = statement.getLong(c[4]) != 0L,
                )
            }
            return rows
        }

        /** Every row of a `SELECT * FROM program_stage` statement. */
        @JvmStatic
        fun readProgramStageRows(statement: SQLiteStatement): List<ProgramStageEntity> {
            val c = listOf(
                "id", "provider_id", "channel_id", "title", "description", "start_time", "end_time", "lang", "rating", "image_url", "genre",
                "category", "has_archive",
            ).map { getColumnIndexOrThrow(statement, it) }
            fun text(index: Int) = if (statement.isNull(c[index])) null else statement.getText(c[index])
            val rows = ArrayList<ProgramStageEntity>()
            while (statement.step()) {
                rows += ProgramStageEntity(
                    id = statement.getLong(c[0]), providerId = statement.getLong(c[1]), channelId = statement.getText(c[2]),
                    title = statement.getText(c[3]), description = statement.getText(c[4]), startTime = statement.getLong(c[5]),
                    endTime = statement.getLong(c[6]), lang = statement.getText(c[7]), rating = text(8), imageUrl = text(9), genre = text(10),
                    category = text(11), hasArchive = statement.getLong(c[12]) != 0L,
                )
            }
            return rows
        }

        /** Every row of a `SELECT * FROM episodes` statement. */
        @JvmStatic
        fun readEpisodeRows(statement: SQLiteStatement): List<EpisodeEntity> {
            val c = listOf(
                "id", "episode_id", "title", "episode_number", "season_number", "stream_url", "container_extension", "cover_url", "plot",
                "duration", "duration_seconds", "rating", "release_date", "series_id", "provider_id", "watch_progress", "last_watched_at",
                "is_adult", "is_user_protected",
            ).map { getColumnIndexOrThrow(statement, it) }
            fun text(index: Int) = if (statement.isNull(c[index])) null else statement.getText(c[index])
            val rows = ArrayList<EpisodeEntity>()
            while (statement.step()) {
                rows += EpisodeEntity(
                    id = statement.getLong(c[0]), episodeId = statement.getLong(c[1]), title = statement.getText(c[2]),
                    episodeNumber = statement.getLong(c[3]).toInt(), seasonNumber = statement.getLong(c[4]).toInt(), streamUrl = statement.getText(c[5]),
                    containerExtension = text(6), coverUrl = text(7), plot = text(8), duration = text(9),
                    durationSeconds = statement.getLong(c[10]).toInt(), rating = statement.getDouble(c[11]).toFloat(), releaseDate = text(12),
                    seriesId = statement.getLong(c[13]), providerId = statement.getLong(c[14]), watchProgress = statement.getLong(c[15]),
                    lastWatchedAt = statement.getLong(c[16]), isAdult = statement.getLong(c[17]) != 0L, isUserProtected = statement.getLong(c[18]) != 0L,
                )
            }
            return rows
        }

        /** Every row of a `SELECT * FROM series` statement. */
        @JvmStatic
        fun readSeriesRows(statement: SQLiteStatement): List<SeriesEntity> {
            val c0 = getColumnIndexOrThrow(statement, "id")
            val c1 = getColumnIndexOrThrow(statement, "series_id")
            val c2 = getColumnIndexOrThrow(statement, "provider_series_id")
            val c3 = getColumnIndexOrThrow(statement, "name")
            val c4 = getColumnIndexOrThrow(statement, "poster_url")
            val c5 = getColumnIndexOrThrow(statement, "backdrop_url")
            val c6 = getColumnIndexOrThrow(statement, "category_id")
            val c7 = getColumnIndexOrThrow(statement, "category_name")
            val c8 = getColumnIndexOrThrow(statement, "plot")
            val c9 = getColumnIndexOrThrow(statement, "cast")
            val c10 = getColumnIndexOrThrow(statement, "director")
            val c11 = getColumnIndexOrThrow(statement, "genre")
            val c12 = getColumnIndexOrThrow(statement, "release_date")
            val c13 = getColumnIndexOrThrow(statement, "rating")
            val c14 = getColumnIndexOrThrow(statement, "tmdb_id")
            val c15 = getColumnIndexOrThrow(statement, "youtube_trailer")
            val c16 = getColumnIndexOrThrow(statement, "episode_run_time")
            val c17 = getColumnIndexOrThrow(statement, "last_modified")
            val c18 = getColumnIndexOrThrow(statement, "provider_id")
            val c19 = getColumnIndexOrThrow(statement, "is_adult")
            val c20 = getColumnIndexOrThrow(statement, "is_user_protected")
            val c21 = getColumnIndexOrThrow(statement, "sync_fingerprint")
            fun text(index: Int) = if (statement.isNull(index)) null else statement.getText(index)
            fun long(index: Int) = if (statement.isNull(index)) null else statement.getLong(index)
            val rows = ArrayList<SeriesEntity>()
            while (statement.step()) {
                rows += SeriesEntity(
                    id = statement.getLong(c0), seriesId = statement.getLong(c1), providerSeriesId = text(c2), name = statement.getText(c3),
                    posterUrl = text(c4), backdropUrl = text(c5), categoryId = long(c6), categoryName = text(c7), plot = text(c8),
                    cast = text(c9), director = text(c10), genre = text(c11), releaseDate = text(c12), rating = statement.getDouble(c13).toFloat(),
                    tmdbId = long(c14), youtubeTrailer = text(c15), episodeRunTime = text(c16), lastModified = statement.getLong(c17),
                    providerId = statement.getLong(c18), isAdult = statement.getLong(c19) != 0L, isUserProtected = statement.getLong(c20) != 0L,
                    syncFingerprint = statement.getText(c21),
                )
            }
            return rows
        }
    }
}
