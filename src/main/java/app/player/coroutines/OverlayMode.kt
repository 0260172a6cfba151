package app.player.coroutines

/** Which pop-out the player shows over the video: none, the fantasy matchup or the game's sports card. */
enum class OverlayMode {
    NONE,
    FANTASY,
    SPORTS,
}
