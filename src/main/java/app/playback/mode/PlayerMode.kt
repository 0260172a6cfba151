package app.playback.mode

/**
 * What the player plays in: a live channel, on-demand content, or the choice left to the stream (AUTO, the mode
 * PlayerModeMappings' switch table names, at ordinal 2).
 */
enum class PlayerMode {
    LIVE,
    VOD,
    AUTO,
}
