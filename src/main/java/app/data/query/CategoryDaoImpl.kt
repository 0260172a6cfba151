package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.Flow
import storage.sqlite.ContentTypeConverter

/** Room implementation of [CategoryDao]. */
public class CategoryDaoImpl(
    __db: RoomDatabase,
) : CategoryDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfCategoryEntity: EntityInsertAdapter<CategoryEntity> =
        object : EntityInsertAdapter<CategoryEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `categories` (`id`,`category_id`,`name`,`parent_id`,`type`,`provider_id`,`is_adult`,`is_user_protected`,`sync_fingerprint`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.categoryId)
                statement.bindText(3, entity.name)
                statement.bindLong(4, entity.parentId)
                statement.bindText(5, ContentTypeConverter.contentTypeToString(entity.type)!!)
                statement.bindLong(6, entity.providerId)
                statement.bindLong(7, if (entity.isAdult) 1L else 0L)
                statement.bindLong(8, if (entity.isUserProtected) 1L else 0L)
                statement.bindText(9, entity.syncFingerprint)
            }
        }

    /** Reads every row of a `SELECT * FROM categories` statement. */
    private fun readCategories(statement: SQLiteStatement): List<CategoryEntity> {
        val _cursorIndexOfId = getColumnIndexOrThrow(statement, "id")
        val _cursorIndexOfCategoryId = getColumnIndexOrThrow(statement, "category_id")
        val _cursorIndexOfName = getColumnIndexOrThrow(statement, "name")
        val _cursorIndexOfParentId = getColumnIndexOrThrow(statement, "parent_id")
        val _cursorIndexOfType = getColumnIndexOrThrow(statement, "type")
        val _cursorIndexOfProviderId = getColumnIndexOrThrow(statement, "provider_id")
        val _cursorIndexOfIsAdult = getColumnIndexOrThrow(statement, "is_adult")
        val _cursorIndexOfIsUserProtected = getColumnIndexOrThrow(statement, "is_user_protected")
        val _cursorIndexOfSyncFingerprint = getColumnIndexOrThrow(statement, "sync_fingerprint")
        val _result = ArrayList<CategoryEntity>()
        while (statement.step()) {
            _result.add(
                CategoryEntity(
                    id = statement.getLong(_cursorIndexOfId),
                    categoryId = statement.getLong(_cursorIndexOfCategoryId),
                    name = statement.getText(_cursorIndexOfName),
                    parentId = statement.getLong(_cursorIndexOfParentId),
                    type = ContentTypeConverter.toContentType(statement.getText(_cursorIndexOfType))
                        ?: error("Expected NON-NULL 'com.bririro.domain.model.ContentType', but it was NULL."),
                    providerId = statement.getLong(_cursorIndexOfProviderId),
                    isAdult = statement.getLong(_cursorIndexOfIsAdult).toInt() != 0,
                    isUserProtected = statement.getLong(_cursorIndexOfIsUserProtected).toInt() != 0,
                    syncFingerprint = statement.getText(_cursorIndexOfSyncFingerprint),
                ),
            )
        }
        return _result
    }

    public override fun getCategories(providerId: Long, type: ContentType): Flow<List<CategoryEntity>> {
        val _sql = "SELECT * FROM categories WHERE provider_id = ? AND type = ? ORDER BY id ASC"
        return createFlow(__db, false, arrayOf("categories")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindText(2, type.name)
                readCategories(_stmt)
            }
        }
    }

    public override suspend fun getCategoriesNow(providerId: Long, type: ContentType): List<CategoryEntity> {
        val _sql = "SELECT * FROM categories WHERE provider_id = ? AND type = ? ORDER BY id ASC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindText(2, type.name)
                readCategories(_stmt)
            }
        }
    }

    public override suspend fun getByCategoryId(providerId: Long, type: ContentType, categoryId: Long): CategoryEntity? {
        val _sql = "SELECT * FROM categories WHERE provider_id = ? AND type = ? AND category_id = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindText(2, type.name)
                _stmt.bindLong(3, categoryId)
                readCategories(_stmt).firstOrNull()
            }
        }
    }

    public override suspend fun insertAll(categories: List<CategoryEntity>) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfCategoryEntity.insert(_connection, categories)
        }
    }

    public override suspend fun deleteByProviderAndType(providerId: Long, type: ContentType) {
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare("DELETE FROM categories WHERE provider_id = ? AND type = ?").use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindText(2, type.name)
                _stmt.step()
            }
        }
    }

    public override suspend fun deleteByProvider(providerId: Long) {
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare("DELETE FROM categories WHERE provider_id = ?").use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.step()
            }
        }
    }

    public override suspend fun pruneOrphanedChannels(cutoff: Long): Int = performSuspending(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM programs WHERE end_time < ?").use { _stmt ->
            _stmt.bindLong(1, cutoff)
            _stmt.step()
        }
        androidx.room.util.getTotalChangedRows(_connection)
    }
}
