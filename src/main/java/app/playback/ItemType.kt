package app.playback

/** The kind of a [PlayerTrack]. */
enum class ItemType {
    AUDIO,
    VIDEO,
    TEXT,
}
