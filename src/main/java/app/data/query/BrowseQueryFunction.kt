package app.data.query

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * Text-and-time updates keyed by one id, selected by [kind]:
 * 3 sets a channel's aspect ratio in channel_preferences and returns the rows changed (0 when the
 * channel has no preference row yet); 4 records a failed refresh of an EPG source (the error text,
 * with the refresh and update times) and returns Unit.
 */
class BrowseQueryFunction(
    val value: String,
    val timestamp: Long,
    val id: Long,
    val kind: Int,
) : Function1<SQLiteConnection, Any?> {

    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        3 -> {
            connection.prepare("UPDATE channel_preferences SET aspect_ratio = ?, updated_at = ? WHERE channel_id = ?").use { statement ->
                statement.bindText(1, value)
                statement.bindLong(2, timestamp)
                statement.bindLong(3, id)
                statement.step()
            }
            getTotalChangedRows(connection)
        }

        4 -> {
            connection.prepare("UPDATE epg_sources SET last_refresh_at = ?, last_error = ?, updated_at = ? WHERE id = ?").use { statement ->
                statement.bindLong(1, timestamp)
                statement.bindText(2, value)
                statement.bindLong(3, timestamp)
                statement.bindLong(4, id)
                statement.step()
            }
            Unit
        }

        else -> throw IllegalArgumentException("No BrowseQueryFunction statement for kind $kind")
    }
}
