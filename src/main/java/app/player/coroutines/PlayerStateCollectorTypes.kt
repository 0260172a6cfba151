package app.player.coroutines

import app.analytics.UsageEvent
import app.playback.DecoderPolicy
import app.playback.Media3PlayerEngine
import app.playback.PlaybackLog
import app.playback.PlayerEngine
import app.playback.SurfaceType
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.DecoderMode
import com.bririro.domain.model.PlayerSurfaceMode
import kotlinx.coroutines.flow.StateFlow

/*
 * The names the given PlayerStateCollector2 (the player's collector of its settings, engine and recording flows)
 * reads the player's state by.
 */

/** What a player notice is about: READY clears NETWORK and DECODER notices, an UNKNOWN one stays. */
enum class PlayerNoticeKind { UNKNOWN, NETWORK, DECODER }

/** The kind of a notice, from the recovery it offers. */
val PlayerNoticeState.kind: PlayerNoticeKind
    get() = when (recoveryType) {
        RecoveryType.UNKNOWN -> PlayerNoticeKind.UNKNOWN
        RecoveryType.UNSUPPORTED_FORMAT -> PlayerNoticeKind.DECODER
        else -> PlayerNoticeKind.NETWORK
    }

/** A notice of the recovery path (a retry in progress). */
val PlayerNoticeState.isRecovery: Boolean get() = isRetryNotice

/** The recovery a notice of [kind] offers. */
fun recoveryTypeOf(kind: PlayerNoticeKind): RecoveryType = when (kind) {
    PlayerNoticeKind.UNKNOWN -> RecoveryType.UNKNOWN
    PlayerNoticeKind.DECODER -> RecoveryType.UNSUPPORTED_FORMAT
    PlayerNoticeKind.NETWORK -> RecoveryType.NETWORK
}

/** A provider sync's progress as the player shows it (kind 0): percent, status line, reconnect lock (ms), label. */
data class ProviderSyncStatus(
    val progress: Int = 0,
    val statusText: String? = null,
    val detailText: Long = 0L,
    val progressLabel: String? = null,
)

/** The picture's aspect (the collector's last kind: a stored name). */
typealias AspectRatio = app.playback.ResizeMode

/** The player's guide line: the A/V offset in effect and the playback state's label. */
data class PlayerGuideState(val syncValue: Int = 0, val playbackStateLabel: String = "")

/** The stream the live rewind follows (kind 7). */
data class TimeshiftSourceState(val currentUrl: String = "", val isLive: Boolean = false)

/** The engine the offset applies to. */
internal val AudioVideoOffsetSnapshot.player: PlayerEngine get() = engine

/** The decoders the next player prefers ([DecoderMode] as the engine's [DecoderPolicy]). */
fun PlayerEngine.setDecoderMode(mode: DecoderMode) {
    val engine = this as? Media3PlayerEngine ?: return
    engine.decoderPolicyOverride = when (mode) {
        DecoderMode.AUTO -> null
        DecoderMode.HARDWARE -> DecoderPolicy.HARDWARE_PREFERRED
        DecoderMode.SOFTWARE -> DecoderPolicy.SOFTWARE_PREFERRED
        DecoderMode.COMPATIBILITY -> DecoderPolicy.COMPATIBILITY
    }
}

/** The surface the engine's next view renders into. */
fun PlayerEngine.setSurfaceMode(mode: PlayerSurfaceMode) {
    (this as? Media3PlayerEngine)?.setSurfaceType(
        when (mode) {
            PlayerSurfaceMode.AUTO -> SurfaceType.AUTO
            PlayerSurfaceMode.SURFACE_VIEW -> SurfaceType.SURFACE_VIEW
            PlayerSurfaceMode.TEXTURE_VIEW -> SurfaceType.TEXTURE_VIEW
        }
    )
}

/** The stream's duration in ms (the engine's [PlayerEngine.duration]). */
val PlayerEngine.durationMs: StateFlow<Long> get() = duration

/** A named usage event with its properties (and a duration in ms, as the event's value). */
internal fun UsageEvent(name: String, props: Map<String, Any?>, durationMs: Int = 0): UsageEvent =
    UsageEvent(name, durationMs, props)

/** [url] without its credentials, for analytics. */
fun PlayerViewModel.Companion.sanitizeUrl(url: String?): String? = url?.let { PlaybackLog.redactUrl(it) }

/** Whether a stream's frames can be previewed while seeking (a plain file stream, not HLS or DASH). */
class StreamInspector {
    fun isSeekable(url: String): Boolean = StreamThumbnails.isPlainStreamUrl(url)
}

/** The frame of [url] at [positionMs] (the given ThumbnailCacheLoader: cached by 10-second slot). */
suspend fun StreamThumbnails.loadBitmap(url: String, positionMs: Long): android.graphics.Bitmap? =
    ThumbnailCacheLoader(this, url, positionMs)()

/** Whether seek thumbnails can be had for [url]. */
fun StreamThumbnails.isSupported(url: String): Boolean = StreamThumbnails.isPlainStreamUrl(url)

/** The seek preview's state under the name the given PlayerArtworkLoader builds it by. */
internal typealias ArtworkPreviewState = SeekPreviewState

/** The channel as stored (with its error count). */
internal suspend fun PlayerStateCollector2.resolveChannel(channel: com.bririro.domain.model.Channel): com.bririro.domain.model.Channel? =
    viewModel.channelRepository.getChannel(channel.id)
