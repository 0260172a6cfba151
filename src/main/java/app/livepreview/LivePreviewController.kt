package app.livepreview

import app.playback.Media3PlayerEngine
import app.playback.PlayerCallbacks
import com.bririro.domain.model.Channel
import com.bririro.domain.model.StreamInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tracks the preview session; publishSession and replaceSession keep separate state that is never
 * synced.
 */
class LivePreviewController {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val _sessionState = MutableStateFlow<LivePreviewHandoffSession?>(null)
    val sessionState: StateFlow<LivePreviewHandoffSession?> = _sessionState.asStateFlow()

    private var activeSession: LivePreviewHandoffSession? = null

    var currentSession: LivePreviewHandoffSession? = null
        private set

    /** A session handed from one screen to another and not yet taken up (the home consumes one of its own). */
    val pendingSession = MutableStateFlow<LivePreviewHandoffSession?>(null)

    /** The session the home wrote when it adopted the fullscreen player's engine for its preview. */
    var adoptedSession: LivePreviewHandoffSession? = null

    /**
     * Only updates the observable flow, leaving activeSession and currentSession untouched, so
     * replaceSession will not release this engine.
     */
    fun publishSession(channel: Channel, streamInfo: StreamInfo, engine: PlayerCallbacks) {
        val sess = LivePreviewHandoffSession(engine, channel.id, channel.providerId, streamInfo, false, PlaybackSource.HOME)
        _sessionState.value = sess
    }

    /**
     * Releases the previous engine only when a different instance is passed; reusing the same
     * engine keeps it alive.
     */
    fun replaceSession(channel: Channel, streamInfo: StreamInfo, engine: PlayerCallbacks) {
        val old = activeSession
        val sess = LivePreviewHandoffSession(engine, channel.id, channel.providerId, streamInfo, false)
        activeSession = sess
        currentSession = sess
        // Comparison is by identity, not equality, so two equal wrappers still count as different
        // engines.
        if (old != null && old.engine !== engine) {
            (old.engine as Media3PlayerEngine).release()
        }
    }
}
