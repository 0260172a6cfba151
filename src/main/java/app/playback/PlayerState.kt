package app.playback

/** The engine's playback state, as its Player.Listener maps Media3's states (ERROR once a failure is fatal). */
enum class PlayerState {
    IDLE,
    BUFFERING,
    READY,
    PLAYING,
    ENDED,
    ERROR,
}
