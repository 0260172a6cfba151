/*
 * Adapts one upstream Flow to one downstream collector: the fixed stage number picks how each
 * value is cast and reshaped before it is forwarded. The stages include channel ids, ordered and
 * de-duplicated channel or favorite lists, a player-state gate, mapped recording rows and
 * defaulted preference reads. Both fields are set once at construction, so a given instance always
 * applies the same transform. Each emission runs in the caller's coroutine, and the caller stays
 * suspended until downstream finishes with the value.
 */
package app.player.coroutines

import app.auth.AuthMethod
import app.playback.PlayerState
import app.settings.SettingsKeys
import app.ui.series.SeriesUiState
import androidx.datastore.preferences.core.MutablePreferences
import com.bririro.data.local.entity.RecordingRunWithSchedule
import com.bririro.data.local.entity.SearchHistoryEntity
import com.bririro.domain.model.Channel
import com.bririro.domain.model.DecoderMode
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.LiveStreamFormatMode
import com.bririro.domain.model.PlayerSurfaceMode
import com.bririro.domain.model.Provider
import com.bririro.domain.model.RecordingItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that transforms each collected value in the way selected by [stage]
 * and emits the result to [downstream].
 */
internal class StageCollector(
    private val downstream: FlowCollector<Any?>,
    private val stage: Int,
) : FlowCollector<Any?> {
    /** [emit] under the letter the given resume frame app.recording.FlowContinuation calls. */
    @JvmName("a")
    suspend fun emitStage(value: Any?) = emit(value)

    override suspend fun emit(value: Any?) {
        // Each branch casts the value to the type that stage expects, so a value of another type
        // throws ClassCastException. Any stage outside 0 to 28 falls through to the playback-speed
        // branch.
        when (stage) {
            // Ids that are zero or negative become null, just like a null channel: id 0 forwards
            // null and id 7 forwards 7.
            0 -> downstream.emit((value as Channel?)?.id?.takeIf { it > 0L })
            1 -> downstream.emit((value as Channel?)?.id)
            // Filtering happens first, then the sort, then distinctBy. distinctBy keeps the first
            // element for each key, so the sort order decides which duplicate survives.
            2 -> downstream.emit((value as List<Channel>).asSequence().filter(HistoryFilter.IS_HISTORY_ENTRY).sortedWith(SyncProgressCallback(10)).distinctBy(HistoryFilter.HISTORY_DISTINCT_KEY).map(HistoryFilter.IS_LIVE_HISTORY).toList())
            3 -> downstream.emit((value as List<Favorite>).sortedWith(SyncProgressCallback(11)).map { it.contentId })
            4 -> downstream.emit((value as List<Favorite>).sortedWith(SyncProgressCallback(9)).map { it.contentId })
            5 -> downstream.emit((value as List<Favorite>).sortedWith(SyncProgressCallback(12)).map { it.contentId })
            6 -> downstream.emit((value as List<Channel>).asSequence().filter(HistoryFilter.IS_RECENT_ENTRY).sortedWith(SyncProgressCallback(14)).distinctBy(HistoryFilter.RECENT_DISTINCT_KEY).map(HistoryFilter.IS_LIVE_RECENT).toList())
            // This stage uses filterNot, which is the inverse of stage 8's filter. The result is a
            // Set, so repeated keys collapse into a single entry.
            7 -> downstream.emit((value as List<Channel>).asSequence().filterNot(HistoryFilter.IS_EXCLUDED_MEMBER).map(HistoryFilter.EXCLUDED_MEMBER_KEY).toSet())
            8 -> downstream.emit((value as List<Channel>).asSequence().filter(HistoryFilter.IS_SET_MEMBER).map(HistoryFilter.SET_MEMBER_KEY).toSet())
            // Any state other than READY is dropped without an emission, so downstream sees only
            // READY values.
            9 -> { if ((value as PlayerState) == PlayerState.READY) downstream.emit(value) }
            10 -> downstream.emit((value as SeriesUiState).title)
            11 -> downstream.emit((value as Provider?)?.id)
            12 -> downstream.emit((value as String?).orEmpty())
            // Blank input, and any key that matches no entry in AuthMethod.all, both forward null.
            // When several entries share a key, the first one found wins.
            13 -> downstream.emit((value as String?)?.takeIf { it.isNotBlank() }?.let { k -> AuthMethod.all.firstOrNull { it.key == k } })
            // This stage forwards only a Boolean telling whether the list has any elements, not
            // the list itself.
            14 -> downstream.emit((value as List<*>).isNotEmpty())
            15 -> downstream.emit((value as List<RecordingRunWithSchedule>).map { schedule ->
                RecordingItem(
                    schedule.id, schedule.scheduleId, schedule.providerId, schedule.channelId, schedule.channelName,
                    schedule.streamUrl, schedule.scheduledStartMs, schedule.scheduledEndMs, schedule.programTitle,
                    schedule.outputDisplayPath, schedule.outputUri, schedule.outputDisplayPath, schedule.recurrence,
                    schedule.recurringRuleId, schedule.status, schedule.sourceType, schedule.bytesWritten,
                    schedule.averageThroughputBytesPerSecond, schedule.retryCount, schedule.lastProgressAtMs,
                    schedule.failureCategory, schedule.scheduleEnabled, schedule.priority, schedule.failureReason,
                    schedule.terminalAtMs,
                )
            })
            16 -> downstream.emit((value as List<SearchHistoryEntity>).map { it.query })
            // Null passes through as null, and other values are clamped. For example, 2500 becomes
            // 2000, -3000 becomes -2000 and 150 stays 150.
            17 -> downstream.emit((value as Int?)?.coerceIn(-2000, 2000))
            // A missing key falls back to the default written after the elvis operator. Stages 18
            // through 24 follow this same pattern, each with its own default.
            18 -> downstream.emit((value as MutablePreferences)[SettingsKeys.clockDriftOffsetMs] ?: 0L)
            19 -> downstream.emit((value as MutablePreferences)[SettingsKeys.playerMediaSessionEnabled] ?: true)
            20 -> downstream.emit((value as MutablePreferences)[SettingsKeys.ducktrackSyncEnabled] ?: true)
            21 -> downstream.emit((value as MutablePreferences)[SettingsKeys.ducktrackLastSyncedAt] ?: 0L)
            22 -> downstream.emit((value as MutablePreferences)[SettingsKeys.includeExtendedChannels] ?: false)
            23 -> downstream.emit((value as MutablePreferences)[SettingsKeys.includeAdultContent] ?: false)
            24 -> downstream.emit((value as MutablePreferences)[SettingsKeys.useAlternateServer] ?: false)
            // A missing value, an empty string or a whitespace-only host all forward null.
            25 -> downstream.emit(((value as MutablePreferences)[SettingsKeys.cloudConfigResolvedHost] as String?)?.takeIf { it.isNotBlank() })
            // A stored name that matches no enum entry falls back to AUTO, the same as a missing
            // key. Stages 27 and 28 do the same. In the final branch, "3.0" becomes 2.0, while
            // "abc" or a missing value becomes 1.
            26 -> downstream.emit((value as MutablePreferences)[SettingsKeys.playerDecoderMode]?.let { n -> DecoderMode.entries.firstOrNull { it.name == n } } ?: DecoderMode.AUTO)
            27 -> downstream.emit((value as MutablePreferences)[SettingsKeys.playerLiveStreamFormatMode]?.let { n -> LiveStreamFormatMode.entries.firstOrNull { it.name == n } } ?: LiveStreamFormatMode.AUTO)
            28 -> downstream.emit((value as MutablePreferences)[SettingsKeys.playerSurfaceMode]?.let { n -> PlayerSurfaceMode.entries.firstOrNull { it.name == n } } ?: PlayerSurfaceMode.AUTO)
            else -> downstream.emit(((value as MutablePreferences)[SettingsKeys.playerPlaybackSpeed] as String?)?.toFloatOrNull()?.coerceIn(0.5f, 2.0f) ?: 1f)
        }
    }

    /** The stage as one suspend step, the form its continuation frames resume: [emit] of [value]. */
    suspend fun transform(value: Any?): Any? {
        // The caller gets Unit back only after downstream has finished, or after stage 9 has
        // dropped the value.
        emit(value)
        return Unit
    }
}
