package app.ui.player

/** The player's side panel that is open (none while null): the given StateUpdateAction toggles each. */
enum class PlayerPanel {
    LIVE_DVR,
    CATCH_UP,
    RECORD,
}
