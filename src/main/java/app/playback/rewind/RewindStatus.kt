package app.playback.rewind

/** Local live rewind's state: off, not possible for the stream, starting to capture, ready behind live, or failed. */
enum class RewindStatus { DISABLED, UNSUPPORTED, PREPARING, LIVE, FAILED }
