package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.EpgSourceEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [EpgSourceDao]. */
public class EpgSourceDaoImpl(
    __db: RoomDatabase,
) : EpgSourceDao {
    private val __db: RoomDatabase = __db

    /** The database the query and write lambdas of app.data.dao run on. */
    public val database: RoomDatabase get() = __db

    internal val __insertAdapter: EntityInsertAdapter<EpgSourceEntity> =
        object : EntityInsertAdapter<EpgSourceEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `epg_sources` (`id`,`name`,`url`,`enabled`,`last_refresh_at`,`last_success_at`,`last_error`,`priority`,`created_at`,`updated_at`,`etag`,`last_modified_header`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: EpgSourceEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.url)
                statement.bindLong(4, if (entity.enabled) 1L else 0L)
                statement.bindLong(5, entity.lastRefreshAt)
                statement.bindLong(6, entity.lastSuccessAt)
                val _tmp7 = entity.lastError
                if (_tmp7 == null) statement.bindNull(7) else statement.bindText(7, _tmp7)
                statement.bindLong(8, entity.priority.toLong())
                statement.bindLong(9, entity.createdAt)
                statement.bindLong(10, entity.updatedAt)
                val _tmp11 = entity.etag
                if (_tmp11 == null) statement.bindNull(11) else statement.bindText(11, _tmp11)
                val _tmp12 = entity.lastModifiedHeader
                if (_tmp12 == null) statement.bindNull(12) else statement.bindText(12, _tmp12)
            }
        }

    /** Reads every row of a `SELECT * FROM epg_sources` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<EpgSourceEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "name")
        val _c2 = getColumnIndexOrThrow(_stmt, "url")
        val _c3 = getColumnIndexOrThrow(_stmt, "enabled")
        val _c4 = getColumnIndexOrThrow(_stmt, "last_refresh_at")
        val _c5 = getColumnIndexOrThrow(_stmt, "last_success_at")
        val _c6 = getColumnIndexOrThrow(_stmt, "last_error")
        val _c7 = getColumnIndexOrThrow(_stmt, "priority")
        val _c8 = getColumnIndexOrThrow(_stmt, "created_at")
        val _c9 = getColumnIndexOrThrow(_stmt, "updated_at")
        val _c10 = getColumnIndexOrThrow(_stmt, "etag")
        val _c11 = getColumnIndexOrThrow(_stmt, "last_modified_header")
        val _result = ArrayList<EpgSourceEntity>()
        while (_stmt.step()) {
            _result.add(EpgSourceEntity(id = _stmt.getLong(_c0), name = _stmt.getText(_c1), url = _stmt.getText(_c2), enabled = _stmt.getLong(_c3).toInt() != 0, lastRefreshAt = _stmt.getLong(_c4), lastSuccessAt = _stmt.getLong(_c5), lastError = if (_stmt.isNull(_c6)) null else _stmt.getText(_c6), priority = _stmt.getLong(_c7).toInt(), createdAt = _stmt.getLong(_c8), updatedAt = _stmt.getLong(_c9), etag = if (_stmt.isNull(_c10)) null else _stmt.getText(_c10), lastModifiedHeader = if (_stmt.isNull(_c11)) null else _stmt.getText(_c11)))
        }
        return _result
    }

    override suspend fun insert(entity: EpgSourceEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun insertAll(entities: List<EpgSourceEntity>) {
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insert(_connection, entities) }
    }

    override suspend fun getById(id: Long): EpgSourceEntity? {
        val _sql = "SELECT * FROM epg_sources WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun deleteById(id: Long) {
        val _sql = "DELETE FROM epg_sources WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
        }
    }

    override suspend fun getAll(): List<EpgSourceEntity> {
        val _sql = "SELECT * FROM epg_sources ORDER BY priority ASC, name ASC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt -> readRows(_stmt) }
        }
    }

    override fun observeAll(): Flow<List<EpgSourceEntity>> {
        val _sql = "SELECT * FROM epg_sources ORDER BY priority ASC, name ASC"
        return createFlow(__db, false, arrayOf("epg_sources")) { _connection ->
            _connection.prepare(_sql).use { _stmt -> readRows(_stmt) }
        }
    }

    override suspend fun getProviderIdsBySource(epgSourceId: Long): List<Long> {
        val _sql = "SELECT provider_id FROM provider_epg_sources WHERE epg_source_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, epgSourceId)
                val _result = ArrayList<Long>()
                while (_stmt.step()) _result.add(_stmt.getLong(0))
                _result
            }
        }
    }
}
