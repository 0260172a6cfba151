package app.player.coroutines

/** Which pop-out the player shows over the video: none, the fantasy matchup or the game's sports card. */
enum class OverlayMode {
    NONE,
    FANTASY,
    SPORTS;

    companion object {
        /** The pop-outs under the names the given OverlayModeAction sets them by (the fantasy matchup, the game's stats card). */
        @JvmField val Fantasy = FANTASY
        @JvmField val Stats = SPORTS
    }
}
