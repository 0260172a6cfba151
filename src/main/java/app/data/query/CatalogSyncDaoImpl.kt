package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.CategoryImportStageEntity
import kotlinx.coroutines.flow.Flow
import storage.sqlite.ContentTypeConverter

/** Room implementation of [CatalogSyncDao]. */
public class CatalogSyncDaoImpl(
    __db: RoomDatabase,
) : CatalogSyncDao {
    private val __db: RoomDatabase = __db

    /** The content-type converters [CombinedEntityInsertAdapter] reads from its owner. */
    public val providerDaos: ContentTypeConverter = ContentTypeConverter()

    /** The given multi-table insert adapter; table 0 binds this DAO's entity. */
    private val __insertAdapter: EntityInsertAdapter<Any> = CombinedEntityInsertAdapter(0, this)

    /** Reads every row of a `SELECT * FROM category_import_stage` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<CategoryImportStageEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "session_id")
        val _c1 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "category_id")
        val _c3 = getColumnIndexOrThrow(_stmt, "name")
        val _c4 = getColumnIndexOrThrow(_stmt, "parent_id")
        val _c5 = getColumnIndexOrThrow(_stmt, "type")
        val _c6 = getColumnIndexOrThrow(_stmt, "is_adult")
        val _c7 = getColumnIndexOrThrow(_stmt, "sync_fingerprint")
        val _c8 = getColumnIndexOrThrow(_stmt, "display_order")
        val _result = ArrayList<CategoryImportStageEntity>()
        while (_stmt.step()) {
            _result.add(CategoryImportStageEntity(sessionId = _stmt.getLong(_c0), providerId = _stmt.getLong(_c1), categoryId = _stmt.getLong(_c2), name = _stmt.getText(_c3), parentId = if (_stmt.isNull(_c4)) null else _stmt.getLong(_c4), type = ContentTypeConverter.toContentType(_stmt.getText(_c5))!!, isAdult = _stmt.getLong(_c6).toInt() != 0, syncFingerprint = _stmt.getText(_c7), displayOrder = _stmt.getLong(_c8)))
        }
        return _result
    }

    override suspend fun insertCategoryStages(entities: List<CategoryImportStageEntity>) {
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insert(_connection, entities) }
    }

    override suspend fun clearCategoryStages(providerId: Long, sessionId: Long) {
        val _sql = "DELETE FROM category_import_stage WHERE provider_id = ? AND session_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, sessionId)
                _stmt.step()
            }
        }
    }
}
