package app.multiview

import app.multiview.state.PlaybackState
import com.bririro.domain.model.Channel

/**
 * spawnEngine looks tiles up by channel id, so a channel tile's id equals its channel's id.
 */
data class MultiViewTile(
    val id: Long,
    val channel: Channel?,
    val isAddTile: Boolean = false,
    val isAudioSource: Boolean = false,
    val playbackState: PlaybackState,
    /** Title currently playing on this channel, if known. */
    val nowPlayingTitle: String? = null,
    /** Whether another channel can stand in for this one (the given observeTileSources). */
    val hasAlternatives: Boolean = false,
)
