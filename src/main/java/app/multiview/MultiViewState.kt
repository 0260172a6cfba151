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
    /** The starting tile of the multiview (enterMultiView): it is the one that may take the live preview's engine. */
    val hasSharedEngine: Boolean = false,
    /** How the tile's engine came: the live preview's adopted, or a fresh one. */
    val mode: PlaybackMode = PlaybackMode.FRESH,
    // An adopted engine already plays; a fresh one loads until its engine starts (spawnEngine).
    val playbackState: PlaybackState = if (mode == PlaybackMode.ADOPTED) PlaybackState.Playing else PlaybackState.Loading,
    /** Title currently playing on this channel, if known. */
    val nowPlayingTitle: String? = null,
    /** Whether another channel can stand in for this one (the given observeTileSources). */
    val hasAlternatives: Boolean = false,
)

/** Whether a tile plays on the live preview's engine it adopted, or on a fresh engine of its own. */
enum class PlaybackMode { ADOPTED, FRESH }
