package app.home.flow

import app.playback.Media3PlayerEngine
import app.playback.PlayerEngine
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the fullscreen player is playing, as the home's preview reads it when it takes the engine
 * over (HomeFlowCollector2, kind 2): whether fullscreen is still up, its engine and its channel.
 */
class FullscreenPlayback {
    @Volatile
    var isActive: Boolean = false
    val engine = MutableStateFlow<PlayerEngine?>(null)
    val channel = MutableStateFlow<Channel?>(null)
}

/** The engine's playing state as the home's handoff reads it (`status.isPlaying`). */
internal val Media3PlayerEngine.status: Media3PlayerEngine get() = this

/** Hands a loaded channel list on to the flow that shows it. */
internal fun MutableStateFlow<List<Channel>>.submit(channels: List<Channel>) { value = channels }

/** The channel the home's preview played last (startPreview keeps it); it stays while the fullscreen player plays. */
class PreviewMemory {
    val channelFlow = kotlinx.coroutines.flow.MutableStateFlow<com.bririro.domain.model.Channel?>(null)
}
