package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.SeriesCategoryHydrationEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [SeriesCategoryHydrationDao]. */
public class SeriesCategoryHydrationDaoImpl(
    __db: RoomDatabase,
) : SeriesCategoryHydrationDao {
    private val __db: RoomDatabase = __db

    internal val __insertAdapter: EntityInsertAdapter<SeriesCategoryHydrationEntity> =
        object : EntityInsertAdapter<SeriesCategoryHydrationEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `series_category_hydration` (`provider_id`,`category_id`,`last_hydrated_at`,`item_count`,`last_status`,`last_error`,`last_loaded_page`,`total_pages`,`is_complete`,`page_size`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: SeriesCategoryHydrationEntity) {
                statement.bindLong(1, entity.providerId)
                statement.bindLong(2, entity.categoryId)
                statement.bindLong(3, entity.lastHydratedAt)
                statement.bindLong(4, entity.itemCount.toLong())
                statement.bindText(5, entity.lastStatus)
                val _tmp6 = entity.lastError
                if (_tmp6 == null) statement.bindNull(6) else statement.bindText(6, _tmp6)
                statement.bindLong(7, entity.lastLoadedPage.toLong())
                statement.bindLong(8, entity.totalPages.toLong())
                statement.bindLong(9, if (entity.isComplete) 1L else 0L)
                statement.bindLong(10, entity.pageSize.toLong())
            }
        }

    /** Reads every row of a `SELECT * FROM series_category_hydration` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<SeriesCategoryHydrationEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c1 = getColumnIndexOrThrow(_stmt, "category_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "last_hydrated_at")
        val _c3 = getColumnIndexOrThrow(_stmt, "item_count")
        val _c4 = getColumnIndexOrThrow(_stmt, "last_status")
        val _c5 = getColumnIndexOrThrow(_stmt, "last_error")
        val _c6 = getColumnIndexOrThrow(_stmt, "last_loaded_page")
        val _c7 = getColumnIndexOrThrow(_stmt, "total_pages")
        val _c8 = getColumnIndexOrThrow(_stmt, "is_complete")
        val _c9 = getColumnIndexOrThrow(_stmt, "page_size")
        val _result = ArrayList<SeriesCategoryHydrationEntity>()
        while (_stmt.step()) {
            _result.add(SeriesCategoryHydrationEntity(providerId = _stmt.getLong(_c0), categoryId = _stmt.getLong(_c1), lastHydratedAt = _stmt.getLong(_c2), itemCount = _stmt.getLong(_c3).toInt(), lastStatus = _stmt.getText(_c4), lastError = if (_stmt.isNull(_c5)) null else _stmt.getText(_c5), lastLoadedPage = _stmt.getLong(_c6).toInt(), totalPages = _stmt.getLong(_c7).toInt(), isComplete = _stmt.getLong(_c8).toInt() != 0, pageSize = _stmt.getLong(_c9).toInt()))
        }
        return _result
    }

    override suspend fun upsert(entity: SeriesCategoryHydrationEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun get(providerId: Long, categoryId: Long): SeriesCategoryHydrationEntity? {
        val _sql = "SELECT * FROM series_category_hydration WHERE provider_id = ? AND category_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, categoryId)
                readRows(_stmt).firstOrNull()
            }
        }
    }
}
