package app.data.query

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.ProviderEpgSourceEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [ProviderEpgSourceDao]. */
public class ProviderEpgSourceDaoImpl(
    __db: RoomDatabase,
) : ProviderEpgSourceDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapter: EntityInsertAdapter<ProviderEpgSourceEntity> =
        object : EntityInsertAdapter<ProviderEpgSourceEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `provider_epg_sources` (`id`,`provider_id`,`epg_source_id`,`priority`,`enabled`) VALUES (nullif(?, 0),?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ProviderEpgSourceEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.providerId)
                statement.bindLong(3, entity.epgSourceId)
                statement.bindLong(4, entity.priority.toLong())
                statement.bindLong(5, if (entity.enabled) 1L else 0L)
            }
        }

    /** The insert adapter under the name [EpgSourceTransaction] reads (kind 0). */
    internal val cache: EntityInsertAdapter<ProviderEpgSourceEntity> get() = __insertAdapter

    /** The update adapter [EpgSourceTransaction] runs for every other kind. */
    internal val syncState: EntityDeleteOrUpdateAdapter<ProviderEpgSourceEntity> =
        object : EntityDeleteOrUpdateAdapter<ProviderEpgSourceEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `provider_epg_sources` SET `id` = ?,`provider_id` = ?,`epg_source_id` = ?,`priority` = ?,`enabled` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ProviderEpgSourceEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.providerId)
                statement.bindLong(3, entity.epgSourceId)
                statement.bindLong(4, entity.priority.toLong())
                statement.bindLong(5, if (entity.enabled) 1L else 0L)
                statement.bindLong(6, entity.id)
            }
        }

    /** Reads every row of a `SELECT * FROM provider_epg_sources` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<ProviderEpgSourceEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "epg_source_id")
        val _c3 = getColumnIndexOrThrow(_stmt, "priority")
        val _c4 = getColumnIndexOrThrow(_stmt, "enabled")
        val _result = ArrayList<ProviderEpgSourceEntity>()
        while (_stmt.step()) {
            _result.add(ProviderEpgSourceEntity(id = _stmt.getLong(_c0), providerId = _stmt.getLong(_c1), epgSourceId = _stmt.getLong(_c2), priority = _stmt.getLong(_c3).toInt(), enabled = _stmt.getLong(_c4).toInt() != 0))
        }
        return _result
    }

    override suspend fun insert(entity: ProviderEpgSourceEntity): Long =
        performSuspending(__db, false, true, EpgSourceTransaction(this, entity, 0)) as Long

    override suspend fun insertAll(entities: List<ProviderEpgSourceEntity>) {
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insert(_connection, entities) }
    }

    override suspend fun getById(id: Long): ProviderEpgSourceEntity? {
        val _sql = "SELECT * FROM provider_epg_sources WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun getByProvider(providerId: Long): List<ProviderEpgSourceEntity> {
        val _sql = "SELECT * FROM provider_epg_sources WHERE provider_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override fun observeByProvider(providerId: Long): Flow<List<ProviderEpgSourceEntity>> {
        val _sql = "SELECT * FROM provider_epg_sources WHERE provider_id = ?"
        return createFlow(__db, false, arrayOf("provider_epg_sources")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteByProvider(providerId: Long) {
        val _sql = "DELETE FROM provider_epg_sources WHERE provider_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.step()
            }
        }
    }

    override suspend fun deleteById(id: Long) {
        val _sql = "DELETE FROM provider_epg_sources WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
        }
    }

    override suspend fun deleteAssignment(providerId: Long, epgSourceId: Long) {
        val _sql = "DELETE FROM provider_epg_sources WHERE provider_id = ? AND epg_source_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, epgSourceId)
                _stmt.step()
            }
        }
    }
}
