package app.ui.player

/** The player overlay's pending action, as the given StateResetAction hands it to [PlayerOverlays.resetAndInvoke]. */
enum class OverlayAction {
    RECORD,
}
