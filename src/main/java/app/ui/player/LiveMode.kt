package app.ui.player

/** The live-programme action chosen in the player's menu: replay from the archive, pause/rewind live, or record. */
enum class LiveMode {
    CATCH_UP,
    LIVE_DVR,
    RECORD,
}
