package app.data.query

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * Search-history update run before an insert: an existing entry for the same provider, query and
 * content type gets the new timestamp and one more use. Returns the number of rows changed (0 when
 * there is no such entry). [kind] is the statement id the caller passes (1).
 */
class SeriesCursor(
    val providerId: Long,
    val query: String,
    val contentType: String,
    val timestamp: Long,
    val kind: Int,
) : Function1<SQLiteConnection, Int> {

    override fun invoke(connection: SQLiteConnection): Int {
        connection.prepare(
            "UPDATE search_history SET timestamp = ?, use_count = use_count + 1 WHERE provider_id = ? AND query = ? AND content_type = ?",
        ).use { statement ->
            statement.bindLong(1, timestamp)
            statement.bindLong(2, providerId)
            statement.bindText(3, query)
            statement.bindText(4, contentType)
            statement.step()
        }
        return getTotalChangedRows(connection)
    }
}
