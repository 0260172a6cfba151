package app.ui.player

import androidx.compose.runtime.MutableState

/**
 * The player's overlays. Written from its callers; for now the member app/pin's StateAction calls (the overlay
 * composables the other callers name join with their files).
 */
object PlayerOverlays {
    /** Selects [mode] in the overlay's live-mode choice held in [state] (none clears it), then runs [action]. */
    @JvmStatic
    fun selectLiveMode(action: () -> Any?, state: MutableState<LiveMode?>, mode: LiveMode?) {
        state.value = mode
        action()
    }
}
