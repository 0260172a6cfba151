/*
 * Runs one of many fixed bodies chosen by callIndex, casting daoRef and payload to the types that
 * body expects. Most bodies write an entity or a list through an insert adapter held by daoRef,
 * using the SQLiteConnection passed to invoke. One body reads recording_runs rows by status into
 * RecordingRunEntity objects, and two update a workspec row. Other bodies hand a payload to a
 * WorkManager DAO, cancel a queued Runnable, or register an animation or child transition and
 * return a DisposableEffectResult that undoes the registration. A mismatched pairing of callIndex,
 * daoRef, payload and argument fails at the casts when invoke runs, not when the object is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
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
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.PreferenceDao_Impl
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkTagDao_Impl
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.withFrameNanos
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.AnimationDebugDurationScale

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
     * The result is the value of the chosen branch's last expression. That is the adapter call's
     * value for inserts, an ArrayList for the recording-run query, the getTotalChangedRows value
     * for the state update, Unit for the output update, and a DisposableEffectResult for the
     * animation branches. Any callIndex above 28 or below 0 reaches else, whose casts run only
     * inside dispose, so a wrong index is not noticed when invoke returns.
     */
    override fun invoke(it: Any?): Any? =
        when (callIndex) {
        // Single favorite insert. The invoke argument must be a SQLiteConnection, otherwise the
        // cast throws ClassCastException before anything is written.
        0 -> {
            val p0 = daoRef as FavoritesDaoImpl
            val row0 = payload as FavoriteEntity
            p0.__insertAdapterOfFavoriteEntity.insert(it as SQLiteConnection, row0)
        }
        1 -> {
            val p0 = daoRef as FavoritesDaoImpl
            // Because of generic erasure, the cast only checks that payload is an ArrayList. A
            // list holding anything other than FavoriteEntity passes here and fails later, inside
            // the adapter.
            p0.__insertAdapterOfFavoriteEntity.insert(it as SQLiteConnection, payload as ArrayList<FavoriteEntity>)
        }
        2 -> {
            // MovieCategorySync's helper is used as the insert adapter for a single category
            // hydration row.
            val p0 = daoRef as MovieCategorySync
            val row2 = payload as MovieCategoryHydrationEntity
            p0.helper.insert(it as SQLiteConnection, row2)
        }
        3 -> {
            val p0 = daoRef as LibraryDatabaseImpl
            // Cases 3 and 4 share the same __insertAdapter, once with an ArrayList of movies and
            // once with a single MovieEntity.
            p0.__insertAdapter.insert(it as SQLiteConnection, payload as ArrayList<MovieEntity>)
        }
        4 -> {
            val p0 = daoRef as LibraryDatabaseImpl
            val row4 = payload as MovieEntity
            p0.__insertAdapter.insert(it as SQLiteConnection, row4)
        }
        5 -> {
            val p0 = daoRef as PlaybackCompatibilityDaoImpl
            val row5 = payload as PlaybackCompatibilityRecordEntity
            // insertAndReturnId makes the inserted row id the result of invoke, unlike the plain
            // insert branches.
            p0.__insertAdapter.insertAndReturnId(it as SQLiteConnection, row5)
        }
        6 -> {
            val p0 = daoRef as PlaybackHistorySync
            val row6 = payload as PlaybackHistoryEntity
            p0.helper.insert(it as SQLiteConnection, row6)
        }
        7 -> {
            val p0 = daoRef as ProgramDaoImpl
            // The cast here is to List, not ArrayList, so any List implementation of program
            // entities is accepted.
            p0.__insertAdapter.insert(it as SQLiteConnection, payload as List<com.bririro.data.local.entity.ProgramEntity>)
        }
        8 -> {
            val p0 = daoRef as ContentSync
            // The member named cache is used here purely as the insert adapter for program stage
            // rows.
            p0.cache.insert(it as SQLiteConnection, payload as List<com.bririro.data.local.entity.ProgramStageEntity>)
        }
        9 -> {
            // RecordingConverters is used only for converting between the enum types and their
            // stored text, both for the bound parameter and for each column read back.
            val p0 = daoRef as RecordingConverters
            val status = payload as RecordingStatus
            val connection = it as SQLiteConnection
            // Only runs whose status column equals the bound text are returned, ordered by
            // scheduled_start_ms from earliest to latest. Rows with equal start times have no
            // defined order between them.
            val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM recording_runs WHERE status = ? ORDER BY scheduled_start_ms ASC")
            try {
                // The status is bound as text through statusToString, so it matches only rows
                // stored with that same string form.
                _stmt.bindText(1, p0.statusToString(status))
                // Every column index is resolved once, before any row is stepped. If the table
                // lacks one of these columns, getColumnIndexOrThrow throws here and no rows are
                // read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfScheduleId: Int = getColumnIndexOrThrow(_stmt, "schedule_id")
                val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "provider_id")
                val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channel_id")
                val _columnIndexOfChannelName: Int = getColumnIndexOrThrow(_stmt, "channel_name")
                val _columnIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "stream_url")
                val _columnIndexOfProgramTitle: Int = getColumnIndexOrThrow(_stmt, "program_title")
                val _columnIndexOfScheduledStartMs: Int = getColumnIndexOrThrow(_stmt, "scheduled_start_ms")
                val _columnIndexOfScheduledEndMs: Int = getColumnIndexOrThrow(_stmt, "scheduled_end_ms")
                val _columnIndexOfRecurrence: Int = getColumnIndexOrThrow(_stmt, "recurrence")
                val _columnIndexOfRecurringRuleId: Int = getColumnIndexOrThrow(_stmt, "recurring_rule_id")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
                val _columnIndexOfResolvedUrl: Int = getColumnIndexOrThrow(_stmt, "resolved_url")
                val _columnIndexOfHeadersJson: Int = getColumnIndexOrThrow(_stmt, "headers_json")
                val _columnIndexOfUserAgent: Int = getColumnIndexOrThrow(_stmt, "user_agent")
                val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expiration_time")
                val _columnIndexOfProviderLabel: Int = getColumnIndexOrThrow(_stmt, "provider_label")
                val _columnIndexOfOutputUri: Int = getColumnIndexOrThrow(_stmt, "output_uri")
                val _columnIndexOfOutputDisplayPath: Int = getColumnIndexOrThrow(_stmt, "output_display_path")
                val _columnIndexOfBytesWritten: Int = getColumnIndexOrThrow(_stmt, "bytes_written")
                val _columnIndexOfAverageThroughputBps: Int = getColumnIndexOrThrow(_stmt, "average_throughput_bps")
                val _columnIndexOfRetryCount: Int = getColumnIndexOrThrow(_stmt, "retry_count")
                val _columnIndexOfLastProgressAtMs: Int = getColumnIndexOrThrow(_stmt, "last_progress_at_ms")
                val _columnIndexOfFailureCategory: Int = getColumnIndexOrThrow(_stmt, "failure_category")
                val _columnIndexOfFailureReason: Int = getColumnIndexOrThrow(_stmt, "failure_reason")
                val _columnIndexOfTerminalAtMs: Int = getColumnIndexOrThrow(_stmt, "terminal_at_ms")
                val _columnIndexOfStartedAtMs: Int = getColumnIndexOrThrow(_stmt, "started_at_ms")
                val _columnIndexOfEndedAtMs: Int = getColumnIndexOrThrow(_stmt, "ended_at_ms")
                val _columnIndexOfScheduleEnabled: Int = getColumnIndexOrThrow(_stmt, "schedule_enabled")
                val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                val _columnIndexOfAlarmStartAtMs: Int = getColumnIndexOrThrow(_stmt, "alarm_start_at_ms")
                val _columnIndexOfAlarmStopAtMs: Int = getColumnIndexOrThrow(_stmt, "alarm_stop_at_ms")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
                // With no matching rows the loop never runs and an empty list is returned, never
                // null.
                val _result: ArrayList<RecordingRunEntity> = ArrayList()
                while (_stmt.step()) {
                    val _item: RecordingRunEntity
                    val _tmpId: String
                    // The non-null columns are read without an isNull check, so this mapping
                    // relies on the table holding no NULL in them.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpScheduleId: Long
                    _tmpScheduleId = _stmt.getLong(_columnIndexOfScheduleId)
                    val _tmpProviderId: Long
                    _tmpProviderId = _stmt.getLong(_columnIndexOfProviderId)
                    val _tmpChannelId: Long
                    _tmpChannelId = _stmt.getLong(_columnIndexOfChannelId)
                    val _tmpChannelName: String
                    _tmpChannelName = _stmt.getText(_columnIndexOfChannelName)
                    val _tmpStreamUrl: String
                    _tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
                    val _tmpProgramTitle: String?
                    if (_stmt.isNull(_columnIndexOfProgramTitle)) {
                        _tmpProgramTitle = null
                    } else {
                        _tmpProgramTitle = _stmt.getText(_columnIndexOfProgramTitle)
                    }
                    val _tmpScheduledStartMs: Long
                    _tmpScheduledStartMs = _stmt.getLong(_columnIndexOfScheduledStartMs)
                    val _tmpScheduledEndMs: Long
                    _tmpScheduledEndMs = _stmt.getLong(_columnIndexOfScheduledEndMs)
                    val _tmpRecurrence: RecordingRecurrence
                    // The recurrence, status, source type and failure category columns go through
                    // the converter's parsing. How an unknown stored string is handled depends on
                    // those methods.
                    _tmpRecurrence = p0.toRecurrence(_stmt.getText(_columnIndexOfRecurrence))
                    val _tmpRecurringRuleId: String?
                    if (_stmt.isNull(_columnIndexOfRecurringRuleId)) {
                        _tmpRecurringRuleId = null
                    } else {
                        _tmpRecurringRuleId = _stmt.getText(_columnIndexOfRecurringRuleId)
                    }
                    val _tmpStatus: RecordingStatus
                    _tmpStatus = p0.toStatus(_stmt.getText(_columnIndexOfStatus))
                    val _tmpSourceType: RecordingSourceType
                    _tmpSourceType = p0.toSourceType(_stmt.getText(_columnIndexOfSourceType))
                    val _tmpResolvedUrl: String?
                    if (_stmt.isNull(_columnIndexOfResolvedUrl)) {
                        _tmpResolvedUrl = null
                    } else {
                        _tmpResolvedUrl = _stmt.getText(_columnIndexOfResolvedUrl)
                    }
                    val _tmpHeadersJson: String
                    _tmpHeadersJson = _stmt.getText(_columnIndexOfHeadersJson)
                    val _tmpUserAgent: String?
                    if (_stmt.isNull(_columnIndexOfUserAgent)) {
                        _tmpUserAgent = null
                    } else {
                        _tmpUserAgent = _stmt.getText(_columnIndexOfUserAgent)
                    }
                    val _tmpExpirationTime: Long?
                    if (_stmt.isNull(_columnIndexOfExpirationTime)) {
                        _tmpExpirationTime = null
                    } else {
                        _tmpExpirationTime = _stmt.getLong(_columnIndexOfExpirationTime)
                    }
                    val _tmpProviderLabel: String?
                    if (_stmt.isNull(_columnIndexOfProviderLabel)) {
                        _tmpProviderLabel = null
                    } else {
                        _tmpProviderLabel = _stmt.getText(_columnIndexOfProviderLabel)
                    }
                    val _tmpOutputUri: String?
                    if (_stmt.isNull(_columnIndexOfOutputUri)) {
                        _tmpOutputUri = null
                    } else {
                        _tmpOutputUri = _stmt.getText(_columnIndexOfOutputUri)
                    }
                    val _tmpOutputDisplayPath: String?
                    if (_stmt.isNull(_columnIndexOfOutputDisplayPath)) {
                        _tmpOutputDisplayPath = null
                    } else {
                        _tmpOutputDisplayPath = _stmt.getText(_columnIndexOfOutputDisplayPath)
                    }
                    val _tmpBytesWritten: Long
                    _tmpBytesWritten = _stmt.getLong(_columnIndexOfBytesWritten)
                    val _tmpAverageThroughputBps: Long
                    _tmpAverageThroughputBps = _stmt.getLong(_columnIndexOfAverageThroughputBps)
                    val _tmpRetryCount: Int
                    // retry_count is read as a Long and narrowed with toInt, which keeps only the
                    // low 32 bits. For example, 4294967297 (2^32 + 1) becomes 1.
                    _tmpRetryCount = _stmt.getLong(_columnIndexOfRetryCount).toInt()
                    val _tmpLastProgressAtMs: Long?
                    if (_stmt.isNull(_columnIndexOfLastProgressAtMs)) {
                        _tmpLastProgressAtMs = null
                    } else {
                        _tmpLastProgressAtMs = _stmt.getLong(_columnIndexOfLastProgressAtMs)
                    }
                    val _tmpFailureCategory: RecordingFailureCategory
                    _tmpFailureCategory = p0.toFailureCategory(_stmt.getText(_columnIndexOfFailureCategory))
                    val _tmpFailureReason: String?
                    if (_stmt.isNull(_columnIndexOfFailureReason)) {
                        _tmpFailureReason = null
                    } else {
                        _tmpFailureReason = _stmt.getText(_columnIndexOfFailureReason)
                    }
                    val _tmpTerminalAtMs: Long?
                    if (_stmt.isNull(_columnIndexOfTerminalAtMs)) {
                        _tmpTerminalAtMs = null
                    } else {
                        _tmpTerminalAtMs = _stmt.getLong(_columnIndexOfTerminalAtMs)
                    }
                    val _tmpStartedAtMs: Long?
                    if (_stmt.isNull(_columnIndexOfStartedAtMs)) {
                        _tmpStartedAtMs = null
                    } else {
                        _tmpStartedAtMs = _stmt.getLong(_columnIndexOfStartedAtMs)
                    }
                    val _tmpEndedAtMs: Long?
                    if (_stmt.isNull(_columnIndexOfEndedAtMs)) {
                        _tmpEndedAtMs = null
                    } else {
                        _tmpEndedAtMs = _stmt.getLong(_columnIndexOfEndedAtMs)
                    }
                    val _tmpScheduleEnabled: Boolean
                    // schedule_enabled is stored as an integer. After toInt, 0 reads as false and
                    // 1 or any other remaining non-zero value reads as true.
                    _tmpScheduleEnabled = _stmt.getLong(_columnIndexOfScheduleEnabled).toInt() != 0
                    val _tmpPriority: Int
                    _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                    val _tmpAlarmStartAtMs: Long?
                    if (_stmt.isNull(_columnIndexOfAlarmStartAtMs)) {
                        _tmpAlarmStartAtMs = null
                    } else {
                        _tmpAlarmStartAtMs = _stmt.getLong(_columnIndexOfAlarmStartAtMs)
                    }
                    val _tmpAlarmStopAtMs: Long?
                    if (_stmt.isNull(_columnIndexOfAlarmStopAtMs)) {
                        _tmpAlarmStopAtMs = null
                    } else {
                        _tmpAlarmStopAtMs = _stmt.getLong(_columnIndexOfAlarmStopAtMs)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    // The arguments are positional, so their order must match RecordingRunEntity's
                    // parameter order. Adding a column needs both an index lookup above and an
                    // argument in the matching place here.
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
                // The list is the value of the try expression and therefore of invoke. The finally
                // block closes the statement even when a column lookup or conversion throws
                // partway through.
                _result
            } finally {
                _stmt.close()
            }
        }
        10 -> {
            // Stores a single recording storage row through that DAO's adapter.
            val p0 = daoRef as RecordingStorageDaoImpl
            val row10 = payload as RecordingStorageEntity
            p0.__insertAdapter.insert(it as SQLiteConnection, row10)
        }
        11 -> {
            val p0 = daoRef as SearchHistoryDaoImpl
            // The generated search history row id becomes invoke's result.
            val row11 = payload as SearchHistoryEntity
            p0.__insertAdapter.insertAndReturnId(it as SQLiteConnection, row11)
        }
        12 -> {
            val p0 = daoRef as SeriesCategorySync
            val row12 = payload as SeriesCategoryHydrationEntity
            p0.helper.insert(it as SQLiteConnection, row12)
        }
        13 -> {
            val p0 = daoRef as SeriesSourceRepository
            // Cases 13 and 14 share p0.cache, for an ArrayList of series and for a single
            // SeriesEntity.
            p0.cache.insert(it as SQLiteConnection, payload as ArrayList<SeriesEntity>)
        }
        14 -> {
            val p0 = daoRef as SeriesSourceRepository
            val row14 = payload as SeriesEntity
            p0.cache.insert(it as SQLiteConnection, row14)
        }
        15 -> {
            val p0 = daoRef as ChannelSync
            // ChannelSync's syncMetadataAdapter writes the sync metadata row.
            val row15 = payload as SyncMetadataEntity
            p0.syncMetadataAdapter.insert(it as SQLiteConnection, row15)
        }
        16 -> {
            val p0 = daoRef as CatalogSync
            // The star-projected cast accepts an ArrayList of any element type; whether the
            // elements fit is left to p0.helper.
            p0.helper.insert(it as SQLiteConnection, payload as ArrayList<*>)
        }
        17 -> {
            val p0 = daoRef as VirtualGroupSync
            val row17 = payload as VirtualGroupEntity
            // The virtual group row id is returned from invoke.
            p0.helper.insertAndReturnId(it as SQLiteConnection, row17)
        }
        18 -> {
            // Cases 18 to 21 and 24 ignore invoke's argument and pass only the payload to the
            // WorkManager DAO's insert method.
            val p0 = daoRef as DependencyDao_Impl
            val row18 = payload as Dependency
            p0.insertDependency(row18)
        }
        19 -> {
            val p0 = daoRef as PreferenceDao_Impl
            val row19 = payload as Preference
            p0.insertPreference(row19)
        }
        20 -> {
            val p0 = daoRef as SystemIdInfoDao_Impl
            val row20 = payload as SystemIdInfo
            p0.insertSystemIdInfo(row20)
        }
        21 -> {
            val p0 = daoRef as WorkNameDao_Impl
            val row21 = payload as WorkName
            p0.insert(row21)
        }
        22 -> {
            // Here daoRef carries the new WorkInfo.State and payload the work spec id.
            // WorkTypeConverters.stateToInt turns the state into the integer stored in
            // workspec.state.
            val p0 = daoRef as WorkInfo.State
            val id = payload as String
            val connection = it as SQLiteConnection
            val _stmt: SQLiteStatement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
            try {
                _stmt.bindLong(1, WorkTypeConverters.stateToInt(p0).toLong())
                _stmt.bindText(2, id)
                // A single step runs the update. An id that matches no row changes nothing and
                // raises no error.
                _stmt.step()
                // Unlike the output update below, this case calls getTotalChangedRows on the connection after
                // the statement runs.
                getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }
        23 -> {
            val p0 = daoRef as Data
            val id = payload as String
            val connection = it as SQLiteConnection
            val _stmt: SQLiteStatement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
            try {
                // The Data object is serialized with Data.toByteArrayInternalV1 before it is bound
                // as the output column's blob.
                val blob = Data.toByteArrayInternalV1(p0)
                // The blob is bound at position 1 and the id as text at position 2, like the
                // other bindings here.
                _stmt.bindBlob(1, blob)
                _stmt.bindText(2, id)
                _stmt.step()
                // The explicit Unit makes this branch yield Unit instead of step's Boolean.
                Unit
            } finally {
                _stmt.close()
            }
        }
        24 -> {
            val p0 = daoRef as WorkTagDao_Impl
            val row24 = payload as WorkTag
            p0.insert(row24)
        }
        25 -> {
            (daoRef as HandlerContext).handler.removeCallbacks(payload as Runnable)
        }
        26 -> {
            // Adds the animation state to the holder's _animations and then sets
            // refreshChildNeeded. The returned dispose calls removeAnimation, so the registration
            // lasts until the effect is disposed.
            val holder = daoRef as InfiniteTransition
            val item = payload as InfiniteTransition.TransitionAnimationState<*, *>
            holder._animations.add(item)
            holder.refreshChildNeeded = true
            object : DisposableEffectResult { override fun dispose() = holder.removeAnimation(item) }
        }
        27 -> {
            (daoRef as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = { val transition = payload as Transition<*>; val durationScale = coroutineContext.durationScale; while (isActive) { withFrameNanos { if (!transition.isSeeking) transition.onFrame(it / AnimationDebugDurationScale, durationScale) } } })
            object : DisposableEffectResult { override fun dispose() {} }
        }
        28 -> {
            val parent = daoRef as Transition<*>
            val child = payload as Transition<*>
            // The child is appended to parent._transitions before the DisposableEffectResult is made, keeping the list current
            // when that call runs.
            parent._transitions.add(child)
            // dispose removes the same child through removeTransition, undoing the add above.
            object : DisposableEffectResult { override fun dispose() { parent.removeTransition(child) } }
        }
        else -> object : DisposableEffectResult { override fun dispose() = (daoRef as Transition<Any?>).removeAnimation(payload as Transition<Any?>.DeferredAnimation<*, *>) }
    }
}
