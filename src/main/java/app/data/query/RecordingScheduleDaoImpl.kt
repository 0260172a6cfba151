package app.data.query

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.RecordingScheduleEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [RecordingScheduleDao]. */
public class RecordingScheduleDaoImpl(
    __db: RoomDatabase,
) : RecordingScheduleDao {
    private val __db: RoomDatabase = __db

    /** A schedule row's recurrence column decoded (the given HomeQueryFunction's schedule read calls it). */
    fun toRecordingRecurrence(value: String): com.bririro.domain.model.RecordingRecurrence = RecordingConverters.toRecurrence(value)

    /** The given multi-table insert adapter; table 5 binds through the recording converters. */
    internal val insertAdapter: EntityInsertAdapter<Any> = CombinedEntityInsertAdapter(5, RecordingConverters())

    internal val updateAdapter: EntityDeleteOrUpdateAdapter<RecordingScheduleEntity> =
        object : EntityDeleteOrUpdateAdapter<RecordingScheduleEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `recording_schedules` SET `id` = ?,`provider_id` = ?,`channel_id` = ?,`channel_name` = ?,`stream_url` = ?,`program_title` = ?,`requested_start_ms` = ?,`requested_end_ms` = ?,`recurrence` = ?,`recurring_rule_id` = ?,`enabled` = ?,`is_manual` = ?,`priority` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: RecordingScheduleEntity) {
                bindSchedule(statement, entity)
                statement.bindLong(16, entity.id)
            }
        }

    /** Binds the 15 columns in the order of the insert and update statements. */
    private fun bindSchedule(statement: SQLiteStatement, entity: RecordingScheduleEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.providerId)
        statement.bindLong(3, entity.channelId)
        statement.bindText(4, entity.channelName)
        statement.bindText(5, entity.streamUrl)
        val _tmp6 = entity.programTitle
        if (_tmp6 == null) statement.bindNull(6) else statement.bindText(6, _tmp6)
        statement.bindLong(7, entity.requestedStartMs)
        statement.bindLong(8, entity.requestedEndMs)
        statement.bindText(9, RecordingConverters.recurrenceToString(RecordingConverters(), entity.recurrence))
        val _tmp10 = entity.recurringRuleId
        if (_tmp10 == null) statement.bindNull(10) else statement.bindText(10, _tmp10)
        statement.bindLong(11, if (entity.enabled) 1L else 0L)
        statement.bindLong(12, if (entity.isManual) 1L else 0L)
        statement.bindLong(13, entity.priority.toLong())
        statement.bindLong(14, entity.createdAt)
        statement.bindLong(15, entity.updatedAt)
    }

    /** Reads every row of a `SELECT * FROM recording_schedules` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<RecordingScheduleEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "channel_id")
        val _c3 = getColumnIndexOrThrow(_stmt, "channel_name")
        val _c4 = getColumnIndexOrThrow(_stmt, "stream_url")
        val _c5 = getColumnIndexOrThrow(_stmt, "program_title")
        val _c6 = getColumnIndexOrThrow(_stmt, "requested_start_ms")
        val _c7 = getColumnIndexOrThrow(_stmt, "requested_end_ms")
        val _c8 = getColumnIndexOrThrow(_stmt, "recurrence")
        val _c9 = getColumnIndexOrThrow(_stmt, "recurring_rule_id")
        val _c10 = getColumnIndexOrThrow(_stmt, "enabled")
        val _c11 = getColumnIndexOrThrow(_stmt, "is_manual")
        val _c12 = getColumnIndexOrThrow(_stmt, "priority")
        val _c13 = getColumnIndexOrThrow(_stmt, "created_at")
        val _c14 = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result = ArrayList<RecordingScheduleEntity>()
        while (_stmt.step()) {
            _result.add(RecordingScheduleEntity(id = _stmt.getLong(_c0), providerId = _stmt.getLong(_c1), channelId = _stmt.getLong(_c2), channelName = _stmt.getText(_c3), streamUrl = _stmt.getText(_c4), programTitle = if (_stmt.isNull(_c5)) null else _stmt.getText(_c5), requestedStartMs = _stmt.getLong(_c6), requestedEndMs = _stmt.getLong(_c7), recurrence = RecordingConverters.toRecurrence(_stmt.getText(_c8)), recurringRuleId = if (_stmt.isNull(_c9)) null else _stmt.getText(_c9), enabled = _stmt.getLong(_c10).toInt() != 0, isManual = _stmt.getLong(_c11).toInt() != 0, priority = _stmt.getLong(_c12).toInt(), createdAt = _stmt.getLong(_c13), updatedAt = _stmt.getLong(_c14)))
        }
        return _result
    }

    override suspend fun insert(entity: RecordingScheduleEntity): Long =
        performSuspending(__db, false, true, ScheduleStatementAction(this, entity, 0)) as Long

    override suspend fun update(entity: RecordingScheduleEntity) {
        performSuspending(__db, false, true, ScheduleStatementAction(this, entity, 1))
    }

    override suspend fun insertAll(entities: List<RecordingScheduleEntity>) {
        performSuspending(__db, false, true) { _connection -> insertAdapter.insert(_connection, entities) }
    }

    override suspend fun getById(id: Long): RecordingScheduleEntity? {
        val _sql = "SELECT * FROM recording_schedules WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun getByProvider(providerId: Long): List<RecordingScheduleEntity> {
        val _sql = "SELECT * FROM recording_schedules WHERE provider_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override fun observeByProvider(providerId: Long): Flow<List<RecordingScheduleEntity>> {
        val _sql = "SELECT * FROM recording_schedules WHERE provider_id = ?"
        return createFlow(__db, false, arrayOf("recording_schedules")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteByProvider(providerId: Long) {
        val _sql = "DELETE FROM recording_schedules WHERE provider_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.step()
            }
        }
    }

    override suspend fun deleteById(id: Long) {
        val _sql = "DELETE FROM recording_schedules WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
        }
    }
}
