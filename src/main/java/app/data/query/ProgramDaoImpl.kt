package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.ProgramEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [ProgramDao]. */
public class ProgramDaoImpl(
    __db: RoomDatabase,
) : ProgramDao {
    private val __db: RoomDatabase = __db

    /** The database these queries run on. */
    val database: RoomDatabase get() = __db

    internal val __insertAdapter: EntityInsertAdapter<ProgramEntity> =
        object : EntityInsertAdapter<ProgramEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `programs` (`id`,`provider_id`,`channel_id`,`title`,`description`,`start_time`,`end_time`,`lang`,`rating`,`image_url`,`genre`,`category`,`has_archive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ProgramEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.providerId)
                statement.bindText(3, entity.channelId)
                statement.bindText(4, entity.title)
                statement.bindText(5, entity.description)
                statement.bindLong(6, entity.startTime)
                statement.bindLong(7, entity.endTime)
                statement.bindText(8, entity.lang)
                val _tmp9 = entity.rating
                if (_tmp9 == null) statement.bindNull(9) else statement.bindText(9, _tmp9)
                val _tmp10 = entity.imageUrl
                if (_tmp10 == null) statement.bindNull(10) else statement.bindText(10, _tmp10)
                val _tmp11 = entity.genre
                if (_tmp11 == null) statement.bindNull(11) else statement.bindText(11, _tmp11)
                val _tmp12 = entity.category
                if (_tmp12 == null) statement.bindNull(12) else statement.bindText(12, _tmp12)
                statement.bindLong(13, if (entity.hasArchive) 1L else 0L)
            }
        }

    /** Reads every row of a `SELECT * FROM programs` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<ProgramEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "channel_id")
        val _c3 = getColumnIndexOrThrow(_stmt, "title")
        val _c4 = getColumnIndexOrThrow(_stmt, "description")
        val _c5 = getColumnIndexOrThrow(_stmt, "start_time")
        val _c6 = getColumnIndexOrThrow(_stmt, "end_time")
        val _c7 = getColumnIndexOrThrow(_stmt, "lang")
        val _c8 = getColumnIndexOrThrow(_stmt, "rating")
        val _c9 = getColumnIndexOrThrow(_stmt, "image_url")
        val _c10 = getColumnIndexOrThrow(_stmt, "genre")
        val _c11 = getColumnIndexOrThrow(_stmt, "category")
        val _c12 = getColumnIndexOrThrow(_stmt, "has_archive")
        val _result = ArrayList<ProgramEntity>()
        while (_stmt.step()) {
            _result.add(ProgramEntity(id = _stmt.getLong(_c0), providerId = _stmt.getLong(_c1), channelId = _stmt.getText(_c2), title = _stmt.getText(_c3), description = _stmt.getText(_c4), startTime = _stmt.getLong(_c5), endTime = _stmt.getLong(_c6), lang = _stmt.getText(_c7), rating = if (_stmt.isNull(_c8)) null else _stmt.getText(_c8), imageUrl = if (_stmt.isNull(_c9)) null else _stmt.getText(_c9), genre = if (_stmt.isNull(_c10)) null else _stmt.getText(_c10), category = if (_stmt.isNull(_c11)) null else _stmt.getText(_c11), hasArchive = _stmt.getLong(_c12).toInt() != 0))
        }
        return _result
    }

    override suspend fun insert(entity: ProgramEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun insertAll(entities: List<ProgramEntity>) {
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insert(_connection, entities) }
    }

    override suspend fun getById(id: Long): ProgramEntity? {
        val _sql = "SELECT * FROM programs WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun getByProvider(providerId: Long): List<ProgramEntity> {
        val _sql = "SELECT * FROM programs WHERE provider_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override fun observeByProvider(providerId: Long): Flow<List<ProgramEntity>> {
        val _sql = "SELECT * FROM programs WHERE provider_id = ?"
        return createFlow(__db, false, arrayOf("programs")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteByProvider(providerId: Long) {
        val _sql = "DELETE FROM programs WHERE provider_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.step()
            }
        }
    }

    override suspend fun deleteById(id: Long) {
        val _sql = "DELETE FROM programs WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
        }
    }

    override suspend fun getForChannel(providerId: Long, channelId: String, startTime: Long, endTime: Long): List<ProgramEntity> {
        val _sql = "SELECT * FROM programs WHERE provider_id = ? AND channel_id = ? AND end_time > ? AND start_time < ? ORDER BY start_time ASC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindText(2, channelId)
                _stmt.bindLong(3, startTime)
                _stmt.bindLong(4, endTime)
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteOlderThan(endTime: Long) {
        val _sql = "DELETE FROM programs WHERE end_time < ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, endTime)
                _stmt.step()
            }
        }
    }
}
