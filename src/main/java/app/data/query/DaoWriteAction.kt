package app.data.query

import com.bririro.app.R
import com.bririro.data.local.entity.FavoriteEntity
import com.bririro.data.local.entity.MovieCategoryHydrationEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.PlaybackCompatibilityRecordEntity
import com.bririro.data.local.entity.PlaybackHistoryEntity
import com.bririro.data.local.entity.RecordingRunEntity
import com.bririro.data.local.entity.RecordingStorageEntity
import com.bririro.data.local.entity.SearchHistoryEntity
import com.bririro.data.local.entity.SeriesCategoryHydrationEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.data.local.entity.SyncMetadataEntity
import com.bririro.data.local.entity.VirtualGroupEntity
import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingSourceType
import com.bririro.domain.model.RecordingStatus
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.Preference
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkTag

/**
 * Shared action body: [callIndex] selects what is done with [daoRef], [payload]
 * and the argument passed to [invoke].
 */
class DaoWriteAction(
    @JvmField
    val daoRef: Any?,
    @JvmField
    val callIndex: Int,
    @JvmField
    val payload: Any?,
) : Function1<Any?, Any?> {
    /**
     * The receiver is a connection for every index that casts it; cases 25 to 28 and the else
     * branch ignore it. A wrong callIndex for a given daoRef or payload fails with
     * ClassCastException, not a silent no-op.
     */
    override fun invoke(it: Any?): Any? =
        when (callIndex) {
        0 -> {
            val p0 = daoRef as FavoritesDaoImpl
            val row0 = payload as FavoriteEntity
            p0.observer.B(it as Z3.a_2, row0)
        }
        1 -> {
            val p0 = daoRef as FavoritesDaoImpl
            p0.refresher.B(it as Z3.a_2, payload as ArrayList<*>)
        }
        2 -> {
            val p0 = daoRef as MovieCategorySync
            val row2 = payload as MovieCategoryHydrationEntity
            p0.helper.B(it as Z3.a_2, row2)
        }
        3 -> {
            val p0 = daoRef as LibraryDatabaseImpl
            p0.libraryBatchAdapter.A(it as Z3.a_2, payload as ArrayList<*>)
        }
        4 -> {
            val p0 = daoRef as LibraryDatabaseImpl
            val row4 = payload as MovieEntity
            p0.movieAdapter.A(it as Z3.a_2, row4)
        }
        5 -> {
            val p0 = daoRef as PlaybackCompatibilityAdapter
            val row5 = payload as PlaybackCompatibilityRecordEntity
            p0.compatibilityRecordAdapter.C(it as Z3.a_2, row5)
        }
        6 -> {
            val p0 = daoRef as PlaybackHistorySync
            val row6 = payload as PlaybackHistoryEntity
            p0.playbackHistoryAdapter.B(it as Z3.a_2, row6)
        }
        7 -> {
            val p0 = daoRef as ProviderProgrammeLoader
            p0.programmeBatchAdapter.A(it as Z3.a_2, payload as List<*>)
        }
        8 -> {
            val p0 = daoRef as ContentSync
            p0.contentBatchAdapter.A(it as Z3.a_2, payload as List<*>)
        }
        9 -> {
            val p0 = daoRef as RecordingRunDao
            val status = payload as RecordingStatus
            val connection = it as Z3.a_2
            // Rows come back in ascending scheduled_start_ms order, so callers can take the
            // earliest run first; the status filter is bound as text, so it must match how
            // statuses are stored.
            val _stmt: Z3.c_2 = connection.s0("SELECT * FROM recording_runs WHERE status = ? ORDER BY scheduled_start_ms ASC")
            try {
                // Parameter positions are 1-based; the single placeholder is the status.
                _stmt.R(1, p0.recordingStatusToString(status))
                // Column positions are looked up once by name before stepping, so the read does
                // not depend on the table's column order.
                val _columnIndexOfId: Int = U3.r_2.g(_stmt, "id")
                val _columnIndexOfScheduleId: Int = U3.r_2.g(_stmt, "schedule_id")
                val _columnIndexOfProviderId: Int = U3.r_2.g(_stmt, "provider_id")
                val _columnIndexOfChannelId: Int = U3.r_2.g(_stmt, "channel_id")
                val _columnIndexOfChannelName: Int = U3.r_2.g(_stmt, "channel_name")
                val _columnIndexOfStreamUrl: Int = U3.r_2.g(_stmt, "stream_url")
                val _columnIndexOfProgramTitle: Int = U3.r_2.g(_stmt, "program_title")
                val _columnIndexOfScheduledStartMs: Int = U3.r_2.g(_stmt, "scheduled_start_ms")
                val _columnIndexOfScheduledEndMs: Int = U3.r_2.g(_stmt, "scheduled_end_ms")
                val _columnIndexOfRecurrence: Int = U3.r_2.g(_stmt, "recurrence")
                val _columnIndexOfRecurringRuleId: Int = U3.r_2.g(_stmt, "recurring_rule_id")
                val _columnIndexOfStatus: Int = U3.r_2.g(_stmt, "status")
                val _columnIndexOfSourceType: Int = U3.r_2.g(_stmt, "source_type")
                val _columnIndexOfResolvedUrl: Int = U3.r_2.g(_stmt, "resolved_url")
                val _columnIndexOfHeadersJson: Int = U3.r_2.g(_stmt, "headers_json")
                val _columnIndexOfUserAgent: Int = U3.r_2.g(_stmt, "user_agent")
                val _columnIndexOfExpirationTime: Int = U3.r_2.g(_stmt, "expiration_time")
                val _columnIndexOfProviderLabel: Int = U3.r_2.g(_stmt, "provider_label")
                val _columnIndexOfOutputUri: Int = U3.r_2.g(_stmt, "output_uri")
                val _columnIndexOfOutputDisplayPath: Int = U3.r_2.g(_stmt, "output_display_path")
                val _columnIndexOfBytesWritten: Int = U3.r_2.g(_stmt, "bytes_written")
                val _columnIndexOfAverageThroughputBps: Int = U3.r_2.g(_stmt, "average_throughput_bps")
                val _columnIndexOfRetryCount: Int = U3.r_2.g(_stmt, "retry_count")
                val _columnIndexOfLastProgressAtMs: Int = U3.r_2.g(_stmt, "last_progress_at_ms")
                val _columnIndexOfFailureCategory: Int = U3.r_2.g(_stmt, "failure_category")
                val _columnIndexOfFailureReason: Int = U3.r_2.g(_stmt, "failure_reason")
                val _columnIndexOfTerminalAtMs: Int = U3.r_2.g(_stmt, "terminal_at_ms")
                val _columnIndexOfStartedAtMs: Int = U3.r_2.g(_stmt, "started_at_ms")
                val _columnIndexOfEndedAtMs: Int = U3.r_2.g(_stmt, "ended_at_ms")
                val _columnIndexOfScheduleEnabled: Int = U3.r_2.g(_stmt, "schedule_enabled")
                val _columnIndexOfPriority: Int = U3.r_2.g(_stmt, "priority")
                val _columnIndexOfAlarmStartAtMs: Int = U3.r_2.g(_stmt, "alarm_start_at_ms")
                val _columnIndexOfAlarmStopAtMs: Int = U3.r_2.g(_stmt, "alarm_stop_at_ms")
                val _columnIndexOfCreatedAt: Int = U3.r_2.g(_stmt, "created_at")
                val _columnIndexOfUpdatedAt: Int = U3.r_2.g(_stmt, "updated_at")
                val _result: ArrayList<RecordingRunEntity> = ArrayList()
                // Each true step yields one row; an empty result returns an empty list, never
                // null.
                while (_stmt.j0()) {
                    val _item: RecordingRunEntity
                    val _tmpId: String
                    _tmpId = _stmt.q(_columnIndexOfId)
                    val _tmpScheduleId: Long
                    _tmpScheduleId = _stmt.P(_columnIndexOfScheduleId)
                    val _tmpProviderId: Long
                    _tmpProviderId = _stmt.P(_columnIndexOfProviderId)
                    val _tmpChannelId: Long
                    _tmpChannelId = _stmt.P(_columnIndexOfChannelId)
                    val _tmpChannelName: String
                    _tmpChannelName = _stmt.q(_columnIndexOfChannelName)
                    val _tmpStreamUrl: String
                    _tmpStreamUrl = _stmt.q(_columnIndexOfStreamUrl)
                    val _tmpProgramTitle: String?
                    if (_stmt.d0(_columnIndexOfProgramTitle)) {
                        _tmpProgramTitle = null
                    } else {
                        _tmpProgramTitle = _stmt.q(_columnIndexOfProgramTitle)
                    }
                    val _tmpScheduledStartMs: Long
                    _tmpScheduledStartMs = _stmt.P(_columnIndexOfScheduledStartMs)
                    val _tmpScheduledEndMs: Long
                    _tmpScheduledEndMs = _stmt.P(_columnIndexOfScheduledEndMs)
                    val _tmpRecurrence: RecordingRecurrence
                    // Enum columns are stored as strings and converted back through the dao; a
                    // stored value the converter does not know fails here and aborts the whole
                    // read.
                    _tmpRecurrence = p0.stringToRecordingRecurrence(_stmt.q(_columnIndexOfRecurrence))
                    val _tmpRecurringRuleId: String?
                    if (_stmt.d0(_columnIndexOfRecurringRuleId)) {
                        _tmpRecurringRuleId = null
                    } else {
                        _tmpRecurringRuleId = _stmt.q(_columnIndexOfRecurringRuleId)
                    }
                    val _tmpStatus: RecordingStatus
                    _tmpStatus = p0.stringToRecordingStatus(_stmt.q(_columnIndexOfStatus))
                    val _tmpSourceType: RecordingSourceType
                    _tmpSourceType = p0.stringToRecordingSourceType(_stmt.q(_columnIndexOfSourceType))
                    val _tmpResolvedUrl: String?
                    if (_stmt.d0(_columnIndexOfResolvedUrl)) {
                        _tmpResolvedUrl = null
                    } else {
                        _tmpResolvedUrl = _stmt.q(_columnIndexOfResolvedUrl)
                    }
                    val _tmpHeadersJson: String
                    _tmpHeadersJson = _stmt.q(_columnIndexOfHeadersJson)
                    val _tmpUserAgent: String?
                    if (_stmt.d0(_columnIndexOfUserAgent)) {
                        _tmpUserAgent = null
                    } else {
                        _tmpUserAgent = _stmt.q(_columnIndexOfUserAgent)
                    }
                    val _tmpExpirationTime: Long?
                    if (_stmt.d0(_columnIndexOfExpirationTime)) {
                        _tmpExpirationTime = null
                    } else {
                        _tmpExpirationTime = _stmt.P(_columnIndexOfExpirationTime)
                    }
                    val _tmpProviderLabel: String?
                    if (_stmt.d0(_columnIndexOfProviderLabel)) {
                        _tmpProviderLabel = null
                    } else {
                        _tmpProviderLabel = _stmt.q(_columnIndexOfProviderLabel)
                    }
                    val _tmpOutputUri: String?
                    if (_stmt.d0(_columnIndexOfOutputUri)) {
                        _tmpOutputUri = null
                    } else {
                        _tmpOutputUri = _stmt.q(_columnIndexOfOutputUri)
                    }
                    val _tmpOutputDisplayPath: String?
                    if (_stmt.d0(_columnIndexOfOutputDisplayPath)) {
                        _tmpOutputDisplayPath = null
                    } else {
                        _tmpOutputDisplayPath = _stmt.q(_columnIndexOfOutputDisplayPath)
                    }
                    val _tmpBytesWritten: Long
                    _tmpBytesWritten = _stmt.P(_columnIndexOfBytesWritten)
                    val _tmpAverageThroughputBps: Long
                    _tmpAverageThroughputBps = _stmt.P(_columnIndexOfAverageThroughputBps)
                    val _tmpRetryCount: Int
                    // Stored integers are read as Long and narrowed; a value beyond Int range
                    // would wrap.
                    _tmpRetryCount = _stmt.P(_columnIndexOfRetryCount).toInt()
                    val _tmpLastProgressAtMs: Long?
                    if (_stmt.d0(_columnIndexOfLastProgressAtMs)) {
                        _tmpLastProgressAtMs = null
                    } else {
                        _tmpLastProgressAtMs = _stmt.P(_columnIndexOfLastProgressAtMs)
                    }
                    val _tmpFailureCategory: RecordingFailureCategory
                    _tmpFailureCategory = p0.stringToRecordingFailureCategory(_stmt.q(_columnIndexOfFailureCategory))
                    val _tmpFailureReason: String?
                    if (_stmt.d0(_columnIndexOfFailureReason)) {
                        _tmpFailureReason = null
                    } else {
                        _tmpFailureReason = _stmt.q(_columnIndexOfFailureReason)
                    }
                    val _tmpTerminalAtMs: Long?
                    if (_stmt.d0(_columnIndexOfTerminalAtMs)) {
                        _tmpTerminalAtMs = null
                    } else {
                        _tmpTerminalAtMs = _stmt.P(_columnIndexOfTerminalAtMs)
                    }
                    val _tmpStartedAtMs: Long?
                    if (_stmt.d0(_columnIndexOfStartedAtMs)) {
                        _tmpStartedAtMs = null
                    } else {
                        _tmpStartedAtMs = _stmt.P(_columnIndexOfStartedAtMs)
                    }
                    val _tmpEndedAtMs: Long?
                    if (_stmt.d0(_columnIndexOfEndedAtMs)) {
                        _tmpEndedAtMs = null
                    } else {
                        _tmpEndedAtMs = _stmt.P(_columnIndexOfEndedAtMs)
                    }
                    val _tmpScheduleEnabled: Boolean
                    // Booleans are stored as integers: zero reads false, any other value, for
                    // example 1 or 2, reads true.
                    _tmpScheduleEnabled = _stmt.P(_columnIndexOfScheduleEnabled).toInt() != 0
                    val _tmpPriority: Int
                    _tmpPriority = _stmt.P(_columnIndexOfPriority).toInt()
                    val _tmpAlarmStartAtMs: Long?
                    if (_stmt.d0(_columnIndexOfAlarmStartAtMs)) {
                        _tmpAlarmStartAtMs = null
                    } else {
                        _tmpAlarmStartAtMs = _stmt.P(_columnIndexOfAlarmStartAtMs)
                    }
                    val _tmpAlarmStopAtMs: Long?
                    if (_stmt.d0(_columnIndexOfAlarmStopAtMs)) {
                        _tmpAlarmStopAtMs = null
                    } else {
                        _tmpAlarmStopAtMs = _stmt.P(_columnIndexOfAlarmStopAtMs)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.P(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.P(_columnIndexOfUpdatedAt)
                    // The argument order must follow the RecordingRunEntity constructor exactly,
                    // since the values are passed by position.
                    _item =
                        RecordingRunEntity(
                            _tmpId,
                            _tmpScheduleId,
                            _tmpProviderId,
                            _tmpChannelId,
                            _tmpChannelName,
                            _tmpStreamUrl,
                            _tmpProgramTitle,
                            _tmpScheduledStartMs,
                            _tmpScheduledEndMs,
                            _tmpRecurrence,
                            _tmpRecurringRuleId,
                            _tmpStatus,
                            _tmpSourceType,
                            _tmpResolvedUrl,
                            _tmpHeadersJson,
                            _tmpUserAgent,
                            _tmpExpirationTime,
                            _tmpProviderLabel,
                            _tmpOutputUri,
                            _tmpOutputDisplayPath,
                            _tmpBytesWritten,
                            _tmpAverageThroughputBps,
                            _tmpRetryCount,
                            _tmpLastProgressAtMs,
                            _tmpFailureCategory,
                            _tmpFailureReason,
                            _tmpTerminalAtMs,
                            _tmpStartedAtMs,
                            _tmpEndedAtMs,
                            _tmpScheduleEnabled,
                            _tmpPriority,
                            _tmpAlarmStartAtMs,
                            _tmpAlarmStopAtMs,
                            _tmpCreatedAt,
                            _tmpUpdatedAt,
                        )
                    _result.add(_item)
                }
                // The list is built before the finally block runs, so the statement is always
                // closed, whether reading succeeds or throws.
                _result
            } finally {
                _stmt.close()
            }
        }
        10 -> {
            val p0 = daoRef as SeriesCompanion
            val row10 = payload as RecordingStorageEntity
            p0.recordingStorageAdapter.B(it as Z3.a_2, row10)
        }
        11 -> {
            val p0 = daoRef as SearchHistoryAdapter
            val row11 = payload as SearchHistoryEntity
            p0.searchHistoryAdapter.C(it as Z3.a_2, row11)
        }
        12 -> {
            val p0 = daoRef as SeriesCategorySync
            val row12 = payload as SeriesCategoryHydrationEntity
            p0.seriesCategoryAdapter.B(it as Z3.a_2, row12)
        }
        13 -> {
            val p0 = daoRef as SeriesSourceRepository
            p0.seriesBatchAdapter.A(it as Z3.a_2, payload as ArrayList<*>)
        }
        14 -> {
            val p0 = daoRef as SeriesSourceRepository
            val row14 = payload as SeriesEntity
            p0.seriesAdapter.A(it as Z3.a_2, row14)
        }
        15 -> {
            val p0 = daoRef as ProviderCacheRepository
            val row15 = payload as SyncMetadataEntity
            p0.syncMetadataAdapter.B(it as Z3.a_2, row15)
        }
        16 -> {
            val p0 = daoRef as CatalogSync
            p0.catalogBatchAdapter.A(it as Z3.a_2, payload as ArrayList<*>)
        }
        17 -> {
            val p0 = daoRef as VirtualGroupSync
            val row17 = payload as VirtualGroupEntity
            p0.virtualGroupAdapter.C(it as Z3.a_2, row17)
        }
        18 -> {
            val p0 = daoRef as s4.a_2
            val row18 = payload as Dependency
            p0.b.B(it as Z3.a_2, row18)
        }
        19 -> {
            val p0 = daoRef as s4.b_2
            val row19 = payload as Preference
            p0.b.B(it as Z3.a_2, row19)
        }
        20 -> {
            val p0 = daoRef as s4.d_2
            val row20 = payload as SystemIdInfo
            p0.b.B(it as Z3.a_2, row20)
        }
        21 -> {
            val p0 = daoRef as s4.f_2
            val row21 = payload as WorkName
            p0.b.B(it as Z3.a_2, row21)
        }
        22 -> {
            val p0 = daoRef as k4.I_2
            val id = payload as String
            val connection = it as Z3.a_2
            val _stmt: Z3.c_2 = connection.s0("UPDATE workspec SET state=? WHERE id=?")
            try {
                // The state parameter is bound as an integer derived from p0, and the id as text
                // at position 2.
                _stmt.h(1, m8.a_2.T(p0).toLong())
                _stmt.R(2, id)
                // One step runs the update; nothing is returned per row.
                _stmt.j0()
                // Unlike the output update below, this case calls U3.r_2.i on the connection after
                // the statement runs.
                U3.r_2.i(connection)
            } finally {
                _stmt.close()
            }
        }
        23 -> {
            val p0 = daoRef as k4.i_2
            val id = payload as String
            val connection = it as Z3.a_2
            val _stmt: Z3.c_2 = connection.s0("UPDATE workspec SET output=? WHERE id=?")
            try {
                val blob = m8.a_2.W(p0)
                // This binding call takes the value first and the position second, the opposite of
                // the other bindings here.
                _stmt.l(blob, 1)
                _stmt.R(2, id)
                _stmt.j0()
                // Unit is returned so this branch gives the same result as the other write cases.
                Unit
            } finally {
                _stmt.close()
            }
        }
        24 -> {
            val p0 = daoRef as s4.l
            val row24 = payload as WorkTag
            p0.b.B(it as Z3.a_2, row24)
        }
        25 -> {
            (daoRef as w8.d_2).p.removeCallbacks(payload as m4.d_2)
        }
        26 -> {
            val holder = daoRef as x.I_2
            val item = payload as x.F_2
            holder.a.c(item)
            // The flag is set only after the item is added, so observers see the item already
            // present.
            holder.b.value = true
            E6.c_2(holder, 14, item)
        }
        27 -> {
            // UNDISPATCHED starts the work at once on the calling thread, up to its first
            // suspension, before continuing here.
            v8.z_2.y(daoRef as v8.x_2, null, v8.y_2.UNDISPATCHED, x.x0_2(payload as x.y0_2, null), 1)
            H3.P_2(2)
        }
        28 -> {
            val parent = daoRef as x.y0_2
            val child = payload as x.y0_2
            // The child is appended to parent.j before E6.c_2 is told, keeping the list current
            // when that call runs.
            parent.j.add(child)
            E6.c_2(parent, 15, child)
        }
        else -> E6.c_2(daoRef as x.y0_2, 16, payload as x.s0_2)
    }
}
