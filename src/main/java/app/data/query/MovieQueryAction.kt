package app.data.query

import androidx.sqlite.SQLiteConnection

/**
 * Statement bodies keyed by one id, selected by [caseId], for the DAO transactions of
 * app.data.dao (profile members, episodes of a series, movies of a provider). Writes return Unit;
 * case 15 returns the movie id pairs of a provider.
 */
class MovieQueryAction(
    val id: Long,
    val caseId: Int,
) : Function1<SQLiteConnection, Any?> {

    override fun invoke(_connection: SQLiteConnection): Any? = when (caseId) {

        // The providers' guide programmes that ended before the time [id] (MovieCategorySyncCore's trim).
        4 -> {
            _connection.prepare("DELETE FROM programs WHERE end_time < ?").use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
            Unit
        }

        // Clears the members of one combined M3U profile before its new member list is written.
        0 -> {
            _connection.prepare("DELETE FROM combined_m3u_profile_members WHERE profile_id = ?").use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
            Unit
        }

        // After the episodes of a series are rewritten, copies resume position and last-watched
        // time back from playback_history (0 where no history row exists).
        11 -> {
            val _sql = """
        UPDATE episodes
        SET watch_progress = COALESCE((
            SELECT resume_position_ms FROM playback_history
            WHERE playback_history.content_id = episodes.id
              AND playback_history.content_type = 'SERIES_EPISODE'
              AND playback_history.provider_id = episodes.provider_id
        ), 0),
            last_watched_at = COALESCE((
                SELECT last_watched_at FROM playback_history
                WHERE playback_history.content_id = episodes.id
                  AND playback_history.content_type = 'SERIES_EPISODE'
                  AND playback_history.provider_id = episodes.provider_id
            ), 0)
        WHERE series_id = ?
        """
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
            Unit
        }

        // Removes the stored episodes of a series; the merged list written next keeps the row ids
        // of episodes the provider still delivers.
        12 -> {
            _connection.prepare("DELETE FROM episodes WHERE series_id = ?").use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
            Unit
        }

        // Local row ids paired with the provider's stream_id, over all movies of the provider.
        15 -> {
            _connection.prepare("SELECT id, stream_id AS remote_id FROM movies WHERE provider_id = ?").use { _stmt ->
                _stmt.bindLong(1, id)
                buildList {
                    while (_stmt.step()) {
                        add(ChannelIdPair(id = _stmt.getLong(0), remoteId = _stmt.getLong(1)))
                    }
                }
            }
        }

        // The provider's films part-watched, the one watched last first (the movie home shelves' "continue").
        20 -> {
            _connection.prepare("SELECT $MOVIE_BROWSE_COLUMNS FROM movies WHERE provider_id = ? AND watch_progress > 0 ORDER BY last_watched_at DESC").use { _stmt ->
                _stmt.bindLong(1, id)
                readMovieBrowseRows(_stmt)
            }
        }

        // How many films each category of the provider holds, by category id (the catalogue's counts).
        21 -> {
            _connection.prepare("SELECT category_id, COUNT(*) FROM movies WHERE provider_id = ? AND category_id IS NOT NULL GROUP BY category_id").use { _stmt ->
                _stmt.bindLong(1, id)
                buildMap<Long, Int> {
                    while (_stmt.step()) {
                        put(_stmt.getLong(0), _stmt.getLong(1).toInt())
                    }
                }
            }
        }

        else -> throw IllegalArgumentException("No MovieQueryAction statement for case $caseId")
    }
}
