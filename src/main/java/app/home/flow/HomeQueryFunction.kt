/*
 * Packs one predicate and four single-statement SQLite reads behind a single Function1, so one
 * class can be passed wherever a one-argument function is expected. The constructor fixes an id
 * (argId), a helper object (argument) and the case. invoke receives the runtime input: a Program
 * for case 0 and an SQLiteConnection for the others. It casts that input unchecked, so a
 * mismatched pairing fails with ClassCastException. Each query case prepares a statement, binds
 * argId as its first parameter, maps the row or rows, and closes the statement in finally.
 */
package app.home.flow

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.data.query.PlaybackHistorySync
import app.data.query.ProviderRepository
import app.data.query.ScheduleDao
import com.bririro.data.local.entity.PlaybackHistoryLiteEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.local.entity.RecordingScheduleEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.RecordingRecurrence
import storage.sqlite.ContentTypeConverter

// caseIndex picks the work done: 0 filters upcoming programs, the others run one query on the given connection.
public final class HomeQueryFunction(
    val argId: kotlin.Long,
    val argument: kotlin.Any?,
    val caseIndex: Int
) : kotlin.Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * The real type of the result depends on caseIndex. Case 0 gives Boolean, case 1 gives Int?,
     * case 2 gives a list of PlaybackHistoryLiteEntity, case 3 gives ProviderEntity?, and any
     * other case gives RecordingScheduleEntity?. Callers must cast the result back to the type of
     * the case they built.
     */
    override fun invoke(input: kotlin.Any?): kotlin.Any? {
        // Every branch returns from inside itself, so this when is used as a statement and no
        // value falls through past it.
        when (this.caseIndex) {
            // Worked example: argId is 1000, and the program starts at 1500 with id 7. If argument
            // holds a program with id 7, the result is false; with id 8, it is true. A start of
            // exactly 1000 gives false because the comparison is strict.
            0 -> {
                val program = input as com.bririro.domain.model.Program
                // In this case argId is a timestamp compared against startTime, not a row id.
                if (program.startTime > argId) {
                    // A null argument excludes nothing, so every program starting after argId
                    // passes.
                    val excluded = argument as com.bririro.domain.model.Program?
                    return excluded == null || program.id != excluded.id
                }
                // A program starting at or before argId is rejected whatever argument holds.
                return false
            }
            // Returns the highest favorite position for provider argId within the group held in
            // argument, or null when no favorite matches.
            1 -> {
                val providerId = argId
                val connection = input as SQLiteConnection
                // AND binds tighter than OR, so the condition reads (group IS NULL AND group_id IS
                // NULL) OR group_id = group. With a null group, only rows whose group_id is NULL
                // match, because group_id = NULL is never true. With group 5, the first half is
                // false and only rows with group_id 5 match.
                val _stmt: SQLiteStatement = connection.prepare("SELECT MAX(position) FROM favorites WHERE provider_id = ? AND (? IS NULL AND group_id IS NULL OR group_id = ?)")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, providerId)
                    _argIndex = 2
                    // The same group value fills both the second and the third placeholder,
                    // because each positional ? must be bound separately.
                    val _tmpGroupId: kotlin.Long? = argument as kotlin.Long?
                    if (_tmpGroupId == null) {
                        // An explicit null bind makes the second placeholder satisfy the IS NULL
                        // test.
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, _tmpGroupId)
                    }
                    _argIndex = 3
                    if (_tmpGroupId == null) {
                        // A null here makes group_id = ? false for every row, leaving only the IS
                        // NULL half able to match.
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, _tmpGroupId)
                    }
                    // MAX over zero matching rows still yields one row holding NULL. The empty
                    // case therefore arrives through isNull, not through step returning false.
                    val _result: Int? = if (_stmt.step()) {
                        if (_stmt.isNull(0)) {
                            null
                        } else {
                            // The aggregate is read as a Long and narrowed to Int for the caller.
                            _stmt.getLong(0).toInt()
                        }
                    } else {
                        null
                    }
                    return _result
                } finally {
                    // Closing in finally releases the prepared statement even when binding,
                    // stepping or reading throws.
                    _stmt.close()
                }
            }
            // Returns every playback history row for provider argId, newest last_watched_at first.
            // The list is empty when the provider has no history.
            2 -> {
                val providerId = argId
                // Here argument only supplies the converters that turn the stored content type
                // text into ContentType.
                val playbackHistory = argument as PlaybackHistorySync
                val connection = input as SQLiteConnection
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM playback_history WHERE provider_id = ? ORDER BY last_watched_at DESC")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, providerId)
                    // Column indices are looked up by name once, before the loop, so the mapping
                    // does not depend on the table's column order. A missing column throws before
                    // any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "content_id")
                    val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
                    val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "provider_id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "poster_url")
                    val _columnIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "stream_url")
                    val _columnIndexOfResumePositionMs: Int = getColumnIndexOrThrow(_stmt, "resume_position_ms")
                    val _columnIndexOfTotalDurationMs: Int = getColumnIndexOrThrow(_stmt, "total_duration_ms")
                    val _columnIndexOfLastWatchedAt: Int = getColumnIndexOrThrow(_stmt, "last_watched_at")
                    val _columnIndexOfWatchCount: Int = getColumnIndexOrThrow(_stmt, "watch_count")
                    val _columnIndexOfWatchedStatus: Int = getColumnIndexOrThrow(_stmt, "watched_status")
                    val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
                    val _columnIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_stmt, "season_number")
                    val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episode_number")
                    // Rows are added in query order, so the list keeps the descending
                    // last_watched_at order.
                    val _result: kotlin.collections.MutableList<PlaybackHistoryLiteEntity> =
                        kotlin.collections.ArrayList<PlaybackHistoryLiteEntity>()
                    // Each step advances one row, and the loop ends when step returns false after
                    // the last row.
                    while (_stmt.step()) {
                        val _item: PlaybackHistoryLiteEntity
                        val _tmpId: kotlin.Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpContentId: kotlin.Long
                        _tmpContentId = _stmt.getLong(_columnIndexOfContentId)
                        val _tmpContentType: ContentType
                        val _tmp: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfContentType)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfContentType)
                        }
                        val converters: ContentTypeConverter = playbackHistory.converters
                        _tmpContentType = converters.toContentType(_tmp)
                            ?: error("Expected NON-NULL 'com.bririro.domain.model.ContentType', but it was NULL.")
                        val _tmpProviderId: kotlin.Long
                        _tmpProviderId = _stmt.getLong(_columnIndexOfProviderId)
                        val _tmpTitle: kotlin.String
                        // title, stream_url and watched_status are read without an isNull check.
                        // poster_url, series_id, season_number and episode_number instead map SQL
                        // NULL to Kotlin null.
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpPosterUrl: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfPosterUrl)) {
                            _tmpPosterUrl = null
                        } else {
                            _tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                        }
                        val _tmpStreamUrl: kotlin.String
                        _tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
                        val _tmpResumePositionMs: kotlin.Long
                        _tmpResumePositionMs = _stmt.getLong(_columnIndexOfResumePositionMs)
                        val _tmpTotalDurationMs: kotlin.Long
                        _tmpTotalDurationMs = _stmt.getLong(_columnIndexOfTotalDurationMs)
                        val _tmpLastWatchedAt: kotlin.Long
                        _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
                        val _tmpWatchCount: kotlin.Int
                        // SQLite integers are read as Long, so watch_count is narrowed to Int.
                        _tmpWatchCount = _stmt.getLong(_columnIndexOfWatchCount).toInt()
                        val _tmpWatchedStatus: kotlin.String
                        _tmpWatchedStatus = _stmt.getText(_columnIndexOfWatchedStatus)
                        val _tmpSeriesId: kotlin.Long?
                        if (_stmt.isNull(_columnIndexOfSeriesId)) {
                            _tmpSeriesId = null
                        } else {
                            _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId)
                        }
                        val _tmpSeasonNumber: kotlin.Int?
                        if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
                            _tmpSeasonNumber = null
                        } else {
                            // Season and episode numbers go through the same Long-to-Int
                            // narrowing, but only after the null check passes.
                            _tmpSeasonNumber = _stmt.getLong(_columnIndexOfSeasonNumber).toInt()
                        }
                        val _tmpEpisodeNumber: kotlin.Int?
                        if (_stmt.isNull(_columnIndexOfEpisodeNumber)) {
                            _tmpEpisodeNumber = null
                        } else {
                            _tmpEpisodeNumber = _stmt.getLong(_columnIndexOfEpisodeNumber).toInt()
                        }
                        // Values are passed positionally, so this argument order must match the
                        // PlaybackHistoryLiteEntity constructor.
                        _item = PlaybackHistoryLiteEntity(_tmpId, _tmpContentId, _tmpContentType,
                            _tmpProviderId, _tmpTitle, _tmpPosterUrl, _tmpStreamUrl,
                            _tmpResumePositionMs, _tmpTotalDurationMs, _tmpLastWatchedAt, _tmpWatchCount,
                            _tmpWatchedStatus, _tmpSeriesId, _tmpSeasonNumber, _tmpEpisodeNumber)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Loads the provider whose id equals argId, or null when no such row exists.
            3 -> {
                val providerId = argId
                // Here argument supplies the converters for the type, EPG sync mode and status
                // columns.
                val providers = argument as ProviderRepository
                val connection = input as SQLiteConnection
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM providers WHERE id = ?")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, providerId)
                    // As in the history case, every index is resolved by name up front, and a
                    // missing column throws before stepping.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfServerUrl: Int = getColumnIndexOrThrow(_stmt, "server_url")
                    val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
                    val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
                    val _columnIndexOfM3uUrl: Int = getColumnIndexOrThrow(_stmt, "m3u_url")
                    val _columnIndexOfEpgUrl: Int = getColumnIndexOrThrow(_stmt, "epg_url")
                    val _columnIndexOfStalkerMacAddress: Int = getColumnIndexOrThrow(_stmt, "stalker_mac_address")
                    val _columnIndexOfStalkerDeviceProfile: Int = getColumnIndexOrThrow(_stmt, "stalker_device_profile")
                    val _columnIndexOfStalkerDeviceTimezone: Int = getColumnIndexOrThrow(_stmt, "stalker_device_timezone")
                    val _columnIndexOfStalkerDeviceLocale: Int = getColumnIndexOrThrow(_stmt, "stalker_device_locale")
                    val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
                    val _columnIndexOfMaxConnections: Int = getColumnIndexOrThrow(_stmt, "max_connections")
                    val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expiration_date")
                    val _columnIndexOfApiVersion: Int = getColumnIndexOrThrow(_stmt, "api_version")
                    val _columnIndexOfAllowedOutputFormatsJson: Int = getColumnIndexOrThrow(_stmt, "allowed_output_formats_json")
                    val _columnIndexOfEpgSyncMode: Int = getColumnIndexOrThrow(_stmt, "epg_sync_mode")
                    val _columnIndexOfXtreamFastSyncEnabled: Int = getColumnIndexOrThrow(_stmt, "xtream_fast_sync_enabled")
                    val _columnIndexOfM3uVodClassificationEnabled: Int = getColumnIndexOrThrow(_stmt, "m3u_vod_classification_enabled")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfLastSyncedAt: Int = getColumnIndexOrThrow(_stmt, "last_synced_at")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _result: ProviderEntity?
                    if (_stmt.step()) {
                        val _tmpId: kotlin.Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: kotlin.String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpType: ProviderType
                        val _tmp: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfType)
                        }
                        // The same converters instance is reused below for epg_sync_mode and
                        // status.
                        val converters: ContentTypeConverter = providers.converters
                        // When the converter returns null, error throws IllegalStateException and
                        // no ProviderEntity is produced for the row.
                        _tmpType = converters.toProviderType(_tmp)
                            ?: error("Expected NON-NULL 'com.bririro.domain.model.ProviderType', but it was NULL.")
                        val _tmpServerUrl: kotlin.String
                        _tmpServerUrl = _stmt.getText(_columnIndexOfServerUrl)
                        val _tmpUsername: kotlin.String
                        _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                        val _tmpPassword: kotlin.String
                        // Like the other text columns read without isNull, password is expected to
                        // be non-null for the row to map as shown.
                        _tmpPassword = _stmt.getText(_columnIndexOfPassword)
                        val _tmpM3uUrl: kotlin.String
                        _tmpM3uUrl = _stmt.getText(_columnIndexOfM3uUrl)
                        val _tmpEpgUrl: kotlin.String
                        _tmpEpgUrl = _stmt.getText(_columnIndexOfEpgUrl)
                        val _tmpStalkerMacAddress: kotlin.String
                        _tmpStalkerMacAddress = _stmt.getText(_columnIndexOfStalkerMacAddress)
                        val _tmpStalkerDeviceProfile: kotlin.String
                        _tmpStalkerDeviceProfile = _stmt.getText(_columnIndexOfStalkerDeviceProfile)
                        val _tmpStalkerDeviceTimezone: kotlin.String
                        _tmpStalkerDeviceTimezone = _stmt.getText(_columnIndexOfStalkerDeviceTimezone)
                        val _tmpStalkerDeviceLocale: kotlin.String
                        _tmpStalkerDeviceLocale = _stmt.getText(_columnIndexOfStalkerDeviceLocale)
                        val _tmpIsActive: kotlin.Boolean
                        val _tmp_1: kotlin.Int
                        // Booleans are stored as integers. A stored 1 becomes true, 0 becomes
                        // false, and any other non-zero value such as 2 also becomes true.
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
                        _tmpIsActive = _tmp_1 != 0
                        val _tmpMaxConnections: kotlin.Int
                        // max_connections is read as a Long and narrowed to Int.
                        _tmpMaxConnections = _stmt.getLong(_columnIndexOfMaxConnections).toInt()
                        // expiration_date and api_version are nullable here, with SQL NULL mapped
                        // to Kotlin null before the converters run.
                        val _tmpExpirationDate: kotlin.Long?
                        if (_stmt.isNull(_columnIndexOfExpirationDate)) {
                            _tmpExpirationDate = null
                        } else {
                            _tmpExpirationDate = _stmt.getLong(_columnIndexOfExpirationDate)
                        }
                        val _tmpApiVersion: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfApiVersion)) {
                            _tmpApiVersion = null
                        } else {
                            _tmpApiVersion = _stmt.getText(_columnIndexOfApiVersion)
                        }
                        val _tmpAllowedOutputFormatsJson: kotlin.String
                        _tmpAllowedOutputFormatsJson = _stmt.getText(_columnIndexOfAllowedOutputFormatsJson)
                        val _tmpEpgSyncMode: ProviderEpgSyncMode
                        val _tmp_2: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfEpgSyncMode)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfEpgSyncMode)
                        }
                        // EPG sync mode follows the same rule as type: a null from the converter
                        // throws instead of producing an entity.
                        _tmpEpgSyncMode = converters.toProviderEpgSyncMode(_tmp_2)
                            ?: error("Expected NON-NULL 'com.bririro.domain.model.ProviderEpgSyncMode', but it was NULL.")
                        val _tmpXtreamFastSyncEnabled: kotlin.Boolean
                        val _tmp_3: kotlin.Int
                        // xtream_fast_sync_enabled and m3u_vod_classification_enabled use the same
                        // non-zero-is-true rule as is_active.
                        _tmp_3 = _stmt.getLong(_columnIndexOfXtreamFastSyncEnabled).toInt()
                        _tmpXtreamFastSyncEnabled = _tmp_3 != 0
                        val _tmpM3uVodClassificationEnabled: kotlin.Boolean
                        val _tmp_4: kotlin.Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfM3uVodClassificationEnabled).toInt()
                        _tmpM3uVodClassificationEnabled = _tmp_4 != 0
                        val _tmpStatus: ProviderStatus
                        val _tmp_5: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfStatus)
                        }
                        // Status is the third enum column that throws when its converter yields
                        // null.
                        _tmpStatus = converters.toProviderStatus(_tmp_5)
                            ?: error("Expected NON-NULL 'com.bririro.domain.model.ProviderStatus', but it was NULL.")
                        val _tmpLastSyncedAt: kotlin.Long
                        _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt)
                        val _tmpCreatedAt: kotlin.Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        // Values are passed positionally, so this order must match the
                        // ProviderEntity constructor, including the placement of the nullable
                        // fields.
                        _result = ProviderEntity(_tmpId, _tmpName, _tmpType, _tmpServerUrl,
                            _tmpUsername, _tmpPassword, _tmpM3uUrl, _tmpEpgUrl,
                            _tmpStalkerMacAddress, _tmpStalkerDeviceProfile, _tmpStalkerDeviceTimezone,
                            _tmpStalkerDeviceLocale, _tmpIsActive, _tmpMaxConnections, _tmpExpirationDate,
                            _tmpApiVersion, _tmpAllowedOutputFormatsJson, _tmpEpgSyncMode,
                            _tmpXtreamFastSyncEnabled, _tmpM3uVodClassificationEnabled,
                            _tmpStatus, _tmpLastSyncedAt, _tmpCreatedAt)
                    } else {
                        // No matching provider yields null rather than an exception.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Any caseIndex other than 0 to 3, negatives included, lands here. It loads the
                // recording schedule whose id is argId, or returns null.
                val scheduleId = argId
                // Here argument is used only for its toRecordingRecurrence conversion.
                val scheduleDao = argument as ScheduleDao
                val connection = input as SQLiteConnection
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM recording_schedules WHERE id = ?")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, scheduleId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "provider_id")
                    val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channel_id")
                    val _columnIndexOfChannelName: Int = getColumnIndexOrThrow(_stmt, "channel_name")
                    val _columnIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "stream_url")
                    val _columnIndexOfProgramTitle: Int = getColumnIndexOrThrow(_stmt, "program_title")
                    val _columnIndexOfRequestedStartMs: Int = getColumnIndexOrThrow(_stmt, "requested_start_ms")
                    val _columnIndexOfRequestedEndMs: Int = getColumnIndexOrThrow(_stmt, "requested_end_ms")
                    val _columnIndexOfRecurrence: Int = getColumnIndexOrThrow(_stmt, "recurrence")
                    val _columnIndexOfRecurringRuleId: Int = getColumnIndexOrThrow(_stmt, "recurring_rule_id")
                    val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
                    val _columnIndexOfIsManual: Int = getColumnIndexOrThrow(_stmt, "is_manual")
                    val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
                    val _result: RecordingScheduleEntity?
                    if (_stmt.step()) {
                        val _tmpId: kotlin.Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpProviderId: kotlin.Long
                        _tmpProviderId = _stmt.getLong(_columnIndexOfProviderId)
                        val _tmpChannelId: kotlin.Long
                        _tmpChannelId = _stmt.getLong(_columnIndexOfChannelId)
                        val _tmpChannelName: kotlin.String
                        _tmpChannelName = _stmt.getText(_columnIndexOfChannelName)
                        val _tmpStreamUrl: kotlin.String
                        _tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
                        // program_title and recurring_rule_id are nullable here; the other text
                        // columns are read directly.
                        val _tmpProgramTitle: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfProgramTitle)) {
                            _tmpProgramTitle = null
                        } else {
                            _tmpProgramTitle = _stmt.getText(_columnIndexOfProgramTitle)
                        }
                        val _tmpRequestedStartMs: kotlin.Long
                        _tmpRequestedStartMs = _stmt.getLong(_columnIndexOfRequestedStartMs)
                        val _tmpRequestedEndMs: kotlin.Long
                        _tmpRequestedEndMs = _stmt.getLong(_columnIndexOfRequestedEndMs)
                        val _tmpRecurrence: RecordingRecurrence
                        val _tmp: kotlin.String
                        // Unlike the provider enums, recurrence is read as non-null text and
                        // converted with no null fallback branch.
                        _tmp = _stmt.getText(_columnIndexOfRecurrence)
                        _tmpRecurrence = scheduleDao.toRecordingRecurrence(_tmp)
                        val _tmpRecurringRuleId: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfRecurringRuleId)) {
                            _tmpRecurringRuleId = null
                        } else {
                            _tmpRecurringRuleId = _stmt.getText(_columnIndexOfRecurringRuleId)
                        }
                        val _tmpEnabled: kotlin.Boolean
                        val _tmp_1: kotlin.Int
                        // enabled and is_manual are stored as integers, and any non-zero value
                        // becomes true.
                        _tmp_1 = _stmt.getLong(_columnIndexOfEnabled).toInt()
                        _tmpEnabled = _tmp_1 != 0
                        val _tmpIsManual: kotlin.Boolean
                        val _tmp_2: kotlin.Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsManual).toInt()
                        _tmpIsManual = _tmp_2 != 0
                        val _tmpPriority: kotlin.Int
                        // priority is narrowed from Long to Int like the other integer fields.
                        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                        val _tmpCreatedAt: kotlin.Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: kotlin.Long
                        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        // Values are passed positionally, so this order must match the
                        // RecordingScheduleEntity constructor.
                        _result = RecordingScheduleEntity(_tmpId, _tmpProviderId, _tmpChannelId,
                            _tmpChannelName, _tmpStreamUrl, _tmpProgramTitle, _tmpRequestedStartMs,
                            _tmpRequestedEndMs, _tmpRecurrence, _tmpRecurringRuleId,
                            _tmpEnabled, _tmpIsManual, _tmpPriority, _tmpCreatedAt, _tmpUpdatedAt)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The statement is closed on every path, including the null result and any
                    // exception thrown while mapping.
                    _stmt.close()
                }
            }
        }
    }
}
