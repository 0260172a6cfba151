package app.data.query

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.ProviderEpgSourceEntity

/**
 * The update adapter of the given DAO shells (their `SyncState(kind)` field, beside the `SqlArgBuffer(kind)` insert
 * adapter): [kind] picks the table and its binding (4: provider_epg_sources, EpgSync's, which EpgSourceTransaction
 * runs). The other shells' kinds (1, 3, 5) have no update that their callers run.
 */
class SyncState(private val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        4 -> "UPDATE OR ABORT `provider_epg_sources` SET `id` = ?,`provider_id` = ?,`epg_source_id` = ?,`priority` = ?,`enabled` = ? WHERE `id` = ?"
        else -> throw IllegalArgumentException("No update statement of kind $kind")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            4 -> (entity as ProviderEpgSourceEntity).run {
                statement.bindLong(1, id)
                statement.bindLong(2, providerId)
                statement.bindLong(3, epgSourceId)
                statement.bindLong(4, priority.toLong())
                statement.bindLong(5, if (enabled) 1L else 0L)
                statement.bindLong(6, id)
            }
            else -> throw IllegalArgumentException("No update statement of kind $kind")
        }
    }
}
