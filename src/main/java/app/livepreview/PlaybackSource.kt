package app.livepreview

/** The screen a live preview plays on, so a handoff knows where it came from. */
enum class PlaybackSource {
    HOME,
    SPORTS,
    GUIDE,
}
