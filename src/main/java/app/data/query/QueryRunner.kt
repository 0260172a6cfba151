/*
 * Runs one of a fixed set of database actions, or a small value check, chosen by the integer
 * queryId and carried out through invoke. For most selectors, invoke casts its argument to a
 * SQLiteConnection, prepares one SQL statement, steps it, and returns Unit, a row count, a single
 * entity or a list of entities. In every case the statement is closed in a finally block.
 * Selectors 18 and 20 delegate to the two private readers, while selectors 24 to 26 take a Byte, a
 * String or any value instead of a connection. Each case casts its argument without checking, so
 * the caller must pass the type its selector expects. The file-level suppression of visibility
 * errors lets this file call the library-internal column, change-count, WorkSpec and
 * type-converter helpers it imports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.query

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.impl.utils.NetworkRequestCompat
import com.bririro.data.local.entity.CombinedM3uProfileEntity
import com.bririro.data.local.entity.EpgSourceEntity
import com.bririro.data.local.entity.RecordingRunEntity
import com.bririro.data.local.entity.RecordingRunWithSchedule
import com.bririro.data.local.entity.RecordingStorageEntity
import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingSourceType
import com.bririro.domain.model.RecordingStatus

/**
 * Runs one of several fixed database queries or small value checks, selected by [queryId].
 */
class QueryRunner(val queryId: Int) : Function1<Any?, Any?> {

    /**
     * Reads every recording run that is in the SCHEDULED status and has an alarm start time, and
     * returns it as a list of RecordingRunEntity. The SQL has no ORDER BY, so the list order is
     * whatever SQLite yields, and callers should not depend on it. No matching rows gives an empty
     * list, not null. Selector 18 of invoke reaches this method.
     */
    private fun loadScheduledRecordingRuns(connection: SQLiteConnection): Any? {
        val statement = connection.prepare("SELECT * FROM recording_runs WHERE alarm_start_at_ms IS NOT NULL AND status = 'SCHEDULED'")
        try {
            // Every column position is resolved by name once, before any row is stepped, and
            // reused for all rows. getColumnIndexOrThrow throws if a name is missing from the
            // result set, so a schema that lacks one of these 35 columns fails here, before any
            // entity is built.
            val columnIndex = getColumnIndexOrThrow(statement, "id")
            val columnIndex1 = getColumnIndexOrThrow(statement, "schedule_id")
            val columnIndex2 = getColumnIndexOrThrow(statement, "provider_id")
            val columnIndex3 = getColumnIndexOrThrow(statement, "channel_id")
            val columnIndex4 = getColumnIndexOrThrow(statement, "channel_name")
            val columnIndex5 = getColumnIndexOrThrow(statement, "stream_url")
            val columnIndex6 = getColumnIndexOrThrow(statement, "program_title")
            val columnIndex7 = getColumnIndexOrThrow(statement, "scheduled_start_ms")
            val columnIndex8 = getColumnIndexOrThrow(statement, "scheduled_end_ms")
            val columnIndex9 = getColumnIndexOrThrow(statement, "recurrence")
            val columnIndex10 = getColumnIndexOrThrow(statement, "recurring_rule_id")
            val columnIndex11 = getColumnIndexOrThrow(statement, "status")
            val columnIndex12 = getColumnIndexOrThrow(statement, "source_type")
            val columnIndex13 = getColumnIndexOrThrow(statement, "resolved_url")
            val columnIndex14 = getColumnIndexOrThrow(statement, "headers_json")
            val columnIndex15 = getColumnIndexOrThrow(statement, "user_agent")
            val columnIndex16 = getColumnIndexOrThrow(statement, "expiration_time")
            val columnIndex17 = getColumnIndexOrThrow(statement, "provider_label")
            val columnIndex18 = getColumnIndexOrThrow(statement, "output_uri")
            val columnIndex19 = getColumnIndexOrThrow(statement, "output_display_path")
            val columnIndex20 = getColumnIndexOrThrow(statement, "bytes_written")
            val columnIndex21 = getColumnIndexOrThrow(statement, "average_throughput_bps")
            val columnIndex22 = getColumnIndexOrThrow(statement, "retry_count")
            val columnIndex23 = getColumnIndexOrThrow(statement, "last_progress_at_ms")
            val columnIndex24 = getColumnIndexOrThrow(statement, "failure_category")
            val columnIndex25 = getColumnIndexOrThrow(statement, "failure_reason")
            val columnIndex26 = getColumnIndexOrThrow(statement, "terminal_at_ms")
            val columnIndex27 = getColumnIndexOrThrow(statement, "started_at_ms")
            val columnIndex28 = getColumnIndexOrThrow(statement, "ended_at_ms")
            val columnIndex29 = getColumnIndexOrThrow(statement, "schedule_enabled")
            val columnIndex30 = getColumnIndexOrThrow(statement, "priority")
            val columnIndex31 = getColumnIndexOrThrow(statement, "alarm_start_at_ms")
            val columnIndex32 = getColumnIndexOrThrow(statement, "alarm_stop_at_ms")
            val columnIndex33 = getColumnIndexOrThrow(statement, "created_at")
            val columnIndex34 = getColumnIndexOrThrow(statement, "updated_at")
            val arrayList = mutableListOf<RecordingRunEntity>()
            // step advances to the next row and returns false once the rows are used up. The loop
            // therefore adds exactly one entity per matching row.
            while (statement.step()) {
                // Columns that the entity treats as non-null are read directly. Nullable ones are
                // guarded with isNull first, so that a stored SQL NULL becomes Kotlin null instead
                // of being read as a text or number value.
                val text = statement.getText(columnIndex)
                val cursorLong = statement.getLong(columnIndex1)
                val cursorLong2 = statement.getLong(columnIndex2)
                val cursorLong3 = statement.getLong(columnIndex3)
                val text2 = statement.getText(columnIndex4)
                val text3 = statement.getText(columnIndex5)
                val tempText = if (statement.isNull(columnIndex6)) null else statement.getText(columnIndex6)
                val cursorLong4 = statement.getLong(columnIndex7)
                val cursorLong5 = statement.getLong(columnIndex8)
                // recurrence, status, source_type and failure_category are stored as text and
                // turned into their domain types by RecordingConverters. What those converters do
                // with text they do not recognise is decided inside RecordingConverters.
                val names = RecordingConverters.toRecurrence(statement.getText(columnIndex9))
                val tempText2 = if (statement.isNull(columnIndex10)) null else statement.getText(columnIndex10)
                val names2 = RecordingConverters.toStatus(statement.getText(columnIndex11))
                val names3 = RecordingConverters.toSourceType(statement.getText(columnIndex12))
                val tempText3 = if (statement.isNull(columnIndex13)) null else statement.getText(columnIndex13)
                val text4 = statement.getText(columnIndex14)
                val tempText4 = if (statement.isNull(columnIndex15)) null else statement.getText(columnIndex15)
                val tempLong = if (statement.isNull(columnIndex16)) null else statement.getLong(columnIndex16)
                val tempText5 = if (statement.isNull(columnIndex17)) null else statement.getText(columnIndex17)
                val tempText6 = if (statement.isNull(columnIndex18)) null else statement.getText(columnIndex18)
                val tempText7 = if (statement.isNull(columnIndex19)) null else statement.getText(columnIndex19)
                val cursorLong6 = statement.getLong(columnIndex20)
                val cursorLong7 = statement.getLong(columnIndex21)
                // retry_count is stored as a 64-bit integer and narrowed with toInt, which keeps
                // only the low 32 bits. A stored 3 becomes 3, but a value above Int.MAX_VALUE
                // would wrap around.
                val cursorInt = statement.getLong(columnIndex22).toInt()
                val tempLong2 = if (statement.isNull(columnIndex23)) null else statement.getLong(columnIndex23)
                val names4 = RecordingConverters.toFailureCategory(statement.getText(columnIndex24))
                val tempText8 = if (statement.isNull(columnIndex25)) null else statement.getText(columnIndex25)
                val tempLong3 = if (statement.isNull(columnIndex26)) null else statement.getLong(columnIndex26)
                val tempLong4 = if (statement.isNull(columnIndex27)) null else statement.getLong(columnIndex27)
                val tempLong5 = if (statement.isNull(columnIndex28)) null else statement.getLong(columnIndex28)
                // schedule_enabled is stored as an integer flag. Any nonzero value maps to true,
                // so a stored 1 or 2 gives true and a stored 0 gives false.
                val enabled = statement.getLong(columnIndex29).toInt() != 0
                val cursorInt2 = statement.getLong(columnIndex30).toInt()
                val tempLong6 = if (statement.isNull(columnIndex31)) null else statement.getLong(columnIndex31)
                val tempLong7 = if (statement.isNull(columnIndex32)) null else statement.getLong(columnIndex32)
                val cursorLong8 = statement.getLong(columnIndex33)
                val cursorLong9 = statement.getLong(columnIndex34)
                // Named arguments tie each read value to its entity property. Because of this, the
                // numbered index variables only have to match their own column names, not the
                // constructor's parameter order.
                arrayList.add(
                    RecordingRunEntity(
                        id = text,
                        scheduleId = cursorLong,
                        providerId = cursorLong2,
                        channelId = cursorLong3,
                        channelName = text2,
                        streamUrl = text3,
                        programTitle = tempText,
                        scheduledStartMs = cursorLong4,
                        scheduledEndMs = cursorLong5,
                        recurrence = names,
                        recurringRuleId = tempText2,
                        status = names2,
                        sourceType = names3,
                        resolvedUrl = tempText3,
                        headersJson = text4,
                        userAgent = tempText4,
                        expirationTime = tempLong,
                        providerLabel = tempText5,
                        outputUri = tempText6,
                        outputDisplayPath = tempText7,
                        bytesWritten = cursorLong6,
                        averageThroughputBytesPerSecond = cursorLong7,
                        retryCount = cursorInt,
                        lastProgressAtMs = tempLong2,
                        failureCategory = names4,
                        failureReason = tempText8,
                        terminalAtMs = tempLong3,
                        startedAtMs = tempLong4,
                        endedAtMs = tempLong5,
                        scheduleEnabled = enabled,
                        priority = cursorInt2,
                        alarmStartAtMs = tempLong6,
                        alarmStopAtMs = tempLong7,
                        createdAt = cursorLong8,
                        updatedAt = cursorLong9,
                    ),
                )
            }
            return arrayList
        } finally {
            // Closing in finally releases the prepared statement even when a column lookup, a
            // converter or an entity constructor throws partway through the rows.
            statement.close()
        }
    }

    /**
     * Loads the single recording_storage row whose id is 1, or returns null when that row does not
     * exist. Selector 20 of invoke reaches this method.
     */
    private fun loadRecordingStorage(connection: SQLiteConnection): Any? {
        val statement = connection.prepare("SELECT * FROM recording_storage WHERE id = 1")
        try {
            val columnIndex = getColumnIndexOrThrow(statement, "id")
            val columnIndex1 = getColumnIndexOrThrow(statement, "tree_uri")
            val columnIndex2 = getColumnIndexOrThrow(statement, "display_name")
            val columnIndex3 = getColumnIndexOrThrow(statement, "output_directory")
            val columnIndex4 = getColumnIndexOrThrow(statement, "available_bytes")
            val columnIndex5 = getColumnIndexOrThrow(statement, "is_writable")
            val columnIndex6 = getColumnIndexOrThrow(statement, "file_name_pattern")
            val columnIndex7 = getColumnIndexOrThrow(statement, "retention_days")
            val columnIndex8 = getColumnIndexOrThrow(statement, "max_simultaneous_recordings")
            val columnIndex9 = getColumnIndexOrThrow(statement, "updated_at")
            // Only the first row is read. Since the filter is on id, at most one row is expected,
            // and a false step means the row is absent.
            return if (statement.step()) {
                // tree_uri, display_name, output_directory, available_bytes and retention_days are
                // nullable, and each is guarded with isNull. The other columns are read directly.
                // is_writable follows the nonzero-is-true rule, so a stored 0 gives false.
                RecordingStorageEntity(
                    id = statement.getLong(columnIndex),
                    treeUri = if (statement.isNull(columnIndex1)) null else statement.getText(columnIndex1),
                    displayName = if (statement.isNull(columnIndex2)) null else statement.getText(columnIndex2),
                    outputDirectory = if (statement.isNull(columnIndex3)) null else statement.getText(columnIndex3),
                    availableBytes = if (statement.isNull(columnIndex4)) null else statement.getLong(columnIndex4),
                    isWritable = statement.getLong(columnIndex5).toInt() != 0,
                    fileNamePattern = statement.getText(columnIndex6),
                    retentionDays = if (statement.isNull(columnIndex7)) null else statement.getLong(columnIndex7).toInt(),
                    maxSimultaneousRecordings = statement.getLong(columnIndex8).toInt(),
                    updatedAt = statement.getLong(columnIndex9),
                )
            } else {
                // A missing storage row is reported as null rather than as an exception or a
                // default entity. Callers must handle the null.
                null
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Dispatches on queryId and returns the selected action's result as Any?. For every database
     * selector, p1 must be a SQLiteConnection. Passing anything else makes the cast throw before
     * any SQL runs.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (queryId) {
            0 -> {
                // Inserting the literal 'rebuild' into the column that shares the table's name is
                // the SQLite full-text command that rebuilds the movies_fts index from its source
                // data. No row is actually added.
                val _stmt = (p1 as SQLiteConnection).prepare("INSERT INTO movies_fts(movies_fts) VALUES('rebuild')")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Write-only selectors such as this one return Unit and do not report how many
                // rows were affected.
                return Unit
            }
            1 -> {
                // MAX over no matching rows yields NULL, and COALESCE turns that into 0. Channels
                // with catch-up enabled and catch_up_days of 3 and 7 give 7, and no such channels
                // give 0.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT COALESCE(MAX(catch_up_days), 0) FROM channels WHERE catch_up_supported = 1")
                try {
                    val _result: Int
                    // The aggregate has no GROUP BY, so SQLite produces one row, and column 0
                    // holds the COALESCE result. The 64-bit value is narrowed to Int.
                    return if (_stmt.step()) {
                        _result = _stmt.getLong(0).toInt()
                        _result
                    } else {
                        // If step produces no row at all, the selector still answers 0 rather than
                        // null.
                        _result = 0
                        0
                    }
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                // A DELETE with no WHERE clause empties channel_preferences entirely.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM channel_preferences")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            3 -> {
                // Returns every combined M3U profile, most recently updated first. Profiles with
                // equal updated_at are ordered by created_at, newest first. An empty table gives
                // an empty list.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM combined_m3u_profiles ORDER BY updated_at DESC, created_at DESC")
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
                    val _result = mutableListOf<CombinedM3uProfileEntity>()
                    while (_stmt.step()) {
                        val _item: CombinedM3uProfileEntity
                        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpEnabled: Boolean
                        val _tmp: Int
                        // The enabled flag is an integer column, and any nonzero value counts as
                        // enabled.
                        _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
                        _tmpEnabled = _tmp != 0
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        // The constructor arguments are positional, so their order must match
                        // CombinedM3uProfileEntity's parameter order: id, name, enabled,
                        // created_at, updated_at.
                        _item = CombinedM3uProfileEntity(_tmpId,_tmpName,_tmpEnabled,_tmpCreatedAt,_tmpUpdatedAt)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            4 -> {
                // Returns all EPG sources, lowest priority value first. Sources with equal
                // priority are ordered alphabetically by name.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM epg_sources ORDER BY priority ASC, name ASC")
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
                    // last_refresh_at and last_success_at are read as non-null Longs, while
                    // last_error, etag and last_modified_header below are guarded with isNull and
                    // may be null.
                    val _columnIndexOfLastRefreshAt: Int = getColumnIndexOrThrow(_stmt, "last_refresh_at")
                    val _columnIndexOfLastSuccessAt: Int = getColumnIndexOrThrow(_stmt, "last_success_at")
                    val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "last_error")
                    val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
                    val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
                    val _columnIndexOfLastModifiedHeader: Int = getColumnIndexOrThrow(_stmt, "last_modified_header")
                    val _result = mutableListOf<EpgSourceEntity>()
                    while (_stmt.step()) {
                        val _item: EpgSourceEntity
                        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpUrl: String
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        val _tmpEnabled: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
                        _tmpEnabled = _tmp != 0
                        val _tmpLastRefreshAt: Long
                        _tmpLastRefreshAt = _stmt.getLong(_columnIndexOfLastRefreshAt)
                        val _tmpLastSuccessAt: Long
                        _tmpLastSuccessAt = _stmt.getLong(_columnIndexOfLastSuccessAt)
                        val _tmpLastError: String?
                        if (_stmt.isNull(_columnIndexOfLastError)) {
                            _tmpLastError = null
                        } else {
                            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
                        }
                        val _tmpPriority: Int
                        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        val _tmpEtag: String?
                        if (_stmt.isNull(_columnIndexOfEtag)) {
                            _tmpEtag = null
                        } else {
                            _tmpEtag = _stmt.getText(_columnIndexOfEtag)
                        }
                        val _tmpLastModifiedHeader: String?
                        if (_stmt.isNull(_columnIndexOfLastModifiedHeader)) {
                            _tmpLastModifiedHeader = null
                        } else {
                            _tmpLastModifiedHeader = _stmt.getText(_columnIndexOfLastModifiedHeader)
                        }
                        // Positional construction means the twelve values must stay in
                        // EpgSourceEntity's parameter order. Swapping two same-typed neighbours,
                        // such as the two timestamps, would compile and silently mix the fields
                        // up.
                        _item = EpgSourceEntity(_tmpId,_tmpName,_tmpUrl,_tmpEnabled,_tmpLastRefreshAt,_tmpLastSuccessAt,_tmpLastError,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpEtag,_tmpLastModifiedHeader)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            5 -> {
                // Runs the same SQL and the same row mapping as selector 4, so both selectors
                // return equal lists for the same table contents.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM epg_sources ORDER BY priority ASC, name ASC")
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
                    val _columnIndexOfLastRefreshAt: Int = getColumnIndexOrThrow(_stmt, "last_refresh_at")
                    val _columnIndexOfLastSuccessAt: Int = getColumnIndexOrThrow(_stmt, "last_success_at")
                    val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "last_error")
                    val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
                    val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
                    val _columnIndexOfLastModifiedHeader: Int = getColumnIndexOrThrow(_stmt, "last_modified_header")
                    val _result = mutableListOf<EpgSourceEntity>()
                    while (_stmt.step()) {
                        val _item: EpgSourceEntity
                        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpUrl: String
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        val _tmpEnabled: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
                        _tmpEnabled = _tmp != 0
                        val _tmpLastRefreshAt: Long
                        _tmpLastRefreshAt = _stmt.getLong(_columnIndexOfLastRefreshAt)
                        val _tmpLastSuccessAt: Long
                        _tmpLastSuccessAt = _stmt.getLong(_columnIndexOfLastSuccessAt)
                        val _tmpLastError: String?
                        if (_stmt.isNull(_columnIndexOfLastError)) {
                            _tmpLastError = null
                        } else {
                            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
                        }
                        val _tmpPriority: Int
                        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        val _tmpEtag: String?
                        if (_stmt.isNull(_columnIndexOfEtag)) {
                            _tmpEtag = null
                        } else {
                            _tmpEtag = _stmt.getText(_columnIndexOfEtag)
                        }
                        val _tmpLastModifiedHeader: String?
                        if (_stmt.isNull(_columnIndexOfLastModifiedHeader)) {
                            _tmpLastModifiedHeader = null
                        } else {
                            _tmpLastModifiedHeader = _stmt.getText(_columnIndexOfLastModifiedHeader)
                        }
                        _item = EpgSourceEntity(_tmpId,_tmpName,_tmpUrl,_tmpEnabled,_tmpLastRefreshAt,_tmpLastSuccessAt,_tmpLastError,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpEtag,_tmpLastModifiedHeader)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            6 -> {
                // Copies resume position and last-watched time from playback_history into every
                // episode row. The match is on content id, provider id and the SERIES_EPISODE
                // content type. An episode with a history resume position of 90000 gets
                // watch_progress 90000. An episode with no history row gets 0 in both columns
                // through COALESCE. Where several history rows match, SQLite uses the first row
                // the scalar subquery returns.
                val _stmt = (p1 as SQLiteConnection).prepare("\n" +
                        "        UPDATE episodes\n" +
                        "        SET watch_progress = COALESCE((\n" +
                        "            SELECT resume_position_ms FROM playback_history\n" +
                        "            WHERE playback_history.content_id = episodes.id\n" +
                        "              AND playback_history.content_type = 'SERIES_EPISODE'\n" +
                        "              AND playback_history.provider_id = episodes.provider_id\n" +
                        "        ), 0),\n" +
                        "            last_watched_at = COALESCE((\n" +
                        "                SELECT last_watched_at FROM playback_history\n" +
                        "                WHERE playback_history.content_id = episodes.id\n" +
                        "                  AND playback_history.content_type = 'SERIES_EPISODE'\n" +
                        "                  AND playback_history.provider_id = episodes.provider_id\n" +
                        "            ), 0)\n" +
                        "        ")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            7 -> {
                // Removes episodes whose series_id does not name any existing series and returns
                // how many rows were deleted. If there are no orphan episodes, it returns 0.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM episodes WHERE series_id NOT IN (SELECT id FROM series)")
                try {
                    val _result: Int
                    _stmt.step()
                    // getTotalChangedRows asks SQLite how many rows the most recent statement on
                    // this connection changed. It must therefore run right after step and before
                    // anything else writes through the same connection.
                    _result = getTotalChangedRows(p1)
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            8 -> {
                // Clears watch progress and last-watched time on every episode. It has no filter
                // and returns Unit.
                val _stmt = (p1 as SQLiteConnection).prepare("UPDATE episodes SET watch_progress = 0, last_watched_at = 0")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            9 -> {
                // Deletes movie favorites whose content_id no longer appears in movies, and
                // returns the deleted-row count. Favorites of other content types are left alone.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM favorites WHERE content_type = 'MOVIE' AND content_id NOT IN (SELECT id FROM movies)")
                try {
                    val _result: Int
                    _stmt.step()
                    _result = getTotalChangedRows(p1)
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            10 -> {
                // Same pattern as selector 9, but for live-channel favorites checked against
                // channels. It returns the count of rows removed.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM favorites WHERE content_type = 'LIVE' AND content_id NOT IN (SELECT id FROM channels)")
                try {
                    val _result: Int
                    _stmt.step()
                    _result = getTotalChangedRows(p1)
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            11 -> {
                // Same pattern as selector 9, but for series favorites checked against series. It
                // returns the count of rows removed.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM favorites WHERE content_type = 'SERIES' AND content_id NOT IN (SELECT id FROM series)")
                try {
                    val _result: Int
                    _stmt.step()
                    _result = getTotalChangedRows(p1)
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            12 -> {
                // Resets watch_progress, watch_count and last_watched_at to 0 on every movie.
                val _stmt = (p1 as SQLiteConnection).prepare("UPDATE movies SET watch_progress = 0, watch_count = 0, last_watched_at = 0")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            13 -> {
                // Restores three movie watch fields from playback_history rows of content type
                // MOVIE that match on content id and provider id. A movie with no matching history
                // row gets 0 in all three fields through COALESCE. Each field has its own
                // subquery, so all three come from the same history row only when a single row
                // matches.
                val _stmt = (p1 as SQLiteConnection).prepare("\n" +
                        "        UPDATE movies\n" +
                        "        SET watch_progress = COALESCE((\n" +
                        "            SELECT resume_position_ms FROM playback_history\n" +
                        "            WHERE playback_history.content_id = movies.id\n" +
                        "              AND playback_history.content_type = 'MOVIE'\n" +
                        "              AND playback_history.provider_id = movies.provider_id\n" +
                        "        ), 0),\n" +
                        "            watch_count = COALESCE((\n" +
                        "                SELECT watch_count FROM playback_history\n" +
                        "                WHERE playback_history.content_id = movies.id\n" +
                        "                  AND playback_history.content_type = 'MOVIE'\n" +
                        "                  AND playback_history.provider_id = movies.provider_id\n" +
                        "            ), 0),\n" +
                        "            last_watched_at = COALESCE((\n" +
                        "                SELECT last_watched_at FROM playback_history\n" +
                        "                WHERE playback_history.content_id = movies.id\n" +
                        "                  AND playback_history.content_type = 'MOVIE'\n" +
                        "                  AND playback_history.provider_id = movies.provider_id\n" +
                        "            ), 0)\n" +
                        "        ")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            14 -> {
                // Empties playback_history. Selectors 6 and 13 read from this table, so running
                // either of them afterwards resets every episode or movie watch field to 0.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM playback_history")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            15 -> {
                // Empties the programs table and returns the number of rows removed, read through
                // getTotalChangedRows right after the delete.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM programs")
                try {
                    val _result: Int
                    _stmt.step()
                    _result = getTotalChangedRows(p1)
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            16 -> {
                // Marks every provider inactive in one statement. No provider is left with
                // is_active set.
                val _stmt = (p1 as SQLiteConnection).prepare("UPDATE providers SET is_active = 0")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            17 -> {
                // Reads a 24-column projection of recording_runs, newest scheduled start first.
                // Rows with the same start time are ordered by created_at, newest first. No
                // columns are looked up by name here.
                val _stmt = (p1 as SQLiteConnection).prepare("\n" +
                        "        SELECT\n" +
                        "            rr.id,\n" +
                        "            rr.schedule_id,\n" +
                        "            rr.provider_id,\n" +
                        "            rr.channel_id,\n" +
                        "            rr.channel_name,\n" +
                        "            rr.stream_url,\n" +
                        "            rr.program_title,\n" +
                        "            rr.scheduled_start_ms,\n" +
                        "            rr.scheduled_end_ms,\n" +
                        "            rr.recurrence,\n" +
                        "            rr.recurring_rule_id,\n" +
                        "            rr.status,\n" +
                        "            rr.source_type,\n" +
                        "            rr.output_uri,\n" +
                        "            rr.output_display_path,\n" +
                        "            rr.bytes_written,\n" +
                        "            rr.average_throughput_bps,\n" +
                        "            rr.retry_count,\n" +
                        "            rr.last_progress_at_ms,\n" +
                        "            rr.failure_category,\n" +
                        "            rr.failure_reason,\n" +
                        "            rr.terminal_at_ms,\n" +
                        "            rr.schedule_enabled,\n" +
                        "            rr.priority\n" +
                        "        FROM recording_runs rr\n" +
                        "        ORDER BY rr.scheduled_start_ms DESC, rr.created_at DESC\n" +
                        "        ")
                try {
                    val _result = mutableListOf<RecordingRunWithSchedule>()
                    while (_stmt.step()) {
                        val _item: RecordingRunWithSchedule
                        val _tmpId: String
                        // Columns are read by position, so index 0 to 23 must follow the order of
                        // the SELECT list exactly. Adding, removing or reordering a column in the
                        // SQL shifts every later index.
                        _tmpId = _stmt.getText(0)
                        val _tmpScheduleId: Long
                        _tmpScheduleId = _stmt.getLong(1)
                        val _tmpProviderId: Long
                        _tmpProviderId = _stmt.getLong(2)
                        val _tmpChannelId: Long
                        _tmpChannelId = _stmt.getLong(3)
                        val _tmpChannelName: String
                        _tmpChannelName = _stmt.getText(4)
                        val _tmpStreamUrl: String
                        _tmpStreamUrl = _stmt.getText(5)
                        val _tmpProgramTitle: String?
                        if (_stmt.isNull(6)) {
                            _tmpProgramTitle = null
                        } else {
                            _tmpProgramTitle = _stmt.getText(6)
                        }
                        val _tmpScheduledStartMs: Long
                        _tmpScheduledStartMs = _stmt.getLong(7)
                        val _tmpScheduledEndMs: Long
                        _tmpScheduledEndMs = _stmt.getLong(8)
                        val _tmpRecurrence: RecordingRecurrence
                        val _tmp: String
                        _tmp = _stmt.getText(9)
                        // Text-stored enum columns go through the same RecordingConverters
                        // functions that loadScheduledRecordingRuns uses, so both readers map
                        // stored text to the same domain values.
                        _tmpRecurrence = RecordingConverters.toRecurrence(_tmp)
                        val _tmpRecurringRuleId: String?
                        if (_stmt.isNull(10)) {
                            _tmpRecurringRuleId = null
                        } else {
                            _tmpRecurringRuleId = _stmt.getText(10)
                        }
                        val _tmpStatus: RecordingStatus
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(11)
                        _tmpStatus = RecordingConverters.toStatus(_tmp_1)
                        val _tmpSourceType: RecordingSourceType
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(12)
                        _tmpSourceType = RecordingConverters.toSourceType(_tmp_2)
                        val _tmpOutputUri: String?
                        if (_stmt.isNull(13)) {
                            _tmpOutputUri = null
                        } else {
                            _tmpOutputUri = _stmt.getText(13)
                        }
                        val _tmpOutputDisplayPath: String?
                        if (_stmt.isNull(14)) {
                            _tmpOutputDisplayPath = null
                        } else {
                            _tmpOutputDisplayPath = _stmt.getText(14)
                        }
                        val _tmpBytesWritten: Long
                        _tmpBytesWritten = _stmt.getLong(15)
                        val _tmpAverageThroughputBps: Long
                        _tmpAverageThroughputBps = _stmt.getLong(16)
                        val _tmpRetryCount: Int
                        // retry_count is narrowed from Long to Int, the same way as in
                        // loadScheduledRecordingRuns.
                        _tmpRetryCount = _stmt.getLong(17).toInt()
                        val _tmpLastProgressAtMs: Long?
                        if (_stmt.isNull(18)) {
                            _tmpLastProgressAtMs = null
                        } else {
                            _tmpLastProgressAtMs = _stmt.getLong(18)
                        }
                        val _tmpFailureCategory: RecordingFailureCategory?
                        val _tmp_3: String
                        _tmp_3 = _stmt.getText(19)
                        _tmpFailureCategory = RecordingConverters.toFailureCategory(_tmp_3)
                        val _tmpFailureReason: String?
                        if (_stmt.isNull(20)) {
                            _tmpFailureReason = null
                        } else {
                            _tmpFailureReason = _stmt.getText(20)
                        }
                        val _tmpTerminalAtMs: Long?
                        if (_stmt.isNull(21)) {
                            _tmpTerminalAtMs = null
                        } else {
                            _tmpTerminalAtMs = _stmt.getLong(21)
                        }
                        val _tmpScheduleEnabled: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(22).toInt()
                        // schedule_enabled follows the usual integer-flag rule: 0 is false and any
                        // other value is true.
                        _tmpScheduleEnabled = _tmp_4 != 0
                        val _tmpPriority: Int
                        _tmpPriority = _stmt.getLong(23).toInt()
                        // The 24 positional arguments must match RecordingRunWithSchedule's
                        // parameter order, which here mirrors the column order of the SELECT.
                        _item = RecordingRunWithSchedule(_tmpId,_tmpScheduleId,_tmpProviderId,_tmpChannelId,_tmpChannelName,_tmpStreamUrl,_tmpProgramTitle,_tmpScheduledStartMs,_tmpScheduledEndMs,_tmpRecurrence,_tmpRecurringRuleId,_tmpStatus,_tmpSourceType,_tmpOutputUri,_tmpOutputDisplayPath,_tmpBytesWritten,_tmpAverageThroughputBps,_tmpRetryCount,_tmpLastProgressAtMs,_tmpFailureCategory,_tmpFailureReason,_tmpTerminalAtMs,_tmpScheduleEnabled,_tmpPriority)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            18 -> {
                // Delegates to loadScheduledRecordingRuns, which owns and closes its own
                // statement.
                return loadScheduledRecordingRuns(p1 as SQLiteConnection)
            }
            19 -> {
                // Runs the same query as loadRecordingStorage and returns the same value for the
                // same data, either the id 1 storage row or null. The difference is that the row
                // is built with positional arguments.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM recording_storage WHERE id = 1")
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTreeUri: Int = getColumnIndexOrThrow(_stmt, "tree_uri")
                    val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
                    val _columnIndexOfOutputDirectory: Int = getColumnIndexOrThrow(_stmt, "output_directory")
                    val _columnIndexOfAvailableBytes: Int = getColumnIndexOrThrow(_stmt, "available_bytes")
                    val _columnIndexOfIsWritable: Int = getColumnIndexOrThrow(_stmt, "is_writable")
                    val _columnIndexOfFileNamePattern: Int = getColumnIndexOrThrow(_stmt, "file_name_pattern")
                    val _columnIndexOfRetentionDays: Int = getColumnIndexOrThrow(_stmt, "retention_days")
                    val _columnIndexOfMaxSimultaneousRecordings: Int = getColumnIndexOrThrow(_stmt, "max_simultaneous_recordings")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
                    val _result: RecordingStorageEntity?
                    if (_stmt.step()) {
                        // Positional order is id, tree_uri, display_name, output_directory,
                        // available_bytes, is_writable, file_name_pattern, retention_days,
                        // max_simultaneous_recordings, updated_at. It must match
                        // RecordingStorageEntity's parameters.
                        _result = RecordingStorageEntity(_stmt.getLong(_columnIndexOfId),if (_stmt.isNull(_columnIndexOfTreeUri)) null else _stmt.getText(_columnIndexOfTreeUri),
                                if (_stmt.isNull(_columnIndexOfDisplayName)) null else _stmt.getText(_columnIndexOfDisplayName),
                                if (_stmt.isNull(_columnIndexOfOutputDirectory)) null else _stmt.getText(_columnIndexOfOutputDirectory),
                                if (_stmt.isNull(_columnIndexOfAvailableBytes)) null else _stmt.getLong(_columnIndexOfAvailableBytes),
                                _stmt.getLong(_columnIndexOfIsWritable).toInt() != 0,_stmt.getText(_columnIndexOfFileNamePattern),
                                if (_stmt.isNull(_columnIndexOfRetentionDays)) null else _stmt.getLong(_columnIndexOfRetentionDays).toInt(),
                                _stmt.getLong(_columnIndexOfMaxSimultaneousRecordings).toInt(),_stmt.getLong(_columnIndexOfUpdatedAt))
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            20 -> {
                // Delegates to loadRecordingStorage, so the result is either the single storage
                // entity or null.
                return loadRecordingStorage(p1 as SQLiteConnection)
            }
            21 -> {
                // Empties search_history and returns Unit.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM search_history")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            22 -> {
                // Deletes series-type tmdb_identity rows that no series row references by tmdb_id
                // any more. A row survives as long as at least one series shares its tmdb_id. A
                // NULL tmdb_id in tmdb_identity never compares equal, so such a row is always
                // deleted.
                val _stmt = (p1 as SQLiteConnection).prepare("\n" +
                        "        DELETE FROM tmdb_identity\n" +
                        "        WHERE content_type = 'SERIES'\n" +
                        "          AND NOT EXISTS (\n" +
                        "              SELECT 1 FROM series\n" +
                        "              WHERE series.tmdb_id = tmdb_identity.tmdb_id\n" +
                        "          )\n" +
                        "        ")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            23 -> {
                // Mirror of selector 22 for movies: it drops movie-type tmdb_identity rows whose
                // tmdb_id no movie row carries.
                val _stmt = (p1 as SQLiteConnection).prepare("\n" +
                        "        DELETE FROM tmdb_identity\n" +
                        "        WHERE content_type = 'MOVIE'\n" +
                        "          AND NOT EXISTS (\n" +
                        "              SELECT 1 FROM movies\n" +
                        "              WHERE movies.tmdb_id = tmdb_identity.tmdb_id\n" +
                        "          )\n" +
                        "        ")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            // p1 must be a Byte here, not a connection. Negative bytes are formatted as their
            // unsigned value, so -1 gives "ff" and 10 gives "0a".
            24 -> {
                // Formats a byte as two lowercase hex digits
                return "%02x".format(p1 as Byte)
            }
            25 -> {
                // p1 must be a non-null String, and the cast throws otherwise. The check returns
                // true for any string with at least one character and false only for the empty
                // string.
                return (p1 as String).length > 0
            }
            26 -> {
                // Accepts any argument without casting. It returns true only for null, so an empty
                // string or 0 gives false.
                return p1 == null
            }
            27 -> {
                // Returns each work_spec_id found in SystemIdInfo once, because of DISTINCT, as a
                // list of strings. The order is whatever SQLite yields, since there is no ORDER
                // BY.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
                try {
                    val _result = mutableListOf<String>()
                    while (_stmt.step()) {
                        val _item: String
                        _item = _stmt.getText(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            28 -> {
                // Empties the WorkProgress table and returns Unit.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM WorkProgress")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            else -> {
                // Handles every queryId not matched above, including negative values and anything
                // above 28. It reads the workspec rows whose state column is 0 and whose
                // schedule_requested_at is not -1, and maps each row to a WorkSpec.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1")
                try {
                    // All 33 columns are resolved by name before stepping. A missing column makes
                    // getColumnIndexOrThrow throw before any WorkSpec is built.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfWorkerClassName: Int = getColumnIndexOrThrow(_stmt, "worker_class_name")
                    val _columnIndexOfInputMergerClassName: Int = getColumnIndexOrThrow(_stmt, "input_merger_class_name")
                    val _columnIndexOfInput: Int = getColumnIndexOrThrow(_stmt, "input")
                    val _columnIndexOfOutput: Int = getColumnIndexOrThrow(_stmt, "output")
                    val _columnIndexOfInitialDelay: Int = getColumnIndexOrThrow(_stmt, "initial_delay")
                    val _columnIndexOfIntervalDuration: Int = getColumnIndexOrThrow(_stmt, "interval_duration")
                    val _columnIndexOfFlexDuration: Int = getColumnIndexOrThrow(_stmt, "flex_duration")
                    val _columnIndexOfRunAttemptCount: Int = getColumnIndexOrThrow(_stmt, "run_attempt_count")
                    val _columnIndexOfBackoffPolicy: Int = getColumnIndexOrThrow(_stmt, "backoff_policy")
                    val _columnIndexOfBackoffDelayDuration: Int = getColumnIndexOrThrow(_stmt, "backoff_delay_duration")
                    val _columnIndexOfLastEnqueueTime: Int = getColumnIndexOrThrow(_stmt, "last_enqueue_time")
                    val _columnIndexOfMinimumRetentionDuration: Int = getColumnIndexOrThrow(_stmt, "minimum_retention_duration")
                    val _columnIndexOfScheduleRequestedAt: Int = getColumnIndexOrThrow(_stmt, "schedule_requested_at")
                    val _columnIndexOfRunInForeground: Int = getColumnIndexOrThrow(_stmt, "run_in_foreground")
                    val _columnIndexOfOutOfQuotaPolicy: Int = getColumnIndexOrThrow(_stmt, "out_of_quota_policy")
                    val _columnIndexOfPeriodCount: Int = getColumnIndexOrThrow(_stmt, "period_count")
                    val _columnIndexOfGeneration: Int = getColumnIndexOrThrow(_stmt, "generation")
                    val _columnIndexOfNextScheduleTimeOverride: Int = getColumnIndexOrThrow(_stmt, "next_schedule_time_override")
                    val _columnIndexOfNextScheduleTimeOverrideGeneration: Int = getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation")
                    val _columnIndexOfStopReason: Int = getColumnIndexOrThrow(_stmt, "stop_reason")
                    val _columnIndexOfTraceTag: Int = getColumnIndexOrThrow(_stmt, "trace_tag")
                    val _columnIndexOfBackoffOnSystemInterruptions: Int = getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions")
                    val _columnIndexOfRequiredNetworkType: Int = getColumnIndexOrThrow(_stmt, "required_network_type")
                    val _columnIndexOfRequiredNetworkRequestCompat: Int = getColumnIndexOrThrow(_stmt, "required_network_request")
                    val _columnIndexOfRequiresCharging: Int = getColumnIndexOrThrow(_stmt, "requires_charging")
                    val _columnIndexOfRequiresDeviceIdle: Int = getColumnIndexOrThrow(_stmt, "requires_device_idle")
                    val _columnIndexOfRequiresBatteryNotLow: Int = getColumnIndexOrThrow(_stmt, "requires_battery_not_low")
                    val _columnIndexOfRequiresStorageNotLow: Int = getColumnIndexOrThrow(_stmt, "requires_storage_not_low")
                    val _columnIndexOfTriggerContentUpdateDelay: Int = getColumnIndexOrThrow(_stmt, "trigger_content_update_delay")
                    val _columnIndexOfTriggerMaxContentDelay: Int = getColumnIndexOrThrow(_stmt, "trigger_max_content_delay")
                    val _columnIndexOfContentUriTriggers: Int = getColumnIndexOrThrow(_stmt, "content_uri_triggers")
                    val _result = mutableListOf<WorkSpec>()
                    while (_stmt.step()) {
                        val _item: WorkSpec
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpState: WorkInfo.State
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfState).toInt()
                        // state, backoff_policy, out_of_quota_policy and required_network_type are
                        // stored as integers and mapped to their enums by WorkTypeConverters.
                        _tmpState = WorkTypeConverters.intToState(_tmp)
                        val _tmpWorkerClassName: String
                        _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName)
                        val _tmpInputMergerClassName: String
                        _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName)
                        val _tmpInput: Data
                        val _tmp_1: ByteArray
                        // input and output are stored as serialized blobs and rebuilt through
                        // Data.fromByteArray. Both columns are read as non-null blobs.
                        _tmp_1 = _stmt.getBlob(_columnIndexOfInput)
                        _tmpInput = Data.fromByteArray(_tmp_1)
                        val _tmpOutput: Data
                        val _tmp_2: ByteArray
                        _tmp_2 = _stmt.getBlob(_columnIndexOfOutput)
                        _tmpOutput = Data.fromByteArray(_tmp_2)
                        val _tmpInitialDelay: Long
                        _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
                        val _tmpIntervalDuration: Long
                        _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
                        val _tmpFlexDuration: Long
                        _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
                        val _tmpRunAttemptCount: Int
                        _tmpRunAttemptCount = _stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
                        val _tmpBackoffPolicy: BackoffPolicy
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfBackoffPolicy).toInt()
                        _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_tmp_3)
                        val _tmpBackoffDelayDuration: Long
                        _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
                        val _tmpLastEnqueueTime: Long
                        _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
                        val _tmpMinimumRetentionDuration: Long
                        _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration)
                        val _tmpScheduleRequestedAt: Long
                        _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt)
                        val _tmpRunInForeground: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfRunInForeground).toInt()
                        _tmpRunInForeground = _tmp_4 != 0
                        val _tmpOutOfQuotaPolicy: OutOfQuotaPolicy
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt()
                        _tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(_tmp_5)
                        val _tmpPeriodCount: Int
                        _tmpPeriodCount = _stmt.getLong(_columnIndexOfPeriodCount).toInt()
                        val _tmpGeneration: Int
                        _tmpGeneration = _stmt.getLong(_columnIndexOfGeneration).toInt()
                        val _tmpNextScheduleTimeOverride: Long
                        _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration: Int
                        _tmpNextScheduleTimeOverrideGeneration = _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
                        val _tmpStopReason: Int
                        _tmpStopReason = _stmt.getLong(_columnIndexOfStopReason).toInt()
                        val _tmpTraceTag: String?
                        if (_stmt.isNull(_columnIndexOfTraceTag)) {
                            _tmpTraceTag = null
                        } else {
                            _tmpTraceTag = _stmt.getText(_columnIndexOfTraceTag)
                        }
                        // backoff_on_system_interruptions is three-valued: NULL stays null, 0
                        // becomes false, and any other value becomes true.
                        val _tmpBackoffOnSystemInterruptions: Boolean?
                        val _tmp_6: Int?
                        if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                        }
                        _tmpBackoffOnSystemInterruptions = if (_tmp_6 == null) null else _tmp_6 != 0
                        val _tmpRequiredNetworkType: NetworkType
                        val _tmp_7: Int
                        _tmp_7 = _stmt.getLong(_columnIndexOfRequiredNetworkType).toInt()
                        _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(_tmp_7)
                        val _tmpRequiredNetworkRequest: NetworkRequestCompat
                        val _tmp_8: ByteArray
                        // The required network request is stored as a blob and decoded by
                        // WorkTypeConverters.toNetworkRequest, separately from the integer network
                        // type column.
                        _tmp_8 = _stmt.getBlob(_columnIndexOfRequiredNetworkRequestCompat)
                        _tmpRequiredNetworkRequest = WorkTypeConverters.toNetworkRequest(_tmp_8)
                        val _tmpRequiresCharging: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _stmt.getLong(_columnIndexOfRequiresCharging).toInt()
                        _tmpRequiresCharging = _tmp_9 != 0
                        val _tmpRequiresDeviceIdle: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt()
                        _tmpRequiresDeviceIdle = _tmp_10 != 0
                        val _tmpRequiresBatteryNotLow: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt()
                        _tmpRequiresBatteryNotLow = _tmp_11 != 0
                        val _tmpRequiresStorageNotLow: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt()
                        _tmpRequiresStorageNotLow = _tmp_12 != 0
                        val _tmpTriggerContentUpdateDelay: Long
                        _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                        val _tmpTriggerMaxContentDelay: Long
                        _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                        val _tmpContentUriTriggers: Set<Constraints.ContentUriTrigger>
                        val _tmp_13: ByteArray
                        _tmp_13 = _stmt.getBlob(_columnIndexOfContentUriTriggers)
                        // Content URI triggers are stored as one blob and decoded into a set by
                        // WorkTypeConverters.byteArrayToSetOfTriggers.
                        _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_13)
                        // Constraints is not stored as a single column. It is reassembled from
                        // nine separate columns, and the positional order must match the
                        // Constraints constructor.
                        val _tmpConstraintsCompat: Constraints = Constraints(_tmpRequiredNetworkRequest,_tmpRequiredNetworkType,_tmpRequiresCharging,_tmpRequiresDeviceIdle,
                                _tmpRequiresBatteryNotLow,_tmpRequiresStorageNotLow,_tmpTriggerContentUpdateDelay,_tmpTriggerMaxContentDelay,_tmpContentUriTriggers)
                        // WorkSpec takes 24 positional arguments, with the assembled Constraints
                        // inserted after flex_duration. Their order must match the WorkSpec
                        // constructor, not the column order of the table.
                        _item = WorkSpec(_tmpId,_tmpState,_tmpWorkerClassName,_tmpInputMergerClassName,_tmpInput,_tmpOutput,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,
                                _tmpConstraintsCompat,_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,
                                _tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }

    constructor(converters: RecordingConverters, queryId: Int) : this(queryId)
}
