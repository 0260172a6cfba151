/*
 * Holds two database actions, each returned as a lambda over a SQLiteConnection. One writes a
 * channel's audio-video offset and reports how many rows changed. The other lists recording runs
 * that are scheduled or recording and whose scheduled span overlaps a given window. Each lambda
 * prepares its own statement, binds arguments in placeholder order, steps it and closes it in
 * finally, so nothing is kept between calls. The run query looks up columns by name once per call
 * and turns stored text into domain enums through the supplied RecordingConverters.
 */
package app.data.query

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.RecordingRunEntity
import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingSourceType
import com.bririro.domain.model.RecordingStatus

/**
 * Updates an existing channel_preferences row only. If no row has this channel_id, nothing is
 * inserted and the lambda returns 0. A null offset clears the column to SQL NULL, and updatedAt is
 * written to the matched row in either case.
 */
fun ChannelAudioVideoOffsetUpdateQuery(audioVideoOffsetMs: Int?, updatedAt: Long, channelId: Long): Function1<SQLiteConnection, Int> =
    { _connection: SQLiteConnection ->
        val _sql: String = "UPDATE channel_preferences SET audio_video_offset_ms = ?, updated_at = ? WHERE channel_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Bind positions count from 1 and follow the order of the ? marks in the SQL.
            var _argIndex: Int = 1
            // A null offset goes through bindNull because bindLong needs a value. Any Int widens
            // to Long without loss.
            if (audioVideoOffsetMs == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, audioVideoOffsetMs.toLong())
            }
            _argIndex = 2
            _stmt.bindLong(_argIndex, updatedAt)
            _argIndex = 3
            _stmt.bindLong(_argIndex, channelId)
            // An UPDATE produces no rows, so a single step() runs it to completion.
            _stmt.step()
            // getTotalChangedRows asks this same connection for the change count of its most
            // recent statement, so it must run right after step() and on this connection. For
            // example, one matching channel gives 1 and none gives 0.
            getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }

/**
 * Returns active runs, meaning status SCHEDULED or RECORDING, ordered by scheduled start with the
 * earliest first. A run qualifies when it starts before timeMs and ends after channelOrWindowMs,
 * both tests strict. With both arguments equal to t, this selects the runs in progress at t.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "REDUNDANT_PROJECTION", "UNCHECKED_CAST", "UNUSED_EXPRESSION"])
fun RecordingRunQuery(timeMs: Long, channelOrWindowMs: Long, converters: RecordingConverters): Function1<SQLiteConnection, List<RecordingRunEntity>> =
    { _connection: SQLiteConnection ->
        val _sql: String = "\n        SELECT * FROM recording_runs\n        WHERE (status = 'SCHEDULED' OR status = 'RECORDING')\n          AND scheduled_start_ms < ?\n          AND scheduled_end_ms > ?\n        ORDER BY scheduled_start_ms ASC\n        "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Argument 1 is an upper bound on scheduled_start_ms and argument 2 a lower bound on
            // scheduled_end_ms. Example with timeMs 1000 and channelOrWindowMs 500: a run from 900
            // to 1200 qualifies. A run starting at 1000 does not, because the start test is
            // strict, and neither does a run ending at 500.
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, timeMs)
            _argIndex = 2
            _stmt.bindLong(_argIndex, channelOrWindowMs)
            // SELECT * gives no fixed column order, so each index is looked up by name once before
            // the loop. A missing column throws here, before any row is read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _cursorIndexOfScheduleId: Int = getColumnIndexOrThrow(_stmt, "schedule_id")
            val _cursorIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "provider_id")
            val _cursorIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channel_id")
            val _cursorIndexOfChannelName: Int = getColumnIndexOrThrow(_stmt, "channel_name")
            val _cursorIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "stream_url")
            val _cursorIndexOfProgramTitle: Int = getColumnIndexOrThrow(_stmt, "program_title")
            val _cursorIndexOfScheduledStartMs: Int = getColumnIndexOrThrow(_stmt, "scheduled_start_ms")
            val _cursorIndexOfScheduledEndMs: Int = getColumnIndexOrThrow(_stmt, "scheduled_end_ms")
            val _cursorIndexOfRecurrence: Int = getColumnIndexOrThrow(_stmt, "recurrence")
            val _cursorIndexOfRecurringRuleId: Int = getColumnIndexOrThrow(_stmt, "recurring_rule_id")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
            val _cursorIndexOfResolvedUrl: Int = getColumnIndexOrThrow(_stmt, "resolved_url")
            val _cursorIndexOfHeadersJson: Int = getColumnIndexOrThrow(_stmt, "headers_json")
            val _cursorIndexOfUserAgent: Int = getColumnIndexOrThrow(_stmt, "user_agent")
            val _cursorIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expiration_time")
            val _cursorIndexOfProviderLabel: Int = getColumnIndexOrThrow(_stmt, "provider_label")
            val _cursorIndexOfOutputUri: Int = getColumnIndexOrThrow(_stmt, "output_uri")
            val _cursorIndexOfOutputDisplayPath: Int = getColumnIndexOrThrow(_stmt, "output_display_path")
            val _cursorIndexOfBytesWritten: Int = getColumnIndexOrThrow(_stmt, "bytes_written")
            val _cursorIndexOfAverageThroughputBps: Int = getColumnIndexOrThrow(_stmt, "average_throughput_bps")
            val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(_stmt, "retry_count")
            val _cursorIndexOfLastProgressAtMs: Int = getColumnIndexOrThrow(_stmt, "last_progress_at_ms")
            val _cursorIndexOfFailureCategory: Int = getColumnIndexOrThrow(_stmt, "failure_category")
            val _cursorIndexOfFailureReason: Int = getColumnIndexOrThrow(_stmt, "failure_reason")
            val _cursorIndexOfTerminalAtMs: Int = getColumnIndexOrThrow(_stmt, "terminal_at_ms")
            val _cursorIndexOfStartedAtMs: Int = getColumnIndexOrThrow(_stmt, "started_at_ms")
            val _cursorIndexOfEndedAtMs: Int = getColumnIndexOrThrow(_stmt, "ended_at_ms")
            val _cursorIndexOfScheduleEnabled: Int = getColumnIndexOrThrow(_stmt, "schedule_enabled")
            val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
            val _cursorIndexOfAlarmStartAtMs: Int = getColumnIndexOrThrow(_stmt, "alarm_start_at_ms")
            val _cursorIndexOfAlarmStopAtMs: Int = getColumnIndexOrThrow(_stmt, "alarm_stop_at_ms")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
            val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
            // One entity is added per matching row, and no match gives an empty list.
            val _result: MutableList<RecordingRunEntity> = mutableListOf<RecordingRunEntity>()
            // Each step() moves to the next row, so the enum converters run once per row.
            while (_stmt.step()) {
                val _item: RecordingRunEntity
                val _tmpId: String
                // id is a text key, read without a null check like the other non-null columns.
                _tmpId = _stmt.getText(_cursorIndexOfId)
                val _tmpScheduleId: Long
                _tmpScheduleId = _stmt.getLong(_cursorIndexOfScheduleId)
                val _tmpProviderId: Long
                _tmpProviderId = _stmt.getLong(_cursorIndexOfProviderId)
                val _tmpChannelId: Long
                _tmpChannelId = _stmt.getLong(_cursorIndexOfChannelId)
                val _tmpChannelName: String
                _tmpChannelName = _stmt.getText(_cursorIndexOfChannelName)
                val _tmpStreamUrl: String
                _tmpStreamUrl = _stmt.getText(_cursorIndexOfStreamUrl)
                val _tmpProgramTitle: String?
                if (_stmt.isNull(_cursorIndexOfProgramTitle)) {
                    _tmpProgramTitle = null
                } else {
                    _tmpProgramTitle = _stmt.getText(_cursorIndexOfProgramTitle)
                }
                val _tmpScheduledStartMs: Long
                _tmpScheduledStartMs = _stmt.getLong(_cursorIndexOfScheduledStartMs)
                val _tmpScheduledEndMs: Long
                _tmpScheduledEndMs = _stmt.getLong(_cursorIndexOfScheduledEndMs)
                val _tmp: String
                // Enum-like columns are stored as text and read without a null check, then
                // converted by the matching RecordingConverters method. What happens with an
                // unknown string is up to that converter.
                _tmp = _stmt.getText(_cursorIndexOfRecurrence)
                val _tmpRecurrence: RecordingRecurrence
                _tmpRecurrence = converters.toRecurrence(_tmp)
                val _tmpRecurringRuleId: String?
                if (_stmt.isNull(_cursorIndexOfRecurringRuleId)) {
                    _tmpRecurringRuleId = null
                } else {
                    _tmpRecurringRuleId = _stmt.getText(_cursorIndexOfRecurringRuleId)
                }
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_cursorIndexOfStatus)
                val _tmpStatus: RecordingStatus
                _tmpStatus = converters.toStatus(_tmp_1)
                val _tmp_2: String
                _tmp_2 = _stmt.getText(_cursorIndexOfSourceType)
                val _tmpSourceType: RecordingSourceType
                _tmpSourceType = converters.toSourceType(_tmp_2)
                val _tmpResolvedUrl: String?
                if (_stmt.isNull(_cursorIndexOfResolvedUrl)) {
                    _tmpResolvedUrl = null
                } else {
                    _tmpResolvedUrl = _stmt.getText(_cursorIndexOfResolvedUrl)
                }
                val _tmpHeadersJson: String
                // headers_json maps to a non-null String, unlike the optional URL and user-agent
                // columns around it.
                _tmpHeadersJson = _stmt.getText(_cursorIndexOfHeadersJson)
                val _tmpUserAgent: String?
                if (_stmt.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUserAgent = null
                } else {
                    _tmpUserAgent = _stmt.getText(_cursorIndexOfUserAgent)
                }
                val _tmpExpirationTime: Long?
                if (_stmt.isNull(_cursorIndexOfExpirationTime)) {
                    _tmpExpirationTime = null
                } else {
                    _tmpExpirationTime = _stmt.getLong(_cursorIndexOfExpirationTime)
                }
                val _tmpProviderLabel: String?
                if (_stmt.isNull(_cursorIndexOfProviderLabel)) {
                    _tmpProviderLabel = null
                } else {
                    _tmpProviderLabel = _stmt.getText(_cursorIndexOfProviderLabel)
                }
                val _tmpOutputUri: String?
                if (_stmt.isNull(_cursorIndexOfOutputUri)) {
                    _tmpOutputUri = null
                } else {
                    _tmpOutputUri = _stmt.getText(_cursorIndexOfOutputUri)
                }
                val _tmpOutputDisplayPath: String?
                if (_stmt.isNull(_cursorIndexOfOutputDisplayPath)) {
                    _tmpOutputDisplayPath = null
                } else {
                    _tmpOutputDisplayPath = _stmt.getText(_cursorIndexOfOutputDisplayPath)
                }
                val _tmpBytesWritten: Long
                _tmpBytesWritten = _stmt.getLong(_cursorIndexOfBytesWritten)
                val _tmpAverageThroughputBps: Long
                _tmpAverageThroughputBps = _stmt.getLong(_cursorIndexOfAverageThroughputBps)
                val _tmpRetryCount: Int
                // retry_count is narrowed from Long with toInt(), as is priority below, so values
                // outside Int range would wrap.
                _tmpRetryCount = _stmt.getLong(_cursorIndexOfRetryCount).toInt()
                val _tmpLastProgressAtMs: Long?
                if (_stmt.isNull(_cursorIndexOfLastProgressAtMs)) {
                    _tmpLastProgressAtMs = null
                } else {
                    _tmpLastProgressAtMs = _stmt.getLong(_cursorIndexOfLastProgressAtMs)
                }
                val _tmp_3: String
                // failure_category is read as non-null text even for active runs, then converted
                // like the other enum columns.
                _tmp_3 = _stmt.getText(_cursorIndexOfFailureCategory)
                val _tmpFailureCategory: RecordingFailureCategory
                _tmpFailureCategory = converters.toFailureCategory(_tmp_3)
                val _tmpFailureReason: String?
                if (_stmt.isNull(_cursorIndexOfFailureReason)) {
                    _tmpFailureReason = null
                } else {
                    _tmpFailureReason = _stmt.getText(_cursorIndexOfFailureReason)
                }
                val _tmpTerminalAtMs: Long?
                if (_stmt.isNull(_cursorIndexOfTerminalAtMs)) {
                    _tmpTerminalAtMs = null
                } else {
                    _tmpTerminalAtMs = _stmt.getLong(_cursorIndexOfTerminalAtMs)
                }
                val _tmpStartedAtMs: Long?
                if (_stmt.isNull(_cursorIndexOfStartedAtMs)) {
                    _tmpStartedAtMs = null
                } else {
                    _tmpStartedAtMs = _stmt.getLong(_cursorIndexOfStartedAtMs)
                }
                val _tmpEndedAtMs: Long?
                if (_stmt.isNull(_cursorIndexOfEndedAtMs)) {
                    _tmpEndedAtMs = null
                } else {
                    _tmpEndedAtMs = _stmt.getLong(_cursorIndexOfEndedAtMs)
                }
                val _tmpScheduleEnabled: Boolean
                // schedule_enabled maps any nonzero integer to true.
                _tmpScheduleEnabled = _stmt.getLong(_cursorIndexOfScheduleEnabled).toInt() != 0
                val _tmpPriority: Int
                _tmpPriority = _stmt.getLong(_cursorIndexOfPriority).toInt()
                val _tmpAlarmStartAtMs: Long?
                if (_stmt.isNull(_cursorIndexOfAlarmStartAtMs)) {
                    _tmpAlarmStartAtMs = null
                } else {
                    _tmpAlarmStartAtMs = _stmt.getLong(_cursorIndexOfAlarmStartAtMs)
                }
                val _tmpAlarmStopAtMs: Long?
                if (_stmt.isNull(_cursorIndexOfAlarmStopAtMs)) {
                    _tmpAlarmStopAtMs = null
                } else {
                    _tmpAlarmStopAtMs = _stmt.getLong(_cursorIndexOfAlarmStopAtMs)
                }
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt)
                // Arguments follow the entity's constructor order. Adding a column needs a new
                // index lookup above and a new argument here in the same position.
                _item = RecordingRunEntity(_tmpId, _tmpScheduleId, _tmpProviderId, _tmpChannelId, _tmpChannelName, _tmpStreamUrl, _tmpProgramTitle, _tmpScheduledStartMs, _tmpScheduledEndMs, _tmpRecurrence, _tmpRecurringRuleId, _tmpStatus, _tmpSourceType, _tmpResolvedUrl, _tmpHeadersJson, _tmpUserAgent, _tmpExpirationTime, _tmpProviderLabel, _tmpOutputUri, _tmpOutputDisplayPath, _tmpBytesWritten, _tmpAverageThroughputBps, _tmpRetryCount, _tmpLastProgressAtMs, _tmpFailureCategory, _tmpFailureReason, _tmpTerminalAtMs, _tmpStartedAtMs, _tmpEndedAtMs, _tmpScheduleEnabled, _tmpPriority, _tmpAlarmStartAtMs, _tmpAlarmStopAtMs, _tmpCreatedAt, _tmpUpdatedAt)
                _result.add(_item)
            }
            // The list is the lambda's result, and finally closes the statement even when a lookup
            // or a converter throws.
            _result
        } finally {
            _stmt.close()
        }
    }
