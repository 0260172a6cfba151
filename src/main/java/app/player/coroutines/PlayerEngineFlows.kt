package app.player.coroutines

import app.playback.Media3PlayerEngine
import app.playback.PlayerCallbacks
import app.playback.PlayerEvent
import app.playback.PlayerState
import app.playback.PlayerStats
import app.playback.PlayerTrack
import com.bririro.domain.model.VideoFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/*
 * The player engine's flows under the names the given StateFlowCollector reads them by (its kinds 0-6), for the
 * engine the player uses (PlayerViewModel.playerStateFlow).
 */

/** The engine's status line (kind 0). */
val PlayerCallbacks.playbackStatusFlow: StateFlow<String?> get() = (this as Media3PlayerEngine).playbackStatus

/** The format of the video playing (kind 1). */
val PlayerCallbacks.videoFormatFlow: StateFlow<VideoFormat> get() = (this as Media3PlayerEngine).videoFormat

/** The decoder diagnostics (kind 2). */
val PlayerCallbacks.decoderCapsFlow: StateFlow<PlayerStats> get() = (this as Media3PlayerEngine).decoderCapsState

/** The playback state (kinds 3 and 4). */
val PlayerCallbacks.playbackStateFlow: StateFlow<PlayerState> get() = (this as Media3PlayerEngine).playbackState

/** The audio tracks with the one chosen marked (kind 5). */
val PlayerCallbacks.trackOverrideFlow: StateFlow<List<PlayerTrack>> get() = (this as Media3PlayerEngine).audioTracks

/** The engine's events (the other kinds). */
val PlayerCallbacks.streamEventsFlow: Flow<PlayerEvent> get() = (this as Media3PlayerEngine).playerEvents

/**
 * The player's transformLatest step (LiveStateWatchJob, PlaybackStateWatchJob): for each engine the player
 * state flow hands on, the engine's flow of [kind] (StateFlowCollector's kinds), until the next engine comes.
 */
class PlayerStateTransform(private val arity: Int, private val kind: Int, private val completion: Any?) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, engine: Any?) {
        StateFlowCollector(kind, collector, engine ?: return)()
    }
}
