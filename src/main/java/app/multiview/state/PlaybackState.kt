package app.multiview.state

/** A dynamic multiview tile's playback: loading its stream, buffering, playing, or [app.multiview.Error]. */
abstract class PlaybackState {
    object Loading : PlaybackState()
    object Buffering : PlaybackState()
    object Playing : PlaybackState()
}
