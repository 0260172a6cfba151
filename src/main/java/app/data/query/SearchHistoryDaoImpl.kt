package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [SearchHistoryDao]. */
public class SearchHistoryDaoImpl(
    __db: RoomDatabase,
) : SearchHistoryDao {
    private val __db: RoomDatabase = __db

    /** The database the query and write lambdas of app.data.dao run on. */
    public val database: RoomDatabase get() = __db

    internal val __insertAdapter: EntityInsertAdapter<SearchHistoryEntity> =
        object : EntityInsertAdapter<SearchHistoryEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `search_history` (`id`,`query`,`content_type`,`timestamp`,`provider_id`,`use_count`) VALUES (nullif(?, 0),?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.query)
                statement.bindText(3, entity.contentType)
                statement.bindLong(4, entity.timestamp)
                statement.bindLong(5, entity.providerId)
                statement.bindLong(6, entity.useCount.toLong())
            }
        }

    /** Reads every row of a `SELECT * FROM search_history` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<SearchHistoryEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "query")
        val _c2 = getColumnIndexOrThrow(_stmt, "content_type")
        val _c3 = getColumnIndexOrThrow(_stmt, "timestamp")
        val _c4 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c5 = getColumnIndexOrThrow(_stmt, "use_count")
        val _result = ArrayList<SearchHistoryEntity>()
        while (_stmt.step()) {
            _result.add(SearchHistoryEntity(id = _stmt.getLong(_c0), query = _stmt.getText(_c1), contentType = _stmt.getText(_c2), timestamp = _stmt.getLong(_c3), providerId = _stmt.getLong(_c4), useCount = _stmt.getLong(_c5).toInt()))
        }
        return _result
    }

    override suspend fun insert(entity: SearchHistoryEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override fun observeRecent(providerId: Long, limit: Int): Flow<List<SearchHistoryEntity>> {
        val _sql = "SELECT * FROM search_history WHERE provider_id = ? ORDER BY timestamp DESC LIMIT ?"
        return createFlow(__db, false, arrayOf("search_history")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, limit.toLong())
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteAll() {
        val _sql = "DELETE FROM search_history"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->

                _stmt.step()
            }
        }
    }

    override suspend fun deleteByScope(contentType: String, providerId: Long) {
        val _sql = "DELETE FROM search_history WHERE content_type = ? AND provider_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, contentType)
                _stmt.bindLong(2, providerId)
                _stmt.step()
            }
        }
    }
}
