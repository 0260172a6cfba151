package app.data.query

import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.MovieBrowseEntity

/**
 * A category's page of films on a Room connection (the given library browse jobs' query), by [queryKind]:
 * 4 the category's films by name (LibraryBrowseJob), 7 the category's films, newest added first (LibraryBrowseFlow),
 * 8 the category's films left part-way, last watched first (PlaybackHistoryJob, which watches playback_history too).
 */
class BrowseQuery3(
    val limit: Int,
    val queryKind: Int,
    val providerId: Long,
    val categoryId: Long,
) : (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = when (queryKind) {
            7 -> "SELECT $COLUMNS FROM movies WHERE provider_id = ? AND category_id = ? ORDER BY added_at DESC, name ASC LIMIT ?"
            8 -> "SELECT $COLUMNS FROM movies JOIN playback_history ON playback_history.provider_id = movies.provider_id " +
                "AND playback_history.content_type = 'MOVIE' AND playback_history.content_id = movies.id " +
                "WHERE movies.provider_id = ? AND movies.category_id = ? AND playback_history.resume_position_ms > 0 " +
                "ORDER BY playback_history.last_watched_at DESC LIMIT ?"
            else -> "SELECT $COLUMNS FROM movies WHERE provider_id = ? AND category_id = ? ORDER BY name ASC LIMIT ?"
        }
        return connection.prepare(sql).use { statement ->
            statement.bindLong(1, providerId)
            statement.bindLong(2, categoryId)
            statement.bindLong(3, limit.toLong())
            val rows = ArrayList<MovieBrowseEntity>()
            while (statement.step()) {
                fun text(i: Int) = if (statement.isNull(i)) null else statement.getText(i)
                rows += MovieBrowseEntity(
                    statement.getLong(0), statement.getLong(1), statement.getText(2), text(3),
                    if (statement.isNull(4)) null else statement.getLong(4), text(5), statement.getText(6), text(7),
                    text(8), text(9), statement.getLong(10).toInt(), statement.getDouble(11).toFloat(), text(12),
                    if (statement.isNull(13)) null else statement.getLong(13), statement.getLong(14),
                    statement.getLong(15), statement.getLong(16), statement.getLong(17) != 0L,
                    statement.getLong(18) != 0L, statement.getLong(19),
                )
            }
            rows
        }
    }

    private companion object {
        const val COLUMNS = "movies.id, movies.stream_id, movies.name, movies.poster_url, movies.category_id, " +
            "movies.category_name, movies.stream_url, movies.container_extension, movies.genre, movies.release_date, " +
            "movies.duration_seconds, movies.rating, movies.year, movies.tmdb_id, movies.provider_id, " +
            "movies.watch_progress, movies.last_watched_at, movies.is_adult, movies.is_user_protected, movies.added_at"
    }
}
