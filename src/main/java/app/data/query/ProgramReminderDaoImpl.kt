package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.ProgramReminderEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [ProgramReminderDao]. */
public class ProgramReminderDaoImpl(
    __db: RoomDatabase,
) : ProgramReminderDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapter: EntityInsertAdapter<ProgramReminderEntity> =
        object : EntityInsertAdapter<ProgramReminderEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `program_reminders` (`id`,`provider_id`,`channel_id`,`channel_name`,`program_title`,`program_start_time`,`program_end_time`,`lead_time_minutes`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ProgramReminderEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.providerId)
                statement.bindText(3, entity.channelId)
                statement.bindText(4, entity.channelName)
                statement.bindText(5, entity.programTitle)
                statement.bindLong(6, entity.programStartTime)
                statement.bindLong(7, entity.programEndTime)
                statement.bindLong(8, entity.leadTimeMinutes.toLong())
                statement.bindLong(9, entity.createdAt)
            }
        }

    /** Reads every row of a `SELECT * FROM program_reminders` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<ProgramReminderEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "channel_id")
        val _c3 = getColumnIndexOrThrow(_stmt, "channel_name")
        val _c4 = getColumnIndexOrThrow(_stmt, "program_title")
        val _c5 = getColumnIndexOrThrow(_stmt, "program_start_time")
        val _c6 = getColumnIndexOrThrow(_stmt, "program_end_time")
        val _c7 = getColumnIndexOrThrow(_stmt, "lead_time_minutes")
        val _c8 = getColumnIndexOrThrow(_stmt, "created_at")
        val _result = ArrayList<ProgramReminderEntity>()
        while (_stmt.step()) {
            _result.add(ProgramReminderEntity(id = _stmt.getLong(_c0), providerId = _stmt.getLong(_c1), channelId = _stmt.getText(_c2), channelName = _stmt.getText(_c3), programTitle = _stmt.getText(_c4), programStartTime = _stmt.getLong(_c5), programEndTime = _stmt.getLong(_c6), leadTimeMinutes = _stmt.getLong(_c7).toInt(), createdAt = _stmt.getLong(_c8)))
        }
        return _result
    }

    override suspend fun insert(entity: ProgramReminderEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun insertAll(entities: List<ProgramReminderEntity>) {
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insert(_connection, entities) }
    }

    override suspend fun getById(id: Long): ProgramReminderEntity? {
        val _sql = "SELECT * FROM program_reminders WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun getByProvider(providerId: Long): List<ProgramReminderEntity> {
        val _sql = "SELECT * FROM program_reminders WHERE provider_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override fun observeByProvider(providerId: Long): Flow<List<ProgramReminderEntity>> {
        val _sql = "SELECT * FROM program_reminders WHERE provider_id = ?"
        return createFlow(__db, false, arrayOf("program_reminders")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteByProvider(providerId: Long) {
        val _sql = "DELETE FROM program_reminders WHERE provider_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.step()
            }
        }
    }

    override suspend fun deleteById(id: Long) {
        val _sql = "DELETE FROM program_reminders WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
        }
    }

    override suspend fun getAll(): List<ProgramReminderEntity> {
        val _sql = "SELECT * FROM program_reminders ORDER BY program_start_time ASC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt -> readRows(_stmt) }
        }
    }
}
