package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.RecordingRunEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [RecordingRunDao]. */
public class RecordingRunDaoImpl(
    __db: RoomDatabase,
) : RecordingRunDao {
    private val __db: RoomDatabase = __db

    /** The given multi-table insert adapter; table 4 binds through the recording converters. */
    private val __insertAdapter: EntityInsertAdapter<Any> = CombinedEntityInsertAdapter(4, RecordingConverters())

    /** Reads every row of a `SELECT * FROM recording_runs` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<RecordingRunEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "schedule_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c3 = getColumnIndexOrThrow(_stmt, "channel_id")
        val _c4 = getColumnIndexOrThrow(_stmt, "channel_name")
        val _c5 = getColumnIndexOrThrow(_stmt, "stream_url")
        val _c6 = getColumnIndexOrThrow(_stmt, "program_title")
        val _c7 = getColumnIndexOrThrow(_stmt, "scheduled_start_ms")
        val _c8 = getColumnIndexOrThrow(_stmt, "scheduled_end_ms")
        val _c9 = getColumnIndexOrThrow(_stmt, "recurrence")
        val _c10 = getColumnIndexOrThrow(_stmt, "recurring_rule_id")
        val _c11 = getColumnIndexOrThrow(_stmt, "status")
        val _c12 = getColumnIndexOrThrow(_stmt, "source_type")
        val _c13 = getColumnIndexOrThrow(_stmt, "resolved_url")
        val _c14 = getColumnIndexOrThrow(_stmt, "headers_json")
        val _c15 = getColumnIndexOrThrow(_stmt, "user_agent")
        val _c16 = getColumnIndexOrThrow(_stmt, "expiration_time")
        val _c17 = getColumnIndexOrThrow(_stmt, "provider_label")
        val _c18 = getColumnIndexOrThrow(_stmt, "output_uri")
        val _c19 = getColumnIndexOrThrow(_stmt, "output_display_path")
        val _c20 = getColumnIndexOrThrow(_stmt, "bytes_written")
        val _c21 = getColumnIndexOrThrow(_stmt, "average_throughput_bps")
        val _c22 = getColumnIndexOrThrow(_stmt, "retry_count")
        val _c23 = getColumnIndexOrThrow(_stmt, "last_progress_at_ms")
        val _c24 = getColumnIndexOrThrow(_stmt, "failure_category")
        val _c25 = getColumnIndexOrThrow(_stmt, "failure_reason")
        val _c26 = getColumnIndexOrThrow(_stmt, "terminal_at_ms")
        val _c27 = getColumnIndexOrThrow(_stmt, "started_at_ms")
        val _c28 = getColumnIndexOrThrow(_stmt, "ended_at_ms")
        val _c29 = getColumnIndexOrThrow(_stmt, "schedule_enabled")
        val _c30 = getColumnIndexOrThrow(_stmt, "priority")
        val _c31 = getColumnIndexOrThrow(_stmt, "alarm_start_at_ms")
        val _c32 = getColumnIndexOrThrow(_stmt, "alarm_stop_at_ms")
        val _c33 = getColumnIndexOrThrow(_stmt, "created_at")
        val _c34 = getColumnIndexOrThrow(_stmt, "updated_at")
        val _c35 = getColumnIndexOrThrow(_stmt, "error_message")
        val _c36 = getColumnIndexOrThrow(_stmt, "updated_at_ms")
        val _c37 = getColumnIndexOrThrow(_stmt, "last_modified_ms")
        val _c38 = getColumnIndexOrThrow(_stmt, "stopped_at_ms")
        val _c39 = getColumnIndexOrThrow(_stmt, "ended_at")
        val _c40 = getColumnIndexOrThrow(_stmt, "cancelled_at")
        val _c41 = getColumnIndexOrThrow(_stmt, "is_active")
        val _c42 = getColumnIndexOrThrow(_stmt, "cancelled_at_ms")
        val _c43 = getColumnIndexOrThrow(_stmt, "resolution_mode")
        val _c44 = getColumnIndexOrThrow(_stmt, "resolver_status")
        val _c45 = getColumnIndexOrThrow(_stmt, "requested_quality")
        val _c46 = getColumnIndexOrThrow(_stmt, "is_manual")
        val _result = ArrayList<RecordingRunEntity>()
        while (_stmt.step()) {
            _result.add(RecordingRunEntity(id = _stmt.getText(_c0), scheduleId = _stmt.getLong(_c1), providerId = _stmt.getLong(_c2), channelId = _stmt.getLong(_c3), channelName = _stmt.getText(_c4), streamUrl = _stmt.getText(_c5), programTitle = if (_stmt.isNull(_c6)) null else _stmt.getText(_c6), scheduledStartMs = _stmt.getLong(_c7), scheduledEndMs = _stmt.getLong(_c8), recurrence = RecordingConverters.toRecurrence(_stmt.getText(_c9)), recurringRuleId = if (_stmt.isNull(_c10)) null else _stmt.getText(_c10), status = RecordingConverters.toStatus(_stmt.getText(_c11)), sourceType = RecordingConverters.toSourceType(_stmt.getText(_c12)), resolvedUrl = if (_stmt.isNull(_c13)) null else _stmt.getText(_c13), headersJson = _stmt.getText(_c14), userAgent = if (_stmt.isNull(_c15)) null else _stmt.getText(_c15), expirationTime = if (_stmt.isNull(_c16)) null else _stmt.getLong(_c16), providerLabel = if (_stmt.isNull(_c17)) null else _stmt.getText(_c17), outputUri = if (_stmt.isNull(_c18)) null else _stmt.getText(_c18), outputDisplayPath = if (_stmt.isNull(_c19)) null else _stmt.getText(_c19), bytesWritten = _stmt.getLong(_c20), averageThroughputBytesPerSecond = _stmt.getLong(_c21), retryCount = _stmt.getLong(_c22).toInt(), lastProgressAtMs = if (_stmt.isNull(_c23)) null else _stmt.getLong(_c23), failureCategory = RecordingConverters.toFailureCategory(_stmt.getText(_c24)), failureReason = if (_stmt.isNull(_c25)) null else _stmt.getText(_c25), terminalAtMs = if (_stmt.isNull(_c26)) null else _stmt.getLong(_c26), startedAtMs = if (_stmt.isNull(_c27)) null else _stmt.getLong(_c27), endedAtMs = if (_stmt.isNull(_c28)) null else _stmt.getLong(_c28), scheduleEnabled = _stmt.getLong(_c29).toInt() != 0, priority = _stmt.getLong(_c30).toInt(), alarmStartAtMs = if (_stmt.isNull(_c31)) null else _stmt.getLong(_c31), alarmStopAtMs = if (_stmt.isNull(_c32)) null else _stmt.getLong(_c32), createdAt = _stmt.getLong(_c33), updatedAt = _stmt.getLong(_c34), errorMessage = if (_stmt.isNull(_c35)) null else _stmt.getText(_c35), updatedAtMs = if (_stmt.isNull(_c36)) null else _stmt.getLong(_c36), lastModifiedMs = if (_stmt.isNull(_c37)) null else _stmt.getLong(_c37), stoppedAtMs = if (_stmt.isNull(_c38)) null else _stmt.getLong(_c38), endedAt = if (_stmt.isNull(_c39)) null else _stmt.getLong(_c39), cancelledAt = if (_stmt.isNull(_c40)) null else _stmt.getLong(_c40), isActive = _stmt.getLong(_c41).toInt() != 0, cancelledAtMs = if (_stmt.isNull(_c42)) null else _stmt.getLong(_c42), resolutionMode = if (_stmt.isNull(_c43)) null else _stmt.getText(_c43), resolverStatus = if (_stmt.isNull(_c44)) null else _stmt.getText(_c44), requestedQuality = if (_stmt.isNull(_c45)) null else _stmt.getText(_c45), isManual = _stmt.getLong(_c46).toInt() != 0))
        }
        return _result
    }

    override suspend fun insert(entity: RecordingRunEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity).also { writeVersion2Columns(_connection, entity) } }

    override suspend fun update(entity: RecordingRunEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity).also { writeVersion2Columns(_connection, entity) } }

    /** The columns of schema versions 2 and 3, which the given insert adapter does not bind. */
    private fun writeVersion2Columns(_connection: SQLiteConnection, entity: RecordingRunEntity) {
        _connection.prepare("UPDATE recording_runs SET error_message = ?, updated_at_ms = ?, last_modified_ms = ?, stopped_at_ms = ?, ended_at = ?, cancelled_at = ?, is_active = ?, cancelled_at_ms = ? WHERE id = ?").use { _stmt ->
            entity.errorMessage?.let { _stmt.bindText(1, it) } ?: _stmt.bindNull(1)
            entity.updatedAtMs?.let { _stmt.bindLong(2, it) } ?: _stmt.bindNull(2)
            entity.lastModifiedMs?.let { _stmt.bindLong(3, it) } ?: _stmt.bindNull(3)
            entity.stoppedAtMs?.let { _stmt.bindLong(4, it) } ?: _stmt.bindNull(4)
            entity.endedAt?.let { _stmt.bindLong(5, it) } ?: _stmt.bindNull(5)
            entity.cancelledAt?.let { _stmt.bindLong(6, it) } ?: _stmt.bindNull(6)
            _stmt.bindLong(7, if (entity.isActive) 1L else 0L)
            entity.cancelledAtMs?.let { _stmt.bindLong(8, it) } ?: _stmt.bindNull(8)
            _stmt.bindText(9, entity.id)
            _stmt.step()
        }
        _connection.prepare("UPDATE recording_runs SET resolution_mode = ?, resolver_status = ?, requested_quality = ?, is_manual = ? WHERE id = ?").use { _stmt ->
            entity.resolutionMode?.let { _stmt.bindText(1, it) } ?: _stmt.bindNull(1)
            entity.resolverStatus?.let { _stmt.bindText(2, it) } ?: _stmt.bindNull(2)
            entity.requestedQuality?.let { _stmt.bindText(3, it) } ?: _stmt.bindNull(3)
            _stmt.bindLong(4, if (entity.isManual) 1L else 0L)
            _stmt.bindText(5, entity.id)
            _stmt.step()
        }
    }

    override suspend fun getById(id: String): RecordingRunEntity? {
        val _sql = "SELECT * FROM recording_runs WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, id)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun findById(id: String): RecordingRunEntity? {
        val _sql = "SELECT * FROM recording_runs WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, id)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun deleteById(id: String) {
        val _sql = "DELETE FROM recording_runs WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, id)
                _stmt.step()
            }
        }
    }

    override suspend fun getAll(): List<RecordingRunEntity> {
        val _sql = "SELECT * FROM recording_runs ORDER BY scheduled_start_ms ASC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt -> readRows(_stmt) }
        }
    }

    override suspend fun getRuns(): List<RecordingRunEntity> {
        val _sql = "SELECT * FROM recording_runs WHERE status = 'RECORDING' ORDER BY scheduled_start_ms ASC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt -> readRows(_stmt) }
        }
    }

    override fun observeAll(): Flow<List<RecordingRunEntity>> {
        val _sql = "SELECT * FROM recording_runs ORDER BY scheduled_start_ms ASC"
        return createFlow(__db, false, arrayOf("recording_runs")) { _connection ->
            _connection.prepare(_sql).use { _stmt -> readRows(_stmt) }
        }
    }

    override suspend fun getByStatus(status: String): List<RecordingRunEntity> {
        val _sql = "SELECT * FROM recording_runs WHERE status = ? ORDER BY scheduled_start_ms ASC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, status)
                readRows(_stmt)
            }
        }
    }

    override suspend fun getByRecurringRuleId(recurringRuleId: String): List<RecordingRunEntity> {
        val _sql = "SELECT * FROM recording_runs WHERE recurring_rule_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, recurringRuleId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun findOverlapping(rangeStartMs: Long, rangeEndMs: Long): List<RecordingRunEntity> {
        val _sql = "SELECT * FROM recording_runs WHERE scheduled_start_ms < ? AND scheduled_end_ms > ? ORDER BY scheduled_start_ms ASC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, rangeEndMs)
                _stmt.bindLong(2, rangeStartMs)
                readRows(_stmt)
            }
        }
    }
}
