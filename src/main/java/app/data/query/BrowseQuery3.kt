package app.data.query

import androidx.sqlite.SQLiteConnection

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
            readMovieBrowseRows(statement)
        }
    }

    private companion object {
        const val COLUMNS = MOVIE_BROWSE_COLUMNS
    }
}
