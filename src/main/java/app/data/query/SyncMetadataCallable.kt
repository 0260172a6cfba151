package app.data.query

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.SyncMetadataEntity

/**
 * A read of the sync_metadata table run inside performSuspending; [kind] picks the query. Kind 29
 * is the row of one provider (null when it has none).
 */
class SyncMetadataCallable(
    private val providerId: Long,
    private val kind: Int,
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        29 -> connection.prepare("SELECT * FROM sync_metadata WHERE provider_id = ?").use { statement ->
            statement.bindLong(1, providerId)
            readSyncMetadataRows(statement).firstOrNull()
        }
        else -> throw IllegalArgumentException("Unknown sync metadata query $kind")
    }
}
