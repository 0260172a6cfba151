package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.VirtualGroupEntity
import kotlinx.coroutines.flow.Flow
import storage.sqlite.ContentTypeConverter

/** Room implementation of [VirtualGroupDao]. */
public class VirtualGroupDaoImpl(
    __db: RoomDatabase,
) : VirtualGroupDao {
    private val __db: RoomDatabase = __db

    /** The converters the virtual group queries read content types with. */
    public val converters: ContentTypeConverter = ContentTypeConverter()

    /** The same converters under the name [CombinedEntityInsertAdapter] reads. */
    public val virtualGroupDaos: ContentTypeConverter get() = converters

    /** The given multi-table insert adapter; table 7 binds this DAO's entity. */
    internal val __insertAdapter: EntityInsertAdapter<Any> = CombinedEntityInsertAdapter(7, this)

    /** Reads every row of a `SELECT * FROM virtual_groups` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<VirtualGroupEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "name")
        val _c3 = getColumnIndexOrThrow(_stmt, "icon_emoji")
        val _c4 = getColumnIndexOrThrow(_stmt, "position")
        val _c5 = getColumnIndexOrThrow(_stmt, "created_at")
        val _c6 = getColumnIndexOrThrow(_stmt, "content_type")
        val _result = ArrayList<VirtualGroupEntity>()
        while (_stmt.step()) {
            _result.add(VirtualGroupEntity(id = _stmt.getLong(_c0), providerId = _stmt.getLong(_c1), name = _stmt.getText(_c2), iconEmoji = if (_stmt.isNull(_c3)) null else _stmt.getText(_c3), position = _stmt.getLong(_c4).toInt(), createdAt = _stmt.getLong(_c5), contentType = ContentTypeConverter.toContentType(_stmt.getText(_c6))!!))
        }
        return _result
    }

    override suspend fun insert(entity: VirtualGroupEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun insertAll(entities: List<VirtualGroupEntity>) {
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insert(_connection, entities) }
    }

    override suspend fun getById(id: Long): VirtualGroupEntity? {
        val _sql = "SELECT * FROM virtual_groups WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun getByProvider(providerId: Long): List<VirtualGroupEntity> {
        val _sql = "SELECT * FROM virtual_groups WHERE provider_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override fun observeByProvider(providerId: Long): Flow<List<VirtualGroupEntity>> {
        val _sql = "SELECT * FROM virtual_groups WHERE provider_id = ?"
        return createFlow(__db, false, arrayOf("virtual_groups")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteByProvider(providerId: Long) {
        val _sql = "DELETE FROM virtual_groups WHERE provider_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.step()
            }
        }
    }

    override suspend fun deleteById(id: Long) {
        val _sql = "DELETE FROM virtual_groups WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
        }
    }
}
