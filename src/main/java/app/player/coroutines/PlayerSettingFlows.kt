package app.player.coroutines

import app.playback.PlayerState
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

/*
 * The player's settings under the names the given player collectors read them by (PlayerStateObserver2,
 * PlayerConfigCollector, PlayerFlowCollector, PlayerResetCoroutine).
 */

/** The channel banner on switching (on unless turned off). */
val ContentSettingsRepository.playerOverlayEnabled: Flow<Boolean> get() = channelSwitchOverlay.map { it ?: true }

/** The programme overlay: shown while its timeout is above zero. */
val ContentSettingsRepository.programOverlayEnabled: Flow<Boolean> get() = overlayTimeoutSeconds.map { (it ?: 5) > 0 }

/** The channel overlay (the banner's setting). */
val ContentSettingsRepository.channelOverlayEnabled: Flow<Boolean> get() = playerOverlayEnabled

/** Picture-in-picture (on unless turned off). */
val ContentSettingsRepository.pipEnabled: Flow<Boolean> get() = pictureInPicture.map { it ?: true }

/** The player's controls timeout in seconds, null while unset: PlayerStateListener's case 1. */
val ContentSettingsRepository.playerConfig: Flow<Int?>
    get() = changes.map { it[SettingsKeys.playerControlsTimeoutSeconds as Preferences.Key<Int>] }

/** Whether the player starts muted (the stored mute): PlayerStateListener's case 4. */
val ContentSettingsRepository.playerStateFlow: Flow<Boolean>
    get() = changes.map { (it[SettingsKeys.playerMuted as Preferences.Key<Boolean>]) ?: false }

/** The live list's sort order (a category id) and the position it keeps in view (PlayerResetCoroutine). */
suspend fun ContentSettingsRepository.saveSortOrder(categoryId: Int) {
    context.dataStore.edit { it[intPreferencesKey("player_sort_category")] = categoryId }
}

suspend fun ContentSettingsRepository.saveSortTarget(position: Long) {
    context.dataStore.edit { it[longPreferencesKey("player_sort_target")] = position }
}

/** The engine's flow of a kind (StateFlowCollector's kinds) for each engine the player hands on (the given event collectors). */
class PlayerFlowTransform(private val kind: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, engine: Any?) {
        StateFlowCollector(kind, collector, engine ?: return)()
    }
}

/** The given event collectors' name for the player's flow collector. */
typealias PlayerFlowCollector = PlayerStateListener

/** Predicates over the player's state (PlayerDataCollector's kind 2: the stream is ready). */
class PlayerComposables(private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = when (kind) {
        2 -> value == PlayerState.READY
        else -> value != null
    }
}

/** The channels as the player publishes them (ChannelNumberingCoroutine, ChannelListUpdater, TuneRetryJob). */
object AppDatabase {
    fun mapChannel(channel: com.bririro.domain.model.Channel): com.bririro.domain.model.Channel = channel
    fun resolveChannel(channel: com.bririro.domain.model.Channel?): com.bririro.domain.model.Channel? = channel
}

/** Whether the engine plays behind its live edge (PlaybackWatchdog). */
val app.playback.PlayerEngine.playingBehindLiveFlow: kotlinx.coroutines.flow.StateFlow<Boolean>
    get() = (this as app.playback.Media3PlayerEngine).playingBehindLive

/** The engine as the first-frame watch reads its state (TuneRetryJob). */
val app.playback.PlayerEngine.stateHolder: app.playback.PlayerEngine get() = this

/** The reminder state with [title] at [startTime] toggled: scheduled unless it was (RecordingAction). */
fun app.guide.ProgramReminderUiState.withScheduled(providerId: Long, channelId: String, title: String, startTime: Long) =
    app.guide.ProgramReminderUiState(providerId, channelId, title, startTime, !(matches(providerId, channelId, title, startTime) && isScheduled), false)

/** Whether the player is on a programme from the archive (LiveKeyHandler's left key). */
object CatchUpChecker {
    fun isCatchUp(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value
}



/** The guide's programmes of a channel in a window: by its EPG id, else by its own id (EpgRefreshLoop). */
suspend fun com.bririro.domain.repository.EpgRepository.findEpgWindow(
    sourceId: Long,
    providerId: Long,
    epgChannelId: String,
    durationMs: Long,
    windowStartMs: Long,
    windowEndMs: Long,
): List<com.bririro.domain.model.Program> = try {
    if (epgChannelId.isNotBlank()) getProgramsForEpgChannelIds(providerId, listOf(epgChannelId), windowStartMs, windowEndMs).values.flatten()
    else getProgramsForChannels(providerId, listOf(sourceId), windowStartMs, windowEndMs).values.flatten()
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Exception) {
    android.util.Log.w("PlayerVM", "epg-load failed channel=$sourceId", e)
    emptyList()
}

private val observedQualityKey = androidx.datastore.preferences.core.stringPreferencesKey("live_channel_observed_quality")

/** The video format last seen on each live channel, with how often it played (LiveQualityRecorder). */
val ContentSettingsRepository.liveChannelObservedQuality: Flow<Map<Long, com.bririro.domain.model.LiveChannelObservedQuality>>
    get() = changes.map { prefs -> decodeObservedQualities(prefs[observedQualityKey].orEmpty()) }

/** Keeps [quality] as [channelId]'s observed format. */
suspend fun ContentSettingsRepository.persistChannelQuality(channelId: Long, quality: com.bririro.domain.model.LiveChannelObservedQuality) {
    context.dataStore.edit { prefs ->
        val all = decodeObservedQualities(prefs[observedQualityKey].orEmpty()) + (channelId to quality)
        prefs[observedQualityKey] = all.entries.joinToString(";") { (id, q) ->
            "$id:${q.width}:${q.height}:${q.bitrate}:${q.frameRate}:${q.successCount}:${q.lastVerifiedAt}"
        }
    }
}

private fun decodeObservedQualities(text: String): Map<Long, com.bririro.domain.model.LiveChannelObservedQuality> =
    text.split(';').mapNotNull { entry ->
        val f = entry.split(':')
        if (f.size != 7) return@mapNotNull null
        val id = f[0].toLongOrNull() ?: return@mapNotNull null
        id to com.bririro.domain.model.LiveChannelObservedQuality(
            f[1].toIntOrNull() ?: 0, f[2].toIntOrNull() ?: 0, f[3].toIntOrNull() ?: 0, f[4].toFloatOrNull() ?: 0f,
            f[5].toIntOrNull() ?: 0, f[6].toLongOrNull() ?: 0L,
        )
    }.toMap()

/** The global A/V offset of live channels (ApplyOffsetsJob). */
val ContentSettingsRepository.getLiveAudioOffsetMs: Flow<Int?>
    get() = changes.map { it[SettingsKeys.playerAvOffsetMs as Preferences.Key<Int>] }

/** The global A/V offset of on-demand content (ApplyOffsetsJob). */
val ContentSettingsRepository.getVodAudioOffsetMs: Flow<Int?>
    get() = changes.map { it[intPreferencesKey("player_vod_av_offset_ms")] }

/** The stored decoder mode (StageCollector's stage 26), as StateFlowCollector2 pairs it with the engine. */
@Suppress("UNCHECKED_CAST")
val ContentSettingsRepository.epgFlow: Flow<com.bririro.domain.model.DecoderMode>
    get() = kotlinx.coroutines.flow.flow<com.bririro.domain.model.DecoderMode> { changes.collect(StageCollector(this as FlowCollector<Any?>, 26)) }.distinctUntilChanged()

/** The stored surface mode (StageCollector's stage 28), as ConfigFlowCollector pairs it with the engine. */
@Suppress("UNCHECKED_CAST")
val ContentSettingsRepository.hiddenCategoriesFlow: Flow<com.bririro.domain.model.PlayerSurfaceMode>
    get() = kotlinx.coroutines.flow.flow<com.bririro.domain.model.PlayerSurfaceMode> { changes.collect(StageCollector(this as FlowCollector<Any?>, 28)) }.distinctUntilChanged()
